/*
 * Base fragment that inflates a layout chosen by the subclass once and hands back that same view
 * each time the fragment's view is recreated. It also keeps a reference to the host activity
 * between onCreate and onDestroy.
 */
package com.syvirio.mmzx.ui;

import dagger.android.support.DaggerFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends DaggerFragment {
    private View rootView;
    protected Activity activity;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With the default layout id 0, nothing is inflated and null is returned unless a view was
        // cached earlier.
        if (rootView == null && getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keeps a view that a subclass built in its own onCreateView, so later recreations reuse
        // it too.
        if (rootView == null) {
            rootView = view;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    public boolean isBackHandled() {
        return false;
    }
}
