package com.seltezo.control.domain;

import java.util.Map;

import unnamed.Continuation;

public interface InventoryRepository {
    /**
     * Counts are Floats, so a fractional quantity such as 2.5 can be applied.
     */
    Object applyCounts_0E7RQCE(String orgId, Map<String, Float> counts, Continuation continuation);
}
