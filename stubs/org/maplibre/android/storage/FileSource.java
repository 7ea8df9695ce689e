// Stand-in for MapLibre's FileSource (native storage, not rebuilt): counts its deactivations.
package org.maplibre.android.storage;

public final class FileSource {
    public int deactivations;

    public void deactivate() {
        deactivations++;
    }
}
