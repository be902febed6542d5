/*
 * Adapts the EDM network API to the domain repository interface: each public method gets a token
 * through fetchToken, calls one api endpoint with it, and converts the response into domain
 * values, mostly by unwrapping a document, list or analysis and mapping it. Every body runs inside
 * resultOf, so a missing or late token, a failed request or a mapping error all come back as a
 * failed Result, while coroutine cancellation still propagates. Nothing is cached between calls,
 * so every request asks the session for a token again.
 */
package unnamed

import com.seltezo.control.data.network.EdmApi
import com.seltezo.control.data.network.EdmCounterpartyPatchDto
import com.seltezo.control.data.network.EdmGenerateRequestDto
import com.seltezo.control.data.network.EdmInvoiceItemDto
import com.seltezo.control.data.network.EdmSendRequestDto
import com.seltezo.control.data.network.EdmUpdateDocumentDto
import com.seltezo.control.domain.EdmDerivationOption
import com.seltezo.control.domain.EdmDocumentPatch
import com.seltezo.control.domain.EdmDocumentType
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.EdmSendRequest
import com.seltezo.control.domain.EdmTemplate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds only the injected api and session; fetchToken runs at the start of every call, so each
 * request uses whatever token the session gives at that moment.
 */
internal class EdmRepositoryImpl(
    private val api: EdmApi,
    private val authSession: AuthSession,
) : EdmRepository {
    // Waits up to five seconds for a token; no token means the call is unauthorized.
    private suspend fun fetchToken(): String =
        withTimeoutOrNull(5000L) { authSession.getToken() } ?: throw Exception("Unauthorized")

    // Wraps the block in a Result, catching exceptions only.
    private inline fun <T> resultOf(block: () -> T): Result<T> = try {
        // Because the helper is inline, the block may call suspend functions such as fetchToken.
        // CancellationException is rethrown, so a cancelled call propagates instead of coming back
        // as a failure. Throwables that are not Exceptions still escape.
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getMeta(): Result<Pair<Map<String, EdmDocumentType>, Map<String, String>>> = resultOf {
        val meta = api.getMeta(fetchToken())
        // Each entry keeps its key both as the map key and inside EdmDocumentType, so an entry
        // "act" with a label and category becomes "act" to EdmDocumentType(key = "act", ...);
        // since the source is already a map, toMap cannot meet duplicate keys.
        val documentTypes = meta.documentTypes.map { (key, value) ->
            key to EdmDocumentType(key = key, label = value.label, category = value.category)
        }.toMap()
        // Template variants are returned exactly as the API sent them, with no mapping.
        Pair(documentTypes, meta.templateVariants)
    }

    override suspend fun getNextDocumentNumber(counterpartyId: Int, documentType: String): Result<String> = resultOf {
        // Only the documentNumber field of the response is kept; the rest of it is dropped.
        api.getNextDocumentNumber(fetchToken(), counterpartyId, documentType).documentNumber
    }

    /**
     * A null documentType is passed to the API as null; the DTO field variant is renamed to
     * templateVariant in the domain model.
     */
    override suspend fun getTemplates(documentType: String?): Result<List<EdmTemplate>> = resultOf {
        api.getTemplates(fetchToken(), documentType).templates.map {
            EdmTemplate(
                id = it.id,
                documentType = it.documentType,
                templateVariant = it.variant,
                version = it.version,
                title = it.title,
                status = it.status,
                requiredVariables = it.requiredVariables,
            )
        }
    }

    override suspend fun getDocuments(organizationId: Int, documentType: String?, status: String?): Result<List<EdmDocument>> = resultOf {
        api.getDocuments(fetchToken(), organizationId, documentType, status).documents.map { it.toDomain() }
    }

    override suspend fun getDocument(id: Long): Result<EdmDocument> = resultOf {
        api.getDocument(fetchToken(), id).document.toDomain()
    }

    /**
     * Copies the domain request field by field into the DTO and returns the created document from
     * the response.
     */
    override suspend fun generate(request: EdmGenerateRequest): Result<EdmDocument> = resultOf {
        api.generate(
            fetchToken(),
            EdmGenerateRequestDto(
                organizationId = request.organizationId,
                counterpartyId = request.counterpartyId,
                counterpartyName = request.counterpartyName,
                documentType = request.documentType,
                templateVariant = request.templateVariant,
                prompt = request.prompt,
                subject = request.subject,
                totalAmount = request.totalAmount,
                deliveryTerms = request.deliveryTerms,
                parentDocumentId = request.parentDocumentId,
                dealParams = request.dealParams,
                variables = request.variables.ifEmpty { null },
                documentNumber = request.documentNumber,
                documentDate = request.documentDate,
                paymentDueDate = request.paymentDueDate,
                comment = request.comment,
                bankAccount = request.bankAccount,
                bankName = request.bankName,
                bankBik = request.bankBik,
                items = request.items.map {
                    // Items are always mapped, so an empty item list is sent as an empty list,
                    // unlike variables, which becomes null when empty.
                    EdmInvoiceItemDto(
                        name = it.name,
                        quantity = it.quantity,
                        unit = it.unit,
                        price = it.price,
                    )
                },
                structured = request.structured,
            ),
        ).document.toDomain()
    }

    /**
     * A null counterparty in the patch stays null; a present one has all seven of its fields
     * copied.
     */
    override suspend fun updateDocument(id: Long, patch: EdmDocumentPatch): Result<EdmDocument> = resultOf {
        api.updateDocument(
            fetchToken(),
            id,
            EdmUpdateDocumentDto(
                counterparty = patch.counterparty?.let {
                    EdmCounterpartyPatchDto(
                        name = it.name,
                        inn = it.inn,
                        kpp = it.kpp,
                        address = it.address,
                        signatoryName = it.signatoryName,
                        signatoryPosition = it.signatoryPosition,
                        requisitesBlock = it.requisitesBlock,
                    )
                },
                totalAmount = patch.totalAmount,
                deliveryTerms = patch.deliveryTerms,
                deliveryPlace = patch.deliveryPlace,
                subject = patch.subject,
                sectionOverrides = patch.sectionOverrides,
                status = patch.status,
                rerunRiskAnalysis = patch.rerunRiskAnalysis,
            ),
        ).document.toDomain()
    }

    override suspend fun deleteDocument(id: Long): Result<Unit> = resultOf {
        // The API's return value is ignored; success means only that the call did not throw.
        api.deleteDocument(fetchToken(), id)
        // Explicit Unit makes the block yield Unit whatever deleteDocument returns, so the result
        // type matches Result<Unit>.
        Unit
    }

    override suspend fun approve(id: Long, comment: String?): Result<EdmDocument> = resultOf {
        // The comment may be null and is forwarded as is.
        api.approve(fetchToken(), id, comment).document.toDomain()
    }

    override suspend fun sendDocument(id: Long, request: EdmSendRequest): Result<EdmDocument> = resultOf {
        api.sendDocument(
            fetchToken(),
            id,
            EdmSendRequestDto(
                email = request.email,
                message = request.message,
                channel = request.channel,
            ),
        ).document.toDomain()
    }

    override suspend fun updateStatus(id: Long, status: String): Result<EdmDocument> = resultOf {
        // Goes through the patchStatus endpoint rather than updateDocument, sending only the new
        // status string.
        api.patchStatus(fetchToken(), id, status).document.toDomain()
    }

    override suspend fun analyze(id: Long, mode: String?): Result<EdmRiskAnalysis> = resultOf {
        // Only the riskAnalysis part of the response is converted and returned; mode may be null.
        api.analyze(fetchToken(), id, mode).riskAnalysis.toDomain()
    }

    override suspend fun deriveDocument(parentId: Long, documentType: String): Result<EdmDocument> = resultOf {
        api.deriveDocument(fetchToken(), parentId, documentType).document.toDomain()
    }

    override suspend fun getDerivations(parentId: Long): Result<List<EdmDerivationOption>> = resultOf {
        // Only the allowed list of the response is used; its type field becomes documentType in
        // each option.
        api.getDerivations(fetchToken(), parentId).allowed.map {
            EdmDerivationOption(
                documentType = it.type,
                label = it.label,
            )
        }
    }

    override suspend fun downloadExport(id: Long, format: String): Result<EdmRemoteFile> = resultOf {
        val token = fetchToken()
        // The API result is returned as it is, with no conversion step, unlike the other methods.
        api.downloadExport(token, id, format)
    }
}
