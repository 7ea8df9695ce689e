/*
 * Applies each Typeface it receives to the wrapped TextView; RunnableTask type 0 reaches it
 * through a WeakReference.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontTarget implements TypefaceReceiver {
    public final TextView view;

    public FontTarget(TextView view) {
        this.view = view;
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
