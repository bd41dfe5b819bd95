package com.syvirio.mmzx.ui.purchase.supply.product;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.bean.ProductItem;

import java.util.List;

/**
 * View receives either a page of products or an error message for the supply product list.
 */
public interface SupplyProductContract {

    interface View {

        void showProducts(List<ProductItem> products);

        void showError(String msg);
    }

    interface Presenter extends ResultCallback {

    }
}
