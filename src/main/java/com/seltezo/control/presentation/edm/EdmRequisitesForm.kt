package com.seltezo.control.presentation.edm

/**
 * Реквизиты контрагента и условия поставки в форме детального экрана документа ЭДО.
 */
data class EdmRequisitesForm(
    val counterpartyName: String = "",
    val counterpartyInn: String = "",
    val counterpartyKpp: String = "",
    val counterpartyAddress: String = "",
    val counterpartySignatory: String = "",
    val counterpartySignatoryPosition: String = "",
    val counterpartyRequisites: String = "",
    val totalAmount: String = "",
    val deliveryTerms: String = "",
    val deliveryPlace: String = "",
)
