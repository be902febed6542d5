/*
 * Keeps three app-update settings in a Preferences DataStore and exposes each as a Flow that emits
 * again whenever the stored data changes. The suspend setters write through edit, and the flows
 * then emit the new values.
 */
package com.seltezo.control.data.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppUpdateSettingsStore(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * A missing key reads as true, so automatic checks stay on until the user turns them off.
     * Auto-download defaults to false instead.
     */
    val autoCheckEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_AUTO_CHECK] ?: true }
    val autoDownloadEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_AUTO_DOWNLOAD] ?: false }

    /** Until this time the start's quiet check stays off ("Не показывать 24 часа"). */
    val snoozedUntilMs: Flow<Long> = dataStore.data.map { it[KEY_SNOOZED_UNTIL] ?: 0L }

    /**
     * Stores the value as given. Nothing here compares it with the current time.
     */
    suspend fun setSnoozedUntilMs(untilMs: Long) {
        dataStore.edit { it[KEY_SNOOZED_UNTIL] = untilMs }
    }

    suspend fun setAutoCheckEnabled(enabled: Boolean) {
        dataStore.edit { it[KEY_AUTO_CHECK] = enabled }
    }

    suspend fun setAutoDownloadEnabled(enabled: Boolean) {
        dataStore.edit { it[KEY_AUTO_DOWNLOAD] = enabled }
    }

    companion object {
        /**
         * These key names are what is saved on disk. Renaming one makes previously stored values
         * read as their defaults.
         */
        private val KEY_AUTO_CHECK = booleanPreferencesKey("app_update_auto_check")
        private val KEY_AUTO_DOWNLOAD = booleanPreferencesKey("app_update_auto_download")
        private val KEY_SNOOZED_UNTIL = longPreferencesKey("app_update_snoozed_until")
    }
}
