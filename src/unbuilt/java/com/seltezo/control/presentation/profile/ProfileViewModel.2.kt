package com.seltezo.control.presentation.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.domain.BarcodeCatalogRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProfileViewModel(
    private val authRepository: AuthRepository,
    private val barcodeCatalogRepository: BarcodeCatalogRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    fun setBarcodeOnlineLookup(enabled: Boolean) {
        viewModelScope.launch {
            barcodeCatalogRepository.setOnlineLookupEnabled(enabled)
            // The toggle and its status text change only after the repository call completes, so
            // the state reflects the stored setting.
            _state.update {
                it.copy(
                    barcodeOnlineLookupEnabled = enabled,
                    barcodeCatalogImportStatus = if (enabled) {
                        "Онлайн-поиск включён"
                    } else {
                        "Только офлайн-справочник"
                    }
                )
            }
        }
    }

    fun importBarcodeCatalog(uri: Uri) {
        viewModelScope.launch {
            // Busy is set and the previous status cleared before the import, so stale text never
            // shows while it runs. Both outcomes set busy back to false.
            _state.update {
                it.copy(
                    isBarcodeCatalogBusy = true,
                    barcodeCatalogImportStatus = null
                )
            }

            barcodeCatalogRepository.importFromUri(uri)
                .onSuccess { result ->
                    _state.update {
                        it.copy(
                            isBarcodeCatalogBusy = false,
                            barcodeCatalogImportStatus = "Импортировано: ${result.imported}. Пропущено дублей: ${result.skipped}."
                        )
                    }
                }
                .onFailure { error ->
                    _state.update {
                        it.copy(
                            isBarcodeCatalogBusy = false,
                            barcodeCatalogImportStatus = error.localizedMessage ?: "Не удалось импортировать файл"
                        )
                    }
                }
        }
    }

    fun requestClearBarcodeCatalog() {
        // Only opens the confirmation. Nothing is deleted until clearBarcodeCatalog runs.
        _state.update {
            it.copy(showClearBarcodeCatalogConfirm = true)
        }
    }

    fun dismissClearBarcodeCatalog() {
        _state.update { it.copy(showClearBarcodeCatalogConfirm = false) }
    }

    fun clearBarcodeCatalog() {
        viewModelScope.launch {
            barcodeCatalogRepository.clearAll()
            // The confirm dialog stays open until clearAll completes.
            _state.update {
                it.copy(
                    barcodeCatalogImportStatus = "Справочник штрих-кодов очищен",
                    showClearBarcodeCatalogConfirm = false
                )
            }
        }
    }

    /**
     * Closing the dialog clears the three password drafts, while opening it keeps them. Either way
     * the sent-code flag, error text and progress flag are reset.
     */
    fun setChangePasswordDialogVisible(visible: Boolean) {
        _state.update {
            it.copy(
                showChangePasswordDialog = visible,
                oldPasswordDraft = if (visible) it.oldPasswordDraft else "",
                newPasswordDraft = if (visible) it.newPasswordDraft else "",
                confirmPasswordDraft = if (visible) it.confirmPasswordDraft else "",
                isPasswordResetCodeSent = false,
                passwordChangeError = null,
                isPasswordRequestInProgress = false
            )
        }
    }

    fun sendPasswordChangeCode() {
        viewModelScope.launch {
            // The email is read from the state at launch time and trimmed, so an all-whitespace
            // email counts as missing and no request is sent.
            val userEmail = _state.value.userInfo.email.trim()

            if (userEmail.isBlank()) {
                _state.update {
                    it.copy(passwordChangeError = "Не найден email пользователя")
                }
                return@launch
            }

            _state.update {
                it.copy(
                    passwordChangeError = null,
                    isPasswordRequestInProgress = true
                )
            }

            // The code is sent through the password reset request for the user's email.
            runCatching {
                // Failure can arrive two ways: the call throws, caught by runCatching, or it
                // returns a failed Result. Both paths clear isPasswordRequestInProgress with the
                // same fallback text.
                authRepository.forgotPassword(userEmail)
            }.onSuccess { result ->
                result.onSuccess {
                    _state.update {
                        it.copy(
                            isPasswordResetCodeSent = true,
                            passwordChangeError = "Код отправлен на почту",
                            isPasswordRequestInProgress = false
                        )
                    }
                }.onFailure { error ->
                    _state.update {
                        it.copy(
                            passwordChangeError = error.localizedMessage ?: "Не удалось отправить код",
                            isPasswordRequestInProgress = false
                        )
                    }
                }
            }.onFailure { error ->
                _state.update {
                    it.copy(
                        passwordChangeError = error.localizedMessage ?: "Не удалось отправить код",
                        isPasswordRequestInProgress = false
                    )
                }
            }
        }
    }

}
