/*
 * Persists the dashboard's quick-action order, tool order and a tasks-hidden deadline in one
 * Preferences DataStore. Each order is saved as a comma-joined string of action ids and read back
 * as a Flow that re-emits whenever the DataStore changes. Reading splits the string back into ids
 * and hands them to that action type's mergeOrder. Writes suspend, so callers run them from a
 * coroutine.
 */
package com.seltezo.control.data.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.seltezo.control.presentation.dashboard.DashboardQuickAction
import com.seltezo.control.presentation.dashboard.DashboardToolAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DashboardActionOrderStore(
    private val dataStore: DataStore<Preferences>,
) {
    private val orderKey = stringPreferencesKey("dashboard_quick_action_order")
    private val toolsOrderKey = stringPreferencesKey("dashboard_tool_order")
    private val tasksHiddenUntilKey = longPreferencesKey("dashboard_tasks_hidden_until_ms")

    /** Epoch ms until which the tasks block stays hidden; 0 when unset. */
    val tasksHiddenUntilMs: Flow<Long> = dataStore.data.map { prefs ->
        prefs[tasksHiddenUntilKey] ?: 0L
    }

    val order: Flow<List<DashboardQuickAction>> = dataStore.data.map { prefs ->
        val raw = prefs[orderKey]
        // A missing key gives an empty id list, and stray spaces and empty pieces are dropped: "
        // a, ,b" becomes [a, b].
        val ids = raw
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            .orEmpty()
        DashboardQuickAction.mergeOrder(ids)
    }

    /**
     * Parsed the same way as order, but from its own key.
     */
    val toolsOrder: Flow<List<DashboardToolAction>> = dataStore.data.map { prefs ->
        val raw = prefs[toolsOrderKey]
        val ids = raw
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            .orEmpty()
        DashboardToolAction.mergeOrder(ids)
    }

    suspend fun saveOrder(order: List<DashboardQuickAction>) {
        // Ids are joined in list order, so the string parses back to the same ids only while no id
        // contains a comma.
        dataStore.edit { prefs ->
            prefs[orderKey] = order.joinToString(",") { it.id }
        }
    }

    suspend fun saveToolsOrder(order: List<DashboardToolAction>) {
        dataStore.edit { prefs ->
            prefs[toolsOrderKey] = order.joinToString(",") { it.id }
        }
    }

    suspend fun hideTasksUntil(untilMs: Long) {
        dataStore.edit { prefs -> prefs[tasksHiddenUntilKey] = untilMs }
    }

    suspend fun clearTasksHidden() {
        // Removing the key makes tasksHiddenUntilMs fall back to 0.
        dataStore.edit { prefs -> prefs.remove(tasksHiddenUntilKey) }
    }
}
