// Stand-in for androidx.fragment.app.DialogFragment: a Fragment that shows the Dialog onCreateDialog makes.
package androidx.fragment.app;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** Shows as a dialog (true unless added to a container). */
    public boolean mShowsDialog = true;
    public Dialog mDialog;
    private boolean dismissed;
    private boolean viewDestroyed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is made with no theme, while androidx passes getTheme().
        return new Dialog(requireContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowsDialog = getId() == 0;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (!mShowsDialog) return inflater;
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            mDialog.setOwnerActivity(getActivity());
            mDialog.setOnDismissListener(this);
        }
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view made by onCreateView becomes the dialog content (the project's view-lifecycle observer).
        new app.common.CompositeHandler(this, 0).onChanged(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            viewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            viewDestroyed = true;
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) dismissInternal(true, true);
    }

    /** Shows this dialog under the preference-dialog tag. */
    public void show(FragmentManager manager) {
        dismissed = false;
        // The androidx show takes the tag as an argument; here it is always the preference-dialog
        // tag and the commit goes to the platform manager.
        manager.platform.beginTransaction().add(this, "androidx.preference.PreferenceFragment.DIALOG").commit();
    }

    /** Dismisses the dialog and removes the fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (mDialog != null && !fromOnDismiss) mDialog.dismiss();
        FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
        if (allowStateLoss) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }

    public View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }
}
