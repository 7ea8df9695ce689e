package unnamed;

/** The FieldTag a field carries in its property map. */
public final class FieldTagValue implements FieldTag {
    public final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
