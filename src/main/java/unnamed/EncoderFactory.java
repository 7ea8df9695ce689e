package unnamed;

public final class EncoderFactory implements FieldTag {
    public final int tag;

    public EncoderFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
