/*
 * Supplies a pager with one fragment per registered class and creates each fragment by class name
 * through Fragment.instantiate, which needs a public no-argument constructor. Classes must be
 * added through addFragmentClasses in the order the pages should appear, and the page count equals
 * the number of classes.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syvirio.mmzx.R;

import java.util.ArrayList;
import java.util.List;

public class MatchPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private Context context;
    private List<Class<? extends Fragment>> fragmentClasses;

    public MatchPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragmentClasses = new ArrayList<>(2);
        this.context = context;
    }

    public void addFragmentClasses(List<Class<? extends Fragment>> clsList) {
        if (clsList != null) {
            this.fragmentClasses.addAll(clsList);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Class<? extends Fragment> cls = fragmentClasses.get(position);
        return Fragment.instantiate(context, cls.getName());
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            // Position 0 gets the matching title and every other position gets the chat title, so
            // titles follow page order only for two pages.
            return context.getString(R.string.title_matching);
        } else {
            return context.getString(R.string.title_chating);
        }
    }
}
