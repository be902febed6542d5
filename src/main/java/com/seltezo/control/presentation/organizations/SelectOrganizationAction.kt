/*
 * Bound callback that forwards the captured organization's id to the supplied selection function
 * when invoked.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class SelectOrganizationAction(
    private val onSelectOrganization: (orgId: Int) -> Unit,
    private val org: Organization,
) : () -> Unit {
    override fun invoke() {
        onSelectOrganization(org.id)
    }
}
