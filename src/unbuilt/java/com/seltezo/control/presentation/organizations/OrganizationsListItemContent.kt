/*
 * Renders a lazy list of organizations as OrganizationCard rows and binds each card's actions to
 * that organization. OrganizationsListContent emits one item per organization and hands each to
 * OrganizationsListItemContent. That function reads statistics and selection from the shared
 * OrganizationsState and turns the view model's per-organization methods into no-argument
 * callbacks.
 */
package com.seltezo.control.presentation.organizations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.Organization

private fun LazyListScope.OrganizationsListContent(
    items: List<Organization>,
    state: OrganizationsState,
    onSelectOrganization: (Organization) -> Unit,
    vm: OrganizationsViewModel,
    onOpenUsers: (Organization) -> Unit
) {
    items(items) { organization ->
        OrganizationsListItemContent(
            organization = organization,
            state = state,
            onSelectOrganization = onSelectOrganization,
            vm = vm,
            onOpenUsers = onOpenUsers,
        )
    }
}

/**
 * Each callback is remembered and keyed on its target and the organization. The card therefore
 * gets the same lambda instances across recompositions until either key changes.
 */
@Composable
private fun LazyItemScope.OrganizationsListItemContent(
    organization: Organization,
    state: OrganizationsState,
    onSelectOrganization: (Organization) -> Unit,
    vm: OrganizationsViewModel,
    onOpenUsers: (Organization) -> Unit,
) {
    OrganizationCard(
        organization = organization,
        statistics = state.stats[organization.id],
        isSelected = state.selectedOrganizationId == organization.id,
        onSelect = remember(onSelectOrganization, organization) { { onSelectOrganization(organization) } },
        onEdit = remember(vm, organization) { { vm.editOrganization(organization) } },
        onDelete = remember(vm, organization) { { vm.deleteOrganization(organization) } },
        onOpenUsers = remember(onOpenUsers, organization) { { onOpenUsers(organization) } },
        onShare = remember(vm, organization) { { vm.openShareDialog(organization) } },
        onHide = remember(vm, organization) { { vm.hideOrganization(organization) } },
        onConfirm = remember(vm, organization) { { vm.confirmOrganization(organization) } },
        canEdit = vm.canManageOrganization(organization)
    )
}
