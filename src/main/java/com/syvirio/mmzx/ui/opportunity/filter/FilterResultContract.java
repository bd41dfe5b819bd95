/*
 * Defines the callbacks the filter result screen receives. Each list type, buyer requirements and
 * sales offers, has one method for a loaded page and one for an error message. The presenter side
 * adds nothing beyond ResultCallback.
 */
package com.syvirio.mmzx.ui.opportunity.filter;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.SalesRecord;

public interface FilterResultContract {

    interface FilterResultView {

        /**
         * 显示采购
         */
        void showBuyers(PagedResult<RequirementEntity> buyersProducts);

        /**
         * 采购信息错误
         */
        void showBuyersError(String msg);

        /**
         * 显示供货
         */
        void showSales(PagedResult<SalesRecord.SalesInfo> salesProducts);

        /**
         * 供货信息错误
         */
        void showSalesError(String msg);
    }

    interface FilterResultPresenter extends ResultCallback {}
}
