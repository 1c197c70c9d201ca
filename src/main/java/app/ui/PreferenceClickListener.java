package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util.HtmlFormatter;

import java.util.ArrayList;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.R;

/**
 * Handles clicks on two preferences, chosen by mode. Mode 0 builds an About dialog: it formats a
 * long description string with four links, turns its plain lines into simple HTML paragraphs and
 * bullet lists, and shows them in a WebView inside a dialog. Every other mode opens the privacy
 * policy page in an outside app. Failures to find a viewer end in a toast.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    public final ApplicationPreferencesActivity.PreferencesFragment fragment;

    public PreferenceClickListener(ApplicationPreferencesActivity.PreferencesFragment preferencesFragment, int i) {
        this.mode = i;
        this.fragment = preferencesFragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0:
                // The fragment may already be detached from its activity, and then the click does
                // nothing.
                ApplicationPreferencesActivity activity = this.fragment.getPreferencesActivity();
                if (activity != null) {
                    WebView webView = new WebView(activity);
                    // The WebView shows only static markup, so scripts, file and content access,
                    // zoom and wide-viewport scaling are all switched off.
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setAllowContentAccess(false);
                    webView.getSettings().setSupportZoom(false);
                    webView.getSettings().setUseWideViewPort(false);
                    webView.getSettings().setLoadWithOverviewMode(false);
                    // Links in the text are handed to outside apps by LinkOpenWebViewClient
                    // instead of opening inside the dialog.
                    webView.setWebViewClient(new LinkOpenWebViewClient(activity));
                    String issuesLink = HtmlFormatter.link("https://code.example/team/project/issues", "https://code.example/team/project/issues");
                    String sourceLink = HtmlFormatter.link("https://code.example/team/project", "https://code.example/team/project");
                    // The four formatted links fill the placeholders of the description string.
                    // Line endings are then normalized: CRLF first, then lone CR. That way
                    // "a\r\nb" and "a\rb" both become two lines and not three.
                    String string = activity.getString(R.string.Distribution_long_description, new Object[]{issuesLink, sourceLink, HtmlFormatter.link("https://code.example/team/project/blob/main/README.md", "https://code.example/team/project/blob/main/README.md"), HtmlFormatter.link("https://code.example/team/project/blob/main/PRIVACY_POLICY.md", "https://code.example/team/project/blob/main/PRIVACY_POLICY.md")}).replace("\r\n", "\n").replace('\r', '\n');
                    ArrayList arrayList = new ArrayList();
                    int i = 0;
                    // The text is split on '\n' by hand, keeping empty pieces. The substring after
                    // the last newline is always added, so "a\n\nb" gives "a", "" and "b", and
                    // text ending in a newline ends with an empty line.
                    for (int i2 = 0; i2 < string.length(); i2++) {
                        if (string.charAt(i2) == '\n') {
                            arrayList.add(string.substring(i, i2));
                            i = i2 + 1;
                        }
                    }
                    arrayList.add(string.substring(i));
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb2 = new StringBuilder();
                    // z records whether a <ul> is open, so that a list is opened once and closed
                    // exactly once.
                    boolean z = false;
                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        String trim = ((String) arrayList.get(i3)).trim();
                        boolean isEmpty = trim.isEmpty();
                        boolean startsWith = trim.startsWith("* ");
                        // A blank line ends the current paragraph through
                        // HtmlFormatter.flushParagraph and closes any open list.
                        if (isEmpty) {
                            HtmlFormatter.flushParagraph(sb, sb2);
                            if (z) {
                                sb.append("</ul>");
                                z = false;
                            }
                        } else if (startsWith) {
                            HtmlFormatter.flushParagraph(sb, sb2);
                            if (!z) {
                                sb.append("<ul>");
                                z = true;
                            }
                            // The marker is removed and the remaining text is trimmed and escaped.
                            // "*   item" becomes <li>item</li>.
                            String trim2 = trim.substring(2).trim();
                            sb.append("<li>");
                            sb.append(HtmlFormatter.escape(trim2));
                            sb.append("</li>");
                        } else {
                            if (z) {
                                sb.append("</ul>");
                                z = false;
                            }
                            // Consecutive text lines are joined into one paragraph with <br/>. The
                            // lines "Hello" and "world" collect as "Hello<br/>world" in sb2.
                            if (sb2.length() > 0) {
                                sb2.append("<br/>");
                            }
                            sb2.append(HtmlFormatter.escape(trim));
                        }
                    }
                    // After the loop, text still gathered for a paragraph and a list left open are
                    // closed, for input that doesn't end with a blank line.
                    HtmlFormatter.flushParagraph(sb, sb2);
                    if (z) {
                        sb.append("</ul>");
                    }
                    // The generated body is placed inside a fixed page with UTF-8, a device-width
                    // viewport and inline styles. A null base URL gives the page no origin of its
                    // own.
                    webView.loadDataWithBaseURL(null, "<!doctype html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/><style>html,body{font-family:sans-serif;line-height:1.35;padding:16px;-webkit-text-size-adjust:100%;text-size-adjust:100%;}p{margin:0 0 12px 0;}ul{margin:0 0 12px 18px;padding:0;}li{margin:0 0 6px 0;}a{text-decoration:none;}</style>" + sb + "</body></html>", "text/html", "utf-8", null);
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                    dialogBuilder.setTitle(R.string.preferences__about);
                    // The WebView is set directly as the dialog's custom view, and the OK button
                    // just closes the dialog.
                    dialogBuilder.P.mView = webView;
                    dialogBuilder.setPositiveButton(android.R.string.ok, null);
                    dialogBuilder.show();
                    return;
                }
                return;
            default:
                ApplicationPreferencesActivity.PreferencesFragment preferencesFragment = this.fragment;
                try {
                    // The privacy policy page is opened with an ACTION_VIEW intent, which the
                    // system hands to an outside app.
                    preferencesFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://code.example/team/project/blob/main/PRIVACY_POLICY.md")));
                    return;
                } catch (ActivityNotFoundException e) {
                    // After a failure, the toast is shown only if the fragment still has its
                    // activity.
                    Context context = preferencesFragment.getPreferencesActivity();
                    if (context != null) {
                        Toast.makeText(context.getApplicationContext(), R.string.ConversationActivity_cant_open_link, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
        }
    }
}
