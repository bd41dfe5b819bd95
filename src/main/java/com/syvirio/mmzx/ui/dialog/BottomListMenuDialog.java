package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.widget.ListView;

import butterknife.BindView;

public class BottomListMenuDialog extends Dialog {
    /**
     * Filled from R.id.listview_menu when the binding class is constructed.
     */
    @BindView
    ListView listView;

    protected BottomListMenuDialog() {
        super(null);
    }
}
