package com.syvirio.mmzx.ui.purchase.match.effect;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model2.MatchSaleInfo;

import java.util.List;

public interface MatchEffectContract {
    /**
     * Typed to View, so attachView takes the view without a cast.
     */
    interface Presenter extends ResultCallback<View> {
        /**
         * 请求智能匹配结果
         *
         * @param chanceId :商机id
         * @param page     页码
         * @param pagesize 每页数量
         */
        void requestMatch(String chanceId, int page, int pagesize);
    }

    /**
     * Receives the total match count plus one page of sellers, or an error text.
     */
    interface View {
        void showMatchResult(int matchNum, List<MatchSaleInfo> pushData);

        void showError(String error);
    }
}
