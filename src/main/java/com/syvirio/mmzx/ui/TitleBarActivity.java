/*
 * Base activity that styles the status bar, sets the subclass layout and wires the shared title
 * bar views, so subclasses can fill them with text, icons and click listeners. onCreate runs in a
 * fixed order: read a system version code once per process, try the dark status bar, set the
 * content view, then look up the title views. Every setter later skips a view that the layout
 * lacks. The class also owns one lazily created progress dialog and reports pause and resume to
 * the analytics agent.
 */
package com.syvirio.mmzx.ui;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syvirio.mmzx.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public abstract class TitleBarActivity extends AppCompatActivity {

    /**
     * Static, so build.prop is read once per process and the value is shared by every subclass; it
     * is -1 when the read fails.
     */
    protected static Integer sdkInt;
    private TextView titleView;
    protected TextView rightTitleView;
    protected ImageButton secondRightButton;
    protected ImageButton rightButton;
    private TextView leftTitleView;
    private View titleLine;
    /**
     * Cached reflection results: the flag value, the setExtraFlags method, and whether the method
     * lookup has already been tried.
     */
    private Integer darkModeFlag;
    private Method setExtraFlagsMethod;
    private boolean extraFlagsResolved;

    protected boolean shouldSkipSetContentView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sdkInt == null) {
            sdkInt = readSystemVersionCode();
        }
        // A value of -1 from a failed read skips the dark status bar entirely; subclasses can also
        // opt out through supportsStatusBarDarkMode.
        if (sdkInt >= 4 && supportsStatusBarDarkMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setStatusBarDarkMode(true);
                // The result of setStatusBarDarkMode is ignored, so the bar turns white even when
                // the flag could not be applied.
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }
        int layoutId = getLayoutId();
        // A subclass opts out of the automatic layout by returning 0 or by overriding
        // shouldSkipSetContentView.
        if (!shouldSkipSetContentView() && layoutId > 0) {
            setContentView(layoutId);
        }

        // Must follow setContentView; with no layout set, these lookups return null and the title
        // setters below do nothing.
        titleView = findViewById(R.id.title);
        leftTitleView = findViewById(R.id.tv_title_left);
        rightTitleView = findViewById(R.id.tv_title_right);
        secondRightButton = findViewById(R.id.ib_title_second_right);
        rightButton = findViewById(R.id.ib_title_right);
        titleLine = findViewById(R.id.title_line);
    }

    protected boolean setStatusBarDarkMode(boolean dark) {
        // Tries on the first call, and keeps trying only while the method is either untried or
        // found; once the method lookup fails, every later call returns false at once.
        if (!extraFlagsResolved || setExtraFlagsMethod != null) {
            try {
                if (darkModeFlag == null) {
                    // Reflection on a vendor-specific window LayoutParams class; where it is
                    // absent this throws, and the catch stores 0 as the flag.
                    Class lpClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field darkModeFlagField = lpClass.getField(
                            "EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    darkModeFlag = darkModeFlagField.getInt(lpClass);
                }
                if (!extraFlagsResolved) {
                    // Marked before getMethod so that a failed lookup is not retried. For example,
                    // on the first call the class is missing, so the flag becomes 0 and the method
                    // is still untried. The second call skips the field, fails getMethod, and
                    // later calls stop at the guard.
                    extraFlagsResolved = true;
                    setExtraFlagsMethod = getWindow().getClass()
                            .getMethod("setExtraFlags", int.class, int.class);
                }
                // Sets or clears the flag bit under the same mask; with a flag of 0 the call
                // changes nothing.
                setExtraFlagsMethod.invoke(getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
                return true;
            } catch (Exception e) {
                if (darkModeFlag == null) {
                    darkModeFlag = 0;
                }
            }
        }
        return false;
    }

    protected boolean supportsStatusBarDarkMode() {
        return true;
    }

    // Reads a numeric property from /system/build.prop; -1 when it is missing or unreadable
    private int readSystemVersionCode() {
        Properties p = new Properties();
        try (FileInputStream is = new FileInputStream(Environment.getRootDirectory() + "/build.prop")) {
            p.load(is);
            String value = p.getProperty("");
            // Only non-empty, all-digit values are parsed; anything else gives -1.
            return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)
                    ? Integer.parseInt(value) : -1;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when opening or loading the file failed.
        return -1;
    }

    protected int getLayoutId() {
        return 0;
    }

    public void setTitleText(String letilestr) {
        if (titleView != null) {
            if (letilestr != null) {
                titleView.setText(letilestr);
            }
        }
    }

    protected void hideTitleLine() {
        if (titleLine != null) {
            titleLine.setVisibility(View.GONE);
        }
    }

    @Deprecated
    public void clearLegacyState() {
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        if (leftTitleView != null) {
            leftTitleView.setVisibility(View.VISIBLE);
            leftTitleView.setOnClickListener(listener);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(listener);
        }
    }

    public void setSecondRightIcon(int resId, View.OnClickListener listener) {
        if (secondRightButton != null) {
            secondRightButton.setVisibility(View.VISIBLE);
            secondRightButton.setImageResource(resId);
            secondRightButton.setOnClickListener(listener);
        }
    }

    public void setRightIcon(int resId, View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(resId);
            rightButton.setOnClickListener(listener);
        }
    }

    public void setRightText(String right, View.OnClickListener listener) {
        if (rightTitleView != null) {
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setText(right);
            rightTitleView.setOnClickListener(listener);
        }
    }

    public void setRightTextWithIcon(String right, int drawableLeft,
            View.OnClickListener listener) {
        if (rightTitleView != null) {
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setText(right);
            if (drawableLeft != 0) {
                // A drawable of 0 keeps any existing compound drawable rather than clearing it.
                rightTitleView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
            }
            rightTitleView.setOnClickListener(listener);
        }
    }

    protected ProgressDialog progressDialog;

    /**
     * Created on first use and shared by every show and hide call; touches outside the dialog do
     * not cancel it.
     */
    private void ensureProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    protected void showProgressResId(int resId) {
        showProgress(getString(resId));
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void showDefaultProgress() {
        showProgressResId(R.string.progress_tip_default);
    }

    protected void showProgress(String message) {
        ensureProgressDialog();
        // An empty or null message falls back to the default tip string.
        if (TextUtils.isEmpty(message)) {
            showDefaultProgress();
        } else if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume call below, so the analytics agent sees a pause for each resume.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
