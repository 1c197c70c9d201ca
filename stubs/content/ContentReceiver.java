// Stands for the view that receives committed content (androidx.core's OnReceiveContentViewBehavior).
package content;

public interface ContentReceiver {
}
