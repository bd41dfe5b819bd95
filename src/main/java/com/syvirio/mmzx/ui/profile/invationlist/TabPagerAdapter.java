/*
 * Supplies the four invite record tabs. Each title is both the tab label and the key
 * InvationRecordFragment matches to choose its filter, so changing a title string changes which
 * records that tab loads.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Tab标签适配器
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    public final int firstTab = 0;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        titles = new String[]{"全部", "未注册", "已注册", "已认证"};
    }

    @Override
    public Fragment getItem(int position) {
        return InvationRecordFragment.newInstance(titles[position]);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
