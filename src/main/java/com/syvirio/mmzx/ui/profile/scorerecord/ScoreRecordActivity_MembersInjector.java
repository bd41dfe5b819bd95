/*
 * Sets the activity's presenter field, which onCreate then attaches to.
 */
package com.syvirio.mmzx.ui.profile.scorerecord;

public final class ScoreRecordActivity_MembersInjector {
  public static void injectPresenter(ScoreRecordActivity instance, ScoreRecordPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
