package com.seltezo.control.data.repo

import com.seltezo.control.data.db.TenderEntity
import com.seltezo.control.data.network.SearchTemplateRequest
import com.seltezo.control.data.network.SearchTemplateResponse
import com.seltezo.control.data.network.TenderResponse
import com.seltezo.control.domain.SearchTemplate
import com.seltezo.control.domain.Tender
import com.seltezo.control.domain.TenderFilter
import java.util.Locale

private fun TenderEntity.toDomain(): Tender = Tender(
    id = id,
    law = law,
    title = title,
    price = price,
    deadline = deadline,
    description = description,
    region = region,
    isFavorite = isFavorite,
    customer = customer,
    mark = mark,
    stage = stage,
    hasAdvance = hasAdvance,
    hasBidSecurity = hasBidSecurity,
    hasContractSecurity = hasContractSecurity,
    publishedDate = publishedDate
)

private fun Tender.toEntity(): TenderEntity = TenderEntity(
    id = id,
    law = law,
    title = title,
    price = price,
    deadline = deadline,
    description = description,
    region = region,
    isFavorite = isFavorite,
    customer = customer,
    mark = mark,
    stage = stage,
    hasAdvance = hasAdvance,
    hasBidSecurity = hasBidSecurity,
    hasContractSecurity = hasContractSecurity,
    publishedDate = publishedDate
)

/**
 * For example, a price of 1234567.8 with no currency gives "1 234 568 ₽": it is rounded, and the
 * US commas become spaces. A null price shows "0 ₽", a null deadline becomes fixed placeholder
 * text, and a null description becomes an empty string.
 */
private fun TenderResponse.toDomain(): Tender = Tender(
    id = id,
    law = law,
    title = title,
    // Whole amount with thousands grouped by spaces, followed by the currency
    price = String.format(Locale.US, "%,.0f %s", price ?: 0.0, currency ?: "₽").replace(',', ' '),
    deadline = deadline ?: "Срок не указан",
    description = description.orEmpty(),
    region = region,
    isFavorite = isFavorite,
    customer = customer,
    mark = mark,
    stage = stage,
    hasAdvance = hasAdvance,
    hasBidSecurity = hasBidSecurity,
    hasContractSecurity = hasContractSecurity,
    publishedDate = publishedDate
)

/**
 * Null lists become empty and a null advanceType becomes "any", so the filter never holds null
 * collections. Prices and dates stay nullable.
 */
private fun SearchTemplateResponse.toDomain(): SearchTemplate = SearchTemplate(
    id = id,
    name = name,
    filter = TenderFilter(
        query = query.orEmpty(),
        laws = laws.orEmpty(),
        stages = stages.orEmpty(),
        regions = regions.orEmpty(),
        minPrice = minPrice,
        maxPrice = maxPrice,
        dateFrom = dateFrom,
        dateTo = dateTo,
        advanceType = advanceType ?: "any",
        restrictions = restrictions.orEmpty(),
        noBidSecurity = noBidSecurity,
        noContractSecurity = noContractSecurity
    )
)

private fun SearchTemplate.toRequest(): SearchTemplateRequest = SearchTemplateRequest(
    id = id.takeIf { it != 0 },
    name = name,
    query = filter.query.ifBlank { null },
    laws = filter.laws.ifEmpty { null },
    stages = filter.stages.ifEmpty { null },
    regions = filter.regions.ifEmpty { null },
    min_price = filter.minPrice,
    max_price = filter.maxPrice,
    advance_type = filter.advanceType,
    restrictions = filter.restrictions.ifEmpty { null },
    no_bid_security = filter.noBidSecurity,
    no_contract_security = filter.noContractSecurity,
    date_from = filter.dateFrom,
    date_to = filter.dateTo,
)
