package com.seltezo.control.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.TaskRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds profile screen state: an organization and task summary, edit mode with an email draft, and
 * sending a verification code with a resend countdown.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val tokenStore: AuthTokenStore,
    private val organizationRepository: OrganizationRepository,
    private val taskRepository: TaskRepository,
    private val activeOrgStore: ActiveOrgStore,
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()
    private var loadedOrganizations: List<Organization> = emptyList()

    private fun loadProfileSummary() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)

            val orgsResult = organizationRepository.getOrganizations()
            // If loading organizations fails, the count falls back to 0 and the failure surfaces
            // as the error.
            loadedOrganizations = orgsResult.getOrNull().orEmpty()

            val activeOrgId = activeOrgStore.orgId.value
            val organizationName = resolveActiveOrganizationName(activeOrgId)

            // With no active organization, tasks are not requested and the open count stays 0.
            val tasksResult = if (activeOrgId.isBlank()) null else taskRepository.getTasks()
            val openTasksCount = tasksResult?.getOrNull()?.size ?: 0

            // A missing active organization is not shown as an error
            val errorMessage = listOfNotNull(
                orgsResult.exceptionOrNull(),
                tasksResult?.exceptionOrNull(),
            ).firstOrNull { it.message != "Организация не выбрана" }?.localizedMessage

            _state.value = _state.value.copy(
                isLoading = false,
                error = errorMessage,
                organizationName = organizationName,
                organizationCount = loadedOrganizations.size,
                openTasksCount = openTasksCount,
            )
        }
    }

    fun setEditMode(enabled: Boolean) {
        _state.value = _state.value.copy(
            isProfileEditMode = enabled,
            profileVerificationCode = if (enabled) _state.value.profileVerificationCode else "",
            isProfileCodeSent = if (enabled) _state.value.isProfileCodeSent else false,
            profileVerificationMessage = if (enabled) _state.value.profileVerificationMessage else null,
            profileCodeResendSeconds = if (enabled) _state.value.profileCodeResendSeconds else 0,
            error = null,
        )
    }

    fun updateEmailDraft(email: String) {
        _state.value = _state.value.copy(emailDraft = email)
    }

    fun updateProfileVerificationCode(code: String) {
        // Keeps at most six digits, so "12a3-4567" becomes "123456".
        _state.value = _state.value.copy(profileVerificationCode = code.filter { ch -> ch.isDigit() }.take(6))
    }

    fun sendProfileVerificationCode() {
        viewModelScope.launch {
            val email = _state.value.userInfo.email.trim()
            if (email.isBlank()) {
                while (true) {
                    val current = _state.value
                    if (_state.compareAndSet(
                            current,
                            current.copy(profileVerificationMessage = "Не найден email пользователя")
                        )
                    ) break
                }
                return@launch
            }

            // The compareAndSet loops retry until the update applies to the state that was read,
            // so a concurrent write such as a countdown tick is not overwritten.
            while (true) {
                val current = _state.value
                if (_state.compareAndSet(
                        current,
                        current.copy(
                            profileVerificationMessage = null,
                            isSendingProfileCode = true,
                        )
                    )
                ) break
            }

            // Reads only the token's current value and does not keep observing the flow.
            val token = tokenStore.tokenFlow.first()
            if (token == null) {
                while (true) {
                    val current = _state.value
                    if (_state.compareAndSet(
                            current,
                            current.copy(
                                isSendingProfileCode = false,
                                profileVerificationMessage = "Не авторизован",
                            )
                        )
                    ) break
                }
                return@launch
            }

            val response = authRepository.sendProfileVerificationCode(token)
            response.fold(
                onSuccess = { sendCodeResponse ->
                    val retrySeconds = sendCodeResponse.retryAfterSeconds ?: 90
                    while (true) {
                        val current = _state.value
                        if (_state.compareAndSet(
                                current,
                                current.copy(
                                    isSendingProfileCode = false,
                                    isProfileCodeSent = true,
                                    profileCodeResendSeconds = retrySeconds,
                                    profileVerificationMessage = sendCodeResponse.message.ifBlank { "Код отправлен на почту" },
                                )
                            )
                        ) break
                    }
                    startProfileCodeResendCountdown()
                },
                onFailure = { e ->
                    val raw = e.localizedMessage.orEmpty()
                    // The error text may name the wait time in seconds before a resend
                    val retry = Regex("""(\d+)\s*сек""")
                        .find(raw)
                        ?.groupValues
                        ?.getOrNull(1)
                        ?.toIntOrNull()
                    while (true) {
                        val current = _state.value
                        if (_state.compareAndSet(
                                current,
                                current.copy(
                                    isSendingProfileCode = false,
                                    profileVerificationMessage = if (raw.isBlank()) "Не удалось отправить код" else raw,
                                    profileCodeResendSeconds = retry ?: current.profileCodeResendSeconds,
                                )
                            )
                        ) break
                    }
                    if (retry != null && retry > 0) {
                        startProfileCodeResendCountdown()
                    }
                },
            )
        }
    }

    /**
     * Each call launches its own loop that takes one second off profileCodeResendSeconds per tick
     * and ends when the value reaches zero.
     */
    private fun startProfileCodeResendCountdown() {
        viewModelScope.launch {
            // Nothing to count down when no wait is set.
            if (_state.value.profileCodeResendSeconds <= 0) return@launch
            while (true) {
                delay(1_000)
                while (true) {
                    val current = _state.value
                    if (_state.compareAndSet(
                            current,
                            current.copy(
                                profileCodeResendSeconds = (current.profileCodeResendSeconds - 1).coerceAtLeast(0)
                            )
                        )
                    ) break
                }
                if (_state.value.profileCodeResendSeconds <= 0) return@launch
            }
        }
    }

}
