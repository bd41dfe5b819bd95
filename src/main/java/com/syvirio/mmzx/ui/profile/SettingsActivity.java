/*
 * Runs the settings screen. A switch and two radio buttons choose the message notification sound,
 * stored as the notify_id preference: 0 is off, 1 plays the man ringtone and 2 the woman ringtone.
 * Other buttons open password change and about, check for updates, clear the cache and log out.
 * onCreate reads or seeds notify_id and loads both ringtones, then setupViews restores the
 * controls and observes the view model's cache-size and version LiveData. The viewModel and
 * cacheStore fields must be filled from outside before use, and logout is confirmed through
 * ExitDialogFragment, whose OK button calls back into the hosting activity.
 */
package com.syvirio.mmzx.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.manager.MessageNoticeManager;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.user.forget.ForgetPwdActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.settings_switch)
    SwitchCompat mSwitch;

    @BindView(R.id.settings_radio_man)
    RadioButton mManButton;

    @BindView(R.id.settings_radio_woman)
    RadioButton mWomenButton;

    @BindView(R.id.test_version)
    TextView mVersionText;

    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar;

    @BindView(R.id.settings_cache_size)
    TextView mTvCacheSize;

    /**
     * Holds 1 or 2 once a sound is chosen, but in onCreate it briefly holds the raw notify_id
     * value, including the -1 sentinel for a missing key.
     */
    private int gender;
    /**
     * Starts true, and playRingtone clears it on its first call without playing. A radio checked
     * while setupViews restores the stored choice therefore makes no sound.
     */
    private boolean skipRingtone = true;
    private Ringtone maleRingtone;
    private Ringtone femaleRingtone;

    /**
     * Created on the first logout click and reused afterwards, so repeated taps toggle one dialog
     * instead of stacking new ones.
     */
    private ExitDialogFragment logoutDialog;

    /**
     * Both this and viewModel are set from outside; viewModel is used in setupViews and onDestroy,
     * cacheStore in logout.
     */
    protected CacheStore cacheStore;
    SettingsViewModel viewModel;


    /**
     * Installed version code read in setupViews. It stays 0 if the package lookup fails, so the
     * no-update toast then shows only for a server code of 0 or below.
     */
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // notify_id 0 means notifications are off. Only a missing value is written as the default
        // 2 before setupViews reads the key, so a stored 0 is kept.
        gender = SharedPrefsUtil.getInt(getApplicationContext(), "notify_id", -1);
        if (gender == -1) // set default value for notify_id, default is 2
            SharedPrefsUtil.putInt(this, "notify_id", 2);
        skipRingtone = true;
        // Ringtones must exist before setupViews, because the listeners it attaches can call
        // playRingtone and stopRingtones on them.
        initRingtones();

        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    private void setupViews() {
        setTitleText(getString(R.string.title_settings));
        setLeftClickListener(view -> finish());
        // Reread after the default may have been written, so a fresh install sees 2 here rather
        // than -1.
        gender = SharedPrefsUtil.getInt(this, "notify_id", 2);

        //设置 Switch 开关状态
        mManButton.setOnCheckedChangeListener(this);
        mWomenButton.setOnCheckedChangeListener(this);
        mSwitch.setOnCheckedChangeListener(this);
        // Set after the listeners are attached, so a change of switch state runs onCheckedChanged,
        // which checks the radio matching gender; a stored 0 leaves the switch unchecked.
        mSwitch.setChecked(gender == 0 ? false : true);
        // With notifications off, both radios stay visible but cannot be changed.
        mManButton.setEnabled(gender != 0);
        mWomenButton.setEnabled(gender != 0);


        //获取版本名
        try {
            // Flag 0 asks only for basic package info. versionName feeds the label and versionCode
            // feeds the update comparison.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersionText.setText(getString(R.string.version_txt, packageInfo.versionName));
            //获取版本号

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the label keeps whatever text it had and versionCode stays 0.
            e.printStackTrace();
        }

        // Lifecycle-bound observers: values posted from background threads arrive on the main
        // thread, and only while this activity is started.
        viewModel.getCacheSizeLiveData().observe(this, s -> mTvCacheSize.setText(s));
        viewModel.getVersionLiveData().observe(this, res -> {
            // A null value carries no status, so the views are left as they are.
            if (res == null) {
                return;
            }
            if (res.isSuccess()) {
                // Every successful result goes to MessageNoticeManager, whether or not the server
                // version is newer.
                MessageNoticeManager.getInstance().handleUpdate(this, res.data);
                mVersionText.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                // Example: installed 12 with server 12 shows the no-update toast, while server 13
                // does not.
                if (versionCode >= res.data.getVersionCode()) {
                    Toast.makeText(getApplicationContext(), "暂无更新", Toast.LENGTH_SHORT).show();
                }

                return;
            }
            // status 8: request in progress
            if (res.status == Resource.LOADING) {
                // While loading, the progress bar takes the version label's place.
                mVersionText.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                // Any other status counts as an error: the label returns and the view model's
                // message is shown.
                mVersionText.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), res.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only check events matter here. The uncheck event caused by setChecked(false) on the
        // other radio matches none of the branches.
        if (buttonView == mManButton && isChecked) {
            mManButton.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimaryOrange));
            mWomenButton.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_grey_900));
            mWomenButton.setChecked(false);
            gender = 1;
            // The choice is saved at once, so it survives the page closing.
            SharedPrefsUtil.putInt(this, "notify_id", gender);

            playRingtone("MAN");
        }

        if (buttonView == mWomenButton && isChecked) {
            mManButton.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_grey_900));
            mManButton.setChecked(false);
            mWomenButton.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimaryOrange));

            gender = 2;
            SharedPrefsUtil.putInt(this, "notify_id", gender);
            playRingtone("WOMEN");
        }

        // Turning the switch off stores 0 but keeps the gender field, so turning it back on
        // restores and re-stores the previous choice; on a page opened off it picks the default 2.
        if (buttonView == mSwitch) {
            if (isChecked) {
                mManButton.setEnabled(true);
                mWomenButton.setEnabled(true);
                if (gender == 1) {
                    mManButton.setChecked(true);
                } else {
                    mWomenButton.setChecked(true);
                }
                // Written here as well because setChecked on an already checked radio fires no
                // event, so the radio branch would not save the value.
                SharedPrefsUtil.putInt(this, "notify_id", gender);
            } else {
                // Silences any sound in progress before the choice is disabled.
                stopRingtones(maleRingtone.isPlaying(), femaleRingtone.isPlaying());
                mManButton.setEnabled(false);
                mWomenButton.setEnabled(false);

                SharedPrefsUtil.putInt(this, "notify_id", 0);

            }
        }
    }

    private void playRingtone(String str) {
        // The skipped call also clears the flag, so only this one call stays silent.
        if (skipRingtone) {
            skipRingtone = false;
            return;
        }
        // Playing states are read before stopping, so the chosen tone starts from silence; any
        // other str value plays nothing.
        boolean isMalePlaying = maleRingtone.isPlaying();
        boolean isFemalePlaying = femaleRingtone.isPlaying();
        if (str.equals("MAN")) {
            stopRingtones(isMalePlaying, isFemalePlaying);
            maleRingtone.play();
        } else if (str.equals("WOMEN")) {
            stopRingtones(isMalePlaying, isFemalePlaying);
            femaleRingtone.play();
        }
    }

    private void stopRingtones(boolean isMalePlaying, boolean isFemalePlaying) {
        // Each tone is stopped only if it was reported as playing.
        if (isMalePlaying && (maleRingtone != null))
            maleRingtone.stop();

        if (isFemalePlaying && (femaleRingtone != null))
            femaleRingtone.stop();
    }

    private void initRingtones() {
        // android.resource URIs built from the package name and raw resource ids let
        // RingtoneManager load the bundled sounds.
        Uri male = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.message_music_man);
        Uri women = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.message_music_woman);
        maleRingtone = RingtoneManager.getRingtone(getApplicationContext(), male);
        femaleRingtone = RingtoneManager.getRingtone(getApplicationContext(), women);

    }

    /**
     * One handler for five views. The binding class routes each of their clicks here, and the view
     * id picks the action.
     */
    @OnClick({R.id.settings_change_pwd, R.id.settings_logout, R.id.settings_about, R.id.settings_check_update,
            R.id.settings_clear_cache})
    void clickEnvent(View view) {
        switch (view.getId()) {
            case R.id.settings_change_pwd: {
                ForgetPwdActivity.startWithType(this, true);
            }
            break;
            case R.id.settings_about: {
                AboutActivity.start(SettingsActivity.this);
            }
            break;
            case R.id.settings_check_update: {
                // The view model ignores this while an earlier check is still loading.
                viewModel.checkUpdate();
            }
            break;
            case R.id.settings_clear_cache: {
                // Runs on a background thread; the size label updates when the recomputed size is
                // posted.
                viewModel.clearCache();
            }
            break;
            case R.id.settings_logout: {
                if (logoutDialog == null) {
                    // The 0 passed as user id is only stored in the arguments; onCreateDialog does
                    // not read it.
                    logoutDialog = ExitDialogFragment.newInstance(0);
                }
                // A tap while the dialog is visible closes it instead of showing it again.
                if (logoutDialog.isVisible()) logoutDialog.dismiss();
                else logoutDialog.show(getSupportFragmentManager(), "exit");
            }
            break;
        }
    }

    void logout() {
        // The local cache is cleared first, then the view model's session logout and the analytics
        // sign-off run. Only after that does the login screen open, and finish removes this page.
        cacheStore.clear();
        viewModel.logout();
        com.umeng.analytics.MobclickAgent.onProfileSignOff();
        LoginActivity.start(SettingsActivity.this);

        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any sound still playing when the page goes away.
        stopRingtones(maleRingtone.isPlaying(), femaleRingtone.isPlaying());

        // Called directly so the view model disposes its pending update request.
        viewModel.onCleared();
    }

    /**
     * Static nested, so the fragment manager can recreate it from the no-argument constructor
     * after a configuration change.
     */
    public static class ExitDialogFragment extends DialogFragment {

        static ExitDialogFragment newInstance(long userId) {

            ExitDialogFragment fragment = new ExitDialogFragment();
            Bundle args = new Bundle();
            args.putLong("USER_ID", userId);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        // builds the logout confirmation dialog
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The OK button casts the host to SettingsActivity, so this dialog must only be shown
            // from that activity; cancel has no listener.
            return new CustomAlertDialog.Builder(getActivity())
                    .setMessage(R.string.message_exit_tip)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, i1) -> {
                        ((SettingsActivity) getActivity()).logout();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
