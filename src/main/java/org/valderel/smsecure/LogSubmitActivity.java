/*
 * Builds its layout in code: a share button above a scrolling, selectable view of the recent log
 * lines.
 */
package org.valderel.smsecure;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.ThemedActivity;

import logging.AppLogger;

/** Shows this app's log (the latest AppLogger lines) and shares it as plain text through a chooser. */
public class LogSubmitActivity extends ThemedActivity {
    public TextView logView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logView = new TextView(this);
        logView.setTextIsSelectable(true);
        // The text is read once, at creation, so lines logged later appear only when the screen is
        // made again.
        logView.setText(AppLogger.recent());
        Button share = new Button(this);
        share.setText(R.string.LogSubmitActivity_share);
        // Shares the view's current text, and the chooser lets the user pick the target app.
        share.setOnClickListener(view -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, logView.getText().toString()),
                getString(R.string.LogSubmitActivity_share))));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(logView);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(share);
        layout.addView(scroll);
        setContentView(layout);
    }
}
