// Stand-in for androidx ActivityResultLauncher: launch(input) starts the contract's request from the fragment.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

public class ActivityResultLauncher {
    final Fragment fragment;
    final int requestCode;
    final ActivityResultContract contract;
    final ActivityResultCallback callback;

    public ActivityResultLauncher(Fragment fragment, int requestCode, ActivityResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Unlike androidx, which goes through an ActivityResultRegistry, this stub calls the
     * fragment's own requestPermissions or startActivityForResult.
     */
    public void launch(Object input) {
        Intent intent = contract.createIntent(fragment.requireContext(), input);
        if (ActivityResultContracts.RequestPermission.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            fragment.requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS), requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** The fragment hands on the result of this launcher's request. */
    public void onResult(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
