package com.syvirio.mmzx.data.model;

/**
 * One page of a buyer's published purchases.
 */
public class PurchaseOpportunity extends PagedResult<RequirementEntity> {
}
