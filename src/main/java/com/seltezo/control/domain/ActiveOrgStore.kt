package com.seltezo.control.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Хранит идентификатор активной организации; выбор сохраняется в общем DataStore.
 */
@Singleton
class ActiveOrgStore @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Holds an empty string until an organization is chosen or the saved choice is read. */
    private val _orgId = MutableStateFlow("")
    val orgId: StateFlow<String> = _orgId.asStateFlow()

    init {
        scope.launch {
            val saved = dataStore.data.first()[KEY_ORG_ID].orEmpty()
            // A choice made before the saved value arrives wins.
            _orgId.compareAndSet("", saved)
        }
    }

    fun setOrg(value: String) {
        _orgId.value = value
        scope.launch { dataStore.edit { it[KEY_ORG_ID] = value } }
    }

    companion object {
        private val KEY_ORG_ID = stringPreferencesKey("active_org_id")
    }
}
