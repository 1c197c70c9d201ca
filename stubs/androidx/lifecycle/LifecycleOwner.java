// Stand-in for androidx LifecycleOwner (a type only).
package androidx.lifecycle;

public interface LifecycleOwner {
}
