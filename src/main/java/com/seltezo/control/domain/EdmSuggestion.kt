package com.seltezo.control.domain

/**
 * Suggested text tagged with the name of the section it belongs to.
 */
data class EdmSuggestion(val section: String, val text: String)
