/*
 * Resolves barcodes to product entries by checking the local DAO cache first, then the app's own
 * catalog server, then a public product lookup, and writes every online hit back to the DAO so
 * later lookups stay local. Bulk data reaches the cache in two ways: from a user-picked file,
 * which is read through the content resolver, decoded, parsed and deduplicated before being
 * mirrored to the server, or from a full server listing. The network tiers of lookup depend on the
 * online-lookup setting in the store, and all three network paths depend on the network monitor.
 * Tokens come from helper objects that are given this repository and a two-second timeout. Server
 * writes in lookup and import are best effort, so their failures never fail the local operation.
 */
package com.seltezo.control.data.repo

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.seltezo.control.data.db.BarcodeCatalogDao
import com.seltezo.control.data.db.BarcodeCatalogEntity
import com.seltezo.control.data.network.BarcodeCatalogApi
import com.seltezo.control.data.network.BarcodeCatalogEntryDto
import com.seltezo.control.data.network.BarcodeCatalogUpsertRequest
import com.seltezo.control.data.network.BarcodeLookupApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.BarcodeCatalogStore
import com.seltezo.control.domain.BarcodeCatalogEntry
import com.seltezo.control.domain.BarcodeCatalogRepository
import com.seltezo.control.domain.BarcodeImportResult
import com.seltezo.control.utils.BarcodeCatalogImporter
import com.seltezo.control.utils.NetworkMonitor
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * tokenStore is internal rather than private, so other code in the module can reach it, but no
 * method shown here reads it directly.
 */
class BarcodeCatalogRepositoryImpl(
    private val dao: BarcodeCatalogDao,
    private val store: BarcodeCatalogStore,
    private val lookupApi: BarcodeLookupApi,
    private val barcodeCatalogApi: BarcodeCatalogApi,
    internal val tokenStore: AuthTokenStore,
    private val networkMonitor: NetworkMonitor,
    private val context: Context,
) : BarcodeCatalogRepository {

    override fun observeCount(): Flow<Int> = dao.observeCount()

    override fun observeOnlineLookupEnabled(): Flow<Boolean> = store.observeOnlineLookupEnabled()

    override suspend fun setOnlineLookupEnabled(enabled: Boolean) {
        store.setOnlineLookupEnabled(enabled)
    }

    /**
     * Returns null when the barcode fails normalization or when no source yields an entry.
     */
    override suspend fun lookup(barcode: String): BarcodeCatalogEntry? {
        val normalized = BarcodeCatalogImporter.normalizeBarcode(barcode) ?: return null

        dao.getByBarcode(normalized)?.let { cached ->
            return cached.toDomain()
        }

        // The cache hit above ignores this setting; only the network tiers below are turned off by
        // it.
        val onlineEnabled = store.observeOnlineLookupEnabled().first()
        if (!onlineEnabled) return null
        if (!networkMonitor.isOnline.first()) return null

        // Token retrieval is capped at 2000 ms. A timeout gives null, which skips both the server
        // lookup and the later server upsert but still allows the public lookup.
        val token = withTimeoutOrNull(2000L) { LookupTokenLambda(this@BarcodeCatalogRepositoryImpl)() }
        if (!token.isNullOrBlank()) {
            // An exception from the server call, or a response with no entry, falls through to the
            // public lookup.
            val serverEntry = runCatching { barcodeCatalogApi.lookup(token, normalized) }.getOrNull()?.entry
            if (serverEntry != null) {
                val entity = BarcodeCatalogEntity(
                    barcode = normalized,
                    name = serverEntry.name,
                    brand = serverEntry.brand,
                    category = serverEntry.category,
                    source = "server",
                )
                // The entry is cached with source "server" so the next lookup of the same
                // normalized code is answered by the DAO.
                dao.upsertAll(listOf(entity))
                return entity.toDomain()
            }
        }

        // A failure or null result here ends the lookup with null and caches nothing.
        val onlineFacts = runCatching { lookupApi.lookupOpenProductsFacts(normalized) }.getOrNull() ?: return null

        val entity = BarcodeCatalogEntity(
            barcode = normalized,
            name = onlineFacts.name,
            brand = onlineFacts.brand,
            category = onlineFacts.category,
            source = "online",
        )
        dao.upsertAll(listOf(entity))

        // The public result is shared with the server. The outcome is ignored, so a failed upsert
        // still returns the entry already cached locally.
        if (!token.isNullOrBlank()) {
            runCatching {
                barcodeCatalogApi.upsert(
                    token,
                    BarcodeCatalogUpsertRequest(
                        normalized,
                        onlineFacts.name,
                        onlineFacts.brand,
                        onlineFacts.category,
                    ),
                )
            }
        }

        return entity.toDomain()
    }

    /**
     * Runs on the IO dispatcher and wraps everything in a Result, so unreadable files, empty
     * parses and DAO errors come back as a failure instead of being thrown.
     */
    override suspend fun importFromUri(uri: Uri): Result<BarcodeImportResult> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val displayName = resolveDisplayName(uri).orEmpty()
                val text = readImportText(uri)
                val parsed = BarcodeCatalogImporter.parse(text, displayName)
                if (parsed.isEmpty()) {
                    throw IllegalArgumentException("В файле нет подходящих записей. Нужны колонки barcode и name.")
                }

                // Keeps the first entity for each barcode in file order. For example, 10 parsed
                // rows with 2 repeated barcodes give 8 entities and skipped = 2.
                val deduped = LinkedHashMap<String, BarcodeCatalogEntity>(parsed.size)
                parsed.forEach { entity ->
                    if (!deduped.containsKey(entity.barcode)) deduped[entity.barcode] = entity
                }
                val entities = deduped.values.toList()
                val skipped = parsed.size - entities.size

                // Writes in chunks of 500, so 1,200 entities become three upsertAll calls of 500,
                // 500 and 200.
                entities.chunked(500).forEach { chunk ->
                    dao.upsertAll(chunk)
                }

                // Mirroring runs only after the local write and needs a nonblank token within 2000
                // ms plus an online device. A failure in any chunk is swallowed, which leaves the
                // local import and the returned counts unchanged.
                val token = withTimeoutOrNull(2000L) { ImportFromUriTokenLambda(this@BarcodeCatalogRepositoryImpl)() }
                if (!token.isNullOrBlank() && networkMonitor.isOnline.first()) {
                    entities.chunked(500).forEach { chunk ->
                        runCatching {
                            barcodeCatalogApi.importBulk(
                                token,
                                chunk.map { entity ->
                                    BarcodeCatalogEntryDto(
                                        barcode = entity.barcode,
                                        name = entity.name,
                                        brand = entity.brand,
                                        category = entity.category,
                                    )
                                },
                            )
                        }
                    }
                }

                // The counts are, in order, unique entities imported, duplicates skipped and total
                // parsed rows.
                BarcodeImportResult(
                    entities.size,
                    skipped,
                    parsed.size,
                )
            }
        }
    }

    override suspend fun clearAll() {
        dao.clearAll()
    }

    /**
     * Returns the number of entries written. It returns 0 when offline, when no token arrives
     * within 2000 ms, or when the server reports no success. Exceptions from list or the DAO
     * become a failed Result. Entries are marked "server", and local entries missing from the
     * response are not removed.
     */
    override suspend fun syncFromServer(): Result<Int> {
        return withContext(Dispatchers.IO) {
            runCatching {
                if (!networkMonitor.isOnline.first()) return@runCatching 0
                val token = withTimeoutOrNull(2000L) { SyncFromServerTokenLambda(this@BarcodeCatalogRepositoryImpl)() }
                    ?: return@runCatching 0
                val response = barcodeCatalogApi.list(token)
                if (!response.success) return@runCatching 0
                val entities = response.entries.map { dto ->
                    BarcodeCatalogEntity(
                        barcode = dto.barcode,
                        name = dto.name,
                        brand = dto.brand,
                        category = dto.category,
                        source = "server",
                    )
                }
                entities.chunked(500).forEach { chunk ->
                    dao.upsertAll(chunk)
                }
                entities.size
            }
        }
    }

    /**
     * Reads the whole stream into memory. A null stream from the resolver raises the
     * could-not-read error, which importFromUri returns as a failed Result.
     */
    private fun readImportText(uri: Uri): String {
        context.contentResolver.openInputStream(uri)?.use { input ->
            val bytes = input.readBytes()
            return decodeImportText(bytes)
        }
        throw IllegalArgumentException("Не удалось прочитать файл")
    }

    private fun decodeImportText(bytes: ByteArray): String {
        // Empty input returns an empty string without trying any charset.
        if (bytes.isEmpty()) return ""
        val utf8 = String(bytes, Charsets.UTF_8)
        if (utf8.contains('\uFFFD').not()) return utf8
        // Replacement characters mean the file is not valid UTF-8; try the Cyrillic Windows code page.
        return runCatching {
            // If this charset is unavailable, the UTF-8 text with its replacement characters is
            // kept.
            String(bytes, Charset.forName("windows-1251"))
        }.getOrDefault(utf8)
    }

    /**
     * Takes the display name from the first row of the resolver query. It returns null when there
     * is no cursor, no display-name column or no rows, and importFromUri then passes an empty name
     * to the parser.
     */
    private fun resolveDisplayName(uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return null
        cursor.use { c ->
            val idx = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (idx < 0 || c.moveToFirst().not()) return null
            return c.getString(idx)
        }
    }

    /**
     * Copies every field, including source, so callers can tell server, online and imported
     * entries apart.
     */
    private fun BarcodeCatalogEntity.toDomain(): BarcodeCatalogEntry = BarcodeCatalogEntry(
        barcode = barcode,
        name = name,
        brand = brand,
        category = category,
        source = source,
    )
}
