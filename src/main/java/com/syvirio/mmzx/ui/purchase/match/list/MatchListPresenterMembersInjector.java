/*
 * Sets the presenter's package-private repository field, as MatchListPresenterFactory.get does
 * after construction.
 */
package com.syvirio.mmzx.ui.purchase.match.list;

import com.syvirio.mmzx.data.network.ApiService;

public final class MatchListPresenterMembersInjector {

  public static void injectRepository(MatchListPresenter instance, ApiService repository) {
    instance.repository = repository;
  }
}
