/*
 * ButterKnife binding for ShareDialog. It finds the cancel view and the four share views in the
 * dialog's layout and sends every click to the one onClick method, which tells them apart by id.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewCancel;

  private View viewWxFriend;

  private View viewWxCycle;

  private View viewQqZone;

  private View viewQqFriend;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, so a missing view fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_share_cancle, "method 'onClick'");
    viewCancel = view;
    // Each DebouncingOnClickListener drops further clicks until a posted reset runs on the main
    // thread. Clicks go to the constructor's target parameter, not to the field that unbind
    // clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx_friend, "method 'onClick'");
    viewWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq_friend, "method 'onClick'");
    viewQqFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx_cycle, "method 'onClick'");
    viewWxCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq_zong, "method 'onClick'");
    viewQqZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Each listener is removed so the views no longer call into the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewWxFriend.setOnClickListener(null);
    viewWxFriend = null;
    viewQqFriend.setOnClickListener(null);
    viewQqFriend = null;
    viewWxCycle.setOnClickListener(null);
    viewWxCycle = null;
    viewQqZone.setOnClickListener(null);
    viewQqZone = null;
  }
}
