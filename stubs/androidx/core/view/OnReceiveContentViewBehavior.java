// Stands for androidx.core's OnReceiveContentViewBehavior: the view that receives committed content.
package androidx.core.view;

public interface OnReceiveContentViewBehavior {
}
