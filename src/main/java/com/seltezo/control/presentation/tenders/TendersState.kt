/*
 * Holds an immutable snapshot of the tenders screen: results, templates, loading and error,
 * filter, panel and dialog visibility, template name and tab.
 */
package com.seltezo.control.presentation.tenders

import com.seltezo.control.domain.SearchTemplate
import com.seltezo.control.domain.Tender
import com.seltezo.control.domain.TenderFilter

/**
 * The defaults describe an empty, idle screen with closed panels on tab 0.
 */
data class TendersState(
    val items: List<Tender> = emptyList(),
    val templates: List<SearchTemplate> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val filter: TenderFilter = TenderFilter(),
    val isFilterPanelVisible: Boolean = false,
    val isSaveDialogVisible: Boolean = false,
    val newTemplateName: String = "",
    val selectedTab: Int = 0,
)
