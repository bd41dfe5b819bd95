/*
 * Shows suppliers matched to a purchase, one row per MatchedSale held in BaseListAdapter's items.
 * Each holder finds its views once, fills them on bind, and remembers the bound sale so a tap
 * opens SupplyActivity for it. A row shows the header image, company, name, a labelled title, an
 * optional distance and the update time formatted by DateUtils.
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
import com.syvirio.mmzx.data.model.MatchedSale;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ErrorUtils;

import java.util.Date;

public class SupplierMatchAdapter extends BaseListAdapter {
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSupplierHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSupplierHolder((SupplierHolder) holder, position);
    }

    public SupplierMatchAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public SupplierHolder createSupplierHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_matching_suplier,
                parent, false);
        return new SupplierHolder(view);
    }

    public void bindSupplierHolder(SupplierHolder holder, int position) {
        // Each item is cast to MatchedSale, so the list must hold only that type.
        holder.bind((MatchedSale) items.get(position));
    }

    static class SupplierHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView headImage;
        TextView companyView;
        TextView nameView;
        private final TextView distanceView;
        private final TextView timeView;
        private final TextView titleView;

        /**
         * Last sale bound to this holder; it stays null until a bind gets past the position check,
         * and taps before that do nothing.
         */
        MatchedSale info;

        public SupplierHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.iv_item_supply_head);
            companyView = (TextView) itemView.findViewById(R.id.tv_item_supply_company);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_supply_name);
            distanceView = (TextView) itemView.findViewById(R.id.tv_item_supply_distance);
            timeView = (TextView) itemView.findViewById(R.id.tv_item_supply_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_supply_title);
            itemView.setOnClickListener(this);
        }

        void bind(MatchedSale info) {
            // When getAdapterPosition() returns NO_POSITION, nothing is rebound, and info still holds whatever was
            // bound before.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            this.info = info;
            GlideHelper.getViewGlideManager(itemView)
                    .load(info.getHeader()).placeholderResId(R.drawable.default_avatar).dontAnimate().into(headImage);
            companyView.setText(info.getCompany());
            nameView.setText(info.getName());
            // The title is shown after a fixed label prefix.
            titleView.setText("采购：" + info.getTitle());
            // A distance of -1 hides the distance view. Any other value, including 0, is formatted
            // and shown, and VISIBLE is set again so that a recycled row whose view was hidden
            // shows it once more.
            if (info.getDistance() == -1) {
                distanceView.setVisibility(View.GONE);
            } else {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(ErrorUtils.formatDistance(itemView.getContext(), info.getCity(), info.getDistance()));
            }
            // getUpdateTime() holds seconds as a string; it is parsed to a long and multiplied by
            // 1000 to give the milliseconds Date expects, so "90" becomes 90000 ms. A non-numeric
            // string makes Long.valueOf throw NumberFormatException.
            timeView.setText(DateUtils.formatDate(new Date(Long.valueOf(info.getUpdateTime()) * 1000)));
        }

        @Override
        public void onClick(View v) {
            if (null != info) {
                // The sale id is narrowed to int for SupplyActivity.start.
                SupplyActivity.start(v.getContext(), (int) info.getId());
            }
        }
    }
}
