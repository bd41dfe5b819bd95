package com.syvirio.mmzx.ui.opportunity.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Binds both views by id. This must run before the fields are used, since onCreate calls
   * ButterKnife.bind first.
   */
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.mListViewMain = Utils.findRequiredViewAsType(source, R.id.listView_main, "field 'mListViewMain'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_second, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // Calling unbind() a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewMain = null;
    target.mRecyclerView = null;
  }
}
