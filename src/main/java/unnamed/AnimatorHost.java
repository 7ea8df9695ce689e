package unnamed;

/** The view side that hosts the camera animations. */
public interface AnimatorHost {
}
