/*
 * Bounded cache whose entries are Resources: each weighs its own size, and an evicted resource
 * goes to the recycler of the ResourceEngine in encoder.
 */
package app.common;

import app.engine.ResourceEngine;
import app.load.CacheKey;
import app.util.BoundedCache;

import com.bumptech.glide.load.engine.Resource;

public final class SizedEntryCache extends BoundedCache {
    public ResourceEngine encoder;

    public SizedEntryCache(long capacity) {
        super(capacity);
    }

    @Override
    public final int sizeOf(Object obj) {
        Resource resource = (Resource) obj;
        // A null value counts as 1 rather than 0, so it still takes room in the capacity.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        CacheKey cacheKey = (CacheKey) key;
        Resource resource = (Resource) value;
        ResourceEngine localPool = encoder;
        // Recycling is skipped when no encoder has been set or the evicted value is null.
        if (localPool != null && resource != null) {
            localPool.recycler.recycle(resource, true);
        }
    }
}
