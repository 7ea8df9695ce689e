/*
 * Receives MapLibre offline region errors and status changes for an offline region.
 */
package unnamed;

import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

public interface RegionStatusListener {
    void onError(OfflineRegionError error);

    void onStatusChanged(OfflineRegionStatus status);
}
