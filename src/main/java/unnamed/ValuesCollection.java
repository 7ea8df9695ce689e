/*
 * Presents an ArrayMap's values as a live Collection. Reads and removals go straight to the map by
 * index, while add and addAll always throw UnsupportedOperationException because a value cannot be
 * inserted without a key.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final ArrayMap map;

    public ValuesCollection(ArrayMap map) {
        this.map = map;
    }

    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clearing the view empties the whole map, keys included.
        map.clear();
    }

    @Override
    public boolean contains(Object o) {
        // Membership is a linear scan of the map's values through indexOfValue.
        return map.indexOfValue(o) >= 0;
    }

    @Override
    public boolean containsAll(Collection c) {
        Iterator it = c.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ArrayMapIterator(map, 1);
    }

    @Override
    public boolean remove(Object o) {
        // Only the first entry holding an equal value is removed.
        int index = map.indexOfValue(o);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection c) {
        int count = map.size;
        int index = 0;
        boolean changed = false;
        while (index < count) {
            if (c.contains(map.valueAt(index))) {
                map.removeAt(index);
                // After removeAt, later entries shift down one place, so index and count step back
                // and the same slot is checked again. For values [a, b, c] with c holding a and b,
                // a is removed at 0, b moves to 0 and is checked next.
                index--;
                count--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection c) {
        int count = map.size;
        int index = 0;
        boolean changed = false;
        while (index < count) {
            if (!c.contains(map.valueAt(index))) {
                map.removeAt(index);
                index--;
                count--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Object[] toArray() {
        int count = map.size;
        Object[] values = new Object[count];
        for (int index = 0; index < count; index++) {
            values[index] = map.valueAt(index);
        }
        return values;
    }

    @Override
    public Object[] toArray(Object[] array) {
        int count = map.size;
        if (array.length < count) {
            // An array that is too small is replaced by a new one of the same component type with
            // length count.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int index = 0; index < count; index++) {
            array[index] = map.valueAt(index);
        }
        if (array.length > count) {
            // A longer array gets null just after the last value, marking where the values end.
            array[count] = null;
        }
        return array;
    }
}
