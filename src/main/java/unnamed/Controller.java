package unnamed;

import org.maplibre.android.snapshotter.MapSnapshotter;

/**
 * The map controller; activeSnapshotter is the snapshot in progress, null when none.
 */
public abstract class Controller {
    public MapSnapshotter activeSnapshotter;

    public abstract void refresh(boolean force);
}
