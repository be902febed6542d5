package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.Lambda

/**
 * Key function that returns null for every item it is given.
 */
object DefaultItemKey2 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
