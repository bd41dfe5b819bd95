/*
 * Lists buyers from SalesRecord.SalesInfo entries, each row showing an avatar, name, company,
 * verification label, location and up to three product thumbnails. One rounded-corner transform, 4
 * dp, is built once and shared by all rows. Rows report taps through the inherited
 * ItemClickListener, which is copied into each holder when it is created. Item ids come from
 * parsing each entry's id string.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.SalesRecord;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.common.RoundCornerTransform;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ErrorUtils;

import java.util.List;

public class OpportunityBuyerAdapter extends BaseListAdapter<OpportunityBuyerAdapter.BuyerViewHolder, SalesRecord.SalesInfo> {

    private RoundCornerTransform avatarTransform;

    public OpportunityBuyerAdapter(Context context) {
        super(context);
        avatarTransform = new RoundCornerTransform(DensityUtils.dpToPx(context, 4.0F));
    }

    @Override
    public BuyerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_opport_buyer, parent, false);
        BuyerViewHolder holder = new BuyerViewHolder(v);
        // The listener is copied once, so holders created before a later setListener call keep the
        // listener they had.
        holder.listener = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(BuyerViewHolder holder, int position) {
        // Passes the position along so the holder can report it on click.
        holder.bind(position, getItem(position), avatarTransform);
    }

    @Override
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * An empty id maps to -1. Any other id must be a decimal string within long range, or
     * Long.parseLong throws NumberFormatException.
     */
    @Override
    public long getItemId(int i) {
        String id = getItem(i).getId();
        return TextUtils.isEmpty(id) ? -1 : Long.parseLong(id);
    }

    static class BuyerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView avatar;
        TextView username;
        TextView companyName;
        TextView verifyStatus;
        TextView viewDetail;
        ImageView pic1;
        ImageView pic2;
        ImageView pic3;
        TextView picText1;
        TextView picText2;
        TextView picText3;
        TextView location;

        /**
         * Set by bind; no shown code reads it.
         */
        SalesRecord.SalesInfo item;

        /**
         * Position recorded at bind time; onClick reports this value, not the current adapter
         * position.
         */
        int position;

        ItemClickListener listener;

        public BuyerViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.opport_avatar);
            username = (TextView) itemView.findViewById(R.id.opport_username);
            companyName = (TextView) itemView.findViewById(R.id.opport_company_name);
            verifyStatus = (TextView) itemView.findViewById(R.id.opport_verifyStatus);
            viewDetail = (TextView) itemView.findViewById(R.id.opport_view_detail);
            pic1 = (ImageView) itemView.findViewById(R.id.oport_pic1);
            pic2 = (ImageView) itemView.findViewById(R.id.oport_pic2);
            pic3 = (ImageView) itemView.findViewById(R.id.oport_pic3);
            picText1 = (TextView) itemView.findViewById(R.id.opport_pic_text1);
            picText2 = (TextView) itemView.findViewById(R.id.opport_pic_text2);
            picText3 = (TextView) itemView.findViewById(R.id.opport_pic_text3);
            location = (TextView) itemView.findViewById(R.id.opport_location);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns early when no listener is set or the holder is not attached to an adapter
            // position.
            if (listener == null || getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onItemClick(position);
        }

        void bind(int pos, SalesRecord.SalesInfo info, RoundCornerTransform transform) {
            item = info;
            position = pos;

            // Avatars load without animation, with a default avatar as the placeholder.
            GlideHelper.getViewGlideManager(itemView).load(info.getHeader()).placeholderResId(R.drawable.default_avatar).dontAnimate().into(avatar);
            username.setText(info.getName());
            companyName.setText(info.getCompany());
            // A status of 1 hides the label; any other status shows the company_authed text.
            if (info.getVerifyStatus() == 1) {
                verifyStatus.setVisibility(View.GONE);
            } else {
                verifyStatus.setText(R.string.company_authed);
                verifyStatus.setVisibility(View.VISIBLE);
            }
            // A distance of -1 means only the city is shown, or the label is hidden but keeps its
            // space when there is no city. Any other distance is formatted with the city by
            // ErrorUtils.formatLocation.
            if (info.getDistance() == -1){
                if (TextUtils.isEmpty(info.getCity())) {
                    location.setVisibility(View.INVISIBLE);
                } else {
                    location.setVisibility(View.VISIBLE);
                    location.setText(info.getCity());
                }
            } else {
                location.setVisibility(View.VISIBLE);
                location.setText(ErrorUtils.formatLocation(pic1.getContext(), info.getCity(), info.getDistance()));
            }

            //  set pic and text
            final  List<SalesRecord.SalesProduct> products = info.getProducts();
            // No products hides all six thumbnail views and stops; later binds make them visible
            // again only in the loop below.
            if (products == null || products.isEmpty()) {
                pic1.setVisibility(View.GONE);
                pic2.setVisibility(View.GONE);
                pic3.setVisibility(View.GONE);
                picText3.setVisibility(View.GONE);
                picText2.setVisibility(View.GONE);
                picText1.setVisibility(View.GONE);
                return;
            }
            final int count = products.size();
            // With one or two products, the unused pictures become INVISIBLE so they keep their
            // place, and their captions become GONE. From three products on, nothing is hidden
            // here and the loop shows all three.
            if (count == 1){
                pic2.setVisibility(View.INVISIBLE);
                pic3.setVisibility(View.INVISIBLE);
                picText2.setVisibility(View.GONE);
                picText3.setVisibility(View.GONE);
            } else if (count == 2){
                pic3.setVisibility(View.INVISIBLE);
                picText3.setVisibility(View.GONE);
            }
            // Only the first three products are drawn; for example, five products fill pic1 to
            // pic3 from products 0 to 2.
            for (int i = 0; i < products.size() && i <= 2; i++) {
                SalesRecord.SalesProduct product = products.get(i);
                if (i == 0){
                    // The first picture is rounded only when it has a URL; with an empty URL it
                    // loads unrounded and without animation, showing the placeholder.
                    if (!TextUtils.isEmpty(product.getImgUrl())){
                        GlideHelper.getViewGlideManager(itemView).load(product.getImgUrl()).placeholderResId(R.drawable.pic_default_120).transform(transform).into(pic1);
                    } else {
                        GlideHelper.getViewGlideManager(itemView).load(product.getImgUrl()).placeholderResId(R.drawable.pic_default_120).dontAnimate().into(pic1);
                    }
                    picText1.setText(product.getProductName());
                    pic1.setVisibility(View.VISIBLE);
                    picText1.setVisibility(View.VISIBLE);
                } else if (i == 1){
                    GlideHelper.getViewGlideManager(itemView).load(product.getImgUrl()).placeholderResId(R.drawable.pic_default_120).transform(transform).into(pic2);
                    picText2.setText(product.getProductName());
                    pic2.setVisibility(View.VISIBLE);
                    picText2.setVisibility(View.VISIBLE);
                } else if (i == 2){
                    GlideHelper.getViewGlideManager(itemView).load(product.getImgUrl()).placeholderResId(R.drawable.pic_default_120).transform(transform).into(pic3);
                    picText3.setText(product.getProductName());
                    pic3.setVisibility(View.VISIBLE);
                    picText3.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
