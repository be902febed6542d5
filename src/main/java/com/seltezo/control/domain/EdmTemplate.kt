/*
 * Describes a versioned document template; requiredVariables defaults to an empty list.
 */
package com.seltezo.control.domain

data class EdmTemplate(
    val id: String,
    val documentType: String,
    val variant: String,
    val version: String,
    val title: String,
    val status: String,
    val requiredVariables: List<String> = emptyList(),
)
