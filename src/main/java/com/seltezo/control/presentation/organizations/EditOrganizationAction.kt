/*
 * Bound callback that passes the captured organization to the view model's edit handler when
 * invoked.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class EditOrganizationAction(
    private val vm: OrganizationsViewModel,
    private val org: Organization,
) : () -> Unit {
    override fun invoke() {
        vm.editOrganization(org)
    }
}
