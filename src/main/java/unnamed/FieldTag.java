package unnamed;

/**
 * The tag number a field is encoded under.
 */
public interface FieldTag {
    int tag();
}
