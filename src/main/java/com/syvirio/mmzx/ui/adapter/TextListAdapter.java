/*
 * Backs a ListView of locations, showing each one's name and, when present, its address below.
 * setItems replaces the whole list, and getView recycles row views through a holder kept in the
 * view's tag.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.model.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<LocationInfo> items;

    public TextListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Null input leaves the current items and skips the refresh; an empty list clears them.
     */
    public void setItems(List<LocationInfo> locationItems) {
        if (locationItems != null) {
            items.clear();
            items.addAll(locationItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextItemHolder holder;
        // A new row is inflated only when there is no view to recycle; a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_list_item2, parent, false);
            holder = new TextItemHolder();
            holder.title = (TextView) convertView.findViewById(R.id.text1);
            holder.subtitle = (TextView) convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (TextItemHolder) convertView.getTag();
        }

        final LocationInfo item = (LocationInfo) getItem(position);
        holder.title.setText(item.getName());
        // The subtitle is set back to VISIBLE explicitly because a recycled row may have hidden it
        // for an earlier item with no address.
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setText(item.getAddress());
            holder.subtitle.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class TextItemHolder {
        TextView title;
        TextView subtitle;
    }
}
