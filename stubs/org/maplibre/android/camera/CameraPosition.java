// Stand-in for MapLibre's CameraPosition (the map renderer, not rebuilt): a target and a bearing.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

public final class CameraPosition {
    public final double bearing;
    public final LatLng target;

    public CameraPosition(LatLng target, double bearing) {
        this.target = target;
        this.bearing = bearing;
    }
}
