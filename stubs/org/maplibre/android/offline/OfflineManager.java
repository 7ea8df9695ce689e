// Stand-in for MapLibre's OfflineManager (native storage, not rebuilt): its file source and callback type.
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public final class OfflineManager {
    public final FileSource fileSource;

    public OfflineManager(FileSource fileSource) {
        this.fileSource = fileSource;
    }

    public interface FileSourceCallback {
        void onSuccess();
    }
}
