/*
 * Computes one value and may throw a checked Exception, which case 15 routes to a task's
 * exception.
 */
package unnamed;

public interface ValueSource {
    Object compute() throws Exception;
}
