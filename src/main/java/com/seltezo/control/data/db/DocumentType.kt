/*
 * Distinguishes receipt from shipment documents, each with its stored string value.
 */
package com.seltezo.control.data.db

enum class DocumentType(val value: String) {
    RECEIPT("receipt"),     // поступление
    SHIPMENT("shipment")    // отгрузка
}
