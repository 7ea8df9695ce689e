// Stand-in for MapLibre's OfflineRegion (native storage, not rebuilt): its file source, and whether it was finalized.
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public final class OfflineRegion {
    public final FileSource fileSource;
    public boolean finalized;

    public OfflineRegion(FileSource fileSource) {
        this.fileSource = fileSource;
    }

    // Called directly once the region is deleted (the real one frees its native peer).
    @Override
    public void finalize() {
        finalized = true;
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();
    }
}
