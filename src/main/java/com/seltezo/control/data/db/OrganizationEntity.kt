package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId and usersCount may be null; vatRegistered, vatRate and employeesCount always hold a
 * value. corrAccount (v20) and the verification columns (v30) come last.
 */
@Entity(tableName = "organizations")
data class OrganizationEntity(
    @PrimaryKey val id: Int,
    val userId: Int?,
    val name: String,
    val legalForm: String?,
    val inn: String?,
    val kpp: String?,
    val ogrn: String?,
    val taxSystem: String?,
    val inviteCode: String?,
    val phone: String?,
    val email: String?,
    val usersCount: Int?,
    val vatRegistered: Boolean,
    val vatRate: Int,
    val employeesCount: Int,
    val legalAddress: String?,
    val actualAddress: String?,
    val bankAccount: String?,
    val bankName: String?,
    val bik: String?,
    val corrAccount: String? = null,
    val contact: String?,
    val address: String?,
    val createdAt: String?,
    val verified: Boolean = false,
    val verificationStatus: String = "none"
)
