package unnamed;

import android.os.Parcel;

/**
 * The safe-parcel writers. Each field is an int header, its id in the low 16
 * bits and its length in the high 16, then the value; 0xFFFF in the high bits means an explicit
 * length int follows. An object is framed the same way under its magic id.
 */
public final class SafeParcelWriter {

    /**
     * Writes the header with a placeholder length and returns where the content starts.
     */
    public static int beginObjectHeader(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /**
     * Fills in the length of everything written since start.
     */
    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeInt(Parcel p, int id, int value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    public static void writeLong(Parcel p, int id, long value) {
        p.writeInt(8 << 16 | id);
        p.writeLong(value);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value ? 1 : 0);
    }

    /**
     * A null string is left out, so a reader keeps its default.
     */
    public static void writeString(Parcel p, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(p, id);
        p.writeString(value);
        finishObjectHeader(p, start);
    }
}
