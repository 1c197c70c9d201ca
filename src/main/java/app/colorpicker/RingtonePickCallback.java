/*
 * Receives activity results for two launches, with one instance per launch told apart by
 * requestCode. Code 0 handles a picked document Uri. A null Uri shows a failure toast; otherwise
 * the callback tries to make read access persistent and hands the Uri to a RingtoneImportTask on
 * the dialog's executor. Any other code handles a permission result: when granted it opens the
 * picker through ringtonePickerLauncher with audio MIME filters, and when denied it shows a toast.
 * Toasts are skipped whenever the fragment has no Context.
 */
package app.colorpicker;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import org.valderel.smsecure.preferences.widgets.RingtonePreference;

public final class RingtonePickCallback implements ActivityResultCallback
{
    /**
     * Constructeur.
     *
     * @param this_ Le RingtonePreferenceDialog à notifier.
     * @param msgId Variante : 0 pour l'Uri choisie, sinon le résultat de la demande de permission.
     */
    public RingtonePickCallback(RingtonePreferenceDialog this_, int msgId)
    {
        requestCode = msgId;
        fragment = this_;
    }

    /**
     * @param result_ Variante 0 : l'Uri choisie (ou null) ; l'Uri est importée en tâche de fond
     *                avec le Context de cette application. Autre variante : le résultat booléen
     *                de la demande de permission.
     */
    @Override
    public final void onActivityResult(Object result_)
    {
        int actualRequestCode;
        Uri object;

        actualRequestCode = this.requestCode;

        switch (actualRequestCode)
        {
            case 0x0:
                object = (Uri) result_;
                // A null Uri means nothing came back, so the only outcome is the failure toast.
                if (object == null)
                {

                    android.content.Context context;

                    context = fragment.getContext();
                    if (context != null)
                    {

                        Toast.makeText(context,
                                       org.valderel.smsecure.R.string.RingtonePreference_unable_to_add_ringtone,
                                       Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                else
                {

                    android.content.Context context_1;

                    int type;

                    RingtonePreference preference_;


                    context_1 = fragment.getContext();
                    if (context_1 != null)
                    {
                        // Persistable read access is tried first. A provider that does not offer
                        // it throws, the exception is ignored, and the import still runs with
                        // whatever access the result already gives.
                        try
                        {
                            int flags;

                            flags = android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION;
                            context_1.getContentResolver().takePersistableUriPermission(object, flags);
                        } catch (java.lang.Exception except) {
                            // ignore failures; the ringtone may not grant persistable permission
                        }

                        // The Context is read again before scheduling, and the import is skipped
                        // if the fragment no longer has one or the preference is gone.
                        context_1 = fragment.getContext();
                        if (context_1 != null)
                        {
                            preference_ = fragment.ringtonePreference;

                            if (preference_ != null)
                            {
                                type = preference_.ringtoneType;

                                // The preference's ringtoneType is passed along with the Uri and
                                // the Context, and the task runs on the fragment's executor rather
                                // than inside this callback.
                                fragment.executor.execute(new RingtoneImportTask(fragment, context_1, object, type, 0));
                            }

                        }

                    }


                }

                return;

            default:
                boolean isGranted;
                isGranted = (Boolean)result_;

                if (isGranted)
                {
                    // application/ogg pour les fichiers OGG.
                    String[] mimeTypeArray = {"audio/*", "application/ogg"};

                    ActivityResultLauncher r_Activity_Result_Callback;

                    r_Activity_Result_Callback = fragment.ringtonePickerLauncher;
                    // Nothing happens if the fragment holds no launcher.
                    if (r_Activity_Result_Callback != null)
                    {

                        r_Activity_Result_Callback.launch(mimeTypeArray);
                    }
                }
                else
                {
                    // Handle the case where the user denies permission
                    android.content.Context context;

                    context = fragment.getContext();
                    if (context != null)
                    {

                        Toast.makeText(context,
                                       org.valderel.smsecure.R.string.Permissions_permission_required,
                                       Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                return;
        }
    }

    public final RingtonePreferenceDialog fragment;
    public final int requestCode;
}
