package com.seltezo.control.presentation.tasks

import com.seltezo.control.domain.AccountingTask
import kotlin.jvm.internal.Lambda

/**
 * Represents the default mapping from positions to their contentType.
 */
class DoneTasksContentType(
    private val contentType: (item: AccountingTask) -> Any?,
    private val items: List<AccountingTask>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Returns the content type of the item at position, which may be null; a position out of range
     * throws.
     */
    override fun invoke(position: Int): Any? = contentType(items[position])
}
