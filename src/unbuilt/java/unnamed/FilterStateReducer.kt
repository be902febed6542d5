/*
 * Implements one callback whose caseIndex picks how prev is turned into a new value using value.
 * Cases 0–15 copy a form state with one field replaced, and some fields are cut down to digits and
 * a maximum length. Cases 16, 17 and the default run a query on prev as an SQLite connection,
 * bound to value as orgId. They map each row into an entity list. Case 18 combines two strings,
 * and cases 19–20 parse value into a tender filter. The caller must pass the prev type that
 * matches caseIndex, or the cast throws ClassCastException.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.db.WarehouseDocumentEntity
import com.seltezo.control.domain.TenderFilter

class FilterStateReducer(private val caseIndex: Int, private val value: String) : ValueCallback {
        override fun invoke(prev: Any?): Any? {
            val value = value
            return when (caseIndex) {
                0 -> (prev as OrganizationFormState).copy(bankAccount = value)
                1 -> (prev as OrganizationFormState).copy(legalAddress = value)
                2 -> (prev as OrganizationFormState).copy(taxSystem = value)
                3 -> (prev as OrganizationFormState).copy(inviteCode = value)
                4 -> (prev as OrganizationFormState).copy(directorPosition = value)
                // Non-digits are removed first, then the result is truncated; for example "12
                // 34-5" becomes "12345", and more than 9 digits keeps only the first 9.
                5 -> (prev as OrganizationFormState).copy(kpp = value.filter { it.isDigit() }.take(9))
                6 -> (prev as OrganizationFormState).copy(inn = value.filter { it.isDigit() }.take(12))
                7 -> (prev as OrganizationFormState).copy(phone = value)
                8 -> (prev as OrganizationFormState).copy(vatRate = value)
                9 -> (prev as OrganizationFormState).copy(name = value)
                10 -> (prev as OrganizationFormState).copy(bik = value.filter { it.isDigit() }.take(9))
                11 -> (prev as OrganizationFormState).copy(legalForm = value)
                12 -> (prev as OrganizationFormState).copy(ogrn = value.filter { it.isDigit() }.take(15))
                13 -> (prev as OrganizationFormState).copy(contact = value)
                14 -> (prev as OrganizationFormState).copy(employeesCount = value)
                // This targets FormState, not OrganizationFormState, but uses the same 12-digit
                // inn rule as case 6.
                15 -> {
                    (prev as FormState).copy(inn = value.filter { it.isDigit() }.take(12))
                }
                16 -> {
                    val connection = prev as SQLiteConnection
                    // The statement is closed in finally, so it is released even when a column
                    // lookup or row mapping throws.
                    val __result = connection.prepare("SELECT * FROM products WHERE orgId = ? ORDER BY name ASC")
                    try {
                        // SQLite parameters are 1-based, so index 1 is the single orgId
                        // placeholder.
                        __result.bindText(1, value)
                        // Columns are looked up by name, so the SELECT * column order does not
                        // matter; a missing column throws before any row is read.
                        val idIndex = getColumnIndexOrThrow(__result, "id")
                        val orgIdIndex = getColumnIndexOrThrow(__result, "orgId")
                        val nameIndex = getColumnIndexOrThrow(__result, "name")
                        val stockIndex = getColumnIndexOrThrow(__result, "stock")
                        val buyPriceIndex = getColumnIndexOrThrow(__result, "buyPrice")
                        val sellPriceIndex = getColumnIndexOrThrow(__result, "sellPrice")
                        val vatPercentIndex = getColumnIndexOrThrow(__result, "vatPercent")
                        val supplierIndex = getColumnIndexOrThrow(__result, "supplier")
                        val isLockedIndex = getColumnIndexOrThrow(__result, "isLocked")
                        val imageIndex = getColumnIndexOrThrow(__result, "image")
                        val barcodeIndex = getColumnIndexOrThrow(__result, "barcode")
                        val minStockIndex = getColumnIndexOrThrow(__result, "minStock")
                        // Each step advances one row until it returns false; an org with no
                        // products yields an empty list.
                        buildList {
                            while (__result.step()) {
                                add(
                                    ProductEntity(id = __result.getText(idIndex), orgId = __result.getText(orgIdIndex), name = __result.getText(nameIndex), stock = __result.getDouble(stockIndex).toFloat(), buyPrice = __result.getLong(buyPriceIndex), sellPrice = __result.getLong(sellPriceIndex), vatPercent = __result.getLong(vatPercentIndex).toInt(), supplier = if (__result.isNull(supplierIndex)) null else __result.getText(supplierIndex), isLocked = __result.getLong(isLockedIndex).toInt() != 0, image = if (__result.isNull(imageIndex)) null else __result.getText(imageIndex), barcode = if (__result.isNull(barcodeIndex)) null else __result.getText(barcodeIndex), minStock = __result.getDouble(minStockIndex).toFloat())
                                )
                            }
                        }
                    } finally {
                        __result.close()
                    }
                }
                17 -> {
                    val connection = prev as SQLiteConnection
                    // Matches only products with a positive minStock whose stock is at or below
                    // it. For example, minStock 5 with stock 3 matches, stock 6 does not, and
                    // minStock 0 never matches. Rows are ordered lowest stock first.
                    val __result = connection.prepare("SELECT * FROM products WHERE orgId = ? AND minStock > 0 AND stock <= minStock ORDER BY stock ASC")
                    try {
                        __result.bindText(1, value)
                        val idIndex = getColumnIndexOrThrow(__result, "id")
                        val orgIdIndex = getColumnIndexOrThrow(__result, "orgId")
                        val nameIndex = getColumnIndexOrThrow(__result, "name")
                        val stockIndex = getColumnIndexOrThrow(__result, "stock")
                        val buyPriceIndex = getColumnIndexOrThrow(__result, "buyPrice")
                        val sellPriceIndex = getColumnIndexOrThrow(__result, "sellPrice")
                        val vatPercentIndex = getColumnIndexOrThrow(__result, "vatPercent")
                        val supplierIndex = getColumnIndexOrThrow(__result, "supplier")
                        val isLockedIndex = getColumnIndexOrThrow(__result, "isLocked")
                        val imageIndex = getColumnIndexOrThrow(__result, "image")
                        val barcodeIndex = getColumnIndexOrThrow(__result, "barcode")
                        val minStockIndex = getColumnIndexOrThrow(__result, "minStock")
                        // Rows map exactly as in case 16, with nullable columns checked with
                        // isNull before getText and isLocked true for any nonzero value.
                        buildList {
                            while (__result.step()) {
                                add(
                                    ProductEntity(id = __result.getText(idIndex), orgId = __result.getText(orgIdIndex), name = __result.getText(nameIndex), stock = __result.getDouble(stockIndex).toFloat(), buyPrice = __result.getLong(buyPriceIndex), sellPrice = __result.getLong(sellPriceIndex), vatPercent = __result.getLong(vatPercentIndex).toInt(), supplier = if (__result.isNull(supplierIndex)) null else __result.getText(supplierIndex), isLocked = __result.getLong(isLockedIndex).toInt() != 0, image = if (__result.isNull(imageIndex)) null else __result.getText(imageIndex), barcode = if (__result.isNull(barcodeIndex)) null else __result.getText(barcodeIndex), minStock = __result.getDouble(minStockIndex).toFloat())
                                )
                            }
                        }
                    } finally {
                        __result.close()
                    }
                }
                // If prev is blank, the longer of prev and value wins, with ties kept as prev.
                // Otherwise value is prepended. For example, prev "" with value "x" gives "x",
                // prev "  " with value "a" gives "  ", and prev "b" with value "a" gives "ab".
                18 -> {
                    prev as String
                    if (prev.isBlank()) (if (prev.length >= value.length) prev else value) else value + prev
                }
                // The same parser result feeds dateRange here and keywords in case 20; only the
                // target field differs.
                19 -> {
                    (prev as TenderFilter).copy(dateRange = TenderFilterParser.parse(value))
                }
                20 -> {
                    (prev as TenderFilter).copy(keywords = TenderFilterParser.parse(value))
                }
                else -> {
                    // Any caseIndex not matched above, including negatives, reaches this query,
                    // which returns the org's warehouse documents newest updatedAt first.
                    val connection = prev as SQLiteConnection
                    val __result = connection.prepare("SELECT * FROM warehouse_documents WHERE orgId = ? ORDER BY updatedAt DESC")
                    try {
                        __result.bindText(1, value)
                        val idIndex = getColumnIndexOrThrow(__result, "id")
                        val orgIdIndex = getColumnIndexOrThrow(__result, "orgId")
                        val docTypeIndex = getColumnIndexOrThrow(__result, "docType")
                        val statusIndex = getColumnIndexOrThrow(__result, "status")
                        val documentNumberIndex = getColumnIndexOrThrow(__result, "documentNumber")
                        val documentDateIndex = getColumnIndexOrThrow(__result, "documentDate")
                        val counterpartyJsonIndex = getColumnIndexOrThrow(__result, "counterpartyJson")
                        val itemsJsonIndex = getColumnIndexOrThrow(__result, "itemsJson")
                        val totalAmountIndex = getColumnIndexOrThrow(__result, "totalAmount")
                        val operationRefIndex = getColumnIndexOrThrow(__result, "operationRef")
                        val createdAtIndex = getColumnIndexOrThrow(__result, "createdAt")
                        val updatedAtIndex = getColumnIndexOrThrow(__result, "updatedAt")
                        // Unlike products, id is read as Long, totalAmount is narrowed from double
                        // to Float, and only operationRef may be null.
                        buildList {
                            while (__result.step()) {
                                add(
                                    WarehouseDocumentEntity(id = __result.getLong(idIndex), orgId = __result.getText(orgIdIndex), docType = __result.getText(docTypeIndex), status = __result.getText(statusIndex), documentNumber = __result.getText(documentNumberIndex), documentDate = __result.getText(documentDateIndex), counterpartyJson = __result.getText(counterpartyJsonIndex), itemsJson = __result.getText(itemsJsonIndex), totalAmount = __result.getDouble(totalAmountIndex).toFloat(), operationRef = if (__result.isNull(operationRefIndex)) null else __result.getText(operationRefIndex), createdAt = __result.getLong(createdAtIndex), updatedAt = __result.getLong(updatedAtIndex))
                                )
                            }
                        }
                    } finally {
                        // The close runs after buildList has consumed every row, so the returned
                        // list does not depend on the statement.
                        __result.close()
                    }
                }
            }
        }
    }
