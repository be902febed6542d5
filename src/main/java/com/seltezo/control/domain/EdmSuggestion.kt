/*
 * A serializable pairing of a section name with its suggested text.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class EdmSuggestion(val section: String, val text: String)
