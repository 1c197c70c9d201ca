// Stands for glide's LruArrayPool: returned arrays are kept, most recent first, up to maxSize elements in all.
package app.buffers;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Iterator;

public class LruBufferPool implements BufferPool {
    private final ArrayDeque<Object> pooled = new ArrayDeque<>();
    private final int maxSize;
    private int size;

    public LruBufferPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /** An array of type with at least length elements: a pooled one if any, else a new one. */
    @Override
    public synchronized Object get(int length, Class type) {
        for (Iterator<Object> it = pooled.iterator(); it.hasNext(); ) {
            Object array = it.next();
            if (array.getClass() == type && Array.getLength(array) >= length) {
                it.remove();
                size -= Array.getLength(array);
                return array;
            }
        }
        return Array.newInstance(type.getComponentType(), length);
    }

    @Override
    public synchronized void put(Object array) {
        pooled.addFirst(array);
        size += Array.getLength(array);
        while (size > maxSize) {
            size -= Array.getLength(pooled.removeLast());
        }
    }
}
