/*
 * Shows the invite records screen: a pager of four record lists with linked tabs, opened through
 * startWithRole or start. startWithRole puts a role string in the ROLE_TYPE extra. onCreate reads
 * that extra in initViews and then builds the pager in setupViewPager, which uses the role to pick
 * the starting tab, so these two calls must stay in that order. start adds no extra, so roleType
 * stays null and the pager opens on its first page.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.BaseActivity;

/**
 * 邀请记录
 */

public class IntationListActivity extends BaseActivity {

    public static void startWithRole(Context context, String role) {
        Intent intent = new Intent(context, IntationListActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("ROLE_TYPE", role);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IntationListActivity.class);
        context.startActivity(intent);
    }

    public String roleType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invation_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupViewPager();
    }

    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // A null or empty role skips the switch and leaves the pager on its first page. For
        // example, role "3" selects index 2, the "已注册" tab, and any other non-empty value such as
        // "7" selects index 0.
        if (!TextUtils.isEmpty(roleType)) {
            switch (roleType) {
                case "2":
                    viewPager.setCurrentItem(1);
                    break;
                case "3":
                    viewPager.setCurrentItem(2);
                    break;
                case "4":
                    viewPager.setCurrentItem(3);
                    break;
                default:
                    viewPager.setCurrentItem(0);
                    break;
            }
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initViews() {
        setTitleText(getResources().getString(R.string.invation_record));
        setLeftClickListener(view -> finish());
        roleType = getIntent().getStringExtra("ROLE_TYPE");
    }
}
