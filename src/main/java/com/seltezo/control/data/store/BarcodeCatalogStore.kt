package com.seltezo.control.data.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Settings of the barcode catalogue. Online lookup starts on (as ProfileState shows it) until the
 * user turns it off.
 */
class BarcodeCatalogStore(
    private val dataStore: DataStore<Preferences>
) {
    fun observeOnlineLookupEnabled(): Flow<Boolean> =
        dataStore.data.map { it[KEY_ONLINE_LOOKUP] ?: true }

    suspend fun setOnlineLookupEnabled(enabled: Boolean) {
        dataStore.edit { it[KEY_ONLINE_LOOKUP] = enabled }
    }

    companion object {
        private val KEY_ONLINE_LOOKUP = booleanPreferencesKey("barcode_online_lookup")
    }
}
