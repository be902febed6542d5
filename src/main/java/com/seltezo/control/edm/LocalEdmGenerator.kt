/*
 * Builds a printable document on the device from plain-text templates. generate picks a document
 * type (default "invoice"), turns the request's items into a fixed-width text table with totals,
 * collects several dozen named values into one map, and substitutes them into a title template and
 * a body template. The items table comes from buildSimpleItemsTable only for "invoice"; every
 * other type, including ones templateFor does not know, goes through buildVatItemsTable, which
 * splits VAT out row by row. buildBaseVars combines organization, counterparty and request data
 * with fixed defaults, and request.variables are merged last so they override any computed value.
 * The only shared state is the lazily built money formatter.
 */
package com.seltezo.control.edm

import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmInvoiceItem
import com.seltezo.control.domain.EdmRenderedContent
import com.seltezo.control.domain.EdmSection
import com.seltezo.control.domain.Organization
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Локальная генерация печатной формы ЭДО на устройстве по текстовым шаблонам.
 * В шаблон подставляются только переменные вида {{variable_code}}, неизвестные
 * переменные удаляются.
 */
object LocalEdmGenerator {

    /**
     * Formats with exactly two decimals, a comma as decimal separator and the Russian locale's
     * grouping space, e.g. 1234.5 becomes "1 234,50". It is created on the first formatMoney call
     * and reused after that.
     */
    private val moneyFormat: DecimalFormat by lazy {
        DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.forLanguageTag("ru-RU")))
    }

    /**
     * Returns a LocalEdmResult whose arguments, in order, are the resolved type, the template id,
     * the variant or "base", the document number, the rendered title, the rendered content and the
     * counterparty's raw name. documentNumber and documentDate are inserted into the text exactly
     * as given, with no checks.
     */
    fun generate(
        request: EdmGenerateRequest,
        org: Organization,
        documentNumber: String,
        documentDate: String,
    ): LocalEdmResult {
        // A null or blank type becomes "invoice". That value selects the simple table below and
        // also matches templateFor's fallback.
        val type = request.documentType?.takeIf { it.isNotBlank() } ?: "invoice"
        // The counterparty's INN, KPP and address come only from request.variables, not from
        // dedicated request fields. legalForm is not passed here.
        val cp = LocalEdmParty(
            name = request.counterpartyName.orEmpty(),
            inn = request.variables["counterparty_inn"],
            kpp = request.variables["counterparty_kpp"],
            address = request.variables["counterparty_address"],
        )
        val vatRegistered = org.vatRegistered
        // A negative rate is raised to 0. Every VAT branch in this object requires vatRate > 0, so
        // a zero or negative rate prints as "без НДС".
        val vatRate = org.vatRate.coerceAtLeast(0)

        // Only "invoice" gets the VAT-inclusive simple table. A type that templateFor does not
        // recognise still gets the VAT-column table here, but it is rendered with the invoice
        // template.
        val tablePayload = if (type == "invoice") {
            buildSimpleItemsTable(request.items, vatRegistered, vatRate)
        } else {
            buildVatItemsTable(request.items, vatRegistered, vatRate)
        }
        // A request without items (a money receipt) takes its total from the amount typed in it,
        // e.g. "5000" or "5 000,50".
        val typedTotal = request.totalAmount?.replace(" ", "")?.replace(',', '.')?.toDoubleOrNull()
        val itemsPayload = if (tablePayload.itemsCount == 0 && typedTotal != null) {
            tablePayload.copy(totalAmount = formatMoney(roundMoney(typedTotal)))
        } else {
            tablePayload
        }

        // total_amount_words is derived from itemsPayload.totalAmount, so a typed total also
        // drives the amount in words.
        val vars = buildBaseVars(request, org, cp, documentNumber, documentDate, itemsPayload, vatRegistered, vatRate)
        // The triple holds the template id, the title template and the body template. The title is
        // rendered with the same variables as the body.
        val template = templateFor(type, request.templateVariant)
        val title = render(template.second, vars)
        val body = render(template.third, vars)

        // The content carries a single section, "form", whose text is the whole body, together
        // with the full variable map and the template id.
        return LocalEdmResult(
            type,
            template.first,
            request.templateVariant ?: "base",
            documentNumber,
            title,
            EdmRenderedContent(
                title,
                body,
                listOf(
                    EdmSection("form", title, false, body),
                ),
                vars,
                template.first,
                "2.0.0",
            ),
            cp.name,
        )
    }

    /**
     * Produces every variable the templates can reference. Where data is missing it substitutes
     * "—", an underscore blank or fixed wording. Templates that do not use a key ignore it. Keys
     * are inserted in a fixed order, and render substitutes them in that same order.
     */
    private fun buildBaseVars(
        request: EdmGenerateRequest,
        org: Organization,
        cp: LocalEdmParty,
        documentNumber: String,
        documentDate: String,
        items: ItemsPayload,
        vatRegistered: Boolean,
        vatRate: Int,
    ): Map<String, String> {
        val ourFullName = partyDisplayName(org.name, org.inn, org.legalForm)
        // A blank counterparty name becomes "—", so cpFullName and the lines built from it are
        // never empty. With no name, the buyer line starts with "—", as in "—, ИНН …".
        val cpFullName = partyDisplayName(cp.name, cp.inn, cp.legalForm).ifBlank { "—" }
        // Our line prefers the legal address over the plain address. KPP is left out when the
        // party counts as an individual entrepreneur.
        val ourLine = buildPartyLine(ourFullName, org.inn, org.kpp, org.legalAddress ?: org.address, org.legalForm)
        val cpLine = buildPartyLine(cpFullName, cp.inn, cp.kpp, cp.address, cp.legalForm).ifBlank { cpFullName }
        // An empty org.contact is kept as an empty name; only null gets the underscore blank. The
        // same value fills every one of our signature slots below.
        val signatory = org.contact ?: "________________"

        // This block treats a blank due date as absent and falls back to the comment or "".
        // payment_terms below checks only for null, so a blank due date there still yields
        // "Оплатить до ", and the comment is used only when the date is null.
        val paymentTermsBlock = when {
            !request.paymentDueDate.isNullOrBlank() -> "Оплатить до ${request.paymentDueDate}"
            else -> request.comment?.takeIf { it.isNotBlank() } ?: ""
        }

        val vars = mutableMapOf<String, String>()
        vars["document_number"] = documentNumber
        vars["document_date"] = documentDate

        vars["our_org_full_name"] = ourFullName
        vars["our_inn"] = org.inn.orEmpty()
        // An individual entrepreneur gets "—" for KPP even when org.kpp is set.
        vars["our_kpp"] = if (isIp(org.inn, org.legalForm)) "—" else org.kpp.orEmpty().ifBlank { "—" }
        // A request bank field wins whenever it is non-null, even if it is empty. The "—" default
        // applies only to the organization's correspondent account, because the elvis operator
        // binds looser than the calls after it.
        vars["our_corr_account"] = request.bankCorrAccount ?: org.corrAccount.orEmpty().ifBlank { "—" }
        vars["our_bank_bik"] = request.bankBik ?: org.bik.orEmpty()
        vars["our_bank_name"] = request.bankName ?: org.bankName.orEmpty()
        vars["our_bank_account"] = request.bankAccount ?: org.bankAccount.orEmpty()
        vars["our_signatory_name"] = signatory
        vars["our_accountant_name"] = if (isIp(org.inn, org.legalForm)) "—" else "—"

        vars["supplier_line"] = ourLine
        vars["buyer_line"] = cpLine

        // counterparty_inn and counterparty_address are never computed in this map. They reach
        // templates only through the putAll at the end; otherwise render deletes them, leaving
        // e.g. "ИНН , КПП —" in the proposal and specification headers.
        vars["counterparty_full_name"] = cpFullName
        // The putAll at the end would override these keys anyway; the lookups here only decide the
        // default. The fallback is the counterparty's raw name, without the entrepreneur prefix.
        vars["counterparty_signatory_name"] = request.variables["counterparty_signatory_name"] ?: cp.name.ifBlank { "________________" }
        vars["counterparty_kpp"] = request.variables["counterparty_kpp"] ?: cp.kpp.orEmpty().ifBlank { "—" }

        // An empty subject string is kept as it is. The comment is used only when subject is null.
        vars["subject_description"] = request.subject ?: request.comment ?: "—"
        vars["contract_city"] = request.variables["contract_city"] ?: "—"
        vars["parent_contract_number"] = request.variables["parent_contract_number"] ?: "—"
        // Example: registered at rate 20 gives "с учётом НДС 20%". Not registered, or a rate of 0,
        // gives "без НДС".
        vars["vat_terms"] = if (vatRegistered && vatRate > 0) "с учётом НДС $vatRate%" else "без НДС"

        vars["payment_terms"] = request.paymentDueDate?.let { "Оплатить до $it" }
            ?: request.comment.orEmpty().ifBlank { "—" }
        vars["delivery_terms"] = request.deliveryTerms ?: "—"
        vars["delivery_place"] = request.variables["delivery_place"] ?: "—"

        vars["receipt_purpose"] = request.variables["receipt_purpose"] ?: "оплату выполненных работ (услуг)"
        vars["basis_document"] = request.variables["basis_document"] ?: ""
        vars["employee_passport_series"] = request.variables["employee_passport_series"] ?: "—"
        vars["employee_passport_number"] = request.variables["employee_passport_number"] ?: "—"
        vars["employee_passport_issued_by"] = request.variables["employee_passport_issued_by"] ?: "—"
        vars["employee_passport_issue_date"] = request.variables["employee_passport_issue_date"] ?: "—"
        vars["purchase_place"] = request.variables["purchase_place"] ?: "—"
        vars["our_signatory_position"] = request.variables["our_signatory_position"] ?: "Руководитель"

        vars["proposal_intro"] = request.variables["proposal_intro"]
            ?: "Предлагаем Вашему вниманию коммерческое предложение на поставку товаров (выполнение работ, оказание услуг) на условиях, указанных ниже."
        vars["discount_terms"] = request.variables["discount_terms"]
            ?: "Скидки обсуждаются индивидуально при объёме заказа"
        vars["warranty_terms"] = request.variables["warranty_terms"]
            ?: "Гарантийные обязательства — в соответствии с законодательством РФ и договором"
        vars["proposal_valid_until"] = request.variables["proposal_valid_until"] ?: "____________________ 20__ г."
        vars["additional_terms"] = request.variables["additional_terms"]
            ?: "Настоящее предложение является основанием для заключения договора и выставления счёта"

        // Amounts here are the already formatted strings from ItemsPayload, not numbers.
        vars["items_table"] = items.itemsTable
        vars["items_count"] = items.itemsCount.toString()
        vars["subtotal_amount"] = items.subtotalAmount
        vars["total_amount"] = items.totalAmount
        vars["total_without_vat"] = items.totalWithoutVat
        vars["total_with_vat"] = items.totalWithVat
        vars["total_vat_amount"] = items.totalVatAmount
        vars["vat_summary_line"] = items.vatSummaryLine
        // Words are computed from the computed total. A total_amount supplied in request.variables
        // replaces the figure but not these words, unless total_amount_words is supplied too.
        vars["total_amount_words"] = EdmRublesToWords.format(items.totalAmount)
        vars["payment_terms_block"] = paymentTermsBlock

        vars["seller_name"] = ourFullName
        vars["buyer_name"] = cpFullName
        vars["seller_address"] = org.legalAddress ?: org.address ?: "—"
        vars["buyer_address"] = cp.address ?: "—"
        // An IP party shows only its INN. Any other party shows "INN/KPP" with "—" for each
        // missing half, so no data at all gives "—/—".
        vars["seller_inn_kpp"] = innKppLine(org.inn, org.kpp, org.legalForm)
        vars["buyer_inn_kpp"] = innKppLine(cp.inn, cp.kpp, cp.legalForm)

        vars["shipper_line"] = ourLine
        vars["consignee_line"] = cpLine
        vars["payer_line"] = cpLine

        // From here on most keys are fixed values that templates print unless request.variables
        // overrides them.
        vars["payment_doc_ref"] = "—"
        vars["shipment_doc_ref"] = "—"
        vars["correction_line"] = ""
        vars["currency_line"] = "Российский рубль, 643"
        vars["gov_contract_id"] = "—"
        vars["upd_status"] = "1"
        vars["upd_status_note"] = "счет-фактура и передаточный документ"
        vars["page_count"] = "1"
        vars["transfer_basis"] = request.deliveryTerms ?: "—"
        vars["transport_data"] = "—"
        vars["transport_waybill_ref"] = "—"
        vars["handed_over_line"] = signatory
        // The receipt lines use the counterparty's raw name rather than cpFullName, so they get no
        // entrepreneur prefix and fall back to the underscore blank instead of "—".
        vars["received_line"] = cp.name.ifBlank { "________________" }
        vars["received_by_line"] = cp.name.ifBlank { "________________" }
        vars["released_by_line"] = signatory
        vars["shipment_date"] = documentDate
        vars["receipt_date"] = documentDate
        vars["shipment_notes"] = "—"
        vars["receipt_notes"] = "—"
        // Only an IP organization gets its signatory on the entrepreneur signature line.
        vars["ip_signatory_line"] = if (isIp(org.inn, org.legalForm)) signatory else "—"
        vars["prepayment_invoice_ref"] = "—"
        vars["total_places"] = "—"
        vars["total_net_weight"] = "—"
        vars["total_gross_weight"] = "—"

        // Переменные из запроса имеют приоритет над вычисленными значениями.
        vars.putAll(request.variables)
        return vars
    }

    /**
     * Used for the plain invoice. Prices are taken as already including VAT, so every total field
     * receives the same subtotal, and VAT is reported only as the share contained in it. Returns
     * the empty payload when no item survives normalizeItems.
     */
    private fun buildSimpleItemsTable(items: List<EdmInvoiceItem>, vatRegistered: Boolean, vatRate: Int): ItemsPayload {
        val normalized = normalizeItems(items)
        if (normalized.isEmpty()) return emptyItemsPayload(vatRegistered, vatRate)
        // Column widths 4, 36, 6, 8, 12 and 12 plus five single-space separators give an
        // 83-character header, because every label fits its column.
        val header = listOf(
            pad("№", 4),
            pad("Товары (работы, услуги)", 36),
            pad("Ед.", 6),
            pad("Кол-во", 8, alignRight = true),
            pad("Цена", 12, alignRight = true),
            pad("Сумма", 12, alignRight = true),
        ).joinToString(" ")
        // The rule matches the header length. Rows can be wider when a right-aligned figure
        // overflows its column.
        val line = "-".repeat(header.length)
        // Quantity also goes through formatMoney, so a quantity of 2 prints as "2,00".
        val rows = normalized.map { item ->
            listOf(
                pad(item.index.toString(), 4),
                pad(item.name, 36),
                pad(item.unit, 6),
                pad(formatMoney(item.quantity), 8, alignRight = true),
                pad(formatMoney(item.price), 12, alignRight = true),
                pad(formatMoney(item.lineTotal), 12, alignRight = true),
            ).joinToString(" ")
        }
        val subtotal = roundMoney(normalized.sumOf { it.lineTotal })
        // НДС выделяется из суммы, уже включающей налог.
        val vatAmount = if (vatRegistered && vatRate > 0) {
            // Example: a subtotal of 1200.00 at 20% gives 1200 × 20 / 120 = 200.00.
            roundMoney(subtotal * vatRate / (100 + vatRate))
        } else {
            0.0
        }
        val vatSummaryLine = if (vatRegistered && vatRate > 0) {
            "В том числе НДС $vatRate%: ${formatMoney(vatAmount)}"
        } else {
            "Без НДС"
        }
        return ItemsPayload(
            itemsTable = (listOf(header, line) + rows).joinToString("\n"),
            itemsCount = normalized.size,
            subtotalAmount = formatMoney(subtotal),
            totalAmount = formatMoney(subtotal),
            totalWithoutVat = formatMoney(subtotal),
            totalWithVat = formatMoney(subtotal),
            totalVatAmount = formatMoney(vatAmount),
            vatSummaryLine = vatSummaryLine,
        )
    }

    /**
     * Used for every type except "invoice". Each row's VAT is split out and rounded separately,
     * and the totals are sums of the rounded row values. Example: three rows of 100.00 at 20% each
     * give 83.33 + 16.67, so the totals are 249.99 and 50.01 against 300.00. Splitting 300 in one
     * step would instead give 250.00 and 50.00.
     */
    private fun buildVatItemsTable(items: List<EdmInvoiceItem>, vatRegistered: Boolean, vatRate: Int): ItemsPayload {
        val normalized = normalizeItems(items)
        if (normalized.isEmpty()) return emptyItemsPayload(vatRegistered, vatRate)
        val vatRows = normalized.map { item ->
            val line = item.lineTotal
            if (vatRegistered && vatRate > 0) {
                // Сумма строки включает НДС, поэтому налог выделяется из неё.
                val amountWithoutVat = roundMoney(line / (1.0 + vatRate / 100.0))
                val vatAmount = roundMoney(line - amountWithoutVat)
                val amountWithVat = line
                VatRow(
                    item = item,
                    amountWithoutVat = amountWithoutVat,
                    vatAmount = vatAmount,
                    amountWithVat = amountWithVat,
                    priceWithoutVat = if (item.quantity > 0) roundMoney(amountWithoutVat / item.quantity) else 0.0,
                    vatRateDisplay = "$vatRate%",
                )
            } else {
                // Without VAT, the row shows the item's unrounded price and the full line amount
                // in both amount columns.
                VatRow(
                    item = item,
                    amountWithoutVat = line,
                    vatAmount = 0.0,
                    amountWithVat = line,
                    priceWithoutVat = item.price,
                    vatRateDisplay = "без НДС",
                )
            }
        }
        // Widths 3, 22, 5, 8, 7, 9, 10, 8, 6, 9 and 10 with ten separators make a 107-character
        // header.
        val header = listOf(
            pad("№", 3),
            pad("Наименование", 22),
            pad("Код", 5),
            pad("Ед.", 8),
            pad("Кол-во", 7, alignRight = true),
            pad("Цена", 9, alignRight = true),
            pad("Без НДС", 10, alignRight = true),
            pad("Акциз", 8),
            pad("Ставка", 6),
            pad("НДС", 9, alignRight = true),
            pad("С НДС", 10, alignRight = true),
        ).joinToString(" ")
        val line = "-".repeat(header.length)
        val rows = vatRows.map { row ->
            listOf(
                pad(row.item.index.toString(), 3),
                pad(row.item.name, 22),
                pad("—", 5),
                pad(row.item.unit, 8),
                pad(formatMoney(row.item.quantity), 7, alignRight = true),
                pad(formatMoney(row.priceWithoutVat), 9, alignRight = true),
                pad(formatMoney(row.amountWithoutVat), 10, alignRight = true),
                pad("без акциза", 8),
                pad(row.vatRateDisplay, 6),
                pad(formatMoney(row.vatAmount), 9, alignRight = true),
                pad(formatMoney(row.amountWithVat), 10, alignRight = true),
            ).joinToString(" ")
        }
        // Summing the per-row rounded values keeps the totals equal to the sum of the printed
        // rows. The extra rounding only clears floating-point residue from the addition.
        val subtotalRounded = roundMoney(vatRows.sumOf { it.amountWithoutVat })
        val vatRounded = roundMoney(vatRows.sumOf { it.vatAmount })
        val totalRounded = roundMoney(vatRows.sumOf { it.amountWithVat })
        val vatSummaryLine = if (vatRegistered && vatRate > 0) {
            "В том числе НДС $vatRate%: ${formatMoney(vatRounded)}"
        } else {
            "Без НДС"
        }
        return ItemsPayload(
            itemsTable = (listOf(header, line) + rows).joinToString("\n"),
            itemsCount = normalized.size,
            subtotalAmount = formatMoney(subtotalRounded),
            totalAmount = formatMoney(totalRounded),
            totalWithoutVat = formatMoney(subtotalRounded),
            totalWithVat = formatMoney(totalRounded),
            totalVatAmount = formatMoney(vatRounded),
            vatSummaryLine = vatSummaryLine,
        )
    }

    /**
     * Drops items with a blank name, a non-positive quantity or a negative price; a zero price is
     * kept. index is the 1-based position in the original list, so dropped items leave gaps:
     * [valid, blank name, valid] numbers its rows 1 and 3. A blank unit becomes "шт", and
     * lineTotal is quantity × price rounded to cents.
     */
    private fun normalizeItems(items: List<EdmInvoiceItem>): List<NormalizedItem> =
        items.mapIndexedNotNull { index, item ->
            val name = item.name.trim()
            if (name.isBlank() || item.quantity <= 0 || item.price < 0) return@mapIndexedNotNull null
            NormalizedItem(
                index = index + 1,
                name = name,
                quantity = item.quantity.toDouble(),
                unit = item.unit.ifBlank { "шт" },
                price = item.price.toDouble(),
                lineTotal = roundMoney(item.quantity.toDouble() * item.price),
            )
        }

    /**
     * Returned when no item is valid. The VAT line still names the rate, with a zero amount.
     * generate may later replace the total with the typed amount.
     */
    private fun emptyItemsPayload(vatRegistered: Boolean, vatRate: Int) = ItemsPayload(
        itemsTable = "",
        itemsCount = 0,
        subtotalAmount = "0,00",
        totalAmount = "0,00",
        totalWithoutVat = "0,00",
        totalWithVat = "0,00",
        totalVatAmount = "0,00",
        vatSummaryLine = if (vatRegistered && vatRate > 0) "В том числе НДС $vatRate%: 0,00" else "Без НДС",
    )

    /** Возвращает идентификатор шаблона, шаблон заголовка и шаблон текста документа. */
    private fun templateFor(type: String, variant: String?): Triple<String, String, String> {
        // Checks run in order, so the variant-specific waybill and transport waybill cases must
        // stay before their plain versions. The variant matters only for those two types. Any
        // unmatched type, "invoice" included, falls through to the invoice template at the end.
        if (type == "invoice_vat") {
            return Triple("invoice_vat_base_v2", "Счёт-фактура № {{document_number}} от {{document_date}}", INVOICE_VAT_TEMPLATE)
        }
        if (type == "waybill" && variant == "simple") {
            return Triple("waybill_simple_v2", "Накладная № {{document_number}} от {{document_date}}", WAYBILL_SIMPLE_TEMPLATE)
        }
        if (type == "waybill") {
            return Triple("waybill_base_v2", "Товарная накладная (ТОРГ-12) № {{document_number}} от {{document_date}}", WAYBILL_TEMPLATE)
        }
        if (type == "upd") {
            return Triple("upd_base_v2", "Универсальный передаточный документ № {{document_number}} от {{document_date}}", UPD_TEMPLATE)
        }
        if (type == "work_act") {
            return Triple("work_act_base_v2", "Акт выполненных работ № {{document_number}} от {{document_date}}", WORK_ACT_TEMPLATE)
        }
        if (type == "service_act") {
            return Triple("service_act_base_v2", "Акт оказанных услуг № {{document_number}} от {{document_date}}", SERVICE_ACT_TEMPLATE)
        }
        if (type == "ks2") {
            return Triple("ks2_base_v2", "Акт о приёмке выполненных работ (КС-2) № {{document_number}} от {{document_date}}", KS2_TEMPLATE)
        }
        if (type == "ks3") {
            return Triple("ks3_base_v2", "Справка о стоимости выполненных работ (КС-3) № {{document_number}} от {{document_date}}", KS3_TEMPLATE)
        }
        if (type == "transport_waybill" && variant == "trn") {
            return Triple("transport_waybill_trn_v2", "Транспортная накладная (ТРН) № {{document_number}} от {{document_date}}", TRN_TEMPLATE)
        }
        if (type == "transport_waybill") {
            return Triple("transport_waybill_base_v2", "Товарно-транспортная накладная № {{document_number}} от {{document_date}}", TTN_TEMPLATE)
        }
        if (type == "commercial_proposal" || type == "commercial_offer") {
            return Triple("commercial_proposal_base_v2", "Коммерческое предложение № {{document_number}} от {{document_date}}", COMMERCIAL_PROPOSAL_TEMPLATE)
        }
        if (type == "additional_agreement") {
            return Triple("additional_agreement_base_v2", "Дополнительное соглашение № {{document_number}} от {{document_date}}", ADDITIONAL_AGREEMENT_TEMPLATE)
        }
        if (type == "specification") {
            return Triple("specification_base_v2", "Спецификация № {{document_number}} от {{document_date}}", SPECIFICATION_TEMPLATE)
        }
        if (type == "money_receipt") {
            // The receipt title has no number or date placeholders, so it renders unchanged.
            return Triple("money_receipt_base_v3", "Расписка в получении денежных средств", MONEY_RECEIPT_TEMPLATE)
        }
        if (type == "purchase_act") {
            return Triple("purchase_act_base_v1", "Закупочный акт № {{document_number}} от {{document_date}}", PURCHASE_ACT_TEMPLATE)
        }
        return Triple("invoice_base_v2", "Счёт на оплату № {{document_number}} от {{document_date}}", INVOICE_TEMPLATE)
    }

    /**
     * Substitutes keys in the map's iteration order, which for the map built in buildBaseVars is
     * insertion order. A value that itself contains {{code}} for a key replaced later is therefore
     * expanded too. The final regex deletes every placeholder still present whose name is ASCII
     * letters, digits or underscores, so "ИНН {{counterparty_inn}}" with no such key becomes "ИНН
     * ".
     */
    private fun render(template: String, vars: Map<String, String>): String {
        var out = template
        for ((code, value) in vars) out = out.replace("{{$code}}", value)
        return out.replace(Regex("\\{\\{[a-zA-Z0-9_]+\\}\\}"), "")
    }

    /**
     * For an IP, prepends "Индивидуальный предприниматель" unless the name already contains that
     * phrase or "ИП" as a separate word; "ИП" followed by a surname stays unchanged. A blank name
     * stays blank, and buildBaseVars turns that into "—" for the counterparty.
     */
    private fun partyDisplayName(name: String, inn: String?, legalForm: String?): String {
        val base = name.trim()
        // The prefix is skipped when "ИП" appears in the name as a separate word, ignoring case.
        if (isIp(inn, legalForm) && base.isNotBlank() && !base.split(Regex("\\s+")).any { it.equals("ИП", true) } && !base.contains("индивидуальный предприниматель", true)) {
            return "Индивидуальный предприниматель $base"
        }
        return base
    }

    /**
     * Joins the parts that are present with ", " in the order name, INN, KPP, address. If every
     * part is missing, it returns "".
     */
    private fun buildPartyLine(name: String, inn: String?, kpp: String?, address: String?, legalForm: String?): String {
        val parts = mutableListOf<String>()
        if (name.isNotBlank()) parts.add(name)
        if (!inn.isNullOrBlank()) parts.add("ИНН $inn")
        if (!isIp(inn, legalForm) && !kpp.isNullOrBlank()) parts.add("КПП $kpp")
        if (!address.isNullOrBlank()) parts.add(address)
        return parts.joinToString(", ")
    }

    private fun innKppLine(inn: String?, kpp: String?, legalForm: String?): String {
        val innPart = inn?.takeIf { it.isNotBlank() } ?: "—"
        if (isIp(inn, legalForm)) return innPart
        val kppPart = kpp?.takeIf { it.isNotBlank() } ?: "—"
        return "$innPart/$kppPart"
    }

    /** ИП определяется по организационной форме или по 12-значному ИНН. */
    private fun isIp(inn: String?, legalForm: String?): Boolean {
        // The upper-cased legal form is matched as a substring, so any form containing "ИП" or
        // "INDIVIDUAL" counts.
        val form = (legalForm ?: "").uppercase()
        if (form.contains("ИП") || form.contains("INDIVIDUAL")) return true
        // Only digits are counted, so an INN written with spaces between digit groups still passes
        // when it has 12 digits.
        return inn.orEmpty().filter { it.isDigit() }.length == 12
    }

    /**
     * kotlin.math.round sends exact halves to the even neighbour. Example: 0.125 becomes 12.5,
     * then 12, then 0.12; 0.375 becomes 37.5, then 38, then 0.38.
     */
    private fun roundMoney(value: Double): Double = kotlin.math.round(value * 100.0) / 100.0

    /**
     * Uses the shared formatter, so zero prints as "0,00", the same string emptyItemsPayload
     * hard-codes.
     */
    private fun formatMoney(value: Double): String = moneyFormat.format(value)

    private fun pad(text: String, width: Int, alignRight: Boolean = false): String {
        // Left-aligned text longer than the column is cut to the width with no marker, which also
        // applies to fixed labels such as the rate and excise columns. Right-aligned figures are
        // kept whole.
        if (text.length >= width) return if (alignRight) text else text.take(width)
        // Example: "Цена" right-aligned at width 12 gets eight leading spaces.
        val spaces = " ".repeat(width - text.length)
        return if (alignRight) spaces + text else text + spaces
    }

    /**
     * Holds the rendered table and the formatted figures that the table builders hand to
     * buildBaseVars. generate may replace totalAmount with the typed total.
     */
    private data class ItemsPayload(
        val itemsTable: String,
        val itemsCount: Int,
        val subtotalAmount: String,
        val totalAmount: String,
        val totalWithoutVat: String,
        val totalWithVat: String,
        val totalVatAmount: String,
        val vatSummaryLine: String,
    )

    /**
     * One validated item. index keeps the item's 1-based position in the request list, not its
     * position after filtering.
     */
    internal data class NormalizedItem(
        val index: Int,
        val name: String,
        val quantity: Double,
        val unit: String,
        val price: Double,
        val lineTotal: Double,
    )

    /**
     * Each template is a raw string that starts and ends with a line break, and both are kept, so
     * the rendered body begins with an empty line. A placeholder without a value is deleted and
     * the label text around it remains.
     */
    private const val INVOICE_TEMPLATE = """
Счёт на оплату № {{document_number}} от {{document_date}}

Образец заполнения платежного поручения

БИК {{our_bank_bik}}                                    Сч. № {{our_corr_account}}
Банк получателя                                         ИНН {{our_inn}}
{{our_bank_name}}                                       КПП {{our_kpp}}
Сч. № {{our_bank_account}}                              Получатель
                                                        {{our_org_full_name}}

Поставщик (Исполнитель): {{supplier_line}}
Покупатель (Заказчик): {{buyer_line}}

{{items_table}}

Итого: {{subtotal_amount}}
{{vat_summary_line}}
Всего к оплате: {{total_amount}}

Всего наименований {{items_count}}, на сумму {{total_amount}} руб.
{{total_amount_words}}

{{payment_terms_block}}

Руководитель ______________________ {{our_signatory_name}}
Бухгалтер    ______________________ {{our_accountant_name}}
"""

    /**
     * The totals line prints total_without_vat, total_vat_amount and total_with_vat, which here
     * come from buildVatItemsTable because this type is not "invoice".
     */
    private const val INVOICE_VAT_TEMPLATE = """
Счет-фактура № {{document_number}} от {{document_date}} (1)
{{correction_line}}

Продавец: {{seller_name}} (2)
Адрес: {{seller_address}} (2а)
ИНН/КПП продавца: {{seller_inn_kpp}} (2б)
Грузоотправитель и его адрес: {{shipper_line}} (3)
Грузополучатель и его адрес: {{consignee_line}} (4)
К платежно-расчетному документу № {{payment_doc_ref}} (5)
Документ об отгрузке: {{shipment_doc_ref}} (5а)

Покупатель: {{buyer_name}} (6)
Адрес: {{buyer_address}} (6а)
ИНН/КПП покупателя: {{buyer_inn_kpp}} (6б)
Валюта: наименование, код {{currency_line}} (7)
Идентификатор государственного контракта, договора (соглашения): {{gov_contract_id}} (8)

{{items_table}}

Всего к оплате (9) {{items_count}} {{total_without_vat}} {{total_vat_amount}} {{total_with_vat}}

Руководитель организации
или уполномоченное лицо ______________________ {{our_signatory_name}}

Индивидуальный предприниматель
или иное уполномоченное лицо ______________________ {{ip_signatory_line}}

Главный бухгалтер
или уполномоченное лицо ______________________ {{our_accountant_name}}

Основание передачи (сдачи) / получения (приемки): {{transfer_basis}}
Данные о транспортировке и грузе: {{transport_data}}
Товар (груз) передал / услуги, результаты работ, права сдал: {{handed_over_line}}
Товар (груз) получил / услуги, результаты работ, права принял: {{received_line}}
"""

    /**
     * Selected by both "commercial_proposal" and "commercial_offer". counterparty_inn appears only
     * when it is supplied in request.variables.
     */
    private const val COMMERCIAL_PROPOSAL_TEMPLATE = """
КОММЕРЧЕСКОЕ ПРЕДЛОЖЕНИЕ № {{document_number}} от {{document_date}}

Кому: {{counterparty_full_name}}, ИНН {{counterparty_inn}}, КПП {{counterparty_kpp}}
от: {{our_org_full_name}}, ИНН {{our_inn}}, КПП {{our_kpp}}

{{proposal_intro}}

{{subject_description}}

{{items_table}}

Сроки поставки: {{delivery_terms}}
Стоимость: {{total_amount}} руб. ({{total_amount_words}}). {{vat_terms}}
Скидки: {{discount_terms}}
Условия поставки: {{delivery_place}}
Условия оплаты: {{payment_terms}}
Гарантия: {{warranty_terms}}
Дополнительно: {{additional_terms}}

Настоящее предложение действует до {{proposal_valid_until}}.

{{our_signatory_position}}: {{our_signatory_name}} _______________
"""

    /**
     * Work and service acts print total_with_vat, the with-VAT total from the VAT table.
     */
    private const val WORK_ACT_TEMPLATE = """
АКТ ВЫПОЛНЕННЫХ РАБОТ № {{document_number}} от {{document_date}}

Исполнитель: {{supplier_line}}
Заказчик: {{buyer_line}}
Основание: {{transfer_basis}}

{{items_table}}

Итого: {{total_with_vat}} руб.
{{total_amount_words}}
{{vat_summary_line}}

Работы выполнены в полном объёме, в срок и с надлежащим качеством. Претензий не имеем.

Исполнитель ______________________ {{our_signatory_name}}
Заказчик ______________________ {{counterparty_signatory_name}}
"""

    private const val SERVICE_ACT_TEMPLATE = """
АКТ ОКАЗАННЫХ УСЛУГ № {{document_number}} от {{document_date}}

Исполнитель: {{supplier_line}}
Заказчик: {{buyer_line}}
Основание: {{transfer_basis}}

{{items_table}}

Итого: {{total_with_vat}} руб.
{{total_amount_words}}
{{vat_summary_line}}

Услуги оказаны в полном объёме. Претензий не имеем.

Исполнитель ______________________ {{our_signatory_name}}
Заказчик ______________________ {{counterparty_signatory_name}}
"""

    /**
     * parent_contract_number prints as "—" unless it is supplied in request.variables.
     */
    private const val ADDITIONAL_AGREEMENT_TEMPLATE = """
ДОПОЛНИТЕЛЬНОЕ СОГЛАШЕНИЕ № {{document_number}} от {{document_date}}
к Договору № {{parent_contract_number}}

{{our_org_full_name}} и {{counterparty_full_name}} согласовали изменить условия договора:

{{subject_description}}

{{items_table}}

Итого: {{total_amount}} руб. ({{total_amount_words}}). {{vat_terms}}

{{our_org_full_name}} ______________________ {{our_signatory_name}}
{{counterparty_full_name}} ______________________ {{counterparty_signatory_name}}
"""

    private const val SPECIFICATION_TEMPLATE = """
СПЕЦИФИКАЦИЯ № {{document_number}} от {{document_date}}

Поставщик: {{our_org_full_name}}, ИНН {{our_inn}}, КПП {{our_kpp}}
Покупатель: {{counterparty_full_name}}, ИНН {{counterparty_inn}}, КПП {{counterparty_kpp}}

{{subject_description}}

{{items_table}}

Итого: {{total_amount}} ({{total_amount_words}}). {{vat_terms}}

Срок поставки: {{delivery_terms}}
Место поставки: {{delivery_place}}
Условия оплаты: {{payment_terms}}

Поставщик: {{our_signatory_name}} _______________
Покупатель: {{counterparty_signatory_name}} _______________
"""

    /**
     * Places and weights print as "—" unless they are supplied in request.variables.
     */
    private const val WAYBILL_TEMPLATE = """
Унифицированная форма № ТОРГ-12
Утверждена постановлением Госкомстата России от 25.12.1998 № 132

ТОВАРНАЯ НАКЛАДНАЯ № {{document_number}} от {{document_date}}

Грузоотправитель: {{shipper_line}}
Грузополучатель: {{consignee_line}}
Поставщик: {{supplier_line}}
Плательщик: {{payer_line}}
Основание отпуска: {{transfer_basis}}
Транспортная накладная № {{transport_waybill_ref}}

{{items_table}}

Всего наименований {{items_count}}, на сумму {{total_with_vat}} руб.
{{total_amount_words}}

Всего мест: {{total_places}}    Масса нетто: {{total_net_weight}}    Масса брутто: {{total_gross_weight}}

Отпуск разрешил ______________________ {{our_signatory_name}}
Главный (старший) бухгалтер ______________________ {{our_accountant_name}}
Отпустил ______________________ {{released_by_line}}
Получил ______________________ {{received_by_line}}
"""

    /**
     * Selected when type is "waybill" and the variant is exactly "simple".
     */
    private const val WAYBILL_SIMPLE_TEMPLATE = """
НАКЛАДНАЯ № {{document_number}} от {{document_date}}

Отправитель: {{shipper_line}}
Получатель: {{consignee_line}}
Основание: {{transfer_basis}}

{{items_table}}

Итого: {{total_with_vat}} руб.
{{total_amount_words}}

Отпустил ______________________ {{released_by_line}}
Получил ______________________ {{received_by_line}}
"""

    /**
     * Selected when type is "transport_waybill" and the variant is "trn". Our organization is
     * printed as the carrier.
     */
    private const val TRN_TEMPLATE = """
ТРАНСПОРТНАЯ НАКЛАДНАЯ (форма 2021) № {{document_number}} от {{document_date}}

Грузоотправитель: {{shipper_line}}
Грузополучатель: {{consignee_line}}
Перевозчик: {{our_org_full_name}}
Маршрут / данные перевозки: {{transport_data}}
Основание: {{transfer_basis}}

{{items_table}}

Масса брутто: {{total_gross_weight}}    Мест: {{total_places}}

Сдал ______________________ {{released_by_line}}
Принял ______________________ {{received_by_line}}
"""

    /**
     * The default transport waybill form. Our organization is printed as the carrier, and the
     * cargo value is total_with_vat.
     */
    private const val TTN_TEMPLATE = """
ТОВАРНО-ТРАНСПОРТНАЯ НАКЛАДНАЯ № {{document_number}} от {{document_date}}

Грузоотправитель: {{shipper_line}}
Грузополучатель: {{consignee_line}}
Плательщик: {{payer_line}}
Перевозчик: {{our_org_full_name}}
Основание: {{transfer_basis}}

{{items_table}}

Всего мест: {{total_places}}    Масса нетто: {{total_net_weight}}    Масса брутто: {{total_gross_weight}}
Стоимость груза: {{total_with_vat}} руб.

Сдал ______________________ {{released_by_line}}
Принял ______________________ {{received_by_line}}
"""

    /**
     * upd_status and page_count are fixed at "1" unless request.variables overrides them. Both
     * signature blocks repeat seller and buyer identities from buildBaseVars.
     */
    private const val UPD_TEMPLATE = """
Универсальный передаточный документ
Счет-фактура № {{document_number}} от {{document_date}} (1)    {{correction_line}}
Приложение № 1 к постановлению Правительства РФ от 26.12.2011 № 1137 (в ред. от 16.08.2024 № 1096)

Статус: {{upd_status}} — {{upd_status_note}}

Продавец: {{seller_name}} (2)                          Покупатель: {{buyer_name}} (6)
Адрес: {{seller_address}} (2а)                         Адрес: {{buyer_address}} (6а)
ИНН/КПП продавца: {{seller_inn_kpp}} (2б)              ИНН/КПП покупателя: {{buyer_inn_kpp}} (6б)
Грузоотправитель и его адрес: {{shipper_line}} (3)     Валюта: {{currency_line}} (7)
Грузополучатель и его адрес: {{consignee_line}} (4)    Идентификатор госконтракта: {{gov_contract_id}} (8)
К платежно-расчетному документу № {{payment_doc_ref}} (5)
Документ об отгрузке: {{shipment_doc_ref}} (5а)
К счету-фактуре при получении оплаты: {{prepayment_invoice_ref}} (5б)

{{items_table}}

Документ составлен на {{page_count}} листах

Руководитель организации или уполномоченное лицо ______________________ {{our_signatory_name}}
Главный бухгалтер или уполномоченное лицо ______________________ {{our_accountant_name}}
Индивидуальный предприниматель или иное уполномоченное лицо ______________________ {{ip_signatory_line}}

Основание передачи (сдачи) / получения (приемки) [8]: {{transfer_basis}}
Данные о транспортировке и грузе [9]: {{transport_data}}

Товар (груз) передал / услуги, результаты работ, права сдал [10]: {{handed_over_line}}
Дата отгрузки, передачи (сдачи) [11]: {{shipment_date}}
Иные сведения об отгрузке, передаче [12]: {{shipment_notes}}
Ответственный за правильность оформления [13]: {{our_signatory_name}}
Наименование экономического субъекта — составителя [14]: {{seller_name}}, ИНН/КПП {{seller_inn_kpp}}

Товар (груз) получил / услуги, результаты работ, права принял [15]: {{received_line}}
Дата получения (приемки) [16]: {{receipt_date}}
Иные сведения о получении, приемке [17]: {{receipt_notes}}
Ответственный за правильность оформления [18]: {{counterparty_signatory_name}}
Наименование экономического субъекта — составителя [19]: {{buyer_name}}, ИНН/КПП {{buyer_inn_kpp}}
"""

    /**
     * Object comes from subject_description, which falls back to the comment and then to "—".
     */
    private const val KS2_TEMPLATE = """
Унифицированная форма № КС-2

АКТ О ПРИЁМКЕ ВЫПОЛНЕННЫХ РАБОТ № {{document_number}} от {{document_date}}

Заказчик: {{buyer_line}}
Подрядчик (Исполнитель): {{supplier_line}}
Объект: {{subject_description}}
Основание: {{transfer_basis}}

{{items_table}}

Итого по акту: {{total_with_vat}} руб.
{{total_amount_words}}

Сдал: ______________________ {{our_signatory_name}}
Принял: ______________________ {{counterparty_signatory_name}}
"""

    /**
     * Prints total_with_vat as the cumulative total. There is only one signature line, filled with
     * our signatory.
     */
    private const val KS3_TEMPLATE = """
Унифицированная форма № КС-3

СПРАВКА О СТОИМОСТИ ВЫПОЛНЕННЫХ РАБОТ И ЗАТРАТ № {{document_number}} от {{document_date}}

Заказчик: {{buyer_line}}
Подрядчик (Исполнитель): {{supplier_line}}
Объект: {{subject_description}}

{{items_table}}

Итого с начала строительства: {{total_with_vat}} руб.
{{total_amount_words}}

Составил: ______________________ {{our_signatory_name}}
"""

    /**
     * The amount is total_amount, which is the typed total when no valid items were given. The
     * person named and addressed is the counterparty, through counterparty_full_name and
     * buyer_address.
     */
    private const val MONEY_RECEIPT_TEMPLATE = """
РАСПИСКА
в получении денежных средств

{{contract_city}}                                                              «{{document_date}}»

Я, {{counterparty_full_name}}, паспорт: серия {{employee_passport_series}} N {{employee_passport_number}},
выдан {{employee_passport_issued_by}}  Дата выдачи: {{employee_passport_issue_date}}, проживающий по адресу: {{buyer_address}},
получил от {{our_signatory_name}}, {{our_org_full_name}}, денежные средства в сумме {{total_amount}} ({{total_amount_words}}) рублей, за {{receipt_purpose}}.
{{basis_document}}

{{document_date}} год                 ____________________ {{counterparty_full_name}}
"""

    /**
     * Prints the amount only in words. The seller's home address is buyer_address, which comes
     * from request.variables or falls back to "—".
     */
    private const val PURCHASE_ACT_TEMPLATE = """
Форма по ОКУД 0330505
{{our_org_full_name}}  ИНН {{our_inn}}

ЗАКУПОЧНЫЙ АКТ № {{document_number}} от {{document_date}}
Место закупки: {{purchase_place}}
Мною, {{our_signatory_position}} {{our_signatory_name}}, куплено у {{counterparty_full_name}}.

{{items_table}}

Итого на сумму {{total_amount_words}} руб.
Паспорт: серия {{employee_passport_series}} № {{employee_passport_number}}, выдан {{employee_passport_issued_by}} {{employee_passport_issue_date}}
Домашний адрес: {{buyer_address}}
"""

}
