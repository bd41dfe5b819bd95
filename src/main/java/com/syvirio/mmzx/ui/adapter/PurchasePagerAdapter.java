/*
 * Supplies the two fragments of a tabbed purchase screen: the company page at position 0 and the
 * opportunity page at position 1. Each fragment is created on first request and cached in a field.
 * The page count and titles come from the titles array passed in.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.purchase.display.company.PurchaseCompanyFragment;
import com.syvirio.mmzx.ui.purchase.display.oppor.PurchaseOpporFragment;

public class PurchasePagerAdapter extends FragmentPagerAdapter {

    String[] titles;

    PurchaseOpporFragment opportunityFragment;
    PurchaseCompanyFragment companyFragment;

    public PurchasePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null, so titles longer than two entries yield null
        // fragments.
        BaseFragment result = null;
        switch (position) {
            case 0:
                if (companyFragment == null) {
                    companyFragment = PurchaseCompanyFragment.newInstance();
                }
                result = companyFragment;
                break;
            case 1:
                if (opportunityFragment == null) {
                    opportunityFragment = PurchaseOpporFragment.newInstance();
                }
                result = opportunityFragment;
                break;
        }
        return result;
    }

    @Override
    public int getCount() {
        // The titles array sets the page count, so it should have as many entries as getItem
        // handles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
