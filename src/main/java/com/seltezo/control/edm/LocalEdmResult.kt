/*
 * Bundles one generated document with its type, template, allocated number, title, rendered
 * content and counterparty name.
 */
package com.seltezo.control.edm

import com.seltezo.control.domain.EdmRenderedContent

data class LocalEdmResult(
    val documentType: String,
    val templateId: String,
    val templateVariant: String,
    val documentNumber: String,
    val title: String,
    val content: EdmRenderedContent,
    val counterpartyName: String
)
