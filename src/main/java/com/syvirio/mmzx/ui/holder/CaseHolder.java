/*
 * Binds one supply case to a list row: title, description and an image loaded through the app's
 * Glide wrapper, with a click that reports the case to the adapter's listener. A bound item that
 * is null is skipped.
 */
package com.syvirio.mmzx.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.SupplyCaseInfo;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.adapter.SupplyCasesAdapter;
import com.syvirio.mmzx.ui.common.RoundCornerTransform;
import com.syvirio.mmzx.util.DensityUtils;

public class CaseHolder extends RecyclerView.ViewHolder {
    private final ImageView ivImage;
    private final TextView tvTitle;
    private final TextView tvDes;
    private RoundCornerTransform imageTransform;
    View rootView;
    public CaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ivImage = (ImageView) itemView.findViewById(R.id.iv_item_case_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_item_case_title);
        tvDes = (TextView) itemView.findViewById(R.id.tv_item_case_dse);
        // The 5dp corner radius is converted to pixels once per holder and reused on every bind.
        imageTransform = new RoundCornerTransform(DensityUtils.dp2px(tvTitle.getContext(), 5.0F));
    }

    public void bind(final SupplyCaseInfo item, SupplyCasesAdapter.OnCaseClickListener listener) {
        if (item == null) return;
        String title = item.getTitle();
        // An empty title or description is cleared; a missing image shows the default picture.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        String des = item.getDescription();
        if (!TextUtils.isEmpty(des)) {
            tvDes.setText(des);
        } else {
            tvDes.setText("");
        }

        String image = item.getImg();
        if (!TextUtils.isEmpty(image)) {
            GlideHelper.getAppGlideManager(tvTitle.getContext())
                    .load(image)
                    .placeholderResId(R.drawable.pic_default_120)
                    .transform(imageTransform)
                    .into(ivImage);
        } else {
            // With no URL the load skips the rounding transform, so only the placeholder picture
            // shows.
            GlideHelper.getAppGlideManager(tvTitle.getContext()).load(image).placeholderResId(R.drawable.pic_default_120).into(ivImage);
        }

        if (listener != null) {
            rootView.setOnClickListener(view -> listener.onCaseClick(item));
        }
    }

}
