/*
 * Holds one letter header row of the contact list and sets its text on bind.
 */
package com.syvirio.mmzx.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.R;

public class ContactCharHolder extends RecyclerView.ViewHolder {

    private TextView tvChar;

    public ContactCharHolder(View itemView) {
        super(itemView);
        tvChar = (TextView) itemView.findViewById(R.id.tv_contact_char);
    }

    public void bind(String item) {
        tvChar.setText(item);
    }
}
