// Stands for appcompat's ActionMenuView.OnMenuItemClickListener (the toolbar's listener on its menu view).
package widget;

public interface OverflowCallback {
}
