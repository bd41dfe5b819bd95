/*
 * Shows a contact list that mixes letter header rows with contact rows, taking each row's view
 * type from its ContactInfo. The adapter holds and edits the very list passed to setContacts.
 * onBindViewHolder stores each contact row's index inside its ContactInfo, and markContactInvited
 * reads that index to find the entry again. findPosition searches the list by name.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.ContactInfo;
import com.syvirio.mmzx.ui.holder.ContactCharHolder;
import com.syvirio.mmzx.ui.holder.ContactInviteHolder;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setContacts receives a non-empty list; getItemCount treats null as empty.
     */
    private List<ContactInfo> contacts;

    /**
     * Handed to each contact row at bind time.
     */
    private OnContactClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // 1002 is the view type of a character label row
        if (viewType == ContactInfo.ITEM_TYPE_CHARACTER) {
            View v = inflater.inflate(
                    R.layout.item_character, parent, false);
            holder = new ContactCharHolder(v);
        } else {
            // Every type other than the character label, not just one value, gets the contact
            // layout.
            View v = inflater.inflate(
                    R.layout.item_contact, parent, false);
            holder = new ContactInviteHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactInfo contactInfo = contacts.get(position);
        if (holder instanceof ContactInviteHolder) {
            // Records the row index on the model so that markContactInvited can map this
            // ContactInfo back to its row; header rows never get a position.
            contactInfo.setPosition(position);
            ContactInviteHolder inviteHolder = (ContactInviteHolder)holder;
            inviteHolder.bind(contactInfo, listener);
        } else if (holder instanceof ContactCharHolder) {
            ContactCharHolder charHolder = (ContactCharHolder)holder;
            charHolder.bind(contactInfo.getName());
        }
    }

    public void setContacts(List<ContactInfo> contacts) {
        // Null or empty input is ignored, which leaves any earlier list on screen.
        if (contacts != null && contacts.size() > 0) {
            this.contacts = contacts;
            notifyDataSetChanged();
        }
    }

    public void markContactInvited(ContactInfo contactInfo) {
        // -1 means no position was stored. Otherwise the entry at that stored index gets type 2
        // and every row redraws, so the list must not have been reordered since that row was
        // bound.
        if (contactInfo.getPosition() != -1) {
            contacts.get(contactInfo.getPosition()).setType(2);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's item type doubles as the view type, which decides between the header and
        // contact holders.
        return contacts.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public void setListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public int findPosition(String name) {
        int index = -1;
        // Requires setContacts to have stored a list. Returns the index of the first row, header
        // or contact, whose name equals the argument exactly, or -1; with rows [A, Alice, B] and
        // "B" it returns 2.
        int size = contacts.size();
        for (int i = 0; i < size; i++) {
            ContactInfo contact = contacts.get(i);
            if (contact.getName().equals(name)) {
                index = i;
                break;
            }
        }

        return index;
    }

    public interface OnContactClickListener {
        void onContactClick(ContactInfo contacts);
    }
}
