package com.syvirio.mmzx.listener;

import com.syvirio.mmzx.data.model2.MatchSaleInfo;

/**
 * Clicks on a MatchSaleInfo row: the seller, the phone number or the message button.
 */
public interface OnMatchClickListener {
    void onSellerClick(MatchSaleInfo info);

    void onPhoneClick(MatchSaleInfo info);

    void onMessageClick(MatchSaleInfo info);

}
