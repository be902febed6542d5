package com.seltezo.control.data.repo

// True when a token is present and not blank.
internal fun hasNonBlankText(value: String?): Boolean = !value.isNullOrBlank()
