/*
 * Binds one saved purchase entry to a list row: title, description, distance, budget, relative
 * publish time, a rounded cover image, a certification icon and an end marker. The views are
 * filled by ButterKnife from the fields annotated below. Taps on the top area report the item, and
 * taps on the delete area ask the listener to cancel it.
 */
package com.syvirio.mmzx.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CollectInfoEntity;
import com.syvirio.mmzx.ui.adapter.CollectAdapter;
import com.syvirio.mmzx.ui.common.RoundCornerTransform;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ErrorUtils;

public class MineCollectHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.content)
    RelativeLayout mContent;
    @BindView(R.id.rl_collect_delete)
    RelativeLayout mDeleteView;
    @BindView(R.id.iv_collect_back)
    ImageView mIvBack;
    @BindView(R.id.iv_collect_auth)
    ImageView mIvAuth;
    @BindView(R.id.iv_collect_end)
    ImageView mIvEnd;
    @BindView(R.id.tv_collect_title)
    TextView mTvTitle;
    @BindView(R.id.tv_collect_des)
    TextView mTvDes;
    @BindView(R.id.tv_collect_budget)
    TextView mTvBudget;
    @BindView(R.id.tv_collect_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_collect_time)
    TextView mTvTime;
    @BindView(R.id.ll_top)
    LinearLayout mLiTop;


    private RoundCornerTransform roundTransform;

    public MineCollectHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; the fields are null until this runs, so it
        // has to come before any bind call.
        ButterKnife.bind(this, itemView);
        // Corner radius of 5dp converted to pixels once and reused for every cover image.
        roundTransform = new RoundCornerTransform(DensityUtils.dp2px(itemView.getContext(), 5.0F));

    }

    public void bind(final CollectInfoEntity item, final CollectAdapter.CollectItemListener listener, int pos) {
        if (item != null) {
            mTvTitle.setText(item.getTitle());
            mTvDes.setText(item.getDes());
            // The distance is cast to int before formatting, so any fractional part is dropped.
            mTvDistance.setText(ErrorUtils.formatDistance(mTvBudget.getContext(), "", (int) item.getDistance()));
            mTvBudget.setText(itemView.getResources().getString(R.string.budget_unit, item.getBudget()));
            // The update time is multiplied by 1000L to turn seconds into milliseconds in long
            // arithmetic. For example, 1,500,000,000 seconds becomes 1,500,000,000,000 ms, which
            // would overflow an int. The result is shown relative to now, such as "3 hours ago".
            CharSequence charSequence = DateUtils.getRelativeTimeSpanString(itemView.getContext(), item.getUpdateTime() * 1000L);
            mTvTime.setText(itemView.getContext().getString(R.string.opport_time_text_publish, charSequence));
            String imgUrl = item.getImg();
            // An empty URL loads nothing; the placeholder replaces the recycled row's picture.
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideHelper.getAppGlideManager(mIvBack.getContext()).load(imgUrl).centerCrop().placeholderResId(R.drawable.pic_default_335).transform(roundTransform).into(mIvBack);
            } else {
                GlideHelper.getAppGlideManager(mIvBack.getContext()).load(imgUrl).placeholderResId(R.drawable.pic_default_335).into(mIvBack);
            }
            // Certification value 2 shows the company certification icon; every other value shows
            // the grey one.
            if (item.getIsCheck() == 2) {
                mIvAuth.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_auth_company));
            } else {
                mIvAuth.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_auth_gray));
            }
            // Tags 2 and 3 show the end marker with a grey budget and differ only in icon. Other
            // tags hide the marker and give the budget the layout's rose red.
            switch (item.getTag()) {
                default:
                    mIvEnd.setVisibility(View.GONE);
                    mTvBudget.setTextColor(itemView.getContext().getResources().getColor(R.color.color_rose_red));
                    break;
                case 2:
                    mIvEnd.setVisibility(View.VISIBLE);
                    mTvBudget.setTextColor(itemView.getContext().getResources().getColor(R.color.color_757575));
                    mIvEnd.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_purchase_close));
                    break;
                case 3:
                    mIvEnd.setVisibility(View.VISIBLE);
                    mTvBudget.setTextColor(itemView.getContext().getResources().getColor(R.color.color_757575));
                    mIvEnd.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_purchase_end));
                    break;
            }

            // The top area opens the item and the delete area cancels it. Neither gets a handler
            // when the listener is null.
            if (listener != null) {
                mLiTop.setOnClickListener(view -> listener.onItemClick(item));
                mDeleteView.setOnClickListener(view -> listener.onItemCancel(item));
            }
        }
    }
}
