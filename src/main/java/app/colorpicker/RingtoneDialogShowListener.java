package app.colorpicker;

import androidx.appcompat.app.AlertController$RecycleListView;

import org.valderel.smsecure.preferences.widgets.RingtonePreference;

public final class RingtoneDialogShowListener implements android.content.DialogInterface.OnShowListener
{
    /**
     * Constructeur.
     */
    public RingtoneDialogShowListener(RingtonePreferenceDialog fragment, dialogs.AlertDialogWrapper alertDialog_)
    {
        this.fragment = fragment;
        alertDialog = alertDialog_;
    }

    /**
     * Affiche le lien «Ajouter un ringtone....»
     *
     * @param dialogInterface_ La AlertDialog du RingtonePreference à initialiser.
     */
    @Override
    public final void onShow(android.content.DialogInterface dialogInterface_)
    {
        // Afficher l'option pour ajouter un ringtone uniquement si la RingtonePreference l'autorise
        // et, avant Android 10, si la permission WRITE_EXTERNAL_STORAGE est demandée dans le AndroidManifest.

        int androidVersion;

        final android.content.pm.PackageInfo packageInfo;
        final RingtonePreferenceDialog this_;
        dialogs.AlertDialogWrapper alertDialog;
        RingtonePreferenceDialog fragment;

        androidVersion = android.os.Build.VERSION.SDK_INT;
        alertDialog    = this.alertDialog;
        fragment = this.fragment;


        this_ = fragment;

        RingtonePreference ringtonePreference;
        AlertController$RecycleListView pkListView;

        ringtonePreference = this_.ringtonePreference;
        if (ringtonePreference != null
            &&
            ringtonePreference.allowAddRingtone)
        {
            if (androidVersion < android.os.Build.VERSION_CODES.Q) // -- API 29
            {
                try {
                    String pkName;

                    pkName = ringtonePreference.j.getPackageName();

                    int flags;

                    flags = android.content.pm.PackageManager.GET_PERMISSIONS;
                    packageInfo = ringtonePreference.j.getPackageManager()
                            .getPackageInfo(pkName, flags);
                    if (packageInfo.requestedPermissions != null) {
                       String permissionName;
                       boolean requested;

                       permissionName = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
                       requested = false;
                       for (String object : packageInfo.requestedPermissions) {
                           if (permissionName.equals(object)) { // WRITE_EXTERNAL_STORAGE permission was requested
                               requested = true;
                               break;
                           }
                       }

                       if (!requested)
                           return; //!< return without showing the button if no permission was requested.
                    } else {
                        return; // Return without showing the button if no permission was requested.
                    }
                } catch (java.lang.Exception e) {
                    return; // if we could not verify whether the app requested WRITE_EXTERNAL_STORAGE,
// we return without showing the button.
                }
            }


            pkListView = alertDialog.alertController.listView;
            if (pkListView != null) {

                int addRingtoneItemId;

                if (pkListView.getFooterViewsCount() > 0)
                    return; //!< Do not add the Footer if it has already been added.

                addRingtoneItemId = org.valderel.smsecure.R.layout.add_ringtone_item;

                android.widget.CursorAdapter cursorAdapter;

                cursorAdapter = RingtonePreferenceDialog.getCursorAdapter(pkListView);
                if (cursorAdapter != null) {

                    android.view.LayoutInflater layoutInflater_1;

                    layoutInflater_1 = this_.U;
                    if (layoutInflater_1 == null)
                    {
                        layoutInflater_1 = this_.L(null);
                        this_.U = layoutInflater_1;
                    }

                    // Pied de liste «Ajouter un ringtone».
                    android.view.View elementView;

                    elementView = layoutInflater_1.inflate(addRingtoneItemId, pkListView, false);
                    elementView.setOnClickListener(new listeners.ActionClickListener(this_, 3));
                    pkListView.addFooterView(elementView, null, true);


                    pkListView.setAdapter(cursorAdapter);

                    int selectedPosition;

                    selectedPosition = this_.selectedPosition;
                    if (selectedPosition >= 0) {
                        pkListView.setItemChecked(selectedPosition, true);
                        pkListView.setSelection(this_.selectedPosition);

                    }
                }
            }
        }
    }

    final dialogs.AlertDialogWrapper alertDialog;
    final RingtonePreferenceDialog fragment;
}
