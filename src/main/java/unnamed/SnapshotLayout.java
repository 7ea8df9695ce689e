package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.TextView;

public final class SnapshotLayout {
	public Bitmap snapshot;
	public Bitmap logo;
	public TextView primaryAttribution;
	public TextView secondaryAttribution;
	public Bitmap helmetLogo;
	public float margin;
	public boolean useSecondaryAttribution;

	/**
	 * Top-left point that puts the view against the bitmap's bottom-right corner, inset by scale.
	 * A 500x300 bitmap, a 100x20 view and scale 10 give (390, 270).
	 */
	public static PointF attributionPosition(Bitmap width, TextView height, float scale) {
		return new PointF(width.getWidth() - height.getMeasuredWidth() - scale, width.getHeight() - scale - height.getMeasuredHeight());
	}
}
