/*
 * Immutable auth screen state: email with suggestions, passwords, invite code, register and
 * forgot-password flags, step, verification code, timer, loading flag and nullable error or
 * message; defaults leave text blank, flags off, numbers zero.
 */
package com.seltezo.control.presentation.auth

data class AuthUiState(
    val email: String = "",
    val emailSuggestions: List<String> = emptyList(),
    val password: String = "",
    val confirmPassword: String = "",
    val inviteCode: String = "",
    val isRegister: Boolean = false,
    val isForgotPassword: Boolean = false,
    val step: Int = 0,
    val verificationCode: String = "",
    val isCodeVerifiedSuccess: Boolean = false,
    val timerSeconds: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null
)
