/*
 * Shows a match search in progress for one opportunity id: a spinning circle while the presenter
 * is asked for matches, then up to two matched sellers with chat and phone buttons. The first
 * request goes out in onCreate, and a 40-second countdown timer repeats it until a non-empty
 * result arrives or the retries run out. A result with entries cancels the timer and shrinks and
 * raises the top block once. When that animation ends, the spin stops and the list and the more
 * button appear.
 */
package com.syvirio.mmzx.ui.purchase.match.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.MatchSaleInfo;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.purchase.match.list.MatchListActivity;
import com.syvirio.mmzx.util.AppUtils;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchEffectActivity extends BaseActivity implements MatchEffectContract.View {
    MatchEffectContract.Presenter presenter;

    @BindView(R.id.rl_match_effect_top)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_match_effet_number)
    TextView mTvNumber;
    @BindView(R.id.ll_match_effect_item)
    LinearLayout mLlItemRoot;
    @BindView(R.id.btn_match_effect_more)
    Button mBtnMore;
    @BindView(R.id.iv_match_effect_circle)
    ImageView mIvCircle;//旋转动画要操作的view

    private Context context;
    private boolean animating = false;//动画是否已开始
    private ObjectAnimator rotateAnimator;//循环旋转动画
    private LayoutInflater inflater;
    /**
     * Opportunity id from the CHANCE_ID extra; it is sent with every request and passed to
     * MatchListActivity.
     */
    private int chanceId;
    private int retryCount;//已重试的次数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_effect;
    }

    public static void start(Context context, int chanceId) {
        Intent intent = new Intent(context, MatchEffectActivity.class);
        // The key must match the one initData reads back.
        intent.putExtra("CHANCE_ID", chanceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before startRotateAnimation, which animates mIvCircle, and attachView
        // must come before initData, whose request answers this view.
        ButterKnife.bind(this);

        context = this;

        presenter.attachView(this);

        startRotateAnimation();

        initData();
    }

    private void initData() {
        retryCount = 0;
        // A missing extra gives 0, which is then sent as the id "0".
        chanceId = getIntent().getIntExtra("CHANCE_ID", 0);

        // Page 1 with page size 2 asks for at most the two sellers that showResultItems displays.
        presenter.requestMatch(chanceId + "", 1, 2);
        timer.start();
    }

    @OnClick(R.id.btn_match_effect_more)
    public void onMoreCLick() {
        MatchListActivity.start(context, chanceId);
    }

    @OnClick(R.id.tv_match_effect_wait)
    public void onWaitClick() {
        finish();
    }

    private void startRotateAnimation() {
        rotateAnimator = ObjectAnimator.ofFloat(mIvCircle, "rotation", 0f, 360f);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        // 10000 repeats after the first turn give 10001 turns of 2000 ms, about 20,002,000 ms,
        // unless the result animation or onDestroy cancels the spin first.
        rotateAnimator.setRepeatCount(10000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(2000);
        rotateAnimator.start();
    }

    /**
     * 使上部移动变小的动画
     */
    private void showResultAnimation() {
        if (animating)
            return;
        animating = true;

        AnimatorSet animatorSet = new AnimatorSet();
        // Over 1000 ms the top block shrinks to 75% on both axes and moves up by 120 dp converted
        // to pixels, all three running together and decelerating.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mRlTop, "scaleX", 1f, 0.75f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mRlTop, "scaleY", 1f, 0.75f);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(mRlTop, "translationY", 0f, -DensityUtils.dp2px(context,
                120.0F));
        animatorSet.setDuration(1000);
        animatorSet.addListener(new MatchAnimatorListener());
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(scaleX, scaleY, translateY);
        animatorSet.start();
    }

    @Override
    public void showMatchResult(int matchNum, List<MatchSaleInfo> pushDatas) {
        // The match count is shown for every successful answer, even when the seller list is
        // empty. An empty list leaves the timer running, so the request repeats.
        mTvNumber.setText(matchNum + "");
        if (pushDatas != null && pushDatas.size() > 0) {
            showResultAnimation();
            timer.cancel();//成功后停止请求

            showResultItems(pushDatas);
        }
    }

    private void showResultItems(List<MatchSaleInfo> matchSales) {
        if (inflater == null)
            inflater = getLayoutInflater();
        // Shows the first entry, and the second only if present; later entries are ignored.
        // Callers pass a non-empty list.
        addResultItem(matchSales.get(0));
        if (matchSales.size() > 1)
            addResultItem(matchSales.get(1));
    }

    private void addResultItem(MatchSaleInfo matchSaleInfo) {
        // Inflated without a parent, so the item's root layout params are not applied before
        // addView adds it to mLlItemRoot.
        View item = inflater.inflate(R.layout.item_match_result, null, false);
        CircleImageView civ = (CircleImageView) item.findViewById(R.id.civ_item_match_head);
        TextView company = (TextView) item.findViewById(R.id.tv_item_match_company);
        TextView name = (TextView) item.findViewById(R.id.tv_item_match_name);

        GlideHelper.getAppGlideManager(context).load(matchSaleInfo.getHeader()).placeholderResId(R.drawable
                .icon_defalt_head).into(civ);
        company.setText(matchSaleInfo.getCompany());
        name.setText(matchSaleInfo.getName());
        item.findViewById(R.id.tv_item_match_msg).setOnClickListener(v -> {
            // Chat and calling both run only when checkLogin() returns false.
            if (!checkLogin())
                ChatActivity.start(this, Integer.valueOf(matchSaleInfo.getId()), matchSaleInfo.getName());
        });
        item.findViewById(R.id.tv_item_match_phone).setOnClickListener(v -> {
            if (!checkLogin())
                AppUtils.callPhone(this, matchSaleInfo.getPhone());

        });
        mLlItemRoot.addView(item);
    }


    @Override
    public void showError(String error) {
        ToastUtil.showShortToast(error, context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are cancelled so that neither the spin nor a pending retry continues after the
        // activity is gone.
        if (rotateAnimator != null)
            rotateAnimator.cancel();
        if (timer != null)
            timer.cancel();
    }

    /**
     * Runs when the result animation ends: the spin is cancelled and ended, then the seller list
     * and the more button become visible.
     */
    class MatchAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            rotateAnimator.cancel();
            rotateAnimator.end();
            mBtnMore.setVisibility(View.VISIBLE);
            mLlItemRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onFinish runs 40 s after start(). It sends a further request and starts the timer again while
     * retryCount is at most 6.
     */
    CountDownTimer timer = new CountDownTimer(40 * 1000, 5 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // retryCount starts at 0 and is checked before it is raised, so onFinish sends 7
            // further requests, at about 40 s, 80 s and so on up to 280 s. The eighth onFinish, at
            // about 320 s, sees 7 and stops.
            if (retryCount <= 6) {
                retryCount++;
                presenter.requestMatch(chanceId + "", 1, 2);
                // Inside the timer, start() is CountDownTimer.start(), which restarts this 40 s
                // countdown; it is not the activity's static start.
                start();
            } else timer.cancel();
        }
    };
}
