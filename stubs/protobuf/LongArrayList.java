// Stand-in for protobuf's LongArrayList: a list of unboxed longs.
package protobuf;

import java.util.AbstractList;

/**
 * Fixed-size here: add throws, unlike protobuf's growable LongArrayList.
 */
public class LongArrayList extends AbstractList<Long> {
    public int size;
    private final long[] values;

    public LongArrayList(long... values) {
        this.values = values;
        size = values.length;
    }

    public long getLong(int index) {
        return values[index];
    }

    @Override
    public Long get(int index) {
        return getLong(index);
    }

    @Override
    public int size() {
        return size;
    }
}
