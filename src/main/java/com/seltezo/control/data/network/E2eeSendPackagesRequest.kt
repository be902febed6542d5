/*
 * Groups a list of encrypted packages into one serializable send request.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class E2eeSendPackagesRequest(
    val packages: List<E2eePackageDto>
)
