/*
 * Turns catalog text into BarcodeCatalogEntity rows tagged "import", accepting a JSON array, one
 * JSON object per line, or delimited text. parse picks the format, then the JSON path matches
 * object keys and the CSV path matches header columns (or falls back to fixed positions) for
 * barcode, name, brand and category. Both paths share the header-name sets and normalizeBarcode.
 * Both drop any record lacking a valid barcode or a non-empty name.
 */
package com.seltezo.control.utils

import com.seltezo.control.data.db.BarcodeCatalogEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BarcodeCatalogImporter {
    private val json = Json { ignoreUnknownKeys = true }

    private val barcodeHeaders = setOf("", "", "", "", "", "", "")
    private val nameHeaders = setOf("", "", "", "", "", "")
    private val brandHeaders = setOf("", "", "", "")
    private val categoryHeaders = setOf("", "", "")

    /**
     * Blank input returns an empty list before either parser runs; a ".json" name in any case, or
     * text opening with '[' or '{', goes to JSON and everything else to CSV.
     */
    fun parse(text: String, fileName: String = ""): List<BarcodeCatalogEntity> {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return emptyList()
        return if (fileName.endsWith(".json", ignoreCase = true) ||
            trimmed.startsWith("[") || trimmed.startsWith("{")
        ) {
            parseJson(trimmed)
        } else {
            parseCsv(trimmed)
        }
    }

    private fun parseJson(text: String): List<BarcodeCatalogEntity> {
        // An array is parsed whole, so a parse error or a non-object element propagates to the
        // caller instead of being skipped.
        return if (text.trimStart().startsWith("[")) {
            json.parseToJsonElement(text).jsonArray.mapNotNull { parseJsonObject(it.jsonObject) }
        } else {
            // Otherwise each non-blank line is parsed on its own, and a line that fails to parse
            // or isn't an object is silently dropped.
            text.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .mapNotNull { line ->
                    runCatching { json.parseToJsonElement(line).jsonObject }
                        .getOrNull()
                        ?.let(::parseJsonObject)
                }
                .toList()
        }
    }

    private fun parseJsonObject(obj: JsonObject): BarcodeCatalogEntity? {
        // Returning null lets mapNotNull discard records with no usable barcode or name, while
        // missing brand or category just stay null.
        val barcode = obj.firstValue(barcodeHeaders)?.let(::normalizeBarcode) ?: return null
        val name = obj.firstValue(nameHeaders)?.trim() ?: return null
        val brand = obj.firstValue(brandHeaders)
        val category = obj.firstValue(categoryHeaders)
        return BarcodeCatalogEntity(barcode, name, brand, category, "import")
    }

    // Only the first key matching one of the headers is considered.
    private fun JsonObject.firstValue(keys: Set<String>): String? {
        // Keys are checked in the object's own order with case-insensitive exact matching; a JSON
        // null or blank value yields null rather than falling through to a later key.
        for ((key, value) in this) {
            if (keys.any { it.equals(key, ignoreCase = true) }) {
                return value.jsonPrimitive.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }
            }
        }
        return null
    }

    private fun parseCsv(text: String): List<BarcodeCatalogEntity> {
        val lines = text.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toList()
        if (lines.isEmpty()) return emptyList()

        // Delimiter and header both come from the first non-blank line, and every later line is
        // split with that same delimiter.
        val delimiter = detectDelimiter(lines.first())
        val header = splitCsvLine(lines.first(), delimiter)
        val hasHeader = header.any { column ->
            val lower = column.lowercase()
            barcodeHeaders.any { lower.contains(it) } || nameHeaders.any { lower.contains(it) }
        }

        val columns = if (hasHeader) {
            val barcodeIdx = header.indexOfFirst { column ->
                barcodeHeaders.any { column.equals(it, ignoreCase = true) || column.lowercase().contains(it) }
            }
            val nameIdx = header.indexOfFirst { column ->
                nameHeaders.any { column.equals(it, ignoreCase = true) || column.lowercase().contains(it) }
            }
            val brandIdx = header.indexOfFirst { column ->
                brandHeaders.any { column.equals(it, ignoreCase = true) || column.lowercase().contains(it) }
            }
            val categoryIdx = header.indexOfFirst { column ->
                categoryHeaders.any { column.equals(it, ignoreCase = true) || column.lowercase().contains(it) }
            }
            // Found indices are used only when both barcode and name columns are found; otherwise
            // positions 0 to 3 apply, but the header line is still skipped.
            if (barcodeIdx >= 0 && nameIdx >= 0) {
                ColumnMapping(barcodeIdx, nameIdx, brandIdx, categoryIdx, lines.drop(1))
            } else {
                // Header row present but key columns not identified: use positional columns
                ColumnMapping(
                    barcodeIdx = 0,
                    nameIdx = 1,
                    brandIdx = if (header.size > 2) 2 else -1,
                    categoryIdx = if (header.size > 3) 3 else -1,
                    dataLines = lines.drop(1)
                )
            }
        } else {
            // Positional brand and category depend on the first line's column count, so a first
            // line "12345678,Tea" leaves both at -1 for every row; getOrNull(-1) then yields null.
            ColumnMapping(
                barcodeIdx = 0,
                nameIdx = 1,
                brandIdx = if (header.size > 2) 2 else -1,
                categoryIdx = if (header.size > 3) 3 else -1,
                dataLines = lines
            )
        }

        return columns.dataLines.mapNotNull { line ->
            val parts = splitCsvLine(line, delimiter)
            // A row whose barcode normalizes to null or whose name is blank is dropped.
            val barcode = parts.getOrNull(columns.barcodeIdx)?.let(::normalizeBarcode) ?: return@mapNotNull null
            val name = parts.getOrNull(columns.nameIdx)?.trim()?.ifEmpty { null } ?: return@mapNotNull null
            BarcodeCatalogEntity(
                barcode,
                name,
                parts.getOrNull(columns.brandIdx)?.trim()?.ifEmpty { null },
                parts.getOrNull(columns.categoryIdx)?.trim()?.ifEmpty { null },
                "import"
            )
        }
    }

    /**
     * Semicolons are compared with commas first, so "a;b;c,d" gives ';' (2 vs 1); tabs are
     * considered only when semicolons don't outnumber commas, as in "a\tb" giving '\t'.
     */
    private fun detectDelimiter(line: String): Char = when {
        line.count { it == ';' } > line.count { it == ',' } -> ';'
        line.count { it == '\t' } > line.count { it == ',' } -> '\t'
        else -> ','
    }

    private fun splitCsvLine(line: String, delimiter: Char): List<String> {
        val result = mutableListOf<String>()
        val current = StringBuilder()
        var inQuotes = false
        for (char in line) {
            when {
                // The quote character is dropped and only toggles quoting, so "\"Smith, J\",5"
                // splits into "Smith, J" and "5".
                char == '"' -> inQuotes = !inQuotes
                char == delimiter && !inQuotes -> {
                    result.add(current.toString().trim())
                    current.clear()
                }
                else -> current.append(char)
            }
        }
        // Adding the last field after the loop means n unquoted delimiters always give n+1 fields,
        // including a trailing empty one.
        result.add(current.toString().trim())
        return result
    }

    fun normalizeBarcode(raw: String): String? {
        val digits = raw.filter { it.isDigit() }
        // Every non-digit is stripped first, so "4006-381 333931" becomes 13 digits and is kept;
        // fewer than 8 or more than 14 digits returns null.
        return digits.takeIf { it.length in 8..14 }
    }

    /**
     * An index of -1 marks an absent column; dataLines holds only the rows left after any header
     * line is removed.
     */
    private data class ColumnMapping(
        val barcodeIdx: Int,
        val nameIdx: Int,
        val brandIdx: Int,
        val categoryIdx: Int,
        val dataLines: List<String>
    )
}
