/*
 * Keeps the support screen's state in one StateFlow that the UI reads, and runs each repository
 * call in viewModelScope. start picks user or admin mode and loads the matching ticket list
 * through refreshTickets. Submitting a ticket, sending an admin reply, resolving a ticket and
 * confirming an organization each set a busy flag, call the repository, then write either a
 * success message or an error, and on success reload the list. Every state change is a copy of the
 * current value, so fields not named in the copy keep what they held.
 */
package com.seltezo.control.presentation.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.SupportRepository
import com.seltezo.control.domain.SupportTicket
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val supportRepository: SupportRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; state exposes it read-only to the UI.
     */
    private val _state = MutableStateFlow(SupportState())
    val state = _state.asStateFlow()

    fun start(isAdminScreen: Boolean) {
        // The mode is written only when it changes, but the list reloads on every call, so calling
        // start again with the same mode still refreshes.
        if (_state.value.isAdminScreen != isAdminScreen) {
            _state.value = _state.value.copy(isAdminScreen = isAdminScreen)
        }
        refreshTickets()
    }

    fun refreshTickets() {
        viewModelScope.launch {
            // Sets both busy flags and clears any error before the request; a success message from
            // the action that asked for this refresh stays. Both outcomes below reset the flags.
            updateLoading(true)
            // The mode is read when the coroutine runs, not when refreshTickets is called. The
            // admin branch passes null for both arguments of getAdminTickets.
            val result = if (_state.value.isAdminScreen) {
                supportRepository.getAdminTickets(null, null)
            } else {
                supportRepository.getMyTickets()
            }

            result.onSuccess { tickets ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    isUpdating = false,
                    tickets = tickets,
                    error = null
                )
            }.onFailure { throwable ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    isUpdating = false,
                    error = throwable.localizedMessage ?: "Не удалось загрузить обращения"
                )
            }
        }
    }

    fun submitTicket() {
        viewModelScope.launch {
            // The blank check and the trimmed values both come from this one snapshot.
            // Whitespace-only text counts as blank, so a subject of "   " is rejected with the
            // error and nothing is sent.
            val current = _state.value
            if (current.subject.isBlank() || current.message.isBlank()) {
                _state.value = current.copy(
                    error = "Укажите тему и текст обращения"
                )
                return@launch
            }

            // Clearing successMessage here keeps an earlier confirmation from showing while this
            // request is in flight.
            _state.value = current.copy(isSubmitting = true, error = null, successMessage = null)
            supportRepository.createTicket(current.subject.trim(), current.message.trim()).onSuccess { ticket ->
                _state.value = _state.value.copy(
                    isSubmitting = false,
                    subject = "",
                    message = "",
                    successMessage = "Обращение отправлено"
                )
                // The reload runs in its own coroutine, and the "Обращение отправлено" message set
                // just above survives it.
                refreshTickets()
            }.onFailure { throwable ->
                _state.value = _state.value.copy(
                    isSubmitting = false,
                    error = throwable.localizedMessage ?: "Не удалось отправить обращение"
                )
            }
        }
    }

    fun updateSubject(value: String) {
        _state.value = _state.value.copy(subject = value, error = null, successMessage = null)
    }

    fun updateMessage(value: String) {
        _state.value = _state.value.copy(message = value, error = null, successMessage = null)
    }

    /**
     * Prefills the draft with the ticket's existing admin reply, or with an empty string when
     * there is none.
     */
    fun openReplyDialog(ticket: SupportTicket) {
        _state.value = _state.value.copy(
            replyDialogTicket = ticket,
            replyDraft = ticket.adminReply.orEmpty(),
            error = null
        )
    }

    fun closeReplyDialog() {
        _state.value = _state.value.copy(
            replyDialogTicket = null,
            replyDraft = "",
            error = null
        )
    }

    /**
     * Unlike subject and message edits, this does not clear error or successMessage.
     */
    fun updateReplyDraft(value: String) {
        _state.value = _state.value.copy(replyDraft = value)
    }

    fun sendAdminReply() {
        // Without an open dialog this returns at once and changes no state. The ticket is taken
        // before the coroutine starts.
        val ticket = _state.value.replyDialogTicket ?: return
        viewModelScope.launch {
            _state.value = _state.value.copy(isSubmitting = true, error = null, successMessage = null)
            // The status sent is always "in_progress". The draft is trimmed and a blank result
            // becomes null, so "  " is sent as no reply.
            supportRepository.updateTicket(
                ticketId = ticket.id,
                status = "in_progress",
                adminReply = _state.value.replyDraft.trim().ifBlank { null }
            ).onSuccess {
                _state.value = _state.value.copy(
                    isSubmitting = false,
                    successMessage = "Ответ отправлен",
                    replyDialogTicket = null,
                    replyDraft = ""
                )
                refreshTickets()
            }.onFailure { throwable ->
                _state.value = _state.value.copy(
                    isSubmitting = false,
                    error = throwable.localizedMessage ?: "Не удалось отправить ответ"
                )
            }
        }
    }

    fun resolveTicket(ticketId: Int) {
        viewModelScope.launch {
            // Resolving uses isUpdating rather than isSubmitting, so it does not drive the same
            // busy flag as sending a reply.
            _state.value = _state.value.copy(isUpdating = true, error = null, successMessage = null)
            supportRepository.updateTicket(
                ticketId = ticketId,
                status = "resolved",
                adminReply = null
            ).onSuccess {
                _state.value = _state.value.copy(
                    isUpdating = false,
                    successMessage = "Статус обновлён"
                )
                refreshTickets()
            }.onFailure { throwable ->
                _state.value = _state.value.copy(
                    isUpdating = false,
                    error = throwable.localizedMessage ?: "Не удалось обновить статус"
                )
            }
        }
    }

    fun confirmOrganization(ticket: SupportTicket) {
        // A ticket without an organizationId returns here, with no request and no state change.
        val organizationId = ticket.organizationId ?: return
        viewModelScope.launch {
            _state.value = _state.value.copy(isUpdating = true, error = null, successMessage = null)
            supportRepository.adminConfirmOrganization(organizationId).onSuccess {
                _state.value = _state.value.copy(
                    isUpdating = false,
                    successMessage = "Организация «${ticket.organizationName ?: organizationId}» подтверждена"
                )
                refreshTickets()
            }.onFailure { throwable ->
                _state.value = _state.value.copy(
                    isUpdating = false,
                    error = throwable.localizedMessage ?: "Не удалось подтвердить организацию"
                )
            }
        }
    }

    /**
     * A single argument drives both isLoading and isUpdating. Here it is only called with true,
     * and refreshTickets resets both flags directly in each outcome.
     */
    private fun updateLoading(isLoading: Boolean) {
        _state.value = _state.value.copy(
            isLoading = isLoading,
            isUpdating = isLoading,
            error = null
        )
    }
}
