package unnamed;

import java.util.AbstractList;

/**
 * An immutable list backed by a slice [internalArrayStart, internalArrayEnd) of internalArray.
 */
public abstract class ImmutableCollectionBase extends AbstractList {

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    /**
     * Copies the elements to the start of array and returns how many were copied.
     */
    public abstract int copyIntoArray(Object[] array);
}
