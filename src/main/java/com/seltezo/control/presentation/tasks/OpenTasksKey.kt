package com.seltezo.control.presentation.tasks

import com.seltezo.control.domain.AccountingTask
import kotlin.jvm.internal.Lambda

/**
 * Represents the default mapping from positions to their keys.
 */
class OpenTasksKey(
    private val key: (item: AccountingTask) -> Any,
    private val items: List<AccountingTask>
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * Returns the key of the item at position; a position outside items throws.
     */
    override fun invoke(position: Int): Any = key(items[position])
}
