// Stands for glide's Options (no option is read here).
package com.bumptech.glide.load;

public final class Options {
}
