/*
 * Wires ScoreRecordActivity's layout to its fields and click handlers. The constructor looks up
 * the two count labels and the balance row. It also attaches listeners to the balance and cash
 * rows that call onYueClick and onCashClick. unbind reverses this exactly once.
 */
package com.syvirio.mmzx.ui.profile.scorerecord;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ScoreRecordActivity_ViewBinding implements Unbinder {
  private ScoreRecordActivity target;

  private View yueView;

  private View cashView;

  public ScoreRecordActivity_ViewBinding(final ScoreRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'mTvTotal'", TextView.class);
    target.mTvCan = Utils.findRequiredViewAsType(source, R.id.tv_score_can, "field 'mTvCan'", TextView.class);
    // The balance row serves both as a field and as a click target, so it is looked up once and
    // kept as yueView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_score_yue, "field 'mLlYue' and method 'onYueClick'");
    target.mLlYue = Utils.castView(view, R.id.rl_score_yue, "field 'mLlYue'", RelativeLayout.class);
    yueView = view;
    // DebouncingOnClickListener drops clicks that arrive while another is still pending, so a
    // quick double tap runs onYueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYueClick();
      }
    });
    // The cash row only gets a click handler, with no field.
    view = Utils.findRequiredView(source, R.id.rl_score_cash, "method 'onCashClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCashClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreRecordActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotal = null;
    target.mTvCan = null;
    target.mLlYue = null;

    // Listeners are removed so the detached views no longer call into the activity.
    yueView.setOnClickListener(null);
    yueView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}
