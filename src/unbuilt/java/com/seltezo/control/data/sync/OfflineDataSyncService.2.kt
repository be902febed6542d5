package com.seltezo.control.data.sync

import com.seltezo.control.data.db.CounterpartyEntity
import com.seltezo.control.data.db.OrganizationEntity
import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.network.CounterpartyResponse
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.data.network.ProductResponse

/**
 * Copies every field one-to-one, with no defaults applied.
 */
private fun OrganizationResponse.toEntity() = OrganizationEntity(
    id = id,
    userId = userId,
    name = name,
    inn = inn,
    address = address,
    createdAt = createdAt,
    legalForm = legalForm,
    kpp = kpp,
    ogrn = ogrn,
    taxSystem = taxSystem,
    inviteCode = inviteCode,
    phone = phone,
    email = email,
    usersCount = usersCount,
    vatRegistered = vatRegistered,
    vatRate = vatRate,
    employeesCount = employeesCount,
    legalAddress = legalAddress,
    actualAddress = actualAddress,
    bankAccount = bankAccount,
    bankName = bankName,
    bik = bik,
    corrAccount = corrAccount,
    contact = contact
)

/**
 * Missing prices and VAT get defaults here, e.g. a null buyPrice becomes 0 and a null vatPercent
 * becomes 20. The id is stored as text. The unnamed false and 0.0f must stay in their declared
 * parameter slots.
 */
private fun ProductResponse.toEntity(orgId: String) = ProductEntity(
    id = id.toString(),
    organizationId = orgId,
    name = name,
    stock = stock,
    buyPrice = buyPrice ?: 0L,
    sellPrice = sellPrice,
    vatPercent = vatPercent ?: 20,
    supplier = supplier,
    false,
    imageBase64 = image,
    barcode = barcode,
    0.0f
)

/**
 * bankAccount maps to accountNumber. The unnamed true depends on its parameter position, so
 * reordering the parameters changes its meaning.
 */
private fun CounterpartyResponse.toLocalEntity() = CounterpartyEntity(
    id = id,
    organizationId = organizationId,
    name = name,
    inn = inn,
    kpp = kpp,
    address = address,
    phone = phone,
    email = email,
    bik = bik,
    bankName = bankName,
    corrAccount = corrAccount,
    accountNumber = bankAccount,
    true
)
