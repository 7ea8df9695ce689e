package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A small map kept in one array: the key of entry i sits at 2i and its value at 2i+1.
 */
public final class ArrayMap {
    public Object[] array = new Object[0];
    public int size;

    /**
     * Replaces the value when the key is already there, else appends the entry.
     */
    public Object put(Object key, Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[2 * i], key)) {
                Object old = array[2 * i + 1];
                array[2 * i + 1] = value;
                return old;
            }
        }
        if (2 * size + 2 > array.length) {
            array = Arrays.copyOf(array, 2 * size + 8);
        }
        array[2 * size] = key;
        array[2 * size + 1] = value;
        size++;
        return null;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[2 * i + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    public Object valueAt(int index) {
        return array[2 * index + 1];
    }

    /**
     * Later entries move down one slot.
     */
    public Object removeAt(int index) {
        Object old = array[2 * index + 1];
        System.arraycopy(array, 2 * index + 2, array, 2 * index, 2 * (size - index - 1));
        size--;
        array[2 * size] = null;
        array[2 * size + 1] = null;
        return old;
    }

    public void clear() {
        array = new Object[0];
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
