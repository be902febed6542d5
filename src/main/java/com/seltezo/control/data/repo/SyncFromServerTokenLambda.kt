/*
 * Returns the first non-blank token the repository's store emits, suspending until one arrives.
 */
package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class SyncFromServerTokenLambda(
    private val repository: BarcodeCatalogRepositoryImpl,
) {
    suspend operator fun invoke(): String? =
        repository.tokenStore.tokenFlow
            .filter { !it.isNullOrBlank() }
            .first()
}
