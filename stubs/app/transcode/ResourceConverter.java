// Stands for glide's ResourceTranscoder.
package app.transcode;

import app.engine.CachedResource;
import app.load.LoadOptions;

public interface ResourceConverter {
    CachedResource createResourceWrapper(CachedResource resource, LoadOptions options);
}
