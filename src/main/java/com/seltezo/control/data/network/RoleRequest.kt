package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

// DTO serializable con el nombre de un rol.
@Serializable
data class RoleRequest(

    // Nombre del rol.
    val role: String
)
