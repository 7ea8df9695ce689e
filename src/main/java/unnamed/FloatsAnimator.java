/*
 * Animates over the given floats, unboxed into a primitive array, and reports each animated value
 * to the listener. It records the last value as target, so it needs at least one value.
 */
package unnamed;

public final class FloatsAnimator extends TrackedAnimator {
    public FloatsAnimator(Float[] values, AnimationUpdateListener listener, int duration) {
        float[] floats = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            floats[i] = values[i];
        }
        setFloatValues(floats);
        setDuration(duration);
        addUpdateListener(animation -> listener.onNewAnimationValue(animation.getAnimatedValue()));
        target = values[values.length - 1];
    }
}
