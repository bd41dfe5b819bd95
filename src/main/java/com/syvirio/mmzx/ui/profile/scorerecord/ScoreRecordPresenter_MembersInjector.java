/*
 * Sets the presenter's package-private dependency fields. The factory calls both right after
 * construction, before any request can run.
 */
package com.syvirio.mmzx.ui.profile.scorerecord;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

public final class ScoreRecordPresenter_MembersInjector {
  public static void injectMDataManager(ScoreRecordPresenter instance, ApiService mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMContext(ScoreRecordPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
