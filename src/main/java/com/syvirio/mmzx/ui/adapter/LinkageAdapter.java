/*
 * Displays one group of a two-level selection as a flat RecyclerView list. Index 0 is the group
 * title and the following indexes are selectable children; when showAddItem is set, a final row
 * opens a dialog for adding a child by name. Every holder forwards its events to one shared
 * ItemActionListener built in the constructor, which changes the checked flags on the LinkageInfo
 * entries and reports to the outer OnItemSelectedListener and OnItemAddListener. In multi-select
 * mode any number of children can be checked and the title row offers select-all, while in
 * single-select mode selectedPosition tracks the one checked child. getSelectedGroup reads the
 * result back as a TreeNode with the title as parent.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model2.LinkageInfo;

import java.util.ArrayList;
import java.util.List;

public class LinkageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LinkageInfo> items;
    private LayoutInflater inflater;
    private OnItemAddListener itemAddListener;
    private OnItemSelectedListener selectListener;
    private ItemActionListener itemListener;
    private boolean multiSelect;
    private boolean showAddItem;
    private LinkageInfo addItem;
    /**
     * Index of the checked child in single-select mode; -1 equals RecyclerView.NO_POSITION and
     * means nothing is selected. setItems resets it.
     */
    private int selectedPosition = -1;

    public LinkageAdapter(Context context, boolean multiSelect, boolean showAddItem) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.multiSelect = multiSelect;
        this.showAddItem = showAddItem;
        // The add entry is created once with id 0 and appended again by each setItems call, so it
        // is the last element whenever showAddItem is true.
        if (this.showAddItem) {
            addItem = new LinkageInfo(this.context.getString(R.string.range_add_product), 0);
        }

        this.itemListener = new ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // getAdapterPosition() gives NO_POSITION for a holder whose row is being removed
                // or not yet laid out, so such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    if (multiSelect) {
                        LinkageInfo info = items.get(position);
                        // In multi-select mode a click flips this child only and sends no
                        // callback; the choices are read through getSelectedGroup.
                        info.setChecked(!info.isChecked());
                        notifyItemChanged(position);
                    } else {
                        // Clicking the already selected child does nothing, so a second click
                        // cannot uncheck it. Example: with child 2 selected, a click on 4 unchecks
                        // 2, checks 4, stores 4 and reports the entry at 4 to selectListener.
                        if (position != selectedPosition) {
                            if (selectedPosition != RecyclerView.NO_POSITION) {
                                items.get(selectedPosition).setChecked(false);
                                notifyItemChanged(selectedPosition);
                            }
                            LinkageInfo info = items.get(position);
                            info.setChecked(true);
                            notifyItemChanged(position);
                            selectedPosition = position;
                            if (selectListener != null) {
                                selectListener.onItemSelected(info);
                            }
                        }
                    }
                }
            }

            @Override
            public void onSelectAll() {
                if (multiSelect) {
                    toggleSelectAll();
                }
            }

            @Override
            public void onAddItem(String name) {
                if (itemAddListener != null) {
                    // The new name is reported with the id of the title entry at index 0 as parent
                    // id; addCustomItem accepts an item only when given that same parent id.
                    itemAddListener.onItemAdded(items.get(0).getId(), name);
                }
            }
        };
    }

    void toggleSelectAll() {
        // If every child is checked, all are unchecked; otherwise all are checked. Example: with 3
        // children of which 2 are checked, isAllSelected is false, so all 3 become checked.
        setAllChecked(!isAllSelected());
    }

    private boolean isAllSelected() {
        boolean allSelected = true;
        // Starts at 1 to skip the title row and, when showAddItem is set, stops before the
        // trailing add row. With no children the loop does not run and the result is true.
        for (int i = 1; i < (showAddItem ? items.size() - 1 : items.size()); i++) {
            if (!items.get(i).isChecked()) {
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    public boolean isAddPosition(int position) {
        // True only for the last index, and only when the add row is shown; with 4 items that is
        // position 3.
        return showAddItem && position != RecyclerView.NO_POSITION && items.size() == position + 1;
    }

    private void setAllChecked(boolean anyChecked) {
        // Uses the same range as isAllSelected, so the title and add rows are never changed.
        int end = showAddItem ? items.size() - 1 : items.size();
        for (int i = 1; i < end; i++) {
            items.get(i).setChecked(anyChecked);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<LinkageInfo> newItems) {
        // Replaces all rows with a copy of newItems, whose first element becomes the title row.
        items.clear();
        items.addAll(newItems);
        if (showAddItem) {
            items.add(addItem);
        }
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void setLinkageGroups(List<TreeNode> treeNodes) {
        // Null or empty input leaves the current rows unchanged. Each TreeNode becomes one entry
        // with its name and id, and the first of them serves as the title.
        if (treeNodes == null || treeNodes.isEmpty()) return;
        List<LinkageInfo> linkageInfos = new ArrayList<>(treeNodes.size());
        for (TreeNode treeNode : treeNodes) {
            linkageInfos.add(new LinkageInfo(treeNode.getName(), treeNode.getId()));
        }
        setItems(linkageInfos);
    }

    /**
     * Holder for index 0. Its select-all text forwards clicks to the shared listener, which
     * ignores them unless multiSelect is set.
     */
    private static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView selectAllView;
        ItemActionListener listener;

        public TitleHolder(View itemView, ItemActionListener listener) {
            super(itemView);
            this.listener = listener;
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            selectAllView = (TextView) itemView.findViewById(R.id.item_title_sel_all);
            selectAllView.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onSelectAll();
                }
            });
        }
    }

    /**
     * Holder for child rows. A click passes the current adapter position rather than a bound
     * entry, so the listener looks up whatever entry is at that index now.
     */
    private static class SecondLevelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        View checkIcon;
        ItemActionListener listener;

        public SecondLevelHolder(View itemView, ItemActionListener listener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textview1);
            checkIcon = itemView.findViewById(R.id.ib_item_second);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Holder for the trailing add row. The input view and dialog are built once per holder, and
     * tapping the row shows the dialog or dismisses it if it is already showing. OK hands the
     * typed text, which may be empty, to onAddItem.
     */
    private static class RangeAddHolder extends RecyclerView.ViewHolder {
        ItemActionListener listener;

        public RangeAddHolder(View itemView, ItemActionListener listener) {
            super(itemView);
            this.listener = listener;
            final EditText contentView = (EditText) LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.layout_dialog_single_edit, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(itemView.getContext())
                    .setPositiveButton(android.R.string.ok, (DialogInterface dialog1, int which) -> {
                        if (this.listener != null) {
                            this.listener.onAddItem(contentView.getText().toString());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .setView(contentView).setTitle("提示")
                    .create();
            itemView.setOnClickListener(v -> { if (dialog.isShowing()) {dialog.dismiss();}else {dialog.show();}});
        }
    }

    private void bindTitle(TitleHolder holder, int position) {
        holder.titleView.setText(items.get(position).getName());
        // The select-all view is hidden in single-select mode, where onSelectAll would have no
        // effect.
        if (!multiSelect) {
            holder.selectAllView.setVisibility(View.GONE);
        } else {
            holder.selectAllView.setVisibility(View.VISIBLE);
        }
    }

    private void bindSecondLevel(SecondLevelHolder holder, int position) {
        LinkageInfo info = items.get(position);
        holder.titleView.setText(info.getName());
        // INVISIBLE rather than GONE keeps the icon's space in the row whether or not the child is
        // checked.
        if (info.isChecked()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType; holder stays null for any other type.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 101:
                View titleView = inflater.inflate(R.layout.layout_item_titile, parent, false);
                holder = new TitleHolder(titleView, itemListener);
                break;
            case 102:
                View view = inflater.inflate(R.layout.item_linkage_second, parent, false);
                holder = new SecondLevelHolder(view, itemListener);
                break;
            case 103:
                View addView = inflater.inflate(R.layout.layout_range_add, parent, false);
                holder = new RangeAddHolder(addView, itemListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 103 has no bind step, because the add row shows fixed content from its layout.
        switch (getItemViewType(position)) {
            case 101:
                bindTitle((TitleHolder) holder, position);
                break;
            case 102:
                bindSecondLevel((SecondLevelHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 101: title row, 102: second level row, 103: trailing "add" row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 101;
        }
        // Example: with showAddItem and 5 items, position 0 is 101, positions 1 to 3 are 102, and
        // position 4 is 103.
        return showAddItem && position == getItemCount() - 1 ? 103 : 102;
    }

    public TreeNode getSelectedGroup() {
        // Returns null when there are no items; otherwise it returns a node named after the title
        // that holds the chosen children.
        TreeNode go = null;
        if (!items.isEmpty()) {
            LinkageInfo title = items.get(0);
            go = new TreeNode(title.getName(), title.getId());
            List<TreeNode> children = new ArrayList<>();
            if (multiSelect) {
                // Iterates every entry, including index 0 and the add row, and collects those
                // whose checked flag is set.
                for (LinkageInfo info : items) {
                    if (info.isChecked()) {
                        children.add(new TreeNode(info.getName(), info.getId()));
                    }
                }
            } else {
                // Single-select mode relies on selectedPosition, so the result holds at most one
                // child.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    LinkageInfo info = items.get(selectedPosition);
                    children.add(new TreeNode(info.getName(), info.getId()));
                }
            }
            go.setChildren(children);
        }
        return go;
    }

    public void setItemAddListener(OnItemAddListener addListener) {
        this.itemAddListener = addListener;
    }

    public void setSelectListener(OnItemSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public void addCustomItem(int parentId, int id, String name) {
        // Empty names are ignored, and so are items whose parentId differs from the title id at
        // index 0.
        if (name.length() == 0 || parentId != items.get(0).getId()) return;
        LinkageInfo info = new LinkageInfo(name, id);
        // Inserts just before the last element, which is the add row when showAddItem is set.
        // Example: [title, A, B, add] of size 4 gets the new item at index 3 and grows to size 5,
        // so size - 2 = 3 is the index reported as inserted.
        items.add(items.size() - 1, info);
        notifyItemInserted(items.size() - 2);
    }

    /**
     * Internal channel from the holders to the adapter; one instance is shared by all holders.
     */
    interface ItemActionListener {
        void onItemClick(int position);

        void onSelectAll();

        void onAddItem(String name);
    }

    public interface OnItemAddListener {
        void onItemAdded(int parendId, String name);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(LinkageInfo item);
    }

}
