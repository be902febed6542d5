package com.seltezo.control.presentation.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.utils.ProfilePhotoStorage
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val context: Context,
    private val tokenStore: AuthTokenStore,
    private val authRepository: AuthRepository,
) : ViewModel() {
    internal val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()
    fun updateOldPasswordDraft(v: String) = _state.update { it.copy(oldPasswordDraft = v) }
    fun updateNewPasswordDraft(v: String) = _state.update { it.copy(newPasswordDraft = v) }
    fun updateConfirmPasswordDraft(v: String) = _state.update { it.copy(confirmPasswordDraft = v) }
    fun changePassword() {
        viewModelScope.launch {
            // The old-password draft is read as the emailed code and passed to resetPassword as
            // code.
            val code = _state.value.oldPasswordDraft
            val newPassword = _state.value.newPasswordDraft
            val confirmPassword = _state.value.confirmPasswordDraft

            // Checks run in this order and stop at the first failure, so only one message shows at
            // a time.
            if (!_state.value.changePasswordCodeSent) {
                _state.update { it.copy(error = "Сначала отправьте код на почту") }
                return@launch
            }

            if (code.isBlank()) {
                _state.update { it.copy(error = "Введите код из почты") }
                return@launch
            }

            // Length counts UTF-16 chars; exactly 6 passes.
            if (newPassword.length < 6) {
                _state.update { it.copy(error = "Новый пароль должен быть минимум 6 символов") }
                return@launch
            }
            if (newPassword != confirmPassword) {
                _state.update { it.copy(error = "Новые пароли не совпадают") }
                return@launch
            }

            // The busy flag is set only after every check passes; the old error is cleared here.
            _state.update { it.copy(isChangingPassword = true, error = null) }

            // This also catches the blank-email throw below and anything resetPassword throws.
            runCatching {
                val email = _state.value.userInfo.email.trim()
                if (email.isBlank()) throw Exception("Не найден email пользователя")
                authRepository.resetPassword(
                    email = email,
                    code = code,
                    newPassword = newPassword,
                )
            }.onSuccess { result ->
                // resetPassword returns its own Result, so its failure is handled separately
                result.onSuccess {
                    // The success text goes through error; codeSent resets, so another change
                    // needs a new code.
                    _state.update {
                        it.copy(
                            isChangingPassword = false,
                            oldPasswordDraft = "",
                            newPasswordDraft = "",
                            confirmPasswordDraft = "",
                            changePasswordCodeSent = false,
                            error = "Пароль изменён",
                        )
                    }
                    // Keeps the success text visible for 800 ms before the dialog closes;
                    // cancelled if the ViewModel is cleared.
                    delay(800)
                    _state.update { it.copy(showChangePasswordDialog = false, error = null) }
                }.onFailure { e ->
                    _state.update {
                        it.copy(
                            isChangingPassword = false,
                            error = e.localizedMessage ?: "Не удалось сменить пароль",
                        )
                    }
                }
            }.onFailure { e ->
                _state.update {
                    it.copy(
                        isChangingPassword = false,
                        error = e.localizedMessage ?: "Не удалось сменить пароль",
                    )
                }
            }
        }
    }
    private fun migrateProfilePhoto() {
        viewModelScope.launch {
            // Reads a single snapshot of the stored user info.
            val info = tokenStore.userInfoFlow.first()
            val localPath = ProfilePhotoStorage.existingPath(context)
            when {
                localPath != null && localPath != info.profilePhotoPath ->
                    persistProfilePhotoPath(info, localPath)
                info.profilePhotoPath.startsWith("content://") ->
                    clearProfilePhoto(info)
                info.profilePhotoPath.isNotBlank() && !File(info.profilePhotoPath).exists() ->
                    clearProfilePhoto(info)
            }
        }
    }
}
