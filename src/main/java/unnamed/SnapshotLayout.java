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
	 * Top-left point that puts the view against the bitmap's bottom-right corner, inset by margin.
	 * A 500x300 bitmap, a 100x20 view and margin 10 give (390, 270).
	 */
	public static PointF attributionPosition(Bitmap snapshot, TextView attribution, float margin) {
		return new PointF(snapshot.getWidth() - attribution.getMeasuredWidth() - margin, snapshot.getHeight() - margin - attribution.getMeasuredHeight());
	}
}
