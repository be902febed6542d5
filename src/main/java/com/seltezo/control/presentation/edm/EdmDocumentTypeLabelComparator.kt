/*
 * Orders EdmDocumentType values by their label alone, so types with equal labels compare as equal.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocumentType

class EdmDocumentTypeLabelComparator : Comparator<EdmDocumentType> {
    /**
     * compareValues uses the label's natural order and puts a null label before any non-null one.
     */
    override fun compare(a: EdmDocumentType, b: EdmDocumentType): Int = compareValues(a.label, b.label)
}
