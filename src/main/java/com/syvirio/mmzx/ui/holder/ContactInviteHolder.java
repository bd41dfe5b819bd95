/*
 * Binds one contact row: name, the name's first character as a text icon, phone, and an invite
 * button whose look and enabled state depend on the contact's type. Clicks on the button go to the
 * adapter's listener with the contact.
 */
package com.syvirio.mmzx.ui.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.ContactInfo;
import com.syvirio.mmzx.ui.adapter.ContactAdapter;

public class ContactInviteHolder extends RecyclerView.ViewHolder {

    private TextView tvName;
    private final TextView tvIcon;
    private final TextView tvPhone;
    private final TextView tvInvite;

    public ContactInviteHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_contact_name);
        tvIcon = (TextView) itemView.findViewById(R.id.tv_contact_icon);
        tvPhone = (TextView) itemView.findViewById(R.id.tv_contact_phone);
        tvInvite = (TextView) itemView.findViewById(R.id.tv_contact_invation);
    }

    public void bind(final ContactInfo item, ContactAdapter.OnContactClickListener listener) {
        if (item != null) {
            tvName.setText(item.getName());
            // Needs a non-empty name, because substring(0, 1) throws on an empty string.
            tvIcon.setText(item.getName().substring(0, 1));
            tvPhone.setText(item.getPhone());
            // Only type 1 enables the button, and a disabled view does not deliver clicks, so the
            // listener below fires only for contacts still open to invitation.
            tvInvite.setEnabled(item.getType() == 1);
            // Type 1 shows an orange "invite" button. Types 2, 3 and 4 show grey text with no
            // background, reading "invited", "registered" and "invited by someone else".
            switch (item.getType()) {
                case 1:
                    tvInvite.setBackgroundResource(R.drawable.bg_orange_solid_2dp);
                    tvInvite.setTextColor(Color.parseColor("#ffffff"));
                    tvInvite.setText("邀请");
                    break;
                case 2:
                    tvInvite.setTextColor(Color.parseColor("#9e9e9e"));
                    tvInvite.setBackgroundResource(0);
                    tvInvite.setText("已邀请");
                    break;
                case 3:
                    tvInvite.setTextColor(Color.parseColor("#9e9e9e"));
                    tvInvite.setBackgroundResource(0);
                    tvInvite.setText("已注册");
                    break;
                case 4:
                    tvInvite.setTextColor(Color.parseColor("#9e9e9e"));
                    tvInvite.setBackgroundResource(0);
                    tvInvite.setText("已被邀请");
                    break;
            }
            tvInvite.setOnClickListener(view -> {
                if(listener!=null){
                    listener.onContactClick(item);
                }
            });
        }
    }
}
