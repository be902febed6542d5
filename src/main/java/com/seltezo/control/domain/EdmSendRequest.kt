/*
 * Send options, not marked Serializable; every field has a default, channel being "share".
 */
package com.seltezo.control.domain

data class EdmSendRequest(
  val email: String? = null,
  val message: String? = null,
  val channel: String = "share",
)
