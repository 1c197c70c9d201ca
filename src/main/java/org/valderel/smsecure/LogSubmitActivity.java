package org.valderel.smsecure;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.ThemedActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Shows this app's log (logcat) and shares it as plain text through a chooser. */
public class LogSubmitActivity extends ThemedActivity {
    public TextView logView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logView = new TextView(this);
        logView.setTextIsSelectable(true);
        logView.setText(readLog());
        Button share = new Button(this);
        share.setText(R.string.LogSubmitActivity_share);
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

    private static String readLog() {
        StringBuilder log = new StringBuilder();
        try {
            Process process = new ProcessBuilder("logcat", "-d", "-v", "threadtime").redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) log.append(line).append('\n');
            }
        } catch (IOException e) {
            log.append(e);
        }
        return log.toString();
    }
}
