/*
 * Shows the user's own opportunities in an XRecyclerView and runs the rating of one of them. The
 * layout is inflated through data binding together with the view model, ButterKnife binds the
 * list, and setupViews wires up the adapter and two observers. An entity emitted by the view model
 * opens a rating dialog whose submission calls submitEvaluation. The score event then shows either
 * a success dialog with the awarded beans or a failure toast. The view model field has to hold an
 * instance before setupViews and the binding use it.
 */
package com.syvirio.mmzx.ui.profile.sale;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityMyOpportunityBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.OpportunityListAdapter;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.dialog.RatingDialog;
import com.syvirio.mmzx.util.DrawableDividerDecoration;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

/**
 * 我的销售机会
 */
public class MyOpportunityActivity extends BaseActivity {
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;

    ActivityMyOpportunityBinding binding;
    private OpportunityListAdapter adapter;
    private RatingDialog ratingDialog;

    MyOpportViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleText(getString(R.string.my_opportunities));
        setLeftClickListener(view -> finish());
        setupViews();
    }

    private void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the view model so that item actions can call it directly.
        adapter = new OpportunityListAdapter(this, viewModel);
        viewModel.getOpportunityData().observe(this, entity -> {
            if (entity != null) {
                // The dialog is created once and reused for later entities.
                if (ratingDialog == null)
                    ratingDialog = RatingDialog.newInstance(
                            getString(R.string.rating_purchase_title),
                            getString(R.string.rating_purchase_hint));
                // The listener is replaced on every emission, so a submission always uses the
                // latest entity's uid and publish id.
                ratingDialog.setListener((uName, oppo, score, beansNum, content, imgList) -> {
                    viewModel.submitEvaluation(entity.getUid(), uName, entity.getPublish()
                            .getId(), score, oppo, beansNum, content, imgList);
                });
                // Showing is skipped while the dialog is already visible, so a repeated emission
                // does not open a second copy.
                if (!ratingDialog.isVisible())
                    ratingDialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        viewModel.getScoreData().observe(this, score -> {
            // A count of 0 or more means success; null and negative values, including the -1
            // failure marker, fall through to the toast.
            if (score != null && score >= 0) {
                // The share-success layout is reused as the dialog body; its title line shows the
                // beans appended to a fixed label, so 5 gives "积分 +5".
                View shareSuccessView = getLayoutInflater().inflate(R.layout.layout_share_success_content, null);
                ((TextView) shareSuccessView.findViewById(R.id.tv_share_title)).setText("积分 +" + score);
                ((TextView) shareSuccessView.findViewById(R.id.tv_share_des)).setText("可到的积分查看");
                new CustomAlertDialog.Builder(this).setTitle(" 恭喜你，评价成功！").setCustomView(shareSuccessView)
                        .setTitleBackground(ContextCompat.getDrawable(this, R.drawable.bg_orange_solid_top_8dp))
                        .setTitleStyle()
                        .setPositiveButton("我笑纳了", null)
                        .setPositiveTextColor(R.color.colorPrimaryOrange)
                        .show();
                // The rating dialog closes only on success and stays open after a failure, so the
                // user can submit again.
                ratingDialog.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "评价失败！", Toast.LENGTH_SHORT).show();
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DrawableDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.list_divider_main));
    }

    // The content view is set through data binding here.
    @Override
    protected boolean shouldSkipSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_opportunity);
        // The layout's viewModel variable is bound here, so the field must already hold the
        // injected instance.
        binding.setViewModel(viewModel);
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyOpportunityActivity.class));
    }
}
