/*
 * Callback that is told, with no arguments, that an operation succeeded.
 */
package unnamed;

public interface CompletionCallback {
    void onSuccess();
}
