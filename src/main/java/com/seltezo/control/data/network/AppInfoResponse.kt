package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * The latest published app build: every field may be missing.
 */
@Serializable
data class AppInfoResponse(
    val versionCode: Int? = null,
    val versionName: String? = null,
    val downloadUrl: String? = null,
)
