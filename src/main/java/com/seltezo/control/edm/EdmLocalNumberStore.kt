/*
 * Issues sequential document numbers per organization and document type, keeping one counter per
 * calendar year in private shared preferences. peekNext previews the next number without storing
 * it. allocateNext raises and saves the counter, so a number that was only previewed can later be
 * issued by an allocation.
 */
package com.seltezo.control.edm

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar

class EdmLocalNumberStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("edm_local_numbers", Context.MODE_PRIVATE)

    /**
     * Read-only, so repeated calls return the same number until allocateNext runs.
     */
    fun peekNext(organizationId: Int, documentType: String): String {
        val currentSeq = currentSeq(organizationId, documentType)
        return formatNumber(organizationId, documentType, currentSeq + 1)
    }

    fun allocateNext(organizationId: Int, documentType: String): String {
        val nextSeq = currentSeq(organizationId, documentType) + 1
        // apply writes to disk asynchronously, but later reads through these preferences already
        // see the new value.
        prefs.edit()
            .putInt(counterKey(organizationId, documentType), nextSeq)
            .apply()
        return formatNumber(organizationId, documentType, nextSeq)
    }

    private fun currentSeq(organizationId: Int, documentType: String): Int {
        return prefs.getInt(counterKey(organizationId, documentType), 0)
    }

    private fun counterKey(organizationId: Int, documentType: String): String {
        // Because the current year is part of the key, each new year's counter starts again from
        // 0, as in 7_invoice_<year>.
        return "${organizationId}_${documentType}_${Calendar.getInstance().get(Calendar.YEAR)}"
    }

    private fun formatNumber(
        organizationId: Int,
        documentType: String,
        sequence: Int
    ): String {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val prefix = PREFIXES[documentType] ?: "ДОК"
        // If the stored value for "invoice" is 41, this gives СЧ-<year>-0042. Unknown types fall
        // back to ДОК, and sequences above 9999 keep all their digits.
        return "$prefix-$year-${sequence.toString().padStart(4, '0')}"
    }

    companion object {
        private val PREFIXES = mapOf(
            "invoice" to "СЧ",
            "invoice_vat" to "СФ",
            "waybill" to "ТН",
            "upd" to "УПД",
            "work_act" to "АВР",
            "service_act" to "АОУ",
            "transport_waybill" to "ТТН",
            "ks2" to "КС2",
            "ks3" to "КС3",
            "commercial_proposal" to "КП",
            "commercial_offer" to "КП",
            "additional_agreement" to "ДС",
            "specification" to "СП",
            "money_receipt" to "РО",
            "purchase_act" to "ЗА"
        )
    }
}
