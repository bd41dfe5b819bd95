package com.syvirio.mmzx.f;

import com.syvirio.mmzx.data.model2.MatchSaleInfo;

/**
 * Callbacks for a MatchSaleInfo being added, changed or removed.
 */
public interface DataChangeListener {
    void onAdded(MatchSaleInfo info);

    void onChanged(MatchSaleInfo info);

    void onRemoved(MatchSaleInfo info);

}
