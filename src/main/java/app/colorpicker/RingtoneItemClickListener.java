/*
 * Previews a ringtone when a row of the picker list is clicked, without saving it. Rows at or past
 * the ringtone cursor's count go to requestAddRingtone. Any other click records selectedPosition
 * on the dialog, which the button listener later turns into the saved URI, and stops the current
 * preview. The default leader then plays through a ringtone cached in defaultRingtone, the silent
 * leader only stops playback, and any other row plays by its cursor index.
 */
package app.colorpicker;

public final class RingtoneItemClickListener implements android.content.DialogInterface.OnClickListener
{



    /**
     * Constructeur.
     *
     * @param this_ Le RingtonePreferenceDialog dont la liste de ringtones est cliquée.
     * @param hasFixedRingtones_ Indicateur d'ajout d'un leader correspondant à la sélection du
     * ringtone par défaut.
     * @param context_ Le Context de cette application.
     * @param defaultRingtoneUri_ Le ringtone par défaut du système (ou de la RingtonePreference).
     * @param hasLeaderItem_ Indicateur d'ajout d'un leader correspondant à un ringtone silencieux.
     */
    public RingtoneItemClickListener(RingtonePreferenceDialog this_,
                                     boolean hasFixedRingtones_,
                                     android.content.Context context_,
                                     android.net.Uri defaultRingtoneUri_,
                                     boolean hasLeaderItem_) {
        m_this = this_;
        m_hasFixedRingtones        = hasFixedRingtones_;
        m_context                  = context_;
        m_defaultRingtoneUri       = defaultRingtoneUri_;
        m_hasLeaderItem            = hasLeaderItem_;
    }

    /**
     * Action lorsque l'on clique sur un ringtone dont la position est which_.
     *
     * @param dialogInterface_ La AlertDialog du RingtonePreference.
     * @param which_           La position de l'élément dans la AlertDialog.
     */
    @Override
    public void onClick(android.content.DialogInterface dialogInterface_, int which_)
    {




        RingtonePreferenceDialog this_ = m_this;

        if (this_.ringtoneCursor != null
            &&
            this_.ringtoneManager != null)
        {
            // Nothing is recorded for this row, so the previous selection stays in place.
            if (which_ >= this_.ringtoneCursor.getCount()) {
                this_.requestAddRingtone();
                return;
            }

            // The position is stored before any playback branch, so a row that fails to play still
            // stays selected.
            this_.selectedPosition = which_;
            this_.stopPlaying();

            int offset = (m_hasFixedRingtones)? 1 : 0;
            if (offset != 0
                &&
                which_ == 0)
            {



                android.media.Ringtone ringtone;

                // A default ringtone built on an earlier click is replayed as it is; the URI
                // lookup below runs only while none is cached.
                ringtone = this_.defaultRingtone;
                if (ringtone != null) {
                    ringtone.play();
                    return;
                }

                android.net.Uri uri;

                uri = null;

                androidx.preference.Preference pkPreference;

                pkPreference = this_.ringtonePreference;
                // For the recipient ringtone key, the default row previews the app-wide
                // pref_key_ringtone setting, falling back to the system default notification URI
                // when that setting is unset; other keys use the URI given to the constructor.
                if (pkPreference != null
                    &&
                    "pref_key_recipient_ringtone".equals(pkPreference.mKey))
                {
                    android.content.Context pkContext;

                    pkContext = m_context;

                    String appUri;

                    appUri = util.PreferenceHelper.getString(pkContext,
                                                "pref_key_ringtone",
                                                android.provider.Settings.System.DEFAULT_NOTIFICATION_URI
                                                        .toString());
                    if (!android.text.TextUtils.isEmpty(appUri)) {
                        try
                        {
                            uri = android.net.Uri.parse(appUri);
                        }
                        catch (java.lang.Exception except)
                        {
                            // A parse failure is logged and leaves uri null, so nothing plays.
                            logging.AppLogger.log(5, "l", "Unable to parse application default ringtone", except);
                        }
                    }
                }
                else
                    uri = m_defaultRingtoneUri;

                if (uri != null) {


                    ringtone = android.media.RingtoneManager.getRingtone(m_context, uri);
                    // A null result is cached too, so the next click on this row tries the lookup
                    // again.
                    this_.defaultRingtone = ringtone;
                    if (ringtone != null) {
                        ringtone.play();
                    }

                }
            }
            else
            {

                // Ringtone silencieux ?
                if (m_hasLeaderItem
                    &&
                    which_ == offset)
                {
                    // The silent row plays nothing; it only stops the ringtone the manager last
                    // returned.
                    this_.ringtoneManager.stopPreviousRingtone();
                    return;
                }

                // Ringtone standard.
                android.media.Ringtone ringtone;

                // The cursor index is the position minus the leader rows. With only the default
                // row, position 2 maps to index 1; with both rows it maps to index 0; with only
                // the silent row, position 1 maps to index 0.
                ringtone = this_.ringtoneManager
                    .getRingtone(which_ - (
                            (m_hasLeaderItem)? offset+1
                                             : offset
                    ));
                if (ringtone != null) {
                    ringtone.play();
                }
            }
        }
    }



    public final boolean m_hasFixedRingtones;
    public final android.content.Context m_context;
    public final android.net.Uri m_defaultRingtoneUri;
    public final  boolean m_hasLeaderItem;
    public final RingtonePreferenceDialog m_this;



}
