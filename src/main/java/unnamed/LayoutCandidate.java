package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

/** A layout that fits: the logo to draw (or null) and where the attribution goes (or null). */
public final class LayoutCandidate {
    public final Bitmap logo;
    public final PointF attributionPosition;
    public final boolean useSecondaryAttribution;

    public LayoutCandidate(Bitmap logo, PointF attributionPosition, boolean useSecondaryAttribution) {
        this.logo = logo;
        this.attributionPosition = attributionPosition;
        this.useSecondaryAttribution = useSecondaryAttribution;
    }
}
