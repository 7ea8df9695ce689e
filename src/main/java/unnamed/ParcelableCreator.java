/*
 * Reads a SyncStateParcel back from the safe-parcel layout that SafeParcelWriter produces: an
 * object header whose low 16 bits must match the object id, then its size, then field headers,
 * each followed by its value. Fields are matched by id, 1 to 5 for version, label, timeMillis,
 * count and enabled. Unknown ids are skipped, and fields left out keep their defaults of 0, null
 * and false. Only type 1 is read, while newArray makes SyncStateParcel arrays for any type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR for the safe parcels; type 1 reads a SyncStateParcel.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (type != 1) {
            throw new IllegalStateException("Unknown parcel type " + type);
        }
        int header = in.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int length = readSize(in, header);
        // The end is measured from just after the size, where the first field starts; a length of
        // 40 read at position 8 gives an end of 48.
        int end = in.dataPosition() + length;
        int version = 0;
        String label = null;
        long timeMillis = 0;
        int count = 0;
        boolean enabled = false;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            int size = readSize(in, field);
            int start = in.dataPosition();
            switch (field & 0xFFFF) {
                case 1:
                    version = in.readInt();
                    break;
                case 2:
                    label = in.readString();
                    break;
                case 3:
                    timeMillis = in.readLong();
                    break;
                case 4:
                    count = in.readInt();
                    break;
                case 5:
                    enabled = in.readInt() != 0;
                    break;
                default:
                    break;
            }
            // Every field, known or not, is stepped over by its length.
            in.setDataPosition(start + size);
        }
        return new SyncStateParcel(version, label, timeMillis, count, enabled);
    }

    @Override
    public Object[] newArray(int size) {
        return new SyncStateParcel[size];
    }

    private static int readSize(Parcel in, int header) {
        // When the high 16 bits are all ones, the size is in the next int; otherwise the size is
        // the high half, so header 0x00040001 is field 1 with 4 bytes.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }
}
