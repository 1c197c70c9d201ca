// Stands for appcompat's ActionMenuPresenter (R8 name): c() hides the overflow popup C.
package n;

import compat.w_2;

public class l_2 {
    public w_2 C;

    public boolean c() {
        if (C != null && C.b()) {
            C.j.dismiss();
            return true;
        }
        return false;
    }
}
