/*
 * Connects SettingsActivity to its layout. The constructor finds six views by id and stores them
 * in the activity's fields, then puts a debounced click listener on five more views, each
 * forwarding to clickEnvent. Those five views are kept so unbind can detach the listeners and
 * clear the fields, and unbind may run only once.
 */
package com.syvirio.mmzx.ui.profile;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SettingsActivity target;

    /**
     * Kept only so unbind can remove the listeners set on them.
     */
    private View viewChangePwd;
    private View viewLogout;
    private View viewAbout;
    private View viewCheckUpdate;
    private View viewClearCache;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has another type, and the quoted
        // text names the field in that error.
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.settings_switch, "field 'mSwitch'", SwitchCompat.class);
        target.mManButton = Utils.findRequiredViewAsType(source, R.id.settings_radio_man, "field 'mManButton'", RadioButton.class);
        target.mWomenButton = Utils.findRequiredViewAsType(source, R.id.settings_radio_woman, "field 'mWomenButton'", RadioButton.class);
        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.test_version, "field 'mVersionText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar'", ProgressBar.class);
        target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.settings_cache_size, "field 'mTvCacheSize'", TextView.class);
        // The quoted method text only labels the error if the view is missing; the click wiring
        // follows.
        view = Utils.findRequiredView(source, R.id.settings_change_pwd, "method 'clickEnvent'");
        viewChangePwd = view;
        // The debouncing base class drops a click that arrives before the previous click's
        // re-enable has been posted back, so a quick double tap calls clickEnvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_logout, "method 'clickEnvent'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_about, "method 'clickEnvent'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_check_update, "method 'clickEnvent'");
        viewCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_clear_cache, "method 'clickEnvent'");
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind fails here rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.mSwitch = null;
        target.mManButton = null;
        target.mWomenButton = null;
        target.mVersionText = null;
        target.mProgressBar = null;
        target.mTvCacheSize = null;

        // Removing the listeners needs the stored views, so each view is cleared only afterwards.
        viewChangePwd.setOnClickListener(null);
        viewChangePwd = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewCheckUpdate.setOnClickListener(null);
        viewCheckUpdate = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
    }
}
