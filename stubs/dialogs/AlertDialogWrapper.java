// Stand-in for the appcompat AlertDialog as the ringtone dialog reads it: an h.k_2 whose controller holds its list.
package dialogs;

import android.content.Context;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertController$RecycleListView;

public class AlertDialogWrapper extends h.k_2 {
    public final AlertController alertController = new AlertController();

    public AlertDialogWrapper(Context context) {
        super(context, 0);
    }

    /** A single-choice list of the cursor's labelColumn; a tap checks the row and tells the listener. */
    public void setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, OnClickListener listener) {
        AlertController$RecycleListView list = new AlertController$RecycleListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_single_choice, cursor,
                new String[] {labelColumn}, new int[] {android.R.id.text1}, 0));
        if (checkedItem >= 0) list.setItemChecked(checkedItem, true);
        list.setOnItemClickListener((parent, view, which, id) -> listener.onClick(this, which));
        alertController.listView = list;
        setView(list);
    }
}
