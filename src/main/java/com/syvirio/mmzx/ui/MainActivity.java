package com.syvirio.mmzx.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.dialog.RoleChooseFragment;
import com.syvirio.mmzx.ui.message.MessageFragment;
import com.syvirio.mmzx.ui.message.NearbyFragment;
import com.syvirio.mmzx.ui.opportunity.OpportunityPageFragment;
import com.syvirio.mmzx.ui.profile.ProfileFragment;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

/**
 * Main screen of a buyer (role 1). The start methods route a seller (role 2) to
 * SalesMainActivity.
 */
public class MainActivity extends MainTabActivity {

    /**
     * Opens the main screen of the role last stored in the preferences.
     */
    public static void start(Context context) {
        start(SharedPrefsUtil.getInt2(context, "role", 1), context);
    }

    public static void start(int role, Context context) {
        start(role, context, false);
    }

    public static void start(int role, Context context, boolean openSwitch) {
        Intent intent = new Intent(context, role == UserInfo.ROLE_SALER ? SalesMainActivity.class : MainActivity.class);
        intent.putExtra("switch", openSwitch);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onViewsReady() {
        // The role is stored only by the chooser: it opens on the first start, and when a switch
        // is asked for.
        if (openSwitch || SharedPrefsUtil.getInt(this, "role", 0) == 0) {
            RoleChooseFragment.newInstance().show(getSupportFragmentManager(), "role");
        }
        publishButton.setOnClickListener(v -> {
            if (!checkLogin()) {
                PurchasingActivity.startWithType(this, (TreeNode) null);
            }
        });
    }

    @Override
    protected Fragment createFragment(int id) {
        switch (id) {
            case R.id.main_home:
                return new OpportunityPageFragment();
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
