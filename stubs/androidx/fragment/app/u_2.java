// Stand-in for androidx ActivityResultLauncher: a(input) starts the contract's request from the fragment.
package androidx.fragment.app;

import android.content.Intent;

import contracts.ActivityResultContract;
import contracts.RequestPermission;

public class u_2 {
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
        if (RequestPermission.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            fragment.requestPermissions(intent.getStringArrayExtra(RequestPermission.EXTRA_PERMISSIONS), requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    void result(int resultCode, Intent data) {
        callback.b(contract.parseResult(resultCode, data));
    }
}
