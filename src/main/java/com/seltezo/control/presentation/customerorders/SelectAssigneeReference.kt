/*
 * Exposes viewModel.selectAssignee as a one-argument function that passes the user id through,
 * null included.
 */
package com.seltezo.control.presentation.customerorders

internal class SelectAssigneeReference(
    private val viewModel: CustomerOrdersViewModel,
) : Function1<Int?, Unit> {
    override fun invoke(userId: Int?) = viewModel.selectAssignee(userId)
}
