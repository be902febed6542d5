package com.seltezo.control.data.repo

import com.seltezo.control.data.db.CounterpartyEntity
import com.seltezo.control.data.db.OrgUserEntity
import com.seltezo.control.data.db.OrganizationEntity
import com.seltezo.control.data.network.CounterpartyApiRequest
import com.seltezo.control.data.network.CounterpartyResponse
import com.seltezo.control.data.network.OrgVerificationInfoDto
import com.seltezo.control.data.network.OrgWarehouseDto
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.data.network.StatisticsResponse
import com.seltezo.control.data.network.UserResponse
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrgVerificationInfo
import com.seltezo.control.domain.OrgVerificationRequisites
import com.seltezo.control.domain.OrgWarehouse
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Statistics
import com.seltezo.control.domain.User

/**
 * A blank name falls back to the email, then to "Пользователь <id>". A blank role becomes
 * "editor", so the UI never shows an empty name or role.
 */
private fun UserResponse.toDomain() = User(
    id = id,
    email = email,
    name = name.ifBlank { email.ifBlank { "Пользователь $id" } },
    phone = phone,
    role = role.ifBlank { "editor" },
    organizationId = organizationId,
    createdAt = createdAt,
)

/**
 * No fallbacks are applied here. Rows written through toEntity were already normalized.
 */
private fun OrgUserEntity.toDomain() = User(
    id = id,
    email = email,
    name = name,
    phone = phone,
    role = role,
    organizationId = organizationId,
    createdAt = createdAt,
)

/**
 * A user without an organizationId is stored under orgId. updatedAt defaults to the current time.
 */
private fun User.toEntity(orgId: Int, updatedAt: Long = System.currentTimeMillis()): OrgUserEntity =
    OrgUserEntity(
        id = id,
        organizationId = organizationId ?: orgId,
        email = email,
        name = name,
        phone = phone,
        role = role,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

private fun UserResponse.toEntity(orgId: Int, updatedAt: Long): OrgUserEntity =
    toDomain().toEntity(orgId, updatedAt)

private fun Organization.toEntity(): OrganizationEntity =
    OrganizationEntity(
        id = id,
        userId = userId,
        name = name,
        legalForm = legalForm,
        inn = inn,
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
        contact = contact,
        address = address,
        createdAt = created_at,
        verified = verified,
        verificationStatus = verificationStatus,
    )

/**
 * The entity does not store directorPosition or registrationDate, so they come back null, and
 * warehouses take the Organization default. Reading from cache therefore loses fields that a
 * server response carries.
 */
private fun OrganizationEntity.toLocalDomain(): Organization =
    Organization(
        id = id,
        userId = userId,
        name = name,
        inn = inn,
        address = address,
        created_at = createdAt,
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
        contact = contact,
        directorPosition = null,
        registrationDate = null,
        verified = verified,
        verificationStatus = verificationStatus,
    )

private fun OrganizationResponse.toDomain() = Organization(
    id = id,
    userId = userId,
    name = name,
    inn = inn,
    address = address,
    created_at = createdAt,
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
    contact = contact,
    directorPosition = directorPosition,
    registrationDate = registrationDate,
    warehouses = warehouses.map { OrgWarehouse(it.id, it.name, it.createdAt) },
    verified = verified,
    verificationStatus = if (verified) "verified" else verificationStatus,
)

/**
 * A non-null ticketIdFallback wins over the ticket id in the DTO. The DTO value is used only when
 * the caller passes nothing.
 */
private fun OrgVerificationInfoDto.toDomain(
    ticketIdFallback: Int? = null,
) = OrgVerificationInfo(
    verified = verified,
    verificationStatus = verificationStatus,
    paymentPurpose = paymentPurpose,
    amount = amount,
    requisites = requisites?.let {
        OrgVerificationRequisites(
            amount = it.amount,
            currency = it.currency,
            bankAccount = it.bankAccount,
            bankName = it.bankName,
            bik = it.bik,
            corrAccount = it.corrAccount,
            recipientName = it.recipientName,
            inn = it.inn,
        )
    },
    canRequest = canRequest,
    canMarkPaid = canMarkPaid,
    verificationTicketId = ticketIdFallback ?: verificationTicketId,
)

private fun OrgWarehouseDto.toDomain() = OrgWarehouse(
    id = id,
    name = name,
    createdAt = createdAt,
)

private fun StatisticsResponse.toDomain() = Statistics(
    totalProducts = totalProducts,
    totalItems = totalItems,
    totalValue = totalValue,
    operationsCount = operationsCount,
)

/**
 * An organizationId of zero or below is replaced by fallbackOrgId, e.g. response 0 with fallback 7
 * gives 7. The default is the response's own id, so nothing changes unless the caller supplies
 * one.
 */
private fun CounterpartyResponse.toDomain(
    fallbackOrgId: Int = organizationId,
) = Counterparty(
    id = id,
    organizationId = organizationId.takeIf { it > 0 } ?: fallbackOrgId,
    name = name,
    inn = inn,
    kpp = kpp,
    address = address,
    phone = phone,
    email = email,
    bik = bik,
    bankName = bankName,
    corrAccount = corrAccount,
    bankAccount = bankAccount,
    verified = verified,
)

private fun CounterpartyResponse.toLocalEntity(): CounterpartyEntity =
    CounterpartyEntity(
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
        bankAccount = bankAccount,
        isSynced = true,
        verified = verified,
    )

/**
 * isSynced defaults to true. Pass false for records the server has not yet confirmed.
 */
private fun Counterparty.toLocalEntity(isSynced: Boolean = true): CounterpartyEntity =
    CounterpartyEntity(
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
        bankAccount = bankAccount,
        isSynced = isSynced,
        verified = verified,
    )

private fun CounterpartyEntity.toLocalDomain(): Counterparty =
    Counterparty(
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
        bankAccount = bankAccount,
        verified = verified,
    )

/**
 * An id of 0 is sent as null, so the request describes a new organization. The address prefers
 * actualAddress, then legalAddress, then address.
 */
private fun Organization.toRequest(): OrganizationRequest =
    OrganizationRequest(
        id = id.takeIf { it != 0 },
        name = name,
        inn = inn,
        address = actualAddress ?: legalAddress ?: address,
        phone = phone,
        email = email,
        legalForm = legalForm,
        kpp = kpp,
        ogrn = ogrn,
        taxSystem = taxSystem,
        vatRegistered = vatRegistered,
        vatRate = vatRate,
        employeesCount = employeesCount,
        legalAddress = legalAddress,
        actualAddress = actualAddress,
        bankAccount = bankAccount,
        bankName = bankName,
        bik = bik,
        corrAccount = corrAccount,
        contact = contact,
        directorPosition = directorPosition,
        registrationDate = registrationDate,
    )

/**
 * Zero ids are sent as null rather than as 0.
 */
private fun Counterparty.toApiRequest(): CounterpartyApiRequest =
    CounterpartyApiRequest(
        id = id.takeIf { it != 0 },
        organizationId = organizationId.takeIf { it != 0 },
        name = name,
        inn = inn,
        kpp = kpp,
        address = address,
        phone = phone,
        email = email,
        bik = bik,
        bankName = bankName,
        corrAccount = corrAccount,
        bankAccount = bankAccount,
    )
