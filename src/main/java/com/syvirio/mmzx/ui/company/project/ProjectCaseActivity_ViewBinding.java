/*
 * Connects ProjectCaseActivity to its layout: the constructor looks up the scroll view, item
 * container and add button by id, assigns them to the activity's fields, and wires the add and
 * submit views to onAddClick and onSubmitClick. unbind reverses this by nulling the fields and
 * listeners, and may run only once.
 */
package com.syvirio.mmzx.ui.company.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ProjectCaseActivity_ViewBinding implements Unbinder {
    private ProjectCaseActivity target;

    private View viewProjectAdd;
    private View viewProjectSubmit;

    public ProjectCaseActivity_ViewBinding(final ProjectCaseActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is absent from source or the
        // view has another type.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_projcet_root, "field 'mScrollView'", ScrollView.class);
        target.mLlItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_project_root, "field 'mLlItemRoot'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_project_add, "field 'mTvAddView' and method 'onAddClick'");
        target.mTvAddView = Utils.castView(view, R.id.tv_project_add, "field 'mTvAddView'", TextView.class);
        viewProjectAdd = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_submit, "method 'onSubmitClick'");
        viewProjectSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectCaseActivity target = this.target;
        // target is nulled below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mLlItemRoot = null;
        target.mTvAddView = null;

        viewProjectAdd.setOnClickListener(null);
        viewProjectAdd = null;
        viewProjectSubmit.setOnClickListener(null);
        viewProjectSubmit = null;
    }
}
