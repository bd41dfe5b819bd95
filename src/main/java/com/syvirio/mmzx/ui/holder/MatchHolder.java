/*
 * Binds one matched seller row (name, company, round head image) and turns taps into listener
 * calls. bind stores the item and listener in fields and registers the holder as click handler on
 * five views. onClick then reads those fields, so clicks use whichever item was bound last. A null
 * item leaves the row and stored state unchanged.
 */
package com.syvirio.mmzx.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.MatchSaleInfo;
import com.syvirio.mmzx.listener.OnMatchClickListener;
import com.syvirio.mmzx.ui.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView tvName;
    private TextView tvCompany;
    private TextView tvPhone;
    private TextView tvMsg;
    private CircleImageView headImage;
    /**
     * Last bound item and listener, kept so onClick can reach them.
     */
    MatchSaleInfo matchItem;
    OnMatchClickListener listener;

    public MatchHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_match_name);
        tvCompany = (TextView) itemView.findViewById(R.id.tv_item_match_company);
        tvPhone = (TextView) itemView.findViewById(R.id.tv_item_match_phone);
        tvMsg = (TextView) itemView.findViewById(R.id.tv_item_match_msg);
        headImage = (CircleImageView) itemView.findViewById(R.id.civ_item_match_head);
    }

    public void bind(MatchSaleInfo item, OnMatchClickListener listener) {
        if (item != null) {
            this.matchItem = item;
            this.listener = listener;

            tvName.setText(item.getName());
            tvCompany.setText(item.getCompany());
            // A missing or failed head image falls back to the default head picture.
            GlideHelper.getAppGlideManager(tvCompany.getContext())
                    .load(item.getHeader())
                    .placeholderResId(R.drawable.icon_defalt_head)
                    .into(headImage);

            // All five views share this holder as their click handler; onClick tells them apart by
            // view id.
            tvName.setOnClickListener(this);
            tvCompany.setOnClickListener(this);
            headImage.setOnClickListener(this);

            tvPhone.setOnClickListener(this);
            tvMsg.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Head, name and company call onSellerClick, phone calls onPhoneClick, and message calls
        // onMessageClick.
        switch (view.getId()) {
            case R.id.civ_item_match_head:
            case R.id.tv_item_match_name:
            case R.id.tv_item_match_company:
                // With a null listener, clicks are ignored.
                if (listener != null) {
                    listener.onSellerClick(matchItem);
                }
                break;
            case R.id.tv_item_match_phone:
                if (listener != null) {
                    listener.onPhoneClick(matchItem);
                }
                break;
            case R.id.tv_item_match_msg:
                if (listener != null) {
                    listener.onMessageClick(matchItem);
                }
                break;
        }
    }
}
