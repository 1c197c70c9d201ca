package org.valderel.smsecure;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ui.ThemedActivity;

import java.util.ArrayList;

/** The blocked recipients; the store keeps no blocked flag, so the list is empty. */
public class BlockedContactsActivity extends ThemedActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<>()));
        setContentView(list);
    }
}
