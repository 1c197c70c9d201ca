// Stands for glide's Resource: a loaded value.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Z get();
}
