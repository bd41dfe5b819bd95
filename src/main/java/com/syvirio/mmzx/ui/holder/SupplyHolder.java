/*
 * Binds one supplied product to a list row: its name and a rounded, center-cropped image loaded
 * through the app's Glide wrapper. Taps on either the name or the image report the product to the
 * adapter's listener. A null item leaves the row untouched.
 */
package com.syvirio.mmzx.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.adapter.SupplyProductAdapter;
import com.syvirio.mmzx.ui.common.RoundCornerTransform;
import com.syvirio.mmzx.util.DensityUtils;

public class SupplyHolder extends RecyclerView.ViewHolder {
    private final ImageView ivImage;
    private final TextView tvProduct;
    private RoundCornerTransform imageTransform;

    public SupplyHolder(View itemView) {
        super(itemView);
        ivImage = (ImageView) itemView.findViewById(R.id.iv_item_supply_product);
        tvProduct = (TextView) itemView.findViewById(R.id.tv_item_supply_product);
        // The 5dp corner radius is converted to pixels once per holder and reused for every image.
        imageTransform = new RoundCornerTransform(DensityUtils.dp2px(tvProduct.getContext(), 5.0F));
    }

    public void bind(final ProductItem item, SupplyProductAdapter.OnProductClickListener listener) {
        if (item != null) {
            String product = item.getName();
            // An empty name leaves that view unchanged; an empty image shows the placeholder.
            if (!TextUtils.isEmpty(product)) {
                tvProduct.setText(product);
            }

            String image = item.getImg();
            if (!TextUtils.isEmpty(image)) {
                // The image is center-cropped to the view first, then its corners are rounded, and
                // the placeholder shows while it loads.
                GlideHelper.getAppGlideManager(tvProduct.getContext())
                        .load(image)
                        .centerCrop()
                        .placeholderResId(R.drawable.pic_default_335)
                        .transform(imageTransform)
                        .into(ivImage);
            } else {
                GlideHelper.getAppGlideManager(tvProduct.getContext()).load(image).placeholderResId(R.drawable.pic_default_335).into(ivImage);
            }
            // The name and the image both report the same product, so either one works as a tap
            // target.
            if (listener != null) {
                tvProduct.setOnClickListener(view -> listener.onProductClick(item));
                ivImage.setOnClickListener(view -> listener.onProductClick(item));
            }
        }
    }

}
