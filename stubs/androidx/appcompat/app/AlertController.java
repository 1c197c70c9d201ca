// Stand-in for androidx.appcompat.app.AlertController: holds the list view of its alert dialog.
package androidx.appcompat.app;

public class AlertController {
    public AlertController$RecycleListView listView;
}
