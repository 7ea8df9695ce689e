/*
 * Receives an offline error as a message string.
 */
package unnamed;

public interface OfflineErrorHandler {
    void onError(String message);
}
