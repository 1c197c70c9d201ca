// Stands for a glide options holder (R8 name): its option map a.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
