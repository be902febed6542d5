/*
 * Waits on the repository's token flow, skipping null or blank values, and returns the first real
 * token.
 */
package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class LookupTokenLambda(
    private val repository: BarcodeCatalogRepositoryImpl,
) {
    suspend operator fun invoke(): String? =
        repository.tokenStore.tokenFlow
            .filter { !it.isNullOrBlank() }
            .first()
}
