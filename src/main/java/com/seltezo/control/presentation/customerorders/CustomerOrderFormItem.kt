/*
 * One editable row of the order form; its fields are strings for text input, and each row gets a
 * random id.
 */
package com.seltezo.control.presentation.customerorders

import java.util.UUID

data class CustomerOrderFormItem(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val quantity: String = "1",
    val unit: String = "шт",
    val price: String = "",
)
