/*
 * Bound callback that passes the whole captured organization to the view model's verification
 * handler.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class OpenVerificationAction(
    private val vm: OrganizationsViewModel,
    private val org: Organization,
) : () -> Unit {
    override fun invoke() {
        vm.openVerification(org)
    }
}
