/*
 * Immutable list over the first size slots of a backing array. It exposes that array and its range
 * [0, size) for bulk copies. EMPTY is a shared zero-length instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableCollectionBase {
    public static final RegularImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int size;

    static {
        EMPTY = new RegularImmutableList(new Object[0], 0);
    }

    public RegularImmutableList(final Object[] elements, final int size) {
        super();
        // The array is kept as given, not copied.
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(final Object[] array) {
        final int size = this.size;
        // The target must hold at least size slots, or arraycopy throws.
        System.arraycopy(this.elements, 0, array, 0, size);
        return size;
    }

    @Override
    public final Object get(final int index) {
        // Bounds come from size, not the array length, and a null slot throws instead of being
        // returned.
        Preconditions.checkElementIndex(index, this.size);
        Objects.requireNonNull(this.elements[index]);
        return this.elements[index];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
