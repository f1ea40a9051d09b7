/*
 * Lazily walks a container's items, turning each into a value with mapElement and skipping items
 * that map to null. hasNext and next share a one-value lookahead, so hasNext may consume source
 * items without losing the value found. Removal is unsupported.
 */
package app.graph.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;

import runtime.reflection.Item;

abstract class FilteredIterator implements Iterator {

    private final Container container;

    /**
     * nextValue is meaningful only while hasValue is true.
     */
    private Object nextValue;
    private boolean hasValue;

    private final Iterator sourceIterator;

    abstract Object mapElement(Item item);

    FilteredIterator(final Container context) {
        container = context;
        sourceIterator = Container.elements(context).iterator();
    }

    @Override
    public boolean hasNext() {
        try {
            if (!hasValue) {
                fillNext();
            }
        } catch (final java.util.NoSuchElementException e) {
            throw e;
        }
        return hasValue;
    }

    @Override
    public Object next() {
        try {
            if (!hasValue) {
                fillNext();
            }
        } catch (final java.util.NoSuchElementException e) {
            throw e;
        }
        try {
            if (hasValue) {
                hasValue = false;
                return nextValue;
            }
        } catch (final NoSuchElementException e) {
            throw e;
        }
        // Reached only when the source is exhausted with no non-null mapped value left.
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    private void fillNext() {
        // Example: if items map to null, null, A, the loop consumes three items and buffers A.
        while (sourceIterator.hasNext() && !hasValue) {
            final Object v = mapElement((Item)sourceIterator.next());
            if (v == null) {
                continue;
            }
            hasValue = true;
            nextValue = v;
            break;
        }
    }

}
