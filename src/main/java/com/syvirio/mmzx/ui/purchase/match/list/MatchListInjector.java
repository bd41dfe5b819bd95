/*
 * Sets the package-private presenter field that the activity's onCreate calls attachView on.
 */
package com.syvirio.mmzx.ui.purchase.match.list;

public final class MatchListInjector {
  public static void injectPresenter(MatchListActivity instance, MatchListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
