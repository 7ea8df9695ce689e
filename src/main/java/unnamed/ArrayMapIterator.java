package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ArrayMap's keys (offset 0) or values (offset 1).
 */
public final class ArrayMapIterator implements Iterator {
    public final ArrayMap map;
    public final int offset;
    public int index;
    public boolean canRemove;

    public ArrayMapIterator(ArrayMap map, int offset) {
        this.map = map;
        this.offset = offset;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object item = map.array[2 * index + offset];
        index++;
        canRemove = true;
        return item;
    }

    /**
     * Removes the entry last returned by next(); the next entry then takes its index.
     */
    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        index--;
        map.removeAt(index);
        canRemove = false;
    }
}
