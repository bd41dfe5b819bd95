/*
 * Holds the four text views of one record row, looked up once when the holder is created, and
 * fills them from a YueRecordEntity each time the list binds the row; the amount gets a sign and a
 * colour chosen by the record's type.
 */
package com.syvirio.mmzx.ui.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.YueRecordEntity;

/**
 * Row of the balance records.
 */
public class YueRecordViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvName;
    private final TextView tvDes;
    private final TextView tvCount;
    private final TextView tvTime;

    /**
     * The item view must contain all four ids; findViewById returns null for a missing one, and
     * the later setText then throws.
     */
    public YueRecordViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_yue_name);
        tvDes = (TextView) itemView.findViewById(R.id.tv_item_yue_des);
        tvCount = (TextView) itemView.findViewById(R.id.tv_item_yue_count);
        tvTime = (TextView) itemView.findViewById(R.id.tv_item_yue_time);
    }

    public void bind(YueRecordEntity item) {
        // A null item changes nothing, so a recycled row keeps the text and colour of its previous
        // bind.
        if (item != null) {
            tvName.setText(item.getTitle());
            tvDes.setText(item.getReason());
            tvTime.setText(item.getDate());

            // Type 1 is money in (a recharge), shown as "+" in blue; any other type is money out,
            // shown as "-" in red, as in ScoreHolder.
            if (item.getType() == 1) {
                // The amount is appended as given, e.g. getBanlance() of 20 shows "+20" for type 1
                // and "-20" for any other type.
                tvCount.setText("+" + item.getBanlance());
                tvCount.setTextColor(Color.parseColor("#0186FF"));
            } else {
                tvCount.setText("-" + item.getBanlance());
                tvCount.setTextColor(Color.parseColor("#F7364D"));
            }
        }
    }
}
