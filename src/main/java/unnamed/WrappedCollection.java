/*
 * Presents either a plain array or the values of a CompactMap as a java.util.Collection. Every
 * method switches on kind and either works on the array directly or delegates to the map's size,
 * valueAt, indexOf, removeAt and clear. The array form rejects all changes; the map form supports
 * removal and clear, which alter the map itself, but rejects add and addAll.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.CollectionToArray;

// Kind 0 wraps a read-only array; any other kind is a live view over a CompactMap.
public final class WrappedCollection implements Collection {
    /**
     * 0 means data must be an Object[]; any other value means it must be a CompactMap, or the
     * casts in each method fail.
     */
    public final int kind;
    public final Object data;
    public WrappedCollection(int kind,Object data) {
        this.kind = kind;
        this.data = data;
    }
    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                Object[] items = (Object[])data;
                return ArrayIteratorKt.iterator(items);
            default:
                return new CompactMapIterator((CompactMap)data, 1);
        }
    }

    @Override
    public final int size() {
        int size;
        switch (kind) {
            case 0:
                size = ((Object[])data).length;
                break;
            default:
                size = ((CompactMap)data).size;
        }

        return size;
    }

    @Override
    public final boolean isEmpty() {
        boolean empty;
        switch (kind) {
            case 0:
                empty = ((Object[])data).length == 0;
                break;
            default:
                empty = ((CompactMap)data).isEmpty();
        }

        return empty;
    }

    @Override
    public final Object[] toArray() {
        Object[] result;
        switch (kind) {
            case 0:
                // An exact Object[] is returned as is, so writes to the result change the backing
                // array; a narrower array such as String[] is copied into a new Object[].
                result = (Object[])data;
                if (!result.getClass().equals(Object[].class)) {
                    result = Arrays.copyOf(result, result.length, Object[].class);
                }
                break;
            default:
                // The map form always builds a new array, filled from valueAt in index order.
                CompactMapBase map = (CompactMap)data;
                int count = map.size;
                result = new Object[count];

                for(int i = 0; i < count; ++i) {
                    result[i] = map.valueAt(i);
                }
        }

        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.kind) {
            case 0:
                array = CollectionToArray.toArray(this,array);
                break;
            default:
                CompactMapBase map = (CompactMap)this.data;
                int count = map.size;
                // A too-small array is replaced by one of the same component type sized to count;
                // e.g. passing a String[0] for three values yields a new String[3].
                if (array.length < count) {
                    array = (Object[])Array.newInstance(array.getClass().getComponentType(), count);
                }

                for(int i = 0; i < count; ++i) {
                    array[i] = map.valueAt(i);
                }

                // A longer array gets null right after the last value, e.g. length 5 with count 3
                // sets index 3 to null and leaves index 4 untouched.
                if (array.length > count) {
                    array[count] = null;
                }
        }

        return array;
    }

    @Override
    public final boolean add(Object element) {
        switch(this.kind) {
            case 0:
                // Both forms throw; only the array form's message calls the collection read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object element) {
        boolean removed;
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                CompactMapBase map = (CompactMap)this.data;
                // Only the entry indexOf returns is removed, so one call drops at most one value.
                int index = map.indexOf(element);
                if (index >= 0) {
                    map.removeAt(index);
                    removed = true;
                } else {
                    removed = false;
                }
        }

        return removed;
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ((CompactMap)this.data).clear();
        }

    }

    @Override
    public final boolean contains(Object element) {
        int index;
        switch (kind) {
            case 0:
                Object[] items = (Object[])data;
                index = -1;
                // null is matched with ==, other elements with element.equals on each slot, and
                // the first hit ends the scan.
                if (element == null) {
                    for(int i = 0; i < items.length; ++i) {
                        if (items[i] == null) {
                            index = i;
                            break;
                        }
                    }
                } else {
                    for(int i = 0; i < items.length; ++i) {
                        if (element.equals(items[i])) {
                            index = i;
                            break;
                        }
                    }
                }
                break;
            default:
                index = ((CompactMap)data).indexOf(element);
        }

        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        boolean result = true;
        switch (kind) {
            case 0:
                // An empty argument is always contained; otherwise the loop returns false at the
                // first element this collection lacks.
                if (elements.isEmpty()) {
                    return true;
                }

                Iterator iterator = elements.iterator();

                while(true) {
                    if (iterator.hasNext()) {
                        if (this.contains(iterator.next())) {
                            continue;
                        }

                        result = false;
                    }

                    return result;
                }
            default:
                // The map form runs the same check by calling contains() for each element, so
                // matching goes through the map's indexOf.
                for (Object element : elements) {
                    if (!this.contains(element)) {
                        result = false;
                        break;
                    }
                }

                return result;
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean changed;
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                CompactMapBase map = (CompactMap)this.data;
                int count = map.size;
                changed = false;

                // After a removal both i and count are decremented so index i is read again; e.g.
                // with count 3 and index 0 removed, the next pass reads index 0 with count 2.
                for(int i = 0; i < count; ++i) {
                    if (!elements.contains(map.valueAt(i))) {
                        map.removeAt(i);
                        --i;
                        --count;
                        changed = true;
                    }
                }
        }

        return changed;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean changed;
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                CompactMapBase map = (CompactMap)this.data;
                int count = map.size;
                changed = false;

                for(int i = 0; i < count; ++i) {
                    // Same re-check pattern as retainAll, but it removes values that are in the
                    // argument instead of those missing from it.
                    if (elements.contains(map.valueAt(i))) {
                        map.removeAt(i);
                        --i;
                        --count;
                        changed = true;
                    }
                }
        }

        return changed;
    }
}
