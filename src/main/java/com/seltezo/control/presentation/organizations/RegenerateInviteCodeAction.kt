/*
 * Bound callback that asks the view model to regenerate the invite code for this organization's
 * id.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class RegenerateInviteCodeAction(
    private val vm: OrganizationsViewModel,
    private val org: Organization,
) : () -> Unit {
    override fun invoke() {
        vm.regenerateInviteCode(org.id)
    }
}
