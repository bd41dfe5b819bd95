/*
 * Shows purchase opportunities from a match result, one card per OpportunityItem held in
 * BaseListAdapter's items. Each holder looks up its views once, fills them from the bound item,
 * and keeps that item so a tap on the card opens OpportunityBuyerActivity with the item's parsed
 * id. The head image loads through GlideHelper, bound to the row's view, with a default picture
 * shown while it loads.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.OpportunityItem;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.util.ErrorUtils;

public class PurchaserMatchAdapter extends BaseListAdapter {
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPurchaserHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPurchaserHolder((PurchaserHolder) holder, position);
    }

    public PurchaserMatchAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public PurchaserHolder createPurchaserHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_matching_purchaser,
                parent, false);
        return new PurchaserHolder(view);
    }

    public void bindPurchaserHolder(PurchaserHolder holder, int position) {
        // Each item is cast to OpportunityItem, so the list must hold only that type.
        holder.bind((OpportunityItem) items.get(position));
    }

    static class PurchaserHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView headImage;
        TextView titleView;
        TextView budgetView;
        TextView distanceView;
        TextView timeView;
        TextView descView;
        private final ImageView authIcon;
        ImageView invalidIcon;

        /**
         * Last item bound to this holder; it is null until the first bind, and taps are ignored
         * until then.
         */
        OpportunityItem info;

        public PurchaserHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.iv_item_supply_head);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_supply_title);
            budgetView = (TextView) itemView.findViewById(R.id.tv_item_supply_budget);
            distanceView = (TextView) itemView.findViewById(R.id.tv_item_supply_distance);
            timeView = (TextView) itemView.findViewById(R.id.tv_item_supply_time);
            descView = (TextView) itemView.findViewById(R.id.tv_item_supply_des);
            authIcon = (ImageView) itemView.findViewById(R.id.iv_item_supply_auth);
            invalidIcon = (ImageView) itemView.findViewById(R.id.iv_item_supply_invalid);
            itemView.setOnClickListener(this);
        }

        void bind(OpportunityItem info) {
            this.info = info;
            GlideHelper.getViewGlideManager(itemView)
                    .load(info.getImg()).placeholderResId(R.drawable.pic_default_120).into(headImage);
            titleView.setText(info.getTitle());
            descView.setText(info.getDesc());
            timeView.setText(info.getTimeSpan());
            // The distance text is built from the city and the numeric distance by
            // ErrorUtils.formatDistance.
            distanceView.setText(ErrorUtils.formatDistance(distanceView.getContext(), info.getCity(), info.getDistance()));
            // The budget value is inserted into the budget_unit format string.
            budgetView.setText(itemView.getResources().getString(R.string.budget_unit, info.getBudget()));
            // Both branches set the icon and the background, because a recycled holder keeps the
            // look of the item it showed before.
            if (info.isDead()) {
                invalidIcon.setVisibility(View.VISIBLE);
                itemView.setBackgroundResource(R.drawable.bg_gray_solid_2dp);
            }
            else {
                invalidIcon.setVisibility(View.GONE);
                itemView.setBackgroundResource(R.drawable.bg_orange_solid_2dp);
            }
            // authIcon is shown only when getIsCheck() returns 2; any other value hides it.
            if (info.getIsCheck() == 2) {
                authIcon.setVisibility(View.VISIBLE);
            } else {
                authIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (null != info) {
                // The item's id goes through ErrorUtils.parseId before it is passed to the
                // activity.
                OpportunityBuyerActivity.start(v.getContext(), ErrorUtils.parseId(info.getId()));
            }
        }
    }
}
