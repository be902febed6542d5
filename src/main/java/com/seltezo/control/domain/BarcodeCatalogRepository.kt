/*
 * Contract for the barcode catalog: flows for entry count and the online-lookup setting, Uri
 * import, lookup, clearing and server sync.
 */
package com.seltezo.control.domain

import android.net.Uri
import java.io.IOException
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface BarcodeCatalogRepository {
    fun observeCount(): Flow<Int>
    fun observeOnlineLookupEnabled(): Flow<Boolean>

    suspend fun importFromUri(uri: Uri): Result<BarcodeImportResult>

    /**
     * Lookup can throw IOException besides returning null.
     */
    @Throws(IOException::class)
    suspend fun lookup(barcode: String): BarcodeCatalogEntry?

    suspend fun clearAll()

    suspend fun setOnlineLookupEnabled(enabled: Boolean)

    suspend fun syncFromServer(): Result<Int>
}
