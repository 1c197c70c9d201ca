// Stand-in for material's MaterialAlertDialogBuilder; AlertDialog.Builder does the work.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
