// Stands for glide's GlideExperiments, only for its Builder (package-private there), whose map of experiments it copies.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class GlideExperiments {
    private GlideExperiments() {
    }

    /** An experimental option. */
    public interface Experiment {
    }

    public static final class Builder {
        public final Map<Class<?>, Experiment> experiments = new HashMap<>();
    }
}
