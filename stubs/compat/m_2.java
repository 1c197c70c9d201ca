// Stands for appcompat's MenuBuilder under its R8 name (an android.view.Menu).
package compat;

import android.content.Context;

public class m_2 extends MenuBuilder {
    public m_2(Context context) {
        super(context);
    }
}
