/*
 * Pairs each document category with the string the API uses and a display label.
 */
package com.seltezo.control.domain

enum class ProductDocumentCategory(val apiValue: String, val label: String) {
    CONTRACT("contract", "Договор"),
    UPD("upd", "УПД");

    companion object {
        /**
         * Lowercases the input before comparing, so "UPD" maps to UPD; null or unknown values give
         * null.
         */
        fun fromApi(value: String?): ProductDocumentCategory? =
            entries.firstOrNull { it.apiValue == value?.lowercase() }
    }
}
