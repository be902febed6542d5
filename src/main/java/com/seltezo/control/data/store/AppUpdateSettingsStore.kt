package com.seltezo.control.data.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppUpdateSettingsStore(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Unset keys fall back to defaults: auto-check starts on and auto-download starts off until
     * the user saves a choice.
     */
    val autoCheckEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_AUTO_CHECK] ?: true }
    val autoDownloadEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_AUTO_DOWNLOAD] ?: false }

    suspend fun setAutoCheckEnabled(enabled: Boolean) {
        dataStore.edit { it[KEY_AUTO_CHECK] = enabled }
    }

    suspend fun setAutoDownloadEnabled(enabled: Boolean) {
        dataStore.edit { it[KEY_AUTO_DOWNLOAD] = enabled }
    }

    companion object {
        /**
         * These strings are the stored keys; renaming one loses the saved value, which reverts to
         * its default.
         */
        private val KEY_AUTO_CHECK = booleanPreferencesKey("app_update_auto_check")
        private val KEY_AUTO_DOWNLOAD = booleanPreferencesKey("app_update_auto_download")
    }
}
