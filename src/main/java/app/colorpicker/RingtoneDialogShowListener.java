package app.colorpicker;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import org.valderel.smsecure.preferences.widgets.RingtonePreference;

public final class RingtoneDialogShowListener implements android.content.DialogInterface.OnShowListener
{
    /**
     * Constructeur.
     */
    public RingtoneDialogShowListener(RingtonePreferenceDialog fragment, AlertDialog alertDialog_)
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
        AlertDialog alertDialog;
        RingtonePreferenceDialog fragment;

        androidVersion = android.os.Build.VERSION.SDK_INT;
        alertDialog    = this.alertDialog;
        fragment = this.fragment;


        this_ = fragment;

        RingtonePreference ringtonePreference;
        AlertController.RecycleListView pkListView;

        ringtonePreference = this_.ringtonePreference;
        if (ringtonePreference != null
            &&
            ringtonePreference.allowAddRingtone)
        {
            if (androidVersion < android.os.Build.VERSION_CODES.Q) // -- API 29
            {
                try {
                    String pkName;

                    pkName = ringtonePreference.mContext.getPackageName();

                    int flags;

                    flags = android.content.pm.PackageManager.GET_PERMISSIONS;
                    packageInfo = ringtonePreference.mContext.getPackageManager()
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


            pkListView = alertDialog.mAlertController.mListView;
            if (pkListView != null) {

                int addRingtoneItemId;

                if (pkListView.getFooterViewsCount() > 0)
                    return; //!< Do not add the Footer if it has already been added.

                addRingtoneItemId = org.valderel.smsecure.R.layout.add_ringtone_item;

                android.widget.CursorAdapter cursorAdapter;

                cursorAdapter = RingtonePreferenceDialog.getCursorAdapter(pkListView);
                if (cursorAdapter != null) {

                    android.view.LayoutInflater layoutInflater_1;

                    layoutInflater_1 = this_.getLayoutInflater();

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

    final AlertDialog alertDialog;
    final RingtonePreferenceDialog fragment;
}
