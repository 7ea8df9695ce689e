/*
 * Receives either a result, or an error code with a message and details.
 */
package unnamed;

public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);
}
