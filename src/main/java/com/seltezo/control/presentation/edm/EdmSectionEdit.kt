package com.seltezo.control.presentation.edm

/** Редактирование раздела документа */
data class EdmSectionEdit(
    val id: String,
    val title: String,
    val locked: Boolean,
    val content: String,
)
