/*
 * Lists requirement entries as rows with one image, title, description, price, budget,
 * verification flag, location and time span. One 4 dp rounded-corner transform and one inflater
 * are created in the constructor and shared by all rows. Taps report the position recorded at bind
 * time to the ItemClickListener copied into each holder when it is created. The type given to the
 * constructor is stored on every holder.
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
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.common.RoundCornerTransform;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ErrorUtils;

public class OpportunitySalerAdapter extends BaseListAdapter<OpportunitySalerAdapter.SalerViewHolder, RequirementEntity> {

    private RoundCornerTransform avatarTransform;
    private LayoutInflater inflater;
    private int type;

    public OpportunitySalerAdapter(Context context, int type) {
        super(context);
        this.type = type;
        inflater = LayoutInflater.from(context);
        avatarTransform = new RoundCornerTransform(DensityUtils.dpToPx(context, 4.0F));
    }

    @Override
    public SalerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        SalerViewHolder holder = new SalerViewHolder(inflater.inflate(R.layout.item_opport_saler, parent, false), type);
        // Copied only at creation, so holders made before a later setListener keep the older
        // listener.
        holder.listener = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(SalerViewHolder holder, int position) {
        // A position past the end gives a null entity here, which bind dereferences.
        holder.bind(getItem(position), position, avatarTransform);
    }

    @Override
    public long getItemId(int i) {
        String id = getItem(i).getId();
        // Ids that are empty, not all digits, or too large for an int map to -1, so such items
        // share one id.
        long rid = -1;
        // isDigitsOnly rejects signs and spaces, so "-5" maps to -1 without parsing.
        if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
            try {
                rid = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                rid = -1;
            }
        }
        return rid;
    }

    static class SalerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView avatar;
        TextView title;
        TextView description;
        TextView budget;
        TextView price;
        TextView verify;
        TextView location;
        TextView time;

        int position;

        ItemClickListener listener;

        private int type;

        SalerViewHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            avatar = (ImageView) itemView.findViewById(R.id.opport_icon);
            title = (TextView) itemView.findViewById(R.id.opport_title);
            description = (TextView) itemView.findViewById(R.id.opport_description);
            budget = (TextView) itemView.findViewById(R.id.opport_budget);
            price = (TextView) itemView.findViewById(R.id.opport_price);
            verify = (TextView) itemView.findViewById(R.id.opport_verify);
            location = (TextView) itemView.findViewById(R.id.opport_location);
            time = (TextView) itemView.findViewById(R.id.opport_time);

            itemView.setOnClickListener(this);
        }

        void bind(RequirementEntity entity, int pos, RoundCornerTransform transform) {
            position = pos;


            // getImg must not return null, since contains and trim are called on it directly.
            String imgUrl = entity.getImg();

            // only the first of several comma-separated images is shown
            if (imgUrl.contains(",")){
                // For example, "a.jpg,b.jpg" becomes "a.jpg"; a leading comma leaves an empty
                // string, which then falls back to the default image.
                imgUrl = imgUrl.substring(0, imgUrl.indexOf(','));
            }

            // A URL that is blank after trimming shows the default picture directly, without going
            // through the image loader.
            if (TextUtils.isEmpty(imgUrl.trim())) {
                avatar.setImageResource(R.drawable.pic_default_120);
            } else {
                GlideHelper.getViewGlideManager(itemView).load(imgUrl).transform(transform).placeholderResId(R.drawable.pic_default_120).into(avatar);
            }
            title.setText(entity.getTitle());
            description.setText(entity.getDescription());
            price.setText(entity.getPushPrice());
            // The budget is formatted into the budget_unit string resource.
            budget.setText(itemView.getContext().getString(R.string.budget_unit, entity.getBudget()));
            // The flag shows only when the status equals UserInfo.AUTH_STATUS_OK.
            if (entity.getAuthStatus() == UserInfo.AUTH_STATUS_OK){
                verify.setVisibility(View.VISIBLE);
            } else {
                verify.setVisibility(View.GONE);
            }

            // As with buyers, a distance of -1 shows the city alone, or hides the label but keeps
            // its space when the city is empty. Other distances are formatted by
            // ErrorUtils.formatLocation.
            if (entity.getDistance() == -1){
                if (TextUtils.isEmpty(entity.getCity())) {
                    location.setVisibility(View.INVISIBLE);
                } else {
                    location.setVisibility(View.VISIBLE);
                    location.setText(entity.getCity());
                }
            } else {
                location.setVisibility(View.VISIBLE);
                location.setText(ErrorUtils.formatLocation(itemView.getContext(), entity.getCity(), entity.getDistance()));
            }
            time.setText(entity.getTimeSpan());
        }

        @Override
        public void onClick(View v) {
            if (listener == null){
            } else {
                // Reports the position stored by the last bind.
                listener.onItemClick(position);
            }
        }
    }
}
