/*
 * Key function that returns null for every item, whatever its value.
 */
package com.seltezo.control.presentation.common

internal object ItemDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
