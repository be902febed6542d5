/*
 * Bound callback that forwards the captured organization's id to the supplied open-users function
 * when invoked.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class OpenUsersAction(
    private val onOpenUsers: (orgId: Int) -> Unit,
    private val org: Organization,
) : () -> Unit {
    override fun invoke() {
        onOpenUsers(org.id)
    }
}
