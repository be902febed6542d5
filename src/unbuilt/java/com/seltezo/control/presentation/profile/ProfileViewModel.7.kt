package com.seltezo.control.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.utils.PhoneUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// ═══════════════════════════════════════════════════════════════════════════
// ViewModel
// ═══════════════════════════════════════════════════════════════════════════

class ProfileViewModel(
    private val tokenStore: AuthTokenStore,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileState())

    /**
     * True when the normalized phone or the trimmed email differs from the saved value, so a
     * phone-only change also requires the email code.
     */
    private fun needsContactVerification(): Boolean {
        val info = _state.value.userInfo
        return PhoneUtils.normalizeForSave(_state.value.phoneDraft) != PhoneUtils.normalizeForSave(info.phone) ||
            _state.value.emailDraft.trim() != info.email.trim()
    }

    fun updateNameDraft(name: String) { _state.value = _state.value.copy(nameDraft = name) }
    fun updatePhoneDraft(phone: String) { _state.value = _state.value.copy(phoneDraft = phone) }
    fun setPhotoPickerVisible(visible: Boolean) { _state.value = _state.value.copy(photoPickerVisible = visible) }

    fun saveProfileChanges() {
        viewModelScope.launch {
            val info = _state.value.userInfo
            val name = _state.value.nameDraft.trim()
            val phone = PhoneUtils.normalizeForSave(_state.value.phoneDraft)
            val email = _state.value.emailDraft.trim()

            // These checks run before profileSaving is set, so a rejected save never shows the
            // saving state.
            if (needsContactVerification()) {
                if (!_state.value.profileCodeSent) {
                    _state.value = _state.value.copy(profileError = "Сначала отправьте код подтверждения на почту")
                    return@launch
                }
                // Only the length is checked here, not whether the characters are digits.
                if (_state.value.profileVerificationCode.length != 6) {
                    _state.value = _state.value.copy(profileError = "Введите 6-значный код из почты")
                    return@launch
                }
            }

            _state.value = _state.value.copy(profileSaving = true, profileError = null)
            try {
                // A missing token is reported through the generic catch below.
                val token = tokenStore.tokenFlow.first() ?: throw Exception("Unauthorized")
                // The email is sent only when it differs from the saved one
                val emailToSend = if (email != info.email.trim()) email else null
                // This is read again after the token suspension, so the code is sent only if the
                // drafts still differ from the saved contacts at this point.
                val codeToSend = if (needsContactVerification()) _state.value.profileVerificationCode else null

                val result = authRepository.updateProfile(token, name, phone, emailToSend, codeToSend)
                result.onSuccess { user ->
                    val userPhone = (user.phone?.takeIf { it.isNotBlank() } ?: phone)
                    val displayUserName = user.name?.takeIf { it.isNotBlank() } ?: name
                    val displayEmail = (user.email.takeIf { it.isNotBlank() } ?: email)
                    // Only email, name and phone change. Every other field is written back from
                    // the info captured before the request.
                    tokenStore.saveUserInfo(
                        email = displayEmail,
                        name = displayUserName,
                        role = info.role,
                        lastLogin = info.lastLogin,
                        phone = userPhone,
                        username = info.username,
                        organizationId = info.organizationId,
                        organizationName = info.organizationName,
                        inviteCode = info.inviteCode,
                        profilePhotoPath = info.profilePhotoPath,
                        subscriptionTier = info.subscriptionTier,
                        subscriptionIsActive = info.subscriptionIsActive,
                        subscriptionExpiresAt = info.subscriptionExpiresAt
                    )
                    val updatedInfo = info.copy(email = displayEmail, name = displayUserName, phone = userPhone)
                    // Verification state is reset, so the next contact change needs a new code.
                    _state.value = _state.value.copy(
                        userInfo = updatedInfo,
                        nameDraft = displayUserName,
                        phoneDraft = userPhone.filter(Char::isDigit).takeLast(10),
                        emailDraft = displayEmail,
                        profileVerificationCode = "",
                        profileCodeSent = false,
                        profileCodeCooldown = 0,
                        profileCodeMessage = null,
                        profileCodeSending = false,
                        profileSaving = false
                    )
                }.onFailure { e ->
                    _state.value = _state.value.copy(profileSaving = false, profileError = "Ошибка сервера: ${e.localizedMessage}")
                }
            } catch (e: Exception) {
                _state.value = _state.value.copy(profileSaving = false, profileError = "Ошибка: ${e.localizedMessage}")
            }
        }
    }
}
