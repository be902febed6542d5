/*
 * Pairs a type string with a label string, both required with no defaults.
 */
package com.seltezo.control.domain

data class EdmDerivationOption(
    val type: String,
    val label: String,
)
