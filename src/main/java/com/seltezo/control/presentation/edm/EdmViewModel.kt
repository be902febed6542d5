/*
 * Decides whether a document type names a form document by checking it against a fixed set.
 */
package com.seltezo.control.presentation.edm

/** Типы документов-форм */
private val FORM_DOCUMENT_TYPES = setOf(
    "invoice", "invoice_vat",
    "waybill", "upd", "work_act", "service_act", "commercial_proposal", "commercial_offer", "transport_waybill",
    "ks2", "ks3", "additional_agreement", "specification", "money_receipt", "purchase_act",
)

/**
 * Null never matches, and the check is exact and case-sensitive, so "Invoice" returns false.
 */
fun isFormDocumentType(type: String?): Boolean = type != null && type in FORM_DOCUMENT_TYPES
