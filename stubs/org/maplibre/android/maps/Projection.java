// Stand-in for MapLibre's Projection (the renderer, not rebuilt): a zoom level and its ground resolution.
package org.maplibre.android.maps;

public final class Projection {
    public double zoom;

    public Projection(double zoom) {
        this.zoom = zoom;
    }

    // Web-mercator metres per pixel for 256-px tiles.
    public double getMetersPerPixelAtLatitude(double latitude) {
        return 40075016.686 * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom + 8);
    }
}
