// Stand-in for MapLibre's MapSnapshotter (the renderer, not rebuilt): its context, request slots and attribution view.
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import unnamed.SnapshotRequest;

public final class MapSnapshotter {
    public Context a;
    public SnapshotRequest d;
    public SnapshotRequest e;

    public MapSnapshotter(Context context) {
        this.a = context;
    }

    /**
     * A measured and laid-out TextView with the attributions joined by ", ", at 10 sp times scale.
     * The short form drops a leading "© " and keeps each name's first word.
     */
    public TextView a(MapSnapshot snapshot, boolean shortForm, float scale) {
        StringBuilder text = new StringBuilder();
        for (String attribution : snapshot.getAttributions()) {
            if (text.length() > 0) {
                text.append(", ");
            }
            if (shortForm) {
                String name = attribution.startsWith("© ") ? attribution.substring(2) : attribution;
                int space = name.indexOf(' ');
                text.append(space < 0 ? name : name.substring(0, space));
            } else {
                text.append(attribution);
            }
        }
        TextView view = new TextView(a);
        view.setText(text);
        float base = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, a.getResources().getDisplayMetrics());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, base * scale);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
