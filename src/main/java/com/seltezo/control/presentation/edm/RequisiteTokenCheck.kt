/*
 * Suspending predicate where null, empty or whitespace-only tokens yield false and all others
 * yield true.
 */
package com.seltezo.control.presentation.edm

private class RequisiteTokenCheck : suspend (String?) -> Boolean {
    override suspend fun invoke(token: String?): Boolean = token?.isNotBlank() == true
}
