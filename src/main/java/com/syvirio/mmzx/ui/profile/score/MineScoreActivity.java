/*
 * Shows the user's score totals and a paged list of score records. onCreate attaches the injected
 * presenter, reads the role extra and sets up the toolbar and then the list, which requests page 1
 * at once when online or shows the network-empty view when offline. The presenter answers through
 * showScore or showError. Refresh and load-more set page and isLoadingMore before each request.
 * Those two fields decide whether results replace or extend the adapter and whether a failed page
 * is rolled back. The toolbar action passes the latest totals and role on to ScoreRecordActivity.
 */
package com.syvirio.mmzx.ui.profile.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.Score;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.ScoreAdapter;
import com.syvirio.mmzx.ui.profile.scorerecord.ScoreRecordActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ListDividerDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * @description: 积分
 */
public class MineScoreActivity extends BaseActivity implements MineScoreContract.ScoreView, XRecyclerView.LoadingListener {
    @BindView(R.id.xrecycle_empty)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_data_empty)
    View mProductView;
    @BindView(R.id.layout_net_empty)
    View mNetView;
    @BindView(R.id.tv_score_total)
    TextView mTvTotal;
    @BindView(R.id.tv_score_can)
    TextView mTvCanUser;

    /**
     * One-based page number; onLoadMore increments it before the request and showError steps it
     * back on failure.
     */
    private int page = 1;
    private ScoreAdapter adapter;
    private int role ;
    /**
     * True while a load-more request is pending; a non-empty page in showScore and onRefresh both
     * reset it.
     */
    boolean isLoadingMore;
    MineScorePresenter presenter;

    /**
     * Kept from the last response for the toolbar action; both stay 0 until a response arrives.
     */
    private int totalScore,canUseScore;

    public static void start(Context context, int role) {
        Intent intent = new Intent(context, MineScoreActivity.class);
        intent.putExtra("role",role);
        // CLEAR_TOP removes any activities above an existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Attached before initRecyclerView sends the first request, so the callbacks have a view
        // to reach.
        presenter.attachView(this);
        initData() ;
        initToolbar();
        initRecyclerView();
    }

    private void initData(){
        // Defaults to 2 when the intent carries no role.
        role = getIntent().getIntExtra("role", 2) ;
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mXRecyclerView.setLayoutManager(llm);
        adapter = new ScoreAdapter();
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_horizontal_drawable, DensityUtils.dp2px(this, 10.0F)));
        // Clears any pending refresh and load-more indicators and keeps load-more off until a full
        // page arrives.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.setLoadingMoreEnabled(false);

        boolean isConnected = NetworkUtils.isConnected(this);
        if (isConnected) {
            // Pages hold 6 items here and in every later request; showScore uses the same 6 to
            // decide whether more pages may exist.
            presenter.loadScore(page,6);
        } else {
            mProductView.setVisibility(View.GONE);
            mNetView.setVisibility(View.VISIBLE);
        }
    }

    private void initToolbar(){
        setTitleText(getString(R.string.personal_score));
        setRightText(getString(R.string.score_exchange), view -> {
            // The values are read at click time, so they are 0 if no score has loaded yet.
            ScoreRecordActivity.start(MineScoreActivity.this, totalScore, canUseScore,role);
        });
        setLeftClickListener(view -> finish());
    }

    @Override
    public void showScore(Score response) {
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        if (response != null) {
            totalScore = response.getTotalScore();
            canUseScore = response.getCanUser();
            mTvTotal.setText(response.getTotalScore() + "");
            mTvCanUser.setText(getString(R.string.socre_can_user, response.getCanUser()));
            List<Score.ScoreInfo> scoreInfos = response.getScoreList();
            if (scoreInfos != null && scoreInfos.size() != 0) {
                // A load-more appends to the list; a first load or refresh replaces it.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    adapter.addScores(scoreInfos);
                } else {
                    adapter.setScores(scoreInfos);
                }
                // A page shorter than 6 is treated as the last one: 4 items turn load-more off, 6
                // turn it on.
                if (scoreInfos.size() < 6) {
                    mXRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mXRecyclerView.setLoadingMoreEnabled(true);
                }
                mProductView.setVisibility(View.GONE);
                mNetView.setVisibility(View.GONE);
            } else {
                // An empty page during load-more leaves the shown list untouched; otherwise the
                // data-empty view replaces the list.
                if(!isLoadingMore) {
                    mXRecyclerView.setLoadingMoreEnabled(false);
                    mProductView.setVisibility(View.VISIBLE);
                    mNetView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void showError(String err) {
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // On a first load or refresh the data-empty view appears; on load-more the page counter
        // steps back so the next attempt asks for the same page.
        if(!isLoadingMore){
            mXRecyclerView.setLoadingMoreEnabled(false);
            mProductView.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        // The server's message is shown only while connected; offline, the generic network error
        // string is shown instead.
        ToastUtil.showShortToast(NetworkUtils.isConnected(this) ? err : getString(R.string.net_error), this);
    }

    @Override
    public void onRefresh() {
        isLoadingMore = false;
        page = 1;
        presenter.loadScore(page, 6);
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        page++;
        presenter.loadScore(page, 6);
    }
}
