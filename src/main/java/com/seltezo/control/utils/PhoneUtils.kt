/*
 * Turns free-form phone input into "+7" plus ten digits for storage, and into a bracketed form for
 * display.
 */
package com.seltezo.control.utils

object PhoneUtils {
    fun normalizeForSave(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        // Keeps the last ten digits, e.g. "8 (912) 345-67-89" saves as "+79123456789"; shorter
        // input is returned trimmed.
        val normalized = when {
            digits.length >= 11 && digits.startsWith("7") -> digits.takeLast(10)
            digits.length >= 10 -> digits.takeLast(10)
            else -> ""
        }
        return if (normalized.length == 10) "+7$normalized" else phone.trim()
    }

    fun formatDisplay(phone: String): String {
        if (phone.isBlank()) return phone
        val digits = phone.filter { it.isDigit() }.takeLast(10)
        if (digits.length != 10) return phone
        // E.g. "+79123456789" shows as "+7 (912) 345-67-89".
        return "+7 (${digits.take(3)}) ${digits.substring(3, 6)}-${digits.substring(6, 8)}-${digits.substring(8)}"
    }
}
