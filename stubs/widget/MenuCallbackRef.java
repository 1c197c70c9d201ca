// Stands for appcompat's Toolbar.OnMenuItemClickListener.
package widget;

public interface MenuCallbackRef {
}
