package com.syvirio.mmzx.ui;

import android.support.v4.app.Fragment;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.company.product.ProductActivity;
import com.syvirio.mmzx.ui.message.MessageFragment;
import com.syvirio.mmzx.ui.message.NearbyFragment;
import com.syvirio.mmzx.ui.opportunity.OpportunityListFragment;
import com.syvirio.mmzx.ui.profile.ProfileFragment;

/**
 * Main screen of a seller (role 2); opened through MainActivity.start.
 */
public class SalesMainActivity extends MainTabActivity {

    @Override
    protected void onViewsReady() {
        publishButton.setOnClickListener(v -> {
            if (!checkLogin()) {
                ProductActivity.start(this, true, false);
            }
        });
    }

    @Override
    protected Fragment createFragment(int id) {
        switch (id) {
            case R.id.main_home:
                return new OpportunityListFragment();
            case R.id.main_matching:
                return new NearbyFragment();
            case R.id.main_messages:
                return new MessageFragment();
            case R.id.main_profile:
                return new ProfileFragment();
            default:
                return null;
        }
    }
}
