// Stand-in for protobuf-lite's ProtobufArrayList: an array-backed protobuf list.
package app.config;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ResizableArray extends AbstractProtoList implements RandomAccess {
    public Object[] elements;
    public int size;

    public ResizableArray(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        checkIndex(index, size);
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index, size);
        Object old = elements[index];
        elements[index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        checkIndex(index, size + 1);
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, Math.max(size * 3 / 2 + 1, 10));
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index, size);
        Object old = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        modCount++;
        return old;
    }

    @Override
    public FieldList mutableCopyWithCapacity(int capacity) {
        // A capacity below size is raised to size here, where protobuf's ProtobufArrayList throws
        // IllegalArgumentException.
        return new ResizableArray(Arrays.copyOf(elements, Math.max(capacity, size)), size, true);
    }

    private static void checkIndex(int index, int bound) {
        if (index < 0 || index >= bound) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + bound);
        }
    }
}
