/*
 * Interface with no methods, so any implementation satisfies it.
 */
package unnamed;

public interface TaskQueueOptions {
}
