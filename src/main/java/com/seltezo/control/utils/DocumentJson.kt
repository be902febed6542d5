package com.seltezo.control.utils

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.ReceiptItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * JSON of a warehouse document draft: the counterparty object and the items array, as stored in
 * warehouse_documents. Defaults are left out, so a counterparty is a flat object of strings.
 */
object DocumentJson {
    private val json = Json { ignoreUnknownKeys = true }

    fun counterparty(counterparty: Counterparty): String =
        json.encodeToString(Counterparty.serializer(), counterparty)

    fun items(items: List<ReceiptItem>): String =
        json.encodeToString(ListSerializer(ReceiptItem.serializer()), items)

    /** Malformed JSON gives a counterparty with an empty name. */
    fun parseCounterparty(value: String): Counterparty =
        runCatching { json.decodeFromString(Counterparty.serializer(), value) }
            .getOrElse { Counterparty(name = "") }

    /** Malformed JSON gives an empty list. */
    fun parseItems(value: String): List<ReceiptItem> =
        runCatching { json.decodeFromString(ListSerializer(ReceiptItem.serializer()), value) }
            .getOrDefault(emptyList())
}
