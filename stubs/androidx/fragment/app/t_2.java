// Stand-in for androidx.fragment.app.DialogFragment (R8 name): a Fragment that shows the Dialog g0(Bundle) makes.
package androidx.fragment.app;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class t_2 extends Fragment implements DialogInterface.OnDismissListener {
    /** Shows as a dialog (true unless added to a container). */
    public boolean n0 = true;
    public Dialog r0;
    private boolean dismissed;
    private boolean viewDestroyed;

    public Dialog g0(Bundle savedInstanceState) {
        return new Dialog(Y());
    }

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        n0 = getId() == 0;
    }

    @Override
    public LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L(savedInstanceState);
        if (!n0) return inflater;
        if (r0 == null) {
            r0 = g0(savedInstanceState);
            r0.setOwnerActivity(getActivity());
            r0.setOnDismissListener(this);
        }
        return inflater.cloneInContext(r0.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view made by onCreateView becomes the dialog content (the project's view-lifecycle observer).
        new app.common.CompositeHandler(this, 0).l(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (r0 != null) {
            viewDestroyed = false;
            r0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (r0 != null) r0.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (r0 != null) {
            viewDestroyed = true;
            r0.dismiss();
            r0 = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) f0(true, true);
    }

    /** Shows this dialog under the preference-dialog tag. */
    public void h0(FragmentManager manager) {
        dismissed = false;
        manager.platform.beginTransaction().add(this, "androidx.preference.PreferenceFragment.DIALOG").commit();
    }

    /** Dismisses the dialog and removes the fragment. */
    public void f0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (r0 != null && !fromOnDismiss) r0.dismiss();
        FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
        if (allowStateLoss) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }

    public View Z() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }
}
