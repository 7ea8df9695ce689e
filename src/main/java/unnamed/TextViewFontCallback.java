/*
 * Applies a loaded typeface to a target held only through a weak reference, so a pending load does
 * not keep the target reachable. The typeface is posted to the target's view in a RunnableTask.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class TextViewFontCallback extends ResourcesFontCallback {
	public final int style;
	public final int weight;
	public final WeakReference<FontTarget> viewRef;

	@Override
	public final void onTypefaceRetrieved(Typeface typeface) {
		FontTarget target = viewRef.get();
		if (target == null) {
			return;
		}
		// Bit 2 of the style flags marks italic
		if (Build.VERSION.SDK_INT >= 28 && weight != -1) {
			// The weight overload exists from API 28; weight -1 keeps the typeface unchanged.
			typeface = Typeface.create(typeface, weight, (style & 2) != 0);
		}
		target.view.post(new RunnableTask(0, viewRef, typeface));
	}

	public TextViewFontCallback(FontTarget textView, int weight, int style) {
		super(18);
		viewRef = new WeakReference<FontTarget>(textView);
		this.weight = weight;
		this.style = style;
	}
}
