package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Добавление пользователя.
 */
@Serializable
data class AddUserRequest(
    val userId: Int,
    val role: String = "user"
)
