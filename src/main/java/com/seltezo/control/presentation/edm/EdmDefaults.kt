/*
 * Holds two fixed, read-only lookup tables: the supported document types, keyed by their string
 * identifier, and the template variant identifiers mapped to Russian display labels. Both maps are
 * built once, when the object is first accessed, and nothing here changes them afterwards.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocumentType

object EdmDefaults {
    /**
     * associateBy uses each entry's key as the map key and keeps list order for iteration. If two
     * entries shared a key, the later one would replace the earlier. Here all 31 keys differ, but
     * the labels do not: commercial_proposal and commercial_offer both read Коммерческое
     * предложение, so a label cannot identify a type. The third value groups types; for example,
     * invoice, invoice_vat and upd all carry finance.
     */
    val documentTypes: Map<String, EdmDocumentType> = listOf(
        EdmDocumentType("supply_contract", "Договор поставки", "contract"),
        EdmDocumentType("service_contract", "Договор оказания услуг", "contract"),
        EdmDocumentType("contractor_contract", "Договор подряда", "contract"),
        EdmDocumentType("work_contract", "Договор выполнения работ", "contract"),
        EdmDocumentType("employment_contract", "Трудовой договор (физлицо)", "contract"),
        EdmDocumentType("money_receipt", "Расписка о получении денежных средств", "hr"),
        EdmDocumentType("purchase_act", "Закупочный акт", "warehouse"),
        EdmDocumentType("handover_act", "Акт приёма-передачи дел", "hr"),
        EdmDocumentType("additional_agreement", "Дополнительное соглашение", "contract"),
        EdmDocumentType("specification", "Спецификация", "appendix"),
        EdmDocumentType("invoice", "Счёт на оплату", "finance"),
        EdmDocumentType("invoice_vat", "Счёт-фактура", "finance"),
        EdmDocumentType("waybill", "Товарная накладная", "warehouse"),
        EdmDocumentType("work_act", "Акт выполненных работ", "act"),
        EdmDocumentType("service_act", "Акт оказанных услуг", "act"),
        EdmDocumentType("upd", "УПД", "finance"),
        EdmDocumentType("commercial_proposal", "Коммерческое предложение", "sales"),
        EdmDocumentType("commercial_offer", "Коммерческое предложение", "sales"),
        EdmDocumentType("acceptance_act", "Акт приёмки на склад", "warehouse"),
        EdmDocumentType("shipment_act", "Акт отгрузки", "warehouse"),
        EdmDocumentType("power_of_attorney", "Доверенность", "legal"),
        EdmDocumentType("claim_letter", "Претензия контрагенту", "legal"),
        EdmDocumentType("reconciliation_act", "Акт сверки взаиморасчётов", "legal"),
        EdmDocumentType("transport_waybill", "Товарно-транспортная накладная", "warehouse"),
        EdmDocumentType("ks2", "КС-2 (акт приёмки работ)", "act"),
        EdmDocumentType("ks3", "КС-3 (справка о стоимости работ)", "act"),
        EdmDocumentType("claim", "Претензия", "legal"),
        EdmDocumentType("notification", "Уведомление", "legal"),
        EdmDocumentType("warranty_letter", "Гарантийное письмо", "legal"),
        EdmDocumentType("letter", "Письмо", "legal"),
        EdmDocumentType("other_legal", "Иной юридический документ", "legal")
    ).associateBy { it.key }

    /**
     * mapOf keeps this order when iterated. Calling get with an unknown variant key returns null,
     * so callers need a fallback. Nothing here ties a variant to a particular document type.
     */
    val templateVariants: Map<String, String> = mapOf(
        "base" to "Базовый шаблон",
        "goc" to "Стиль GOC",
        "regular_client" to "Постоянный клиент",
        "new_client" to "Новый клиент",
        "prepayment" to "С предоплатой",
        "postpayment" to "С постоплатой",
        "large_deal" to "Крупная сделка",
        "government" to "Государственная организация",
        "foreign" to "Иностранный контрагент",
        "trn" to "ТРН (форма 2021)",
        "torg12" to "ТОРГ-12",
        "simple" to "Упрощённая форма"
    )
}
