package com.seltezo.control.data.network

import com.seltezo.control.domain.CustomerOrderItem

/**
 * Arguments are positional, so their order must match CustomerOrderItemDto's constructor
 * parameters.
 */
internal fun CustomerOrderItem.toDto(): CustomerOrderItemDto =
    CustomerOrderItemDto(
        id,
        name,
        quantity,
        unit,
        price,
        collected,
    )
