// Stand-in for androidx RecyclerView.ViewHolder: field a is the item view.
package g1;

import android.view.View;

public class z_2 {
    public final View a;

    public z_2(View itemView) {
        this.a = itemView;
    }
}
