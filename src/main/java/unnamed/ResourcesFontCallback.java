package unnamed;

import android.graphics.Typeface;

/**
 * Receives a font once it has been loaded.
 */
public abstract class ResourcesFontCallback {
    public final int type;

    public ResourcesFontCallback(int type) {
        this.type = type;
    }

    public abstract void onTypefaceRetrieved(Typeface typeface);
}
