/*
 * Parcelable base whose describeContents returns 0, so its parcels declare no file descriptors.
 */
package unnamed;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
