/*
 * Declares the data operations for documents, templates, numbering, risk analysis, sending,
 * export, derivation and organization branding. Every method is a suspend function that wraps its
 * outcome in a Result, so callers must call it from a coroutine and handle the failure case.
 */
package com.seltezo.control.domain

/**
 * Domain contract for EDM operations.
 */
interface EdmRepository {
  /** Document types by key, and the template variants. */
  suspend fun getMeta(): Result<Pair<Map<String, EdmDocumentType>, Map<String, String>>>
  suspend fun getTemplates(documentType: String? = null): Result<List<EdmTemplate>>
  /**
   * When documentType is omitted, the "invoice" sequence is requested.
   */
  suspend fun getNextDocumentNumber(organizationId: Int, documentType: String = "invoice"): Result<String>

  /**
   * query and status default to null (no filter).
   */
  suspend fun getDocuments(
    organizationId: Int,
    query: String? = null,
    status: String? = null,
  ): Result<List<EdmDocument>>

  /**
   * Operations on a single document are keyed by its Long id, while listing and numbering take an
   * Int organization id.
   */
  suspend fun getDocument(id: Long): Result<EdmDocument>
  /**
   * Both updates and the other document-changing calls below return an EdmDocument.
   */
  suspend fun updateDocument(id: Long, patch: EdmDocumentPatch): Result<EdmDocument>
  suspend fun updateStatus(id: Long, status: String): Result<EdmDocument>
  /**
   * Success or failure is the only information returned.
   */
  suspend fun deleteDocument(id: Long): Result<Unit>

  suspend fun generate(request: EdmGenerateRequest): Result<EdmDocument>

  suspend fun analyze(id: Long, prompt: String? = null): Result<EdmRiskAnalysis>
  suspend fun approve(id: Long, comment: String? = null): Result<EdmDocument>
  suspend fun sendDocument(id: Long, request: EdmSendRequest): Result<EdmDocument>
  /**
   * format is passed as a plain string, and the export comes back as raw bytes.
   */
  suspend fun downloadExport(documentId: Long, format: String): Result<ByteArray>

  suspend fun getDerivations(documentId: Long): Result<List<EdmDerivationOption>>
  /**
   * targetDocumentType is a plain String key.
   */
  suspend fun deriveDocument(documentId: Long, targetDocumentType: String): Result<EdmDocument>

  /**
   * Branding calls take an Int organization id, and each change returns an OrgBranding.
   */
  suspend fun getOrgBranding(orgId: Int): Result<OrgBranding>
  suspend fun updateOrgBrandingLayout(orgId: Int, branding: OrgBranding): Result<OrgBranding>
  /**
   * kind selects which branding image is acted on; upload and download both use raw bytes.
   */
  suspend fun uploadOrgBrandingImage(orgId: Int, kind: String, imageBytes: ByteArray): Result<OrgBranding>
  suspend fun deleteOrgBrandingImage(orgId: Int, kind: String): Result<OrgBranding>
  suspend fun downloadOrgBrandingImage(orgId: Int, kind: String): Result<ByteArray>
}
