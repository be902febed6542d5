package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Tender row. price, deadline and publishedDate are held as text, as given.
 */
@Entity(tableName = "tenders")
data class TenderEntity(
    @PrimaryKey val id: String,
    val law: String,
    val title: String,
    val price: String,
    val deadline: String,
    val description: String,
    val region: String?,
    val isFavorite: Boolean,
    val customer: String?,
    val mark: String?,
    val stage: String?,
    val hasAdvance: Boolean,
    val hasBidSecurity: Boolean,
    val hasContractSecurity: Boolean,
    val publishedDate: String?
)
