/*
 * Persists three capped string histories in one Preferences DataStore, each read as a Flow and
 * extended by a suspend save that trims it.
 */
package com.seltezo.control.data.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HistoryStore(private val dataStore: DataStore<Preferences>) {

    private val EMAILS_KEY = stringSetPreferencesKey("history_emails")
    private val ORG_NAMES_KEY = stringSetPreferencesKey("history_org_names")
    private val PRODUCT_NAMES_KEY = stringSetPreferencesKey("history_product_names")

    /**
     * A missing key maps to an empty set, so collectors never see null.
     */
    val emails: Flow<Set<String>> = dataStore.data.map {
        it[EMAILS_KEY] ?: emptySet()
    }

    val orgNames: Flow<Set<String>> = dataStore.data.map {
        it[ORG_NAMES_KEY] ?: emptySet()
    }

    val productNames: Flow<Set<String>> = dataStore.data.map {
        it[PRODUCT_NAMES_KEY] ?: emptySet()
    }

    suspend fun saveEmail(email: String) {
        // Blank or whitespace-only input is never written.
        if (email.isBlank()) return
        dataStore.edit {
            val current = it[EMAILS_KEY] ?: emptySet()
            // Set plus keeps the existing order and appends a new email last, so 10 stored plus
            // one new gives 11 and takeLast(10) drops the first; a duplicate leaves the set
            // unchanged.
            it[EMAILS_KEY] = (current + email).toList().takeLast(10).toSet()
        }
    }

    suspend fun saveOrgName(name: String) {
        if (name.isBlank()) return
        dataStore.edit {
            val current = it[ORG_NAMES_KEY] ?: emptySet()
            it[ORG_NAMES_KEY] = (current + name).toList().takeLast(10).toSet()
        }
    }

    suspend fun saveProductName(name: String) {
        if (name.isBlank()) return
        dataStore.edit {
            val current = it[PRODUCT_NAMES_KEY] ?: emptySet()
            // Same trim as the other saves, with a cap of 20.
            it[PRODUCT_NAMES_KEY] = (current + name).toList().takeLast(20).toSet()
        }
    }
}
