/*
 * Runs the sign-in screen's login, registration and password-reset flows, with emailed code
 * verification. Everything the UI draws lives in one Compose-observable AuthUiState, and each
 * handler replaces it with a modified copy. The field handlers normalise input as it is typed.
 * sendCode, verifyCode and submit call the repository in viewModelScope and fold each Result into
 * loading, error, message and step fields, with step set to 1 once a code is sent and 2 once it is
 * verified. A successful login or registration goes through saveAuthData, which stores the
 * session, records the email and schedules a sync before invoking the caller's callback.
 */
package com.seltezo.control.presentation.auth

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.AuthUser
import com.seltezo.control.data.network.CodeResponse
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.HistoryStore
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.sync.OfflineSyncCoordinator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val tokenStore: AuthTokenStore,
    private val historyStore: HistoryStore,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    /**
     * Only this class can replace the state, and most updates use copy so that fields not named
     * keep their current values.
     */
    var uiState by mutableStateOf(AuthUiState())
        private set

    /**
     * Holds the single resend countdown so that startTimer, toggleMode and setForgotPasswordMode
     * can cancel it.
     */
    private var timerJob: Job? = null
    /**
     * Formats local time with no zone or milliseconds, and is used only for the lastLogin value
     * written in saveAuthData.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    init {
        viewModelScope.launch {
            // This collection runs for the ViewModel's whole lifetime, and each emission replaces
            // the suggestion list in the state.
            historyStore.emails.collect { emails ->
                uiState = uiState.copy(emailSuggestions = emails.toList())
            }
        }
    }

    fun onEmailChange(email: String) {
        uiState = uiState.copy(email = email.trim().lowercase())
    }

    fun onPasswordChange(password: String) {
        uiState = uiState.copy(password = password)
    }

    fun onConfirmPasswordChange(password: String) {
        uiState = uiState.copy(confirmPassword = password)
    }

    fun onInviteCodeChange(code: String) {
        uiState = uiState.copy(inviteCode = code.uppercase())
    }

    fun onCodeChange(code: String) {
        // Keeps only digits and at most six of them, so "12a34-5678" becomes "123456".
        uiState = uiState.copy(verificationCode = code.filter { it.isDigit() }.take(6))
    }

    fun toggleMode() {
        val newMode = !uiState.isRegister
        // A fresh AuthUiState rather than a copy drops email, passwords, step, errors and timer.
        // Only suggestions carry over, and the running countdown is cancelled so it cannot keep
        // changing the new state.
        uiState = AuthUiState(isRegister = newMode, emailSuggestions = uiState.emailSuggestions)
        timerJob?.cancel()
    }

    fun setForgotPasswordMode(enabled: Boolean) {
        // Passing false returns to AuthUiState's defaults apart from suggestions, the same reset
        // that toggleMode does.
        uiState = AuthUiState(isForgotPassword = enabled, emailSuggestions = uiState.emailSuggestions)
        timerJob?.cancel()
    }

    fun sendCode() {
        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true, error = null)
            
            val result = if (uiState.isForgotPassword) {
                // The reset response is mapped to CodeResponse(true) so that both branches produce
                // the same Result type and share one fold below.
                repository.forgotPassword(uiState.email).map { CodeResponse(true) }
            } else {
                repository.sendCode(uiState.email)
            }
            
            result.fold(
                onSuccess = {
                    uiState = uiState.copy(step = 1, isLoading = false, message = "Код отправлен")
                    startTimer()
                },
                onFailure = {
                    uiState = uiState.copy(isLoading = false, error = it.localizedMessage ?: "Ошибка отправки кода")
                }
            )
        }
    }

    fun verifyCode() {
        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true, error = null)
            
            val result = if (uiState.isForgotPassword) {
                repository.verifyResetCode(uiState.email, uiState.verificationCode)
            } else {
                repository.verifyCode(uiState.email, uiState.verificationCode)
            }

            // isCodeVerifiedSuccess is shown for 1.5 s, then cleared as the flow moves to step 2, so the
            // flag never carries over into that step.
            result.fold(
                onSuccess = {
                    uiState = uiState.copy(isCodeVerifiedSuccess = true, isLoading = false)
                    delay(1500)
                    uiState = uiState.copy(step = 2, isCodeVerifiedSuccess = false)
                },
                onFailure = {
                    uiState = uiState.copy(isLoading = false, error = it.localizedMessage)
                }
            )
        }
    }

    /**
     * Checks run in a fixed order: reset mode first, then login, then registration. Password
     * confirmation is only checked for registration and reset.
     */
    fun submit(onSuccess: () -> Unit) {
        if (uiState.isForgotPassword) {
            resetPassword(onSuccess)
            return
        }

        if (!uiState.isRegister) {
            login(onSuccess)
            return
        }

        // A mismatch is reported at once without a network call, and isLoading is left untouched.
        if (uiState.password != uiState.confirmPassword) {
            uiState = uiState.copy(error = "Пароли не совпадают")
            return
        }

        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true, error = null)
            repository.register(
                email = uiState.email,
                password = uiState.password,
                displayName = null,
                inviteCode = uiState.inviteCode.takeIf { it.isNotBlank() }
            ).onSuccess { response ->
                saveAuthData(response.token, response.user, onSuccess)
            }.onFailure {
                uiState = uiState.copy(isLoading = false, error = it.localizedMessage)
            }
        }
    }

    private fun login(onSuccess: () -> Unit) {
        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true, error = null)
            repository.login(email = uiState.email, password = uiState.password)
                .onSuccess { response ->
                    saveAuthData(response.token, response.user, onSuccess)
                }
                .onFailure {
                    uiState = uiState.copy(isLoading = false, error = it.localizedMessage)
                }
        }
    }

    private fun resetPassword(onSuccess: () -> Unit) {
        if (uiState.password != uiState.confirmPassword) {
            uiState = uiState.copy(error = "Пароли не совпадают")
            return
        }
        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true, error = null)
            repository.resetPassword(uiState.email, uiState.verificationCode, uiState.password)
                .onSuccess {
                    // onSuccess is not called in this branch. The screen returns to step 0 outside
                    // reset mode, and the message tells the user to log in with the new password.
                    uiState = uiState.copy(
                        isLoading = false, 
                        isForgotPassword = false, 
                        step = 0,
                        message = "Пароль изменен. Войдите с новым паролем."
                    )
                }
                .onFailure {
                    uiState = uiState.copy(isLoading = false, error = it.localizedMessage)
                }
        }
    }

    /**
     * Cancelling first ensures that only one countdown decrements timerSeconds. Starting at 60, it
     * ticks 59, 58 and so on, stopping after reaching 0.
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            uiState = uiState.copy(timerSeconds = 60)
            while (uiState.timerSeconds > 0) {
                delay(1000)
                uiState = uiState.copy(timerSeconds = uiState.timerSeconds - 1)
            }
        }
    }

    /**
     * onSuccess runs only after the token, the profile and the email history are written, and the
     * sync is enqueued.
     */
    private fun saveAuthData(token: String, user: AuthUser, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val previousUserId = tokenStore.readUserId()
            val previousEmail = tokenStore.readEmail()
            val isSameUser = previousUserId.isNotBlank() &&
                previousUserId == user.id.toString() &&
                previousEmail.equals(user.email, ignoreCase = true)
            // A different account is signing in: wipe the previous session first
            if (previousUserId.isNotBlank() && !isSameUser) {
                tokenStore.clearSessionSecurely()
            }
            val now = dateFormatter.format(Date())
            // The previous profile is read before it is overwritten so that the photo path
            // survives only when the email is unchanged, ignoring case.
            val existing = tokenStore.userInfoFlow.first()
            tokenStore.saveToken(token, user.id.toString())
            tokenStore.saveUserInfo(
                email = user.email,
                name = user.name ?: "",
                role = user.role,
                lastLogin = now,
                phone = user.phone ?: "",
                username = user.username ?: "",
                orgId = user.organizationId?.toString() ?: "",
                orgName = user.organizationName ?: "",
                inviteCode = user.inviteCode ?: "",
                profilePhotoPath = if (existing.email.equals(user.email, ignoreCase = true)) existing.profilePhotoPath else "",
                subscriptionTier = if (user.role.equals("admin", ignoreCase = true)) "pro" else (user.subscriptionTier ?: "free"),
                subscriptionIsActive = user.role.equals("admin", ignoreCase = true) || user.subscriptionIsActive == true,
                subscriptionExpiresAt = user.subscriptionExpiresAt ?: ""
            )
            historyStore.saveEmail(user.email)
            // Requests an immediate background pull of data for the account that has just signed
            // in.
            OfflineSyncCoordinator.enqueueBackgroundPull(appContext, immediate = true)
            uiState = uiState.copy(isLoading = false, error = null)
            onSuccess()
        }
    }

    fun loginDemo(onSuccess: () -> Unit) {
        // Demo login is disabled
        if (false) {
            viewModelScope.launch {
                val now = dateFormatter.format(Date())
                tokenStore.saveToken("demo-token-12345", "0")
                tokenStore.saveUserInfo(
                    email = "demo@company.example",
                    name = "Демо Пользователь",
                    role = "admin",
                    lastLogin = now,
                    phone = "+7 (000) 000-00-00"
                )
                onSuccess()
            }
        }
    }
}
