package com.syvirio.mmzx.ui.purchase.supply.product.details;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.ProductDetail;
import com.syvirio.mmzx.data.model.Share;

/**
 * View callbacks for detail, delete and share-config results. Delete and share config each have
 * their own failure callback.
 */
public interface ProductDetailContract {

    interface View {

        void showProduct(ProductDetail product);

        void showError(String msg);

        void onDeleteSuccess();

        void showDeleteError(String msg);

        void showShareConfig(Share data);

        void onShareConfigFailed(String msg);
    }

    interface Presenter extends ResultCallback<View> {

    }
}
