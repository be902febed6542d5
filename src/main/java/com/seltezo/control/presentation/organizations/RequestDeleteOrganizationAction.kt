/*
 * Bound callback that hands the whole organization, not only its id, to the view model's
 * delete-request handler.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class RequestDeleteOrganizationAction(
    private val vm: OrganizationsViewModel,
    private val org: Organization,
) : () -> Unit {
    override fun invoke() {
        vm.requestDeleteOrganization(org)
    }
}
