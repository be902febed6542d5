/*
 * Declares the suspend calls behind sign-in, registration, password recovery, one-time email codes
 * and profile edits, each returning its value or failure wrapped in Result.
 */
package com.seltezo.control.domain

import com.seltezo.control.data.network.AuthResponse
import com.seltezo.control.data.network.AuthUser
import com.seltezo.control.data.network.CodeResponse

/**
 * Every call returns a Result holding either the value or the failure, whose message is meant for
 * the user.
 */
interface AuthRepository {
    suspend fun forgotPassword(email: String): Result<Unit>

    suspend fun login(email: String, password: String): Result<AuthResponse>

    /**
     * displayName and inviteCode are nullable, so registration can be called without either.
     */
    suspend fun register(email: String, password: String, displayName: String?, inviteCode: String?): Result<AuthResponse>

    suspend fun resetPassword(email: String, code: String, newPassword: String): Result<Unit>

    suspend fun sendCode(email: String): Result<CodeResponse>

    /**
     * A profile edit needs the session token; email and code are nullable, so an edit can be sent
     * without an email change or a code.
     */
    suspend fun updateProfile(token: String, name: String, phone: String, email: String?, code: String?): Result<AuthUser>

    suspend fun verifyCode(email: String, code: String): Result<Unit>

    /**
     * Asks for a code for the signed-in profile, found from the token alone rather than from an
     * email.
     */
    suspend fun sendProfileVerificationCode(token: String): Result<CodeResponse>

    suspend fun verifyResetCode(email: String, code: String): Result<Unit>
}
