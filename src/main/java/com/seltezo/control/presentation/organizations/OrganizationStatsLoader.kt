package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Statistics

/**
 * Loads statistics for all given organizations.
 *
 * Fetches stats for each organization in [items] one by one and stores them in
 * `_state.stats`. Failed stat calls are skipped.
 */
internal suspend fun OrganizationsViewModel.loadOrganizationStats(items: List<Organization>) {
    val statsMap = mutableMapOf<Int, Statistics>()
    // Calls run one after another; a failed call leaves no entry for that id.
    items.forEach { org ->
        organizationRepository.getOrganizationStats(org.id).onSuccess { stats ->
            statsMap[org.id] = stats
        }
    }
    // Replaces the previous map entirely; an empty items list leaves an empty map.
    _state.value = _state.value.copy(stats = statsMap)
}
