// Stand-in for androidx ActivityResultCallback.
package androidx.activity.result;

public interface a_2 {
    void b(Object result);
}
