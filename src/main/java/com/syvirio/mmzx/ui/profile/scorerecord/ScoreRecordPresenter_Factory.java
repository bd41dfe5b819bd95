/*
 * Builds a ScoreRecordPresenter for Dagger. get calls the no-argument constructor, then sets
 * mDataManager and mContext through ScoreRecordPresenter_MembersInjector, taking a value from each
 * provider on every call.
 */
package com.syvirio.mmzx.ui.profile.scorerecord;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreRecordPresenter_Factory implements Factory<ScoreRecordPresenter> {
  private final Provider<ApiService> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public ScoreRecordPresenter_Factory(Provider<ApiService> mDataManagerProvider, Provider<Context> mContextProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ScoreRecordPresenter get() {
    // The constructor takes nothing, so both dependencies are set on fields right after it. They
    // are in place before the instance is returned.
    ScoreRecordPresenter instance = new ScoreRecordPresenter();
    ScoreRecordPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    ScoreRecordPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Static entry that wraps the two providers in a new factory.
   */
  public static Factory<ScoreRecordPresenter> create(Provider<ApiService> mDataManagerProvider, Provider<Context> mContextProvider) {
    return new ScoreRecordPresenter_Factory(mDataManagerProvider, mContextProvider);
  }

}
