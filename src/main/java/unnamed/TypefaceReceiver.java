/*
 * Callback that receives a Typeface to apply; the default task case hands its argument to one.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void applyTypeface(Typeface typeface);
}
