// Stand-in for androidx.preference.PreferenceViewHolder: the bound row view.
package androidx.preference;

import android.view.View;

public class PreferenceViewHolder extends g1.z_2 {
    public PreferenceViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        return a.findViewById(id);
    }
}
