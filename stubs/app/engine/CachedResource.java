// Stands for glide's Resource: a loaded value.
package app.engine;

public interface CachedResource {
    Object get();
}
