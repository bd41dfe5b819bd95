/*
 * Hosts the recommendation list and picks its fragment from the role that start passes.
 * UserInfo.ROLE_SALER gets RecommendOpportunityFragment, and any other value gets
 * RecommendFragment.
 */
package com.syvirio.mmzx.ui.opportunity;

import dagger.android.support.DaggerFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.TitleBarActivity;
import com.syvirio.mmzx.ui.recommend.RecommendFragment;
import com.syvirio.mmzx.ui.recommend.RecommendOpportunityFragment;
import com.syvirio.mmzx.util.FragmentUtils;

public class RecommendActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_nearby;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing role extra defaults to 1.
        int role = getIntent().getIntExtra("role", 1);

        DaggerFragment fragment = role == UserInfo.ROLE_SALER ? RecommendOpportunityFragment.newInstance() :
                RecommendFragment.newInstance();

        // The chosen fragment goes into the layout's content container.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);

        setTitleText(getString(R.string.guess_you_like));
        setLeftClickListener(v -> finish());
    }

    public static void start(Context context, int role) {
        Intent starter = new Intent(context, RecommendActivity.class);
        starter.putExtra("role", role);
        context.startActivity(starter);
    }
}
