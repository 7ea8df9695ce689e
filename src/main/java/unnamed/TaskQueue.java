/*
 * Interface with no methods; the camera controller takes one in its constructor.
 */
package unnamed;

public interface TaskQueue {
}
