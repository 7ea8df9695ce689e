// Stand-in for MapLibre's OfflineRegionStatus: a plain value.
package org.maplibre.android.offline;

/**
 * Unlike MapLibre's class, which exposes these values through getters and adds isComplete(), this
 * stub keeps them as public fields and has no other methods.
 */
public final class OfflineRegionStatus {
    public final int downloadState;
    public final long completedResourceCount;
    public final long requiredResourceCount;

    public OfflineRegionStatus(int downloadState, long completedResourceCount, long requiredResourceCount) {
        this.downloadState = downloadState;
        this.completedResourceCount = completedResourceCount;
        this.requiredResourceCount = requiredResourceCount;
    }
}
