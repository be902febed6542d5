package com.seltezo.control.domain

/**
 * Domain contract for EDM operations.
 */
interface EdmRepository {
  /**
   * Every call returns Result<Any>, so callers must cast the success value themselves.
   */
  suspend fun getMeta(): Result<Any>
  suspend fun getTemplates(type: String? = null): Result<Any>
  /**
   * When type is omitted, the "invoice" sequence is requested.
   */
  suspend fun getNextDocumentNumber(organizationId: Int, type: String = "invoice"): Result<Any>

  /**
   * Page is passed through unchecked; type and search default to null.
   */
  suspend fun getDocuments(
    page: Int,
    type: String? = null,
    search: String? = null,
  ): Result<Any>

  suspend fun getDocument(id: Long): Result<Any>
  suspend fun updateDocument(id: Long, patch: EdmDocumentPatch): Result<Any>
  suspend fun updateStatus(id: Long, status: String): Result<Any>
  suspend fun deleteDocument(id: Long): Result<Any>

  suspend fun generate(request: EdmGenerateRequest): Result<Any>

  suspend fun analyze(documentId: Long, context: String? = null): Result<Any>
  suspend fun approve(documentId: Long, comment: String? = null): Result<Any>
  suspend fun sendDocument(documentId: Long, request: EdmSendRequest): Result<Any>
  /**
   * Format is a free string; this contract does not restrict its values.
   */
  suspend fun downloadExport(documentId: Long, format: String): Result<Any>

  suspend fun getDerivations(documentId: Long): Result<Any>
  suspend fun deriveDocument(documentId: Long, targetType: String): Result<Any>
}
