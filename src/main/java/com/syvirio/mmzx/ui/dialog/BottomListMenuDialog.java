/*
 * Dialog that holds one ListView, bound from the view with id listview_menu, and adds no behavior
 * of its own.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.widget.ListView;

import com.syvirio.mmzx.R;

import butterknife.BindView;

public class BottomListMenuDialog extends Dialog {
    @BindView(R.id.listview_menu)
    ListView listView;

    protected BottomListMenuDialog() {
        super(null);
    }
}
