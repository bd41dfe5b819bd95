/*
 * Binds one score history entry: name, date, reason, and the score change shown as a signed,
 * colored number chosen by the entry type.
 */
package com.syvirio.mmzx.ui.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.Score;

public class ScoreHolder extends RecyclerView.ViewHolder {

    private final TextView tvName;
    private final TextView tvDes;
    private final TextView tvCount;
    private final TextView tvTime;

    public ScoreHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_score_name);
        tvDes = (TextView) itemView.findViewById(R.id.tv_item_score_des);
        tvCount = (TextView) itemView.findViewById(R.id.tv_item_score_count);
        tvTime = (TextView) itemView.findViewById(R.id.tv_item_score_time);
    }

    public void bind(Score.ScoreInfo item) {
        if (item != null) {
            tvName.setText(item.getName());
            tvTime.setText(item.getDate());
            tvDes.setText(item.getReason());

            // Type 1 is a gain, shown as "+score" in blue. Types 2 and 3 are deductions, shown as
            // "-score" in red. For example, score 20 of type 2 shows "-20".
            switch (item.getType()) {
                case 1:
                    tvCount.setText("+" + item.getScore());
                    tvCount.setTextColor(Color.parseColor("#0186FF"));
                    break;
                case 2:
                    tvCount.setText("-" + item.getScore());
                    tvCount.setTextColor(Color.parseColor("#F7364D"));
                    break;
                case 3:
                    tvCount.setText("-" + item.getScore());
                    tvCount.setTextColor(Color.parseColor("#F7364D"));
                    break;
            }
        }
    }

}
