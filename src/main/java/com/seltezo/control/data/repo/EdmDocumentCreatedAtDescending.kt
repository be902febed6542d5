package com.seltezo.control.data.repo

import com.seltezo.control.domain.EdmDocument

// Orders EDM documents newest first.
internal val edmDocumentsByCreatedAtDescending: Comparator<EdmDocument> =
    compareByDescending { it.createdAt }
