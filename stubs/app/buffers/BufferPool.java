// Stands for glide's ArrayPool: lends arrays and takes them back.
package app.buffers;

public interface BufferPool {
    Object get(int size, Class type);

    void put(Object array);
}
