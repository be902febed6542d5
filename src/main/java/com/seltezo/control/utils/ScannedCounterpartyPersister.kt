/*
 * Takes the supplier, buyer and payer found in scanned data, normalizes each one, may fill in
 * missing details through an INN lookup, and upserts it for the given organization. persistAll
 * calls persistOne for each party in turn, in a fixed order, and passes the same normalized own
 * INN to every call. Failed lookups and saves are turned into null by getOrNull and skipped, and
 * only parties that were saved reach the optional callback.
 */
package com.seltezo.control.utils

import com.seltezo.control.data.network.InnCompanyData
import com.seltezo.control.data.network.RecognizedCounterparty
import com.seltezo.control.data.network.RecognizedData
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrganizationRepository

/**
 * Сохраняет контрагентов с распознанного скана:
 * поставщика (counterparty), покупателя и плательщика.
 * Контрагент с ИНН собственной организации пропускается.
 */
object ScannedCounterpartyPersister {

    suspend fun persistAll(
        orgRepository: OrganizationRepository,
        organizationId: Int,
        recognized: RecognizedData,
        ownOrganizationInn: String? = null,
        onCounterpartySaved: ((Counterparty) -> Unit)? = null
    ) {
        // The INN is reduced to digits, so "77-01 234567" becomes "7701234567". If no digits
        // remain it becomes null, and then no party is skipped because of its INN.
        val ownInn = ownOrganizationInn?.filter(Char::isDigit)?.takeIf(String::isNotBlank)

        // The supplier hint prefers supplierId over its card id, whereas the buyer and the payer
        // prefer their card id.
        persistOne(
            orgRepository = orgRepository,
            organizationId = organizationId,
            source = recognized.resolvedCounterparty(),
            hintId = recognized.supplierId ?: recognized.supplierCard?.id,
            skipIfInnMatches = ownInn,
            onSaved = onCounterpartySaved
        )
        persistOne(
            orgRepository = orgRepository,
            organizationId = organizationId,
            source = recognized.resolvedBuyer(),
            hintId = recognized.buyerCard?.id ?: recognized.buyer?.id,
            skipIfInnMatches = ownInn,
            onSaved = onCounterpartySaved
        )
        persistOne(
            orgRepository = orgRepository,
            organizationId = organizationId,
            source = recognized.resolvedPayer(),
            hintId = recognized.payerCard?.id ?: recognized.payer?.id,
            skipIfInnMatches = ownInn,
            onSaved = onCounterpartySaved
        )
    }

    private suspend fun persistOne(
        orgRepository: OrganizationRepository,
        organizationId: Int,
        source: RecognizedCounterparty?,
        hintId: Int?,
        skipIfInnMatches: String?,
        onSaved: ((Counterparty) -> Unit)?
    ) {
        if (source == null) return
        var name = source.name?.trim()
        var inn = source.inn?.filter(Char::isDigit).orEmpty()
        var kpp = source.kpp?.filter(Char::isDigit).orEmpty()
        var address = source.address?.trim().orEmpty()

        // A party with neither a name nor any INN digits has nothing to save.
        if (name.isNullOrBlank() && inn.isBlank()) return

        // This early check avoids an INN lookup for the organization itself.
        if (skipIfInnMatches != null && inn.isNotBlank() && inn == skipIfInnMatches) {
            return
        }

        // Only a well-formed INN (10 or 12 digits) is looked up to fill in missing details
        if (inn.length == 10 || inn.length == 12) {
            orgRepository.lookupInn(inn).getOrNull()?.let { lookup: InnCompanyData ->
                if (name.isNullOrBlank()) name = lookup.name
                // The lookup's INN, as digits, replaces the scanned one. If the lookup has no INN,
                // the scanned digits stay.
                inn = lookup.inn?.filter(Char::isDigit) ?: inn
                if (kpp.isBlank()) kpp = lookup.kpp?.filter(Char::isDigit).orEmpty()
                if (address.isBlank()) {
                    address = lookup.legalAddress ?: lookup.address.orEmpty()
                }
            }
        }

        // The check is repeated because the lookup may have replaced the INN with one that now
        // matches the own INN.
        if (skipIfInnMatches != null && inn.isNotBlank() && inn == skipIfInnMatches) {
            return
        }

        // The id is the hint if positive, else the source id if positive, else 0. For example,
        // hint 0 and source 15 give 15. A blank name becomes "Контрагент", and blank fields are
        // stored as null.
        val saved = orgRepository.upsertCounterparty(
            Counterparty(
                id = hintId?.takeIf { it > 0 } ?: source.id?.takeIf { it > 0 } ?: 0,
                organizationId = organizationId,
                name = name?.takeIf(String::isNotBlank) ?: "Контрагент",
                inn = inn.takeIf { it.isNotBlank() },
                kpp = kpp.takeIf { it.isNotBlank() },
                address = address.takeIf { it.isNotBlank() }
            )
        ).getOrNull()

        // The result is null when the upsert failed, and then the callback is not invoked.
        if (saved != null) {
            onSaved?.invoke(saved)
        }
    }
}
