package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A counterparty of an organization. isSynced is false for rows the server has not confirmed
 * yet; the bank columns came with v22 and verified with v30.
 */
@Entity(tableName = "counterparties")
data class CounterpartyEntity(
    @PrimaryKey val id: Int,
    val organizationId: Int,
    val name: String,
    val inn: String?,
    val kpp: String?,
    val address: String?,
    val phone: String?,
    val email: String?,
    val bik: String? = null,
    val bankName: String? = null,
    val corrAccount: String? = null,
    val bankAccount: String? = null,
    val isSynced: Boolean,
    val verified: Boolean = false
)
