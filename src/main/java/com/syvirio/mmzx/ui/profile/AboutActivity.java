/*
 * Shows a title bar whose back action closes the screen, and fills one text view with the
 * installed version name read from the package manager.
 */
package com.syvirio.mmzx.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.TitleBarActivity;

/**
 * 关于: the app name and its version.
 */
public class AboutActivity extends TitleBarActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.txt_about));
        setLeftClickListener(v -> finish());

        // If the lookup throws, only the stack trace is printed and the version view keeps the
        // text from the layout.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.version_txt, packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
