/*
 * Intercepts every link the WebView is about to load and opens it through an ACTION_VIEW intent
 * instead, so the page itself never navigates. When no installed app can handle the link, a long
 * toast says so.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.R;

public final class LinkOpenWebViewClient extends WebViewClient {
    public final ApplicationPreferencesActivity activity;

    public LinkOpenWebViewClient(ApplicationPreferencesActivity applicationPreferencesActivity) {
        this.activity = applicationPreferencesActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri = webResourceRequest.getUrl().toString();
        Context context = this.activity;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            // The toast uses the application context, not the activity.
            Toast.makeText(context.getApplicationContext(), R.string.ConversationActivity_cant_open_link, Toast.LENGTH_LONG).show();
        }
        // Returning true in both cases tells the WebView not to load the URL itself.
        return true;
    }
}
