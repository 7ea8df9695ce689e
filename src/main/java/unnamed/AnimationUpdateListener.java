package unnamed;

/** Receives each value of a camera animation: a Float or a LatLng. */
public interface AnimationUpdateListener {
    void onNewAnimationValue(Object value);
}
