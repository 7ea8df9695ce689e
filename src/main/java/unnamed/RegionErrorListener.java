/*
 * Receives a region error as a plain message string.
 */
package unnamed;

public interface RegionErrorListener {
    void onError(String message);
}
