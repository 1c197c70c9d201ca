/*
 * Lookup table indexed by Proxy.Type ordinal: DIRECT maps to 1 and every other type maps to 0. A
 * NoSuchFieldError is caught and leaves the DIRECT entry at 0.
 */
package app.network;

import java.net.Proxy;

public abstract class ProxyTypeMap {

    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] ordinals = new int[Proxy.Type.values().length];
        try {
            ordinals[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
