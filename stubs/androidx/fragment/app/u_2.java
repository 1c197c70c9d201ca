// Stand-in for androidx ActivityResultLauncher: a(input) starts the contract's request from the fragment.
package androidx.fragment.app;

import android.content.Intent;

import contracts.ActivityResultContract;

public class u_2 {
    static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    final Fragment fragment;
    final int requestCode;
    final ActivityResultContract contract;
    final androidx.activity.result.a_2 callback;

    u_2(Fragment fragment, int requestCode, ActivityResultContract contract, androidx.activity.result.a_2 callback) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void a(Object input) {
        Intent intent = contract.createIntent(fragment.Y(), input);
        if (ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            fragment.requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    void result(int resultCode, Intent data) {
        callback.b(contract.parseResult(resultCode, data));
    }
}
