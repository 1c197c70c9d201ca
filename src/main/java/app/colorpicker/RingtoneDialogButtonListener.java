/*
 * Handles the dialog's buttons, with one instance per button told apart by msgId. Variant 0 stops
 * the preview and closes without saving. Any other value stops the preview, maps the dialog's
 * selectedPosition back to a URI through the preference's showDefault and showSilent leader rows,
 * and offers it to the change listener. It stores the URI if the listener accepts, then closes the
 * dialog.
 */
package app.colorpicker;

import org.valderel.smsecure.preferences.widgets.RingtonePreference;

public final class RingtoneDialogButtonListener implements android.content.DialogInterface.OnClickListener
{
    /**
     * Constructeur.
     */
    public RingtoneDialogButtonListener(int msgId_, RingtonePreferenceDialog this_)
    {
        msgId = msgId_;
        fragment = this_;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface_, int which_)
    {


        int length;

        length = msgId;

        RingtonePreferenceDialog this_;

        this_ = fragment;


        switch (length)
        {
            // Variante 0 : fermeture sans enregistrer la sélection.
            case 0: {


                this_.stopPlaying();
                this_.dismissInternal(true, false);


                return;
            }
        }

        // Enregistre la sélection courante puis ferme.
        this_.stopPlaying();

        RingtonePreference preference_;

        preference_ = this_.ringtonePreference;
        if (preference_ != null) {
            android.media.RingtoneManager manager;

            manager = this_.ringtoneManager;
            if (manager != null) {


                int mPos;

                mPos = this_.selectedPosition;
                // A negative selectedPosition means no row was picked, so nothing is saved, but
                // the dialog still closes.
                if (mPos >= 0) {
                    android.net.Uri uri;

                    boolean hasFixed, hasLeaderItem;

                    hasFixed = preference_.showDefault;
                    hasLeaderItem = preference_.showSilent;

                    int offset = (hasFixed)? 1 : 0;

                    uri = null;

                    if (hasFixed
                        &&
                        mPos == 0)
                    {
                        uri = android.media.RingtoneManager.getDefaultUri(preference_.ringtoneType);
                    } else {
                        if (!(hasLeaderItem
                              &&
                              mPos == offset)
                        ) {
                            // Example with both leader rows shown: offset is 1, so position 0
                            // gives the default URI, position 1 is the silent row and leaves uri
                            // null, and position 3 reads cursor row 3 - 2 = 1.
                            uri = manager.getRingtoneUri(mPos - (
                                                            (hasLeaderItem)? offset + 1
                                                                            : offset
                                                            ));
                        }
                    }


                    // A null uri from the silent row is passed on as it is; setRingtone runs only
                    // when the change listener accepts.
                    if (this_.ringtonePreference.callChangeListener(uri))
                        this_.ringtonePreference.setRingtone(false, uri);
                }
            }
        }

        this_.dismissInternal(true, false);

    }


    public final RingtonePreferenceDialog fragment;
    public final int msgId;
}
