// Stands for glide's LruArrayPool: returned arrays are kept, most recent first, up to maxSize elements in all.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class LruArrayPool implements ArrayPool {
    private final ArrayDeque<Object> pooled = new ArrayDeque<>();
    private final int maxSize;
    private int currentSize;

    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /** An array of arrayClass with at least size elements: a pooled one if any, else a new one. */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(int size, Class<T> arrayClass) {
        for (Iterator<Object> it = pooled.iterator(); it.hasNext(); ) {
            Object array = it.next();
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                it.remove();
                currentSize -= Array.getLength(array);
                return (T) array;
            }
        }
        return (T) Array.newInstance(arrayClass.getComponentType(), size);
    }

    @Override
    public synchronized <T> void put(T array) {
        pooled.addFirst(array);
        currentSize += Array.getLength(array);
        while (currentSize > maxSize) {
            currentSize -= Array.getLength(pooled.removeLast());
        }
    }
}
