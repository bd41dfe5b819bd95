/*
 * Pairs a presenter that loads paged nearby users and opportunities with a view that shows each
 * page or an error message.
 */
package com.syvirio.mmzx.ui.message.nearby;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.MatchedSale;
import com.syvirio.mmzx.data.model.OpportunityItem;
import com.syvirio.mmzx.data.model.PagedResult;

public interface NearbyContract {

    interface NearbyPresenter extends ResultCallback<NearbyView> {
        /**
         * pn and size are passed unchanged to the repository requests.
         */
        void loadUsers(int pn, int size);
        void loadOpportunities(int pn, int size);
    }

    interface NearbyView {
        void showUsers(PagedResult<MatchedSale> users);
        void showOpportunities(PagedResult<OpportunityItem> opportunities);
        void showError(String msg);
    }

}
