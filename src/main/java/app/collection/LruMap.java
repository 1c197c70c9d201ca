package app.collection;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that drops its least recently used entry beyond 100 entries. */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    private static final int MAX_ENTRIES = 100;

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > MAX_ENTRIES;
    }
}
