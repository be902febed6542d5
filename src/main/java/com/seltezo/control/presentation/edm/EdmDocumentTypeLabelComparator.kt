package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocumentType
import kotlin.comparisons.compareValues

/**
 * Casts both items to EdmDocumentType; compareValues orders null labels first.
 */
class EdmDocumentTypeLabelComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as EdmDocumentType).label,
        (b as EdmDocumentType).label,
    )
}
