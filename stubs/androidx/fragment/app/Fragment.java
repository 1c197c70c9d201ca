// Stand-in for androidx.fragment.app.Fragment: an android.app.Fragment whose lifecycle calls the R8-named hooks.
package androidx.fragment.app;

import android.content.Intent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import contracts.ActivityResultContract;
import contracts.RequestPermission;

public class Fragment extends android.app.Fragment implements androidx.lifecycle.t_2 {
    /** Arguments. */
    public Bundle o;
    /** Removing, detached. */
    public boolean u, K;
    /** Set by N(): the resume hook ran through. */
    public boolean N;
    /** Parent fragment, null when hosted by the activity. */
    public Fragment F;
    /** Cached layout inflater. */
    public LayoutInflater U;
    final List<u_2> launchers = new ArrayList<>();

    public void G(Bundle savedInstanceState) {
    }

    public void R(View view, Bundle savedInstanceState) {
    }

    public void N() {
        N = true;
    }

    public void P() {
    }

    public void Q() {
    }

    public LayoutInflater L(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        F = getParentFragment() instanceof Fragment ? (Fragment) getParentFragment() : null;
        state();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G(savedInstanceState);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        U = L(savedInstanceState);
        return U;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        R(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        state();
        P();
    }

    @Override
    public void onResume() {
        super.onResume();
        N = false;
        N();
    }

    @Override
    public void onStop() {
        Q();
        state();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        state();
        super.onDestroyView();
    }

    private void state() {
        u = isRemoving();
        K = isDetached();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        o = args;
    }

    public void c0(Bundle args) {
        setArguments(args);
    }

    public boolean A() {
        return isAdded();
    }

    public c0_2 r() {
        return (c0_2) getActivity();
    }

    public Context t() {
        return getContext();
    }

    public Resources w() {
        return getResources();
    }

    public String x(int resId) {
        return getString(resId);
    }

    public FragmentManager v() {
        return new FragmentManager(getFragmentManager());
    }

    public FragmentManager s() {
        return new FragmentManager(getChildFragmentManager());
    }

    public c0_2 W() {
        c0_2 activity = r();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Bundle X() {
        if (o == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return o;
    }

    public Context Y() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public void e0(Intent intent) {
        startActivity(intent);
    }

    /** Registers for an activity result: the returned launcher starts the contract's request. */
    public u_2 U(androidx.activity.result.a_2 callback, ActivityResultContract contract) {
        u_2 launcher = new u_2(this, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < launchers.size()) launchers.get(requestCode).result(resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onActivityResult(requestCode, -1, new Intent().putExtra(RequestPermission.EXTRA_PERMISSIONS, permissions)
                .putExtra(RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
    }
}
