/*
 * The launcher screen, hosting the conversation list fragment.
 */
package org.valderel.smsecure;

import android.os.Bundle;

import app.ui.ConversationListFragment;
import app.ui.ThemedActivity;

/**
 * The launcher: the list of conversations.
 */
public class ConversationListActivity extends ThemedActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Added only on first creation; after a restore the fragment manager brings the fragment
        // back itself.
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new ConversationListFragment()).commit();
        }
    }
}
