/*
 * Turns a CacheKey into a hex string of its SHA-256 digest, caching results in a BoundedCache and
 * borrowing digests from a thread-safe pool built with ImageUtil(0), whose createDigest makes
 * DigestHolders. The cache is read and written under its own lock, and the hex buffer under a lock
 * on Hex.BUFFER.
 */
package app.common;

import app.load.CacheKey;
import app.pool.Pools;
import app.ui.ContentInfoCompatImpl;
import app.util.BoundedCache;
import app.util.Hex;

public class KeyCache {
    public final BoundedCache lruCache = new BoundedCache(1000L);


    public final ContentInfoCompatImpl digestPool = Pools.threadSafe(10, new ImageUtil(0));

    public final String getKey(CacheKey key) {
        String lruKey = null;
        synchronized (lruCache) {
            // The cache is read under its lock, and the hash is computed outside it.
            lruKey = (String) lruCache.get(key);
        }

        if (lruKey == null) {
            DigestHolder md = (DigestHolder) digestPool.acquire();
            byte[] bytes;
            try {
                key.updateDigest(md.digest);
                bytes = md.digest.digest();
                char[] hexChars = Hex.BUFFER;
                // Hex.BUFFER is shared, so it stays locked while it is filled and copied. Each
                // byte becomes two digits, high nibble first: byte 171 gives DIGITS[10] then
                // DIGITS[11].
                synchronized (hexChars) {
                    for (int j = 0; j < bytes.length; ++j) {
                        int l = bytes[j] & 0xFF;
                        hexChars[j * 2] = Hex.DIGITS[l >>> 4];
                        hexChars[j * 2 + 1] = Hex.DIGITS[l & 0xF];
                    }
                    lruKey = new String(hexChars);
                }
            } finally {
                // The digest goes back to the pool even when updateDigest throws.
                this.digestPool.release(md);
            }
        }

        synchronized (lruCache) {
            // The key is put again even on a cache hit.
            lruCache.put(key, lruKey);
            return lruKey;
        }
    }
}
