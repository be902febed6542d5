/*
 * Decodes a reply holding one invite code; the property name itself is the JSON key.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class InviteCodeResponse(val invite_code: String)
