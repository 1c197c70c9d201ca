package app.text;

import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Formats a message body for display: web addresses, e-mail addresses and phone numbers become
 * links.
 */
public final class BodyFormatter {
    private BodyFormatter() {
    }

    public static CharSequence format(String body) {
        SpannableString text = new SpannableString(body);
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return text;
    }
}
