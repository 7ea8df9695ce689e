/*
 * Drives camera animations keyed by small integer ids. Each id needs an update listener in
 * animationTargets. animateFloats and animateLatLngs cancel that id's current animator and store a
 * new one in animators. playAnimators then starts the chosen ids together in one linear
 * AnimatorSet. animateTilt works on id 6, while onCameraPositionChanged retargets the bearing ids
 * 5 and 4 and the position id 1 from a new CameraPosition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.location.Location;
import android.util.SparseArray;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Projection;

public final class CameraAnimationController {
	public final Projection projection;
	public final SparseArray animators;
	public final TaskQueue handler;
	public final AnimatorHost host;
	public boolean animationsEnabled;
	public float lastBearing;
	public float lastTilt;
	public float lastHeading;
	public long lastUpdateTime;
	public boolean isRunning;
	public Location lastLocation;
	public int animationDuration;
	public final SparseArray animationTargets;

	public CameraAnimationController(Projection projection, AnimatorHost host, TaskQueue handler) {
		animators = new SparseArray();
		// -1 marks lastBearing and lastTilt as not yet set; animateTilt tests lastTilt < 0 for
		// this.
		lastBearing = -1.0F;
		lastTilt = -1.0F;
		lastUpdateTime = -1;
		animationDuration = Integer.MAX_VALUE;
		animationTargets = new SparseArray();
		this.projection = projection;
		this.handler = handler;
		this.host = host;
	}

	public static Float[] computeBearings(Float heading, Location[] locations) {
		Float[] bearings = new Float[locations.length + 1];
		// Normalizes heading into [0, 360): -30 gives (-30 + 360) % 360 = 330, and 400 gives 40.
		// Each later entry applies shortestRotation to that location's bearing and the previous
		// entry, so the result has one more element than locations. A null heading throws on
		// unboxing.
		bearings[0] = (heading % 360.0F + 360.0F) % 360.0F;
		for (int i = 1; i < bearings.length; ++i) {
			bearings[i] = GeometryUtils.shortestRotation(locations[i - 1].getBearing(), bearings[i - 1]);
		}
		return bearings;
	}

	public final void cancelAnimation(int id) {
		TrackedAnimator animator = (TrackedAnimator) animators.get(id);
		if (animator != null) {
			// Listeners are removed only after cancel, so the old animator's cancel callbacks
			// still fire. The entry stays in animators until an animate call replaces it.
			animator.cancel();
			animator.removeAllUpdateListeners();
			animator.removeAllListeners();
		}
	}

	public final void animateFloatPair(int id, float start, float end) {
		animateFloats(id, new Float[] { start, end });
	}

	public final void animateFloats(int id, Float[] values) {
		cancelAnimation(id);
		AnimationUpdateListener listener = (AnimationUpdateListener) animationTargets.get(id);
		if (listener == null) {
			return;
		}
		int duration = animationDuration;
		handler.getClass();
		FloatsAnimator animator = new FloatsAnimator(values, listener, duration);
		animators.put(id, animator);
	}

	public final void animateLatLngs(int id, LatLng[] latLngs) {
		cancelAnimation(id);
		AnimationUpdateListener listener = (AnimationUpdateListener) animationTargets.get(id);
		if (listener == null) {
			return;
		}
		int duration = animationDuration;
		handler.getClass();
		LatLngAnimator animator = new LatLngAnimator(latLngs, listener, duration);
		animators.put(id, animator);
	}

	public final void animateTilt(float tilt, boolean skipAnimation) {
		if (lastTilt < 0.0F) {
			lastTilt = tilt;
		}
		ValueAnimator tiltAnimator = (TrackedAnimator) animators.get(6);
		Float currentValue;
		if (tiltAnimator != null) {
			// The running value is read before animateFloatPair cancels this animator, so a new
			// tilt continues from where the old one stopped. With no animator yet, a first call
			// runs from tilt to tilt, because lastTilt was just seeded with it.
			currentValue = (Float) tiltAnimator.getAnimatedValue();
		} else {
			currentValue = Float.valueOf(lastTilt);
		}
		float current = currentValue;
		animateFloatPair(6, current, tilt);
		// 250 ms only when animations are enabled and not skipped; 0 ends the set at once on the
		// end value.
		long duration = !skipAnimation && animationsEnabled ? 250 : 0;
		playAnimators(duration, 6);
		lastTilt = tilt;
	}

	public final void playAnimators(long duration, int... ids) {
		ArrayList<Animator> list = new ArrayList<>();
		for (int id : ids) {
			Animator current = (Animator) animators.get(id);
			if (current != null) {
				list.add(current);
			}
		}

		LinearInterpolator interpolator = new LinearInterpolator();
		host.getClass();

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(list);
		animatorSet.setInterpolator(interpolator);
		// AnimatorSet.setDuration overrides each child's own duration, so the animationDuration an
		// animator was built with does not apply here.
		animatorSet.setDuration(duration);
		animatorSet.start();
	}

	public final void onCameraPositionChanged(CameraPosition position, boolean animationEnabled) {
		TrackedAnimator animator = (FloatsAnimator) animators.get(5);
		long durationBlended = 750L;
		if (animator != null) {
			Float value = (Float) animator.target;
			float current = value;
			float cameraBearing = (float) position.bearing;
			float endBearing = GeometryUtils.shortestRotation(current, cameraBearing);
			animateFloatPair(5, cameraBearing, endBearing);
		}
		TrackedAnimator animator2 = (FloatsAnimator) animators.get(4);
		if (animator2 != null) {
			Float value2 = (Float) animator2.target;
			float current2 = value2;
			// With animationEnabled set, id 4 aims at 0 instead of its previous target.
			if (animationEnabled) {
				current2 = 0;
			}
			float cameraBearing2 = (float) position.bearing;
			float endBearing2 = GeometryUtils.shortestRotation(current2, cameraBearing2);
			animateFloatPair(4, cameraBearing2, endBearing2);
		}
		TrackedAnimator animator3 = (LatLngAnimator) animators.get(1);
		if (animator3 != null) {
			LatLng latLngValue = (LatLng) animator3.target;
			LatLng current3 = latLngValue;
			LatLng latLng = position.target;
			if (latLng != null) {
				// The position runs from the camera's new target to the animator's previous
				// target. A null camera target leaves id 1 as it was and the duration at 750.
				animateLatLngs(1, new LatLng[] { latLng, current3 });
				boolean immediate = GeometryUtils.isImmediateAnimation(projection, latLng, current3);
				// Only this position check sets the shared duration, so when it returns true the
				// bearing animators also finish at once.
				durationBlended = immediate ? 0L : 750L;
			}
		}
		playAnimators(durationBlended, 1, 4, 5);
	}
}
