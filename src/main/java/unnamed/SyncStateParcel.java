/*
 * Parcelable record of five fields, written as a safe-parcel object whose fields carry ids 1 to 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SyncStateParcel extends SafeParcelableBase {
	public static final Parcelable.Creator<SyncStateParcel> CREATOR = new ParcelableCreator(1);
	public final String label;
	public final long timeMillis;
	public final boolean enabled;
	public final int version;
	public final int count;

	public SyncStateParcel(int version, String label, long timeMillis, int count, boolean enabled) {
		this.version = version;
		this.label = label;
		this.timeMillis = timeMillis;
		this.count = count;
		this.enabled = enabled;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// headerStart must be passed back to finishObjectHeader after the last field. Each value
		// is written under its own id, so changing an id changes the written layout.
		int headerStart = SafeParcelWriter.beginObjectHeader(dest, 20293);
		SafeParcelWriter.writeInt(dest, 1, version);
		SafeParcelWriter.writeString(dest, 2, label);
		SafeParcelWriter.writeLong(dest, 3, timeMillis);
		SafeParcelWriter.writeInt(dest, 4, count);
		SafeParcelWriter.writeBoolean(dest, 5, enabled);
		SafeParcelWriter.finishObjectHeader(dest, headerStart);
	}
}
