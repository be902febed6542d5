package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.Lambda

/**
 * Content-type function that returns null for every item it is given.
 */
object OpenTasksNoContentType : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
