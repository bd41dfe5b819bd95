package com.syvirio.mmzx.data.model;

import com.syvirio.mmzx.data.model2.SupplyCaseInfo;

/**
 * One page of supply cases.
 */
public class SupplyCase extends PagedResult<SupplyCaseInfo> {
}
