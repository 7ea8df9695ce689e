/*
 * Animates between LatLng points by interpolating latitude and longitude linearly, reports each
 * value to the listener and keeps the final point as target. For example, halfway from (0, 170) to
 * (0, -170) gives (0, 0), because longitude is interpolated directly with no wrap at 180.
 */
package unnamed;

import android.animation.TypeEvaluator;

import org.maplibre.android.geometry.LatLng;

public final class LatLngAnimator extends TrackedAnimator {
    public LatLngAnimator(LatLng[] values, AnimationUpdateListener listener, int duration) {
        setObjectValues((Object[]) values);
        // Set after the values, since it applies to the values already held.
        setEvaluator((TypeEvaluator<LatLng>) (fraction, from, to) -> new LatLng(
                from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction));
        setDuration(duration);
        addUpdateListener(animation -> listener.onNewAnimationValue(animation.getAnimatedValue()));
        target = values[values.length - 1];
    }
}
