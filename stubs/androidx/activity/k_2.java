// Stand-in for an androidx R8 Runnable class (the preference adapter's resync task).
package androidx.activity;

public abstract class k_2 implements Runnable {
}
