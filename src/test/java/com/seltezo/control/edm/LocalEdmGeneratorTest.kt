/*
 * Checks the offline document generator and the rubles-to-words formatter on fixed inputs. Each
 * generator case builds an EdmGenerateRequest and passes it to LocalEdmGenerator.generate with a
 * fixed organization, a document number and a date string. It then asserts on the template
 * variables and the rendered text.
 */
package com.seltezo.control.edm

import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmInvoiceItem
import com.seltezo.control.domain.Organization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalEdmGeneratorTest {
    /**
     * Carries its own corrAccount, which the first test expects in our_corr_account unless the
     * request overrides it.
     */
    private val org = Organization(
        id = 1, name = "Ромашка", inn = "7701234567", kpp = "770101001", legalForm = "ООО",
        bik = "044525225", bankName = "Сбербанк", bankAccount = "40702810000000000001", corrAccount = "30101810400000000225",
    )

    @Test
    fun invoiceIsRenderedOfflineWithTotalsInWords() {
        val request = EdmGenerateRequest(
            organizationId = 1, prompt = "счёт", counterpartyName = "Лютик",
            items = listOf(
                EdmInvoiceItem("Болт", 2f, "шт", 500.25f),
                EdmInvoiceItem("", 1f, "шт", 10f), // dropped: blank name
                EdmInvoiceItem("Гайка", 3f, "", 78f),
            ),
        )
        // Total: 2 × 500.25 + 3 × 78 = 1000.50 + 234 = 1234.50, and the blank-named line adds
        // nothing.
        val result = LocalEdmGenerator.generate(request, org, "15", "01.02.2026")
        val vars = result.content.variables
        assertEquals("invoice", result.documentType)
        assertEquals("base", result.templateVariant)
        // Grouping may use a no-break or a narrow no-break space, depending on the locale data, so
        // both are turned into plain spaces before comparing.
        assertEquals("1 234,50", vars["total_amount"]!!.replace('\u00A0', ' ').replace('\u202F', ' '))
        assertEquals("Одна тысяча двести тридцать четыре рубля 50 копеек", vars["total_amount_words"])
        assertEquals("30101810400000000225", vars["our_corr_account"])
        val text = result.content.fullText
        // The number and date passed to generate appear in the heading.
        assertTrue(text.contains("Счёт на оплату № 15 от 01.02.2026"))
        assertTrue(text.contains("Гайка"))
        // No unfilled {{ placeholder may be left in the text.
        assertFalse(text.contains("{{"))
        // The request's bank details win over the organization's.
        val overridden = LocalEdmGenerator.generate(request.copy(bankCorrAccount = "301"), org, "16", "01.02.2026")
        assertEquals("301", overridden.content.variables["our_corr_account"])
    }

    @Test
    fun figuresWiderThanTheirVatTableColumnArePrintedWhole() {
        val request = EdmGenerateRequest(
            organizationId = 1, documentType = "waybill", prompt = "накладная", counterpartyName = "Лютик",
            items = listOf(EdmInvoiceItem("Станок", 1f, "шт", 150000f)),
        )
        // '150 000,00' is 10 characters, wider than the 9-character price column, and must still
        // appear whole in all three places.
        val table = LocalEdmGenerator.generate(request, org, "3", "01.02.2026").content.variables["items_table"]!!
        // Price, amount and total of the row, in a 9- and two 10-character columns.
        assertEquals(3, Regex("150 000,00").findAll(table.replace('\u00A0', ' ').replace('\u202F', ' ')).count())
    }

    @Test
    fun amountsInWordsDecline() {
        assertEquals("Ноль рублей 00 копеек", EdmRublesToWords.format("0,00"))
        // 21 takes 'рубль' and 01 takes 'копейка', while 0, 5 and 12 take the genitive plural;
        // 'Два миллиона' and 'тысяч' show the same rule for the larger units.
        assertEquals("Двадцать один рубль 01 копейка", EdmRublesToWords.format("21,01"))
        assertEquals("Два миллиона одиннадцать тысяч пять рублей 12 копеек", EdmRublesToWords.format("2 011 005,12"))
    }
}
