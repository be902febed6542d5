/*
 * Bound callback that asks the view model to show the share dialog for this organization's id.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class ShowShareDialogAction(
    private val vm: OrganizationsViewModel,
    private val org: Organization,
) : () -> Unit {
    override fun invoke() {
        vm.showShareDialog(org.id)
    }
}
