package unnamed;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Projection;

public final class GeometryUtils {
    /** A camera move longer than this, in screen pixels, is too long to animate. */
    public static final double MAX_ANIMATED_PIXELS = 50000;

    /** The bearing moved by whole turns so that it lies within 180 degrees of previous. */
    public static float shortestRotation(float bearing, float previous) {
        return bearing - 360.0F * Math.round((bearing - previous) / 360.0F);
    }

    /** True when the move from one point to the other spans too many pixels at the map's zoom. */
    public static boolean isImmediateAnimation(Projection projection, LatLng from, LatLng to) {
        double metersPerPixel = projection.getMetersPerPixelAtLatitude((from.latitude + to.latitude) / 2);
        return from.distanceTo(to) / metersPerPixel > MAX_ANIMATED_PIXELS;
    }
}
