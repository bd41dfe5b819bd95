/*
 * Backs a ViewPager with three fragment pages: company, product and cases at positions 0, 1 and 2.
 * Page titles and the page count come from the array given to the constructor.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.purchase.supply.cases.SupplyCasesFragment;
import com.syvirio.mmzx.ui.purchase.supply.company.SupplyCompanyFragment;
import com.syvirio.mmzx.ui.purchase.supply.product.SupplyProductFragment;

public class SupplyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Its length sets getCount, and entry i is the title of page i.
     */
    String[] titles;

    public SupplyPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position yet. Positions other than 0 to 2 yield null.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = SupplyCompanyFragment.newInstance();
                break;
            case 1:
                fragment = SupplyProductFragment.newInstance();
                break;
            case 2:
                fragment = SupplyCasesFragment.newInstance();
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // getItem covers positions 0 to 2 only, so titles is expected to hold three entries.
        return titles.length;
    }
}
