// Stand-in for androidx.fragment.app.Fragment: an android.app.Fragment with androidx's fragment manager and result launchers.
package androidx.fragment.app;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class Fragment extends android.app.Fragment implements androidx.lifecycle.LifecycleOwner {
    public Bundle mArguments;
    public boolean mRemoving, mDetached;
    /** Null when hosted by the activity. */
    public Fragment mParentFragment;
    final List<ActivityResultLauncher> launchers = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentFragment = getParentFragment() instanceof Fragment ? (Fragment) getParentFragment() : null;
        state();
    }

    @Override
    public void onStart() {
        super.onStart();
        state();
    }

    @Override
    public void onStop() {
        state();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        state();
        super.onDestroyView();
    }

    private void state() {
        mRemoving = isRemoving();
        mDetached = isDetached();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    public FragmentManager getParentFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    /** Registers for an activity result: the returned launcher starts the contract's request. */
    public ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // The launcher's index in launchers serves as its request code, while androidx uses the
        // activity's result registry instead.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < launchers.size()) launchers.get(requestCode).onResult(resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A permission result is turned into RESULT_OK with the permissions and grant arrays as
        // extras; a request code outside the launchers is dropped.
        onActivityResult(requestCode, android.app.Activity.RESULT_OK, new Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
    }
}
