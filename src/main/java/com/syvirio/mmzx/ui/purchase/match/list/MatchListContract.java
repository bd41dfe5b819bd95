/*
 * Pairs the supplier-match screen with its presenter, which loads one page for a chance id and
 * reports back through showSuppliers or showError.
 */
package com.syvirio.mmzx.ui.purchase.match.list;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model2.MatchSaleInfo;

import java.util.List;

public interface MatchListContract {

  interface View {

    void showSuppliers(int pageIndex, List<MatchSaleInfo> pushData);

    void showError(String msg);
  }

  /**
   * Through ResultCallback the presenter also has attachView and onComplete.
   */
  interface Presenter extends ResultCallback<View> {

    void loadSuppliers(int netWorkChanceId, int page, int matchType);
  }
}
