package unnamed;

import android.animation.ValueAnimator;

/** A camera animator that keeps its end value, so a restart can head for the same place. */
public abstract class TrackedAnimator extends ValueAnimator {
    public Object target;
}
