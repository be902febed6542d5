/*
 * Fetches statistics for each organization in turn, then publishes them to the holder's state as
 * one map keyed by organization id.
 */
package unnamed

import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Statistics

class OrganizationStatsLoader(
    private val organizations: List<Organization>,
    private val holder: ViewModelHolder,
) {

    suspend fun fetchList() {
        val statsByOrgId = mutableMapOf<Int, Statistics>()
        for (organization in organizations) {
            // A failed fetch is skipped, so that organization is absent from the map.
            holder.repository.getOrganizationStats(organization.id).onSuccess { stats ->
                statsByOrgId[organization.id] = stats
            }
        }
        holder.state.value = holder.state.value.copy(statsByOrgId = statsByOrgId)
    }
}
