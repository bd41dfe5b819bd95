/*
 * Declares what a purchase detail screen receives, either the loaded PublishDetail or an error
 * message. It also declares the ResultCallback-based view type its presenter implements.
 */
package com.syvirio.mmzx.ui.purchase.detail;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.PublishDetail;

public interface PurchaseDetailContract {
    public interface PurchaseDetailCallback {
        void onDetailLoaded(PublishDetail pPublishDetail);

        void onDetailError(String msg);
    }

    public interface PurchaseDetailView extends ResultCallback {
    }
}
