/*
 * Holds a named TenderFilter under an Int id that defaults to 0.
 */
package com.seltezo.control.domain

data class SearchTemplate(
    val id: Int = 0,
    val name: String,
    val filter: TenderFilter
)
