/*
 * Immutable snapshot of the support screen, holding the ticket list, the new-ticket form fields,
 * the busy flags, the error and success messages, and the ticket whose reply dialog is open.
 */
package com.seltezo.control.presentation.support

import com.seltezo.control.domain.SupportTicket

data class SupportState(
    val isAdminScreen: Boolean = false,
    val tickets: List<SupportTicket> = emptyList(),
    val subject: String = "",
    val message: String = "",
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val isUpdating: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val replyDialogTicket: SupportTicket? = null,
    val replyDraft: String = ""
)
