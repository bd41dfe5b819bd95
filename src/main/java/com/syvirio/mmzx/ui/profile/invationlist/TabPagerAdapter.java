package com.syvirio.mmzx.ui.profile.invationlist;

import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.a.u;

/**
 * Tab标签适配器
 */
public class TabPagerAdapter extends u {

    private String[] titles;
    public final int firstTab = 0;

    public TabPagerAdapter(o fm) {
        super(fm);
        // This order fixes tab indices 0 to 3 for the activity's role mapping, and the fragment
        // matches these exact strings to pick its filter.
        titles = new String[]{"全部", "未注册", "已注册", "已认证"};
    }

    @Override
    public j a(int position) {
        return InvationRecordFragment.newInstance(titles[position]);
    }

    @Override
    public int b() {
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence c(int position) {
        return titles[position];
    }
}
