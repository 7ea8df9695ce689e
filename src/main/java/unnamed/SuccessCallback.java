/*
 * Callback with one no-argument method, run to report that an operation succeeded.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess();
}
