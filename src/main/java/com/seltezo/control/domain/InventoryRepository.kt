/*
 * Contract for applying string-keyed float counts to an organization, answered with Result<Int>.
 */
package com.seltezo.control.domain

interface InventoryRepository {
    suspend fun applyCounts(orgId: String, counts: Map<String, Float>): Result<Int>
}
