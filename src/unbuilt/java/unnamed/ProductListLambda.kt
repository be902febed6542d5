/*
 * Casts the first argument to a flow sink and emits exactly one value per call. Case 0 reads a
 * six-slot array in fixed order (products, search, organizations, selected id, active product,
 * error). It then resolves the organization, aligns VAT, filters by name and totals the result.
 * Every other case chooses from an array of status entries.
 */
package unnamed

import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product

/**
 * Combina os valores de vários fluxos num só estado.
 *
 * Caso 0: monta o estado da lista de produtos, filtrada pela busca, com os
 * totais do armazém. Outros casos: emite o primeiro valor diferente do padrão.
 */
class ProductListLambda(
    val caseIndex: Int,
) : AsyncBinaryFunction {
    override suspend fun call(first: Any?, second: Any?): Any? {
        val collector = first as FlowSink
        when (caseIndex) {
            0 -> {
                val items = second as Array<Any?>
                @Suppress("UNCHECKED_CAST")
                val products = items[0] as List<Product>
                val search = items[1] as String
                @Suppress("UNCHECKED_CAST")
                val organizations = items[2] as List<Organization>
                val selected = items[3] as String
                val active = items[4] as? Product
                val error = items[5] as? String

                // Ids are compared as strings. With no match, the organization is null, so no VAT
                // alignment happens, VAT is hidden and the rate is 0.
                val organization = organizations.firstOrNull { it.id.toString() == selected }
                // Alinha o IVA de cada produto à taxa da organização registada no IVA.
                val normalized = products.map { product ->
                    if (organization != null && organization.vatRegistered &&
                        product.vatPercent != organization.vatRate
                    ) {
                        // copy changes only vatPercent.
                        product.copy(vatPercent = organization.vatRate)
                    } else {
                        product
                    }
                }

                // Filtering runs after normalization, so displayed products carry the aligned
                // rates. Matching is a case-insensitive substring test.
                val filtered = if (search.isBlank()) {
                    normalized
                } else {
                    normalized.filter { it.name.contains(search, ignoreCase = true) }
                }

                // Totals cover only the filtered products, so the summary follows the search. For
                // example, stock 3, price 10.0 and rate 23 give net 30.0, VAT 6.9 and gross 36.9.
                var netValue = 0.0
                var vatValue = 0.0
                val vatRegistered = organization?.vatRegistered == true
                for (product in filtered) {
                    val stockNet = product.stock.toDouble() * product.sellPrice
                    netValue += stockNet
                    // When the organization is not VAT-registered, VAT stays 0.0 and gross equals
                    // net.
                    if (vatRegistered) {
                        vatValue += stockNet * product.vatPercent / 100.0
                    }
                }

                val summary = WarehouseSummary(
                    totalProducts = filtered.size,
                    totalNetValue = netValue,
                    totalVatValue = vatValue,
                    totalGrossValue = netValue + vatValue,
                    showVat = vatRegistered,
                    vatRate = organization?.vatRate ?: 0,
                )
                collector.emit(
                    ProductListState(
                        search = search,
                        displayedProducts = filtered,
                        organizations = organizations,
                        selectedOrganizationId = selected,
                        selectedOrganization = organization,
                        summary = summary,
                        activeProduct = active,
                        error = error,
                    ),
                )
            }
            else -> {
                val entries = second as Array<StatusEntry?>
                // The comparison uses equals. An empty array, or one whose entries all equal
                // DefaultEntry, emits DefaultEntry.
                val fallback = EntryDefaults.DefaultEntry
                // Um elemento nulo também leva ao valor padrão.
                val found = entries.firstOrNull { it != fallback } ?: fallback
                collector.emit(found)
            }
        }
        // Unit is returned in both branches after the single emission.
        return Unit
    }
}
