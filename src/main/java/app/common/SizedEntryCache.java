package app.common;

import app.engine.CachedResource;
import app.engine.ResourceEngine;
import app.load.CacheKey;
import app.util.BoundedCache;

public final class SizedEntryCache extends BoundedCache {
    public ResourceEngine encoder;

    public SizedEntryCache(long capacity) {
        super(capacity);
    }

    @Override
    public final int sizeOf(Object obj) {
        CachedResource resource = (CachedResource) obj;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        CacheKey cacheKey = (CacheKey) key;
        CachedResource resource = (CachedResource) value;
        ResourceEngine localPool = encoder;
        if (localPool != null && resource != null) {
            localPool.recycler.recycle(resource, true);
        }
    }
}
