/*
 * Marker interface; DeferredProvider holds one as its handler.
 */
package unnamed;

public interface ProviderHandler {
}
