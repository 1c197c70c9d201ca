package app.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.emoji.TextInsertListener;

/**
 * The emoji drawer under the compose bar: each of its entries inserts its text.
 */
public final class DrawerController {
    public final ViewGroup view;

    public DrawerController(ViewGroup view, TextInsertListener listener) {
        this.view = view;
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView entry = (TextView) view.getChildAt(i);
            entry.setOnClickListener(v -> listener.insertText(entry.getText().toString()));
        }
    }

    /** Shows the drawer, first hiding the soft keyboard when asked. */
    public void show(boolean hideSoftkey) {
        if (hideSoftkey) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
