/*
 * Sets the dialog's listView from the source view by id and clears it again on unbind. The target
 * reference is nulled first, so a second unbind throws IllegalStateException instead of touching
 * fields twice.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class BottomListMenuDialog_ViewBinding implements Unbinder {
  private BottomListMenuDialog target;

  public BottomListMenuDialog_ViewBinding(BottomListMenuDialog target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_menu, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    BottomListMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
