/*
 * Interface with no members declared.
 */
package unnamed;

public interface ParallelismLimiter {
}
