/*
 * Lists a document's lifecycle states, each paired with its stored string.
 */
package com.seltezo.control.data.db

enum class DocumentStatus(val value: String) {
    DRAFT("draft"),
    POSTED("posted"),
    CANCELLED("cancelled")
}
