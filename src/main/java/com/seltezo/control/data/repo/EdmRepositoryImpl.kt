/*
 * Implements the EDM document repository on top of a remote API, local document and organization
 * tables, and a queue of sync actions. Most public methods check connectivity first: online calls
 * go to the API with a token, and offline calls either use local data or return a failure with a
 * user-facing message. Document lists and single documents are read from the local table as well.
 * Offline, or when the server fails for a reason other than authorization, supported invoice-like
 * types are generated on the device. Such a local draft is stored with a negative id and
 * pendingSync set, a GENERATE_EDM action is queued, and a sync is scheduled. Meta and next-number
 * lookups fall back to built-in defaults and a device-local counter.
 */
package com.seltezo.control.data.repo

import android.content.Context
import android.util.Base64
import com.seltezo.control.data.db.EdmDocumentDao
import com.seltezo.control.data.db.EdmDocumentEntity
import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.EdmApi
import com.seltezo.control.data.network.EdmCounterpartyPatchDto
import com.seltezo.control.data.network.EdmGenerateRequestDto
import com.seltezo.control.data.network.EdmInvoiceItemDto
import com.seltezo.control.data.network.EdmSendRequestDto
import com.seltezo.control.data.network.EdmUpdateDocumentDto
import com.seltezo.control.data.network.OrgBrandingLayoutDto
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.sync.EdmSyncPayload
import com.seltezo.control.domain.EdmDerivationOption
import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmDocumentPatch
import com.seltezo.control.domain.EdmDocumentType
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.EdmRiskAnalysis
import com.seltezo.control.domain.EdmSendRequest
import com.seltezo.control.domain.EdmTemplate
import com.seltezo.control.domain.OrgBranding
import com.seltezo.control.edm.EdmLocalNumberStore
import com.seltezo.control.edm.LocalEdmGenerator
import com.seltezo.control.presentation.edm.EdmDefaults
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncScheduler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import com.seltezo.control.data.db.OrganizationEntity
import com.seltezo.control.data.network.EdmContentDto
import com.seltezo.control.data.network.EdmDocumentDto
import com.seltezo.control.data.network.EdmRiskAnalysisDto
import com.seltezo.control.data.network.EdmTemplateDto
import com.seltezo.control.data.network.OrgBrandingDto
import com.seltezo.control.domain.EdmMissingVariable
import com.seltezo.control.domain.EdmRenderedContent
import com.seltezo.control.domain.EdmRisk
import com.seltezo.control.domain.EdmSection
import com.seltezo.control.domain.EdmSuggestion
import com.seltezo.control.domain.Organization

/**
 * Every public method returns a Result rather than throwing. The only exception that escapes is
 * CancellationException, so coroutine cancellation still works.
 */
class EdmRepositoryImpl(
    private val api: EdmApi,
    private val tokenStore: AuthTokenStore,
    private val organizationDao: OrganizationDao,
    private val edmDocumentDao: EdmDocumentDao,
    private val syncDao: SyncActionDao,
    private val networkMonitor: NetworkMonitor,
    private val context: Context
) : EdmRepository {

    /**
     * One Json instance is shared by document encoding, decoding and sync payloads.
     * ignoreUnknownKeys lets stored JSON with extra fields still decode. encodeDefaults writes
     * fields that hold default values, so a stored document decodes back with the same values.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    /**
     * This is a device-local counter. getNextDocumentNumber only calls peekNext on it, while
     * generateLocally calls allocateNext when the request has no number.
     */
    private val numberStore = EdmLocalNumberStore(context)

    /**
     * Suspends until the token flow emits a non-null value, for at most 5000 ms. On timeout it
     * throws Exception("Unauthorized"). Every caller sits inside a try block, so the timeout
     * becomes a failed Result. In generate, that message also blocks the local fallback, because
     * "unauthorized" is one of the strings shouldFallbackToLocal checks for.
     */
    private suspend fun token(): String = withTimeoutOrNull(5000) {
        tokenStore.tokenFlow.first { it != null }
    } ?: throw Exception("Unauthorized")

    /**
     * Called after a pending local row or a sync action has been written, so queued work gets a
     * chance to reach the server.
     */
    private fun scheduleSync() { SyncScheduler.enqueue(context) }

    /**
     * Reads only the first value of the monitor's flow, which is a snapshot. A call that starts
     * online can still fail with a network error, and the catch blocks handle that case.
     */
    private suspend fun isOnline(): Boolean = networkMonitor.isOnline.first()

    /**
     * Never returns a failure. When offline, or on any error except cancellation, the caller gets
     * EdmDefaults, so document-type pickers always have data.
     */
    override suspend fun getMeta(): Result<Pair<Map<String, EdmDocumentType>, Map<String, String>>> {
        if (!isOnline()) return Result.success(defaultMeta())
        return try {
            val meta = api.getMeta(token())
            // The remote map key becomes both the map key and the type's key field, so lookups by
            // key and the stored key always match.
            val remoteTypes = meta.documentTypes.entries.associate { (k, v) ->
                k to EdmDocumentType(key = k, label = v.label, category = v.category)
            }
            Result.success(mergeMeta(remoteTypes, meta.templateVariants))
        } catch (e: Exception) {
            // Catching Exception would also catch coroutine cancellation. Rethrowing it keeps
            // cancellation working, and the same guard appears in every catch block in this class.
            if (e is CancellationException) throw e
            Result.success(defaultMeta())
        }
    }

    override suspend fun getTemplates(documentType: String?): Result<List<EdmTemplate>> {
        // When offline, the result is an empty success rather than a failure, so callers see "no
        // templates" instead of an error.
        if (!isOnline()) return Result.success(emptyList())
        return try {
            val dto = api.getTemplates(token(), documentType)
            Result.success(dto.templates.map { it.toDomain() })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun getDocuments(
        organizationId: Int,
        query: String?,
        status: String?
    ): Result<List<EdmDocument>> {
        // Local rows are decoded before the network check, because they serve the offline path,
        // the merge with remote results, and the fallback on failure.
        val local = edmDocumentDao.getByOrg(organizationId).map { it.documentJson.decodeDocument() }
        if (!isOnline()) {
            return Result.success(filterDocuments(local, query, status))
        }
        return try {
            // The server already filters by query and status. The merged list is still filtered
            // locally, because local-only drafts must pass the same filter.
            val dto = api.getDocuments(token(), organizationId, query, status)
            val remote = dto.documents.map { it.toDomain() }
            val remoteIds = remote.map { it.id }.toSet()
            // Keeps local rows whose id the server did not return. For example, remote ids {5, 7}
            // and local ids {7, -1700000000000} give remote 5 and 7 plus the local draft. The
            // server copy of 7 wins over the cached one.
            val pendingLocal = local.filter { it.id !in remoteIds }
            Result.success(filterDocuments(remote + pendingLocal, query, status))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Falls back to the cache only when it has rows. With an empty cache the network error
            // is returned, so an error is not shown as an empty list.
            if (local.isNotEmpty()) Result.success(filterDocuments(local, query, status))
            else Result.failure(e)
        }
    }

    override suspend fun getDocument(id: Long): Result<EdmDocument> {
        // A cached row is returned even when online, and the server is not asked for a newer copy.
        // Only ids with no local row are fetched remotely.
        edmDocumentDao.getById(id)?.let { entity ->
            return Result.success(entity.documentJson.decodeDocument())
        }
        if (!isOnline()) {
            return Result.failure(Exception("Документ не найден. Подключитесь к интернету для загрузки с сервера."))
        }
        return try {
            val dto = api.getDocument(token(), id)
            Result.success(dto.document.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun getNextDocumentNumber(organizationId: Int, documentType: String): Result<String> {
        if (!isOnline()) {
            // The offline preview comes from the local counter's peekNext. The number is not
            // reserved here, and generateLocally allocates it.
            return Result.success(numberStore.peekNext(organizationId, documentType))
        }
        return try {
            val dto = api.getNextDocumentNumber(token(), organizationId, documentType)
            Result.success(dto.documentNumber)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any non-cancellation error, including auth errors, also falls back to the local
            // counter, so this method always succeeds unless cancelled.
            Result.success(numberStore.peekNext(organizationId, documentType))
        }
    }

    /**
     * Online, the server generates the document and nothing is cached locally. Offline, or after a
     * server error that allows the fallback, the document is built on the device and queued for
     * sync.
     */
    override suspend fun generate(request: EdmGenerateRequest): Result<EdmDocument> {
        if (!isOnline()) {
            // Offline, a type outside LOCAL_TYPES, or a non-structured request with no items,
            // can't be made locally.
            if (!supportsLocalGeneration(request)) {
                return Result.failure(
                    Exception("Для этого типа документа нужен интернет.")
                )
            }
            // Reached only when supportsLocalGeneration has passed. generateLocally can still fail
            // if the organization is not in the local table.
            return generateLocally(request)
        }
        try {
            // The server result is returned as is. No local row or sync action is written on this
            // path.
            val dto = api.generate(token(), request.toDto())
            return Result.success(dto.document.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Both conditions must hold. An auth-related message keeps the server error, and an
            // unsupported type or empty request also keeps it. For example, a timeout while
            // waiting for the token gives "Unauthorized", so the method returns a failure and does
            // not build a draft locally.
            if (shouldFallbackToLocal(e) && supportsLocalGeneration(request)) {
                return generateLocally(request)
            }
            return Result.failure(e)
        }
    }

    override suspend fun updateStatus(id: Long, status: String): Result<EdmDocument> {
        // The local row decides the path. With no row, or a synced row, the change goes to the
        // server. A pending row is changed only on the device.
        val entity = edmDocumentDao.getById(id)
        // A document the server holds (no row, or a row already synced) is changed on the server,
        // and a cached row takes the server's copy.
        if (entity == null || !entity.pendingSync) {
            if (!isOnline()) {
                return Result.failure(Exception("Нет сети. Изменения сохранятся после подключения."))
            }
            return try {
                val dto = api.patchStatus(token(), id, status)
                val doc = dto.document.toDomain()
                // Only an existing cached row is refreshed. Its pendingSync stays false, and a
                // document that was never cached is not added to the table.
                entity?.let { edmDocumentDao.upsert(it.copy(documentJson = doc.encodeDocument())) }
                Result.success(doc)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Result.failure(e)
            }
        }
        // A local draft still waiting to sync has no server copy yet, so its status change is
        // written to the local row and sync is scheduled.
        val doc = entity.documentJson.decodeDocument().copy(status = status)
        edmDocumentDao.upsert(entity.copy(documentJson = doc.encodeDocument()))
        if (entity.pendingSync) scheduleSync()
        return Result.success(doc)
    }

    /**
     * Online only, and the local row is not updated with the server's answer. A cached copy
     * therefore stays as it was until it is replaced elsewhere.
     */
    override suspend fun updateDocument(id: Long, patch: EdmDocumentPatch): Result<EdmDocument> {
        if (!isOnline()) {
            return Result.failure(Exception("Редактирование документа доступно только онлайн."))
        }
        return try {
            // Each patch field is passed through unchanged. A null counterparty stays null, and a
            // present one is copied field by field into the DTO.
            val dto = api.updateDocument(token(), id, EdmUpdateDocumentDto(
                counterparty = patch.counterparty?.let {
                    EdmCounterpartyPatchDto(
                        name = it.name,
                        inn = it.inn,
                        kpp = it.kpp,
                        address = it.address,
                        signatoryName = it.signatoryName,
                        signatoryPosition = it.signatoryPosition,
                        requisitesBlock = it.requisitesBlock
                    )
                },
                totalAmount = patch.totalAmount,
                deliveryTerms = patch.deliveryTerms,
                deliveryPlace = patch.deliveryPlace,
                subject = patch.subject,
                sectionOverrides = patch.sectionOverrides,
                status = patch.status,
                rerunRiskAnalysis = patch.rerunRiskAnalysis
            ))
            Result.success(dto.document.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Online only. Analysis runs on the server, with an optional prompt.
     */
    override suspend fun analyze(id: Long, prompt: String?): Result<EdmRiskAnalysis> {
        if (!isOnline()) {
            return Result.failure(Exception("Анализ рисков доступен только онлайн."))
        }
        return try {
            val dto = api.analyze(token(), id, prompt)
            Result.success(dto.riskAnalysis.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Online only. The server returns the approved document, and the cache is not updated here.
     */
    override suspend fun approve(id: Long, comment: String?): Result<EdmDocument> {
        if (!isOnline()) {
            return Result.failure(Exception("Согласование доступно только онлайн."))
        }
        return try {
            val dto = api.approve(token(), id, comment)
            Result.success(dto.document.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Online, the server export in the requested format is returned, and a server error is
     * returned as a failure with no local fallback. Offline, the cached document's fullText is
     * returned as UTF-8 bytes whatever format was asked for.
     */
    override suspend fun downloadExport(documentId: Long, format: String): Result<ByteArray> {
        if (isOnline()) {
            return try {
                val bytes = api.downloadExport(token(), documentId, format)
                Result.success(bytes)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Result.failure(e)
            }
        }
        val entity = edmDocumentDao.getById(documentId)
        val doc = entity?.documentJson?.decodeDocument()
        if (doc != null) {
            return Result.success(doc.content.fullText.toByteArray(Charsets.UTF_8))
        }
        return Result.failure(Exception("Документ не найден локально."))
    }

    /**
     * When offline, the result is an empty list success, so no derivation options are offered.
     * Server errors are still returned as failures.
     */
    override suspend fun getDerivations(documentId: Long): Result<List<EdmDerivationOption>> {
        if (!isOnline()) return Result.success(emptyList())
        return try {
            val dto = api.getDerivations(token(), documentId)
            Result.success(dto.allowed.map {
                EdmDerivationOption(type = it.type, label = it.label)
            })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Online only. The new linked document comes from the server and is not cached here.
     */
    override suspend fun deriveDocument(
        documentId: Long,
        targetDocumentType: String
    ): Result<EdmDocument> {
        if (!isOnline()) {
            return Result.failure(Exception("Создание связанного документа доступно только онлайн."))
        }
        return try {
            val dto = api.deriveDocument(token(), documentId, targetDocumentType)
            Result.success(dto.document.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * A local draft still waiting to sync is deleted from its row only. Any other document is
     * deleted on the server, and then its cached row, if any.
     */
    override suspend fun deleteDocument(id: Long): Result<Unit> {
        val entity = edmDocumentDao.getById(id)
        if (entity != null && entity.pendingSync) {
            edmDocumentDao.deleteById(id)
            return Result.success(Unit)
        }
        if (!isOnline()) {
            return Result.failure(Exception("Нет сети."))
        }
        return try {
            api.deleteDocument(token(), id)
            // The cached row is removed only after the server delete succeeds, so a failed delete
            // keeps the local copy.
            if (entity != null) edmDocumentDao.deleteById(id)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * The domain request is copied field by field into the DTO.
     */
    override suspend fun sendDocument(id: Long, request: EdmSendRequest): Result<EdmDocument> {
        if (!isOnline()) {
            return Result.failure(Exception("Отправка документа доступна только онлайн."))
        }
        return try {
            val dto = api.sendDocument(
                token(),
                id,
                EdmSendRequestDto(
                    email = request.email,
                    message = request.message,
                    channel = request.channel
                )
            )
            Result.success(dto.document.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * The branding methods below share one rule: they work online only and return the server's
     * branding mapped to the domain type.
     */
    override suspend fun getOrgBranding(orgId: Int): Result<OrgBranding> {
        if (!isOnline()) return Result.failure(Exception("Брендинг доступен только онлайн."))
        return try {
            val dto = api.getOrgBranding(token(), orgId)
            Result.success(dto.branding.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Only the six layout measurements are sent. The hasStamp, hasSignature and hasEmblem flags in
     * the result come from the server's answer.
     */
    override suspend fun updateOrgBrandingLayout(
        orgId: Int,
        branding: OrgBranding
    ): Result<OrgBranding> {
        if (!isOnline()) return Result.failure(Exception("Брендинг доступен только онлайн."))
        return try {
            val dto = api.updateOrgBrandingLayout(
                token(),
                orgId,
                OrgBrandingLayoutDto(
                    stampWidthMm = branding.stampWidthMm,
                    signatureWidthMm = branding.signatureWidthMm,
                    stampOffsetXmm = branding.stampOffsetXmm,
                    stampOffsetYmm = branding.stampOffsetYmm,
                    signatureOffsetXmm = branding.signatureOffsetXmm,
                    signatureOffsetYmm = branding.signatureOffsetYmm
                )
            )
            Result.success(dto.branding.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * The image travels as a Base64 string. NO_WRAP keeps it on a single line with no inserted
     * line breaks.
     */
    override suspend fun uploadOrgBrandingImage(
        orgId: Int,
        kind: String,
        imageBytes: ByteArray
    ): Result<OrgBranding> {
        if (!isOnline()) return Result.failure(Exception("Брендинг доступен только онлайн."))
        return try {
            val dto = api.uploadOrgBrandingImage(
                token(),
                orgId,
                kind,
                Base64.encodeToString(imageBytes, Base64.NO_WRAP)
            )
            Result.success(dto.branding.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * kind is passed through unchanged to choose which image the server removes.
     */
    override suspend fun deleteOrgBrandingImage(orgId: Int, kind: String): Result<OrgBranding> {
        if (!isOnline()) return Result.failure(Exception("Брендинг доступен только онлайн."))
        return try {
            val dto = api.deleteOrgBrandingImage(token(), orgId, kind)
            Result.success(dto.branding.toDomain())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Returns the raw image bytes from the server without decoding them.
     */
    override suspend fun downloadOrgBrandingImage(orgId: Int, kind: String): Result<ByteArray> {
        if (!isOnline()) return Result.failure(Exception("Брендинг доступен только онлайн."))
        return try {
            Result.success(api.downloadOrgBrandingImage(token(), orgId, kind))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * The order matters. First the organization and items are checked, then the number and date
     * are fixed, then the content is built and the local row is stored, and finally the sync
     * action is queued and a sync is scheduled.
     */
    private suspend fun generateLocally(request: EdmGenerateRequest): Result<EdmDocument> {
        // Loads every stored organization and matches by id. An organization that was never cached
        // ends the method with a failure before any number is allocated.
        val orgEntity = organizationDao.getAll().find { it.id == request.organizationId }
        val organization = orgEntity?.toEdmOrg()
            ?: return Result.failure(
                Exception("Организация не найдена. Откройте список организаций при подключении к интернету.")
            )
        // Repeats the item rule from supportsLocalGeneration. A non-structured request with no
        // items fails unless the type is money_receipt, which may have no items.
        if (!request.structured && request.items.isEmpty() && request.documentType != "money_receipt") {
            return Result.failure(Exception("Добавьте хотя бы одну позицию."))
        }

        // A null or blank type becomes "invoice". The number counter is keyed by this resolved
        // type.
        val docType = request.documentType?.takeIf { it.isNotBlank() } ?: "invoice"
        // A number is allocated only when the caller gave none, so a number the user typed does
        // not consume a counter value.
        val docNumber = request.documentNumber?.takeIf { it.isNotBlank() }
            ?: numberStore.allocateNext(request.organizationId, docType)
        // Without a date, today's date in dd.MM.yyyy form is used.
        val docDate = request.documentDate?.takeIf { it.isNotBlank() }
            ?: todayRu()

        val generated = LocalEdmGenerator.generate(
            request = request,
            org = organization,
            documentNumber = docNumber,
            documentDate = docDate
        )
        // Locally generated drafts get a negative id until the server assigns one.
        val localId = -System.currentTimeMillis()
        // The same ISO timestamp is used for createdAt and updatedAt, so filterDocuments sorts the
        // new draft by its creation time.
        val now = isoNow()
        val doc = EdmDocument(
            id = localId,
            organizationId = request.organizationId,
            counterpartyId = request.counterpartyId,
            counterpartyName = generated.counterpartyName,
            documentType = generated.documentType,
            templateId = generated.templateId,
            templateVariant = generated.templateVariant,
            documentNumber = generated.documentNumber,
            title = generated.title,
            status = "draft",
            version = 1,
            content = generated.content,
            parentDocumentId = request.parentDocumentId,
            createdAt = now,
            updatedAt = now
        )

        // The row's createdAt is epoch milliseconds, while the document's createdAt is the ISO
        // string. pendingSync true marks the row as a local draft for updateStatus and
        // deleteDocument.
        val entity = EdmDocumentEntity(
            id = localId,
            organizationId = request.organizationId,
            documentJson = doc.encodeDocument(),
            pendingSync = true,
            createdAt = System.currentTimeMillis()
        )
        edmDocumentDao.upsert(entity)

        // The resolved number and date are written into the request that sync will send. This
        // keeps the server's copy on the same number and date as the local draft, instead of
        // leaving them empty for the server to choose.
        val syncRequest = request.copy(
            documentNumber = docNumber,
            documentDate = docDate
        )
        // The payload holds the local id together with the request, which gives the sync side the
        // link between the draft row and the document it creates on the server.
        syncDao.insert(
            SyncActionEntity(
                type = "GENERATE_EDM",
                payloadJson = json.encodeToString(
                    EdmSyncPayload.serializer(),
                    EdmSyncPayload(localDocumentId = localId, request = syncRequest)
                )
            )
        )
        // Scheduled only after both the row and the action have been written, so the sync can find
        // both.
        scheduleSync()

        return Result.success(doc)
    }

    /**
     * Uses the shared json, so stored rows and sync payloads are written in one format.
     */
    private fun EdmDocument.encodeDocument(): String =
        json.encodeToString(EdmDocument.serializer(), this)

    private fun String.decodeDocument(): EdmDocument =
        json.decodeFromString(EdmDocument.serializer(), this)

    /**
     * The query is matched as a case-insensitive substring of the title, the document number or
     * the counterparty name. The status must match exactly. For example, query "Inv" becomes "inv"
     * and matches the title "Invoice 12". A null or blank query or status skips that filter.
     */
    private fun filterDocuments(
        docs: List<EdmDocument>,
        query: String?,
        status: String?
    ): List<EdmDocument> {
        var list = docs
        if (!query.isNullOrBlank()) {
            val q = query.lowercase()
            list = list.filter {
                it.title.lowercase().contains(q) ||
                    it.documentNumber.lowercase().contains(q) ||
                    it.counterpartyName.lowercase().contains(q)
            }
        }
        if (!status.isNullOrBlank()) {
            list = list.filter { it.status == status }
        }
        // updatedAt is sorted as a string. Timestamps of the same ISO format sort by time, newest
        // first.
        return list.sortedByDescending { it.updatedAt }
    }

    /**
     * A null type counts as invoice. For example, a null type with structured false and no items
     * gives false, while money_receipt with no items gives true.
     */
    private fun supportsLocalGeneration(request: EdmGenerateRequest): Boolean {
        val type = request.documentType ?: "invoice"
        if (type !in LOCAL_TYPES) return false
        return request.structured || request.items.isNotEmpty() || type == "money_receipt"
    }

    // Falls back to local generation unless the server rejected the session or access.
    private fun shouldFallbackToLocal(e: Exception): Boolean {
        // A null message counts as empty, which allows the fallback. Matching is by lowercase
        // substring.
        val msg = (e.message ?: "").lowercase()
        return !(msg.contains("unauthorized") ||
            msg.contains("недействительный токен") ||
            msg.contains("сессия истекла") ||
            msg.contains("нет доступа к организации"))
    }

    /**
     * Uses the device's default time zone with a Russian locale, giving day.month.year with dots.
     */
    private fun todayRu(): String =
        SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU")).format(Date())

    /**
     * Formatted in UTC with a literal Z and millisecond precision, which matches the ISO form that
     * updatedAt sorting relies on.
     */
    private fun isoNow(): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        return fmt.format(Date())
    }

    /**
     * Built-in types and variants. They are used offline, on errors, and as the base that
     * mergeMeta starts from.
     */
    private fun defaultMeta(): Pair<Map<String, EdmDocumentType>, Map<String, String>> =
        EdmDefaults.documentTypes to EdmDefaults.templateVariants

    /**
     * Remote entries override defaults with the same key, and default-only keys are kept. For
     * example, defaults {invoice, act} and remote {invoice, ks2} give the remote invoice, the
     * default act and the remote ks2.
     */
    private fun mergeMeta(
        remoteTypes: Map<String, EdmDocumentType>,
        remoteVariants: Map<String, String>
    ): Pair<Map<String, EdmDocumentType>, Map<String, String>> {
        val types = EdmDefaults.documentTypes.toMutableMap()
        types.putAll(remoteTypes)
        val variants = EdmDefaults.templateVariants.toMutableMap()
        variants.putAll(remoteVariants)
        return types to variants
    }

    /**
     * An empty variables map is sent as null rather than {}. Each item is copied into an
     * EdmInvoiceItemDto with its name, quantity, unit and price.
     */
    private fun EdmGenerateRequest.toDto(): EdmGenerateRequestDto =
        EdmGenerateRequestDto(
            organizationId = organizationId,
            counterpartyId = counterpartyId,
            counterpartyName = counterpartyName,
            documentType = documentType,
            templateVariant = templateVariant,
            prompt = prompt,
            subject = subject,
            totalAmount = totalAmount,
            deliveryTerms = deliveryTerms,
            parentDocumentId = parentDocumentId,
            dealParams = dealParams,
            variables = variables.takeIf { it.isNotEmpty() },
            documentNumber = documentNumber,
            documentDate = documentDate,
            paymentDueDate = paymentDueDate,
            comment = comment,
            bankAccount = bankAccount,
            bankName = bankName,
            bankBik = bankBik,
            bankCorrAccount = bankCorrAccount,
            items = items.map {
                EdmInvoiceItemDto(
                    name = it.name,
                    quantity = it.quantity,
                    unit = it.unit,
                    price = it.price
                )
            },
            structured = structured,
            saveAsDraft = saveAsDraft,
            updateDocumentId = updateDocumentId,
            finalize = finalize
        )

    /**
     * These are the types LocalEdmGenerator is asked to build offline. Any other type needs the
     * server.
     */
    companion object {
        private val LOCAL_TYPES = setOf(
            "invoice", "invoice_vat", "waybill", "upd", "work_act", "service_act",
            "ks2", "ks3", "transport_waybill", "commercial_proposal", "commercial_offer",
            "additional_agreement", "specification", "money_receipt", "purchase_act"
        )
    }
}

// ── Вспомогательные маппинги сущностей ──────────────────────────────────────────

// Only locally stored fields are mapped; all other fields keep their defaults.
internal fun OrganizationEntity.toEdmOrg() = Organization(
    id = id,
    userId = userId,
    name = name,
    inn = inn,
    kpp = kpp,
    ogrn = ogrn,
    legalForm = legalForm,
    taxSystem = taxSystem,
    vatRegistered = vatRegistered,
    vatRate = vatRate,
    address = address,
    legalAddress = legalAddress,
    actualAddress = actualAddress,
    bankAccount = bankAccount,
    bankName = bankName,
    bik = bik,
    corrAccount = corrAccount,
    contact = contact,
)

// ── Extensions до Domain ──────────────────────────────────────────────────────────────

private fun EdmTemplateDto.toDomain() = EdmTemplate(
    id = id,
    documentType = documentType,
    variant = variant,
    version = version,
    title = title,
    status = status,
    requiredVariables = requiredVariables,
)

/**
 * A missing risk analysis stays null, while content is always mapped.
 */
private fun EdmDocumentDto.toDomain() = EdmDocument(
    id = id,
    organizationId = organizationId,
    counterpartyId = counterpartyId,
    counterpartyName = counterpartyName,
    documentType = documentType,
    templateId = templateId,
    templateVariant = templateVariant,
    documentNumber = documentNumber,
    title = title,
    status = status,
    version = version,
    content = content.toDomain(),
    riskAnalysis = riskAnalysis?.toDomain(),
    parentDocumentId = parentDocumentId,
    childDocumentIds = childDocumentIds,
    createdAt = createdAt,
    updatedAt = updatedAt,
)

/**
 * Sections are mapped one to one in their order, keeping each section's locked flag and content.
 */
private fun EdmContentDto.toDomain() = EdmRenderedContent(
    title = title,
    fullText = fullText,
    sections = sections.map {
        EdmSection(
            id = it.id,
            title = it.title,
            locked = it.locked,
            content = it.content,
        )
    },
    variables = variables,
    templateId = templateId,
    templateVersion = templateVersion,
)

/**
 * The risks, suggestions and missing variables lists are each mapped element by element. The score
 * and compliance values pass through unchanged.
 */
private fun EdmRiskAnalysisDto.toDomain() = EdmRiskAnalysis(
    score = score,
    risks = risks.map {
        EdmRisk(
            level = it.level,
            message = it.message,
        )
    },
    suggestions = suggestions.map {
        EdmSuggestion(
            section = it.section,
            text = it.text,
        )
    },
    missingVariables = missingVariables.map {
        EdmMissingVariable(
            key = it.key,
            label = it.label,
        )
    },
    compliance = compliance,
)

/**
 * A missing organization id becomes 0, so the domain value always has a number.
 */
private fun OrgBrandingDto.toDomain() = OrgBranding(
    organizationId = organizationId ?: 0,
    stampWidthMm = stampWidthMm,
    signatureWidthMm = signatureWidthMm,
    stampOffsetXmm = stampOffsetXmm,
    stampOffsetYmm = stampOffsetYmm,
    signatureOffsetXmm = signatureOffsetXmm,
    signatureOffsetYmm = signatureOffsetYmm,
    hasStamp = hasStamp,
    hasSignature = hasSignature,
    hasEmblem = hasEmblem,
)
