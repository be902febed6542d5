/*
 * Suspends until the repository's token store emits a usable token, then returns it.
 */
package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class ImportFromUriTokenLambda(
    private val repository: BarcodeCatalogRepositoryImpl,
) {
    suspend operator fun invoke(): String? =
        repository.tokenStore.tokenFlow
            .filter { !it.isNullOrBlank() }
            .first()
}
