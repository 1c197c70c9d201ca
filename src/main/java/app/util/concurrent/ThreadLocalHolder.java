/*
 * When the class loads, sets zero to 0 and creates four ThreadLocal objects, which are held only
 * in a local array.
 */
package app.util.concurrent;

public abstract class ThreadLocalHolder {
    public static final int zero;

    static {
        zero = 0;
        ThreadLocal[] local = new ThreadLocal[4];
        for (int i = zero; i < 4; i++) {
            local[i] = new ThreadLocal<>();
        }
    }
}
