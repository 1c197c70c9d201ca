// Stand-in for protobuf's IntArrayList: a list of unboxed ints.
package protobuf;

import java.util.AbstractList;

/**
 * Fixed-size here: add throws, unlike protobuf's growable IntArrayList.
 */
public class IntArrayList extends AbstractList<Integer> {
    public int size;
    private final int[] values;

    public IntArrayList(int... values) {
        this.values = values;
        size = values.length;
    }

    public int getInt(int index) {
        return values[index];
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int size() {
        return size;
    }
}
