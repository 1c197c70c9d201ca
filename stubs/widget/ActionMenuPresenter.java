// Stands for appcompat's BaseMenuPresenter: its menu and the callback told of closes and submenus.
package widget;

import compat.MenuBuilder;
import compat.MenuPresenterCallback;

public class ActionMenuPresenter {
    public MenuBuilder mMenu;
    public MenuPresenterCallback mCallback;
}
