/*
 * Background check that, for every organization the repository returns, loads each product's
 * attached documents and stores and shows a notification for every document category the product
 * lacks. doWork walks organizations, then products, then categories, and calls notifyMissing for
 * each gap. notifyMissing skips a gap already reported under the same type key within ten days.
 * Errors are logged, and the run still returns success, so WorkManager never retries it.
 */
package com.seltezo.control.work

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ProductDocumentCategory
import com.seltezo.control.utils.NotificationHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

@HiltWorker
class ProductDocumentsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val orgRepository: OrganizationRepository,
    private val productApi: ProductApi,
    private val tokenStore: AuthTokenStore,
    private val notificationDao: NotificationDao
) : CoroutineWorker(appContext, workerParams) {

    private val notificationHelper = NotificationHelper(appContext)

    override suspend fun doWork(): ListenableWorker.Result {
        Log.d(TAG, "Checking product documents...")
        val token = tokenStore.tokenFlow.first()
        // Without a stored token nothing can be fetched, so the run ends as a success rather than
        // a failure.
        if (token.isNullOrBlank()) return ListenableWorker.Result.success()

        // A failed organization load also ends the run as success.
        val organizations = orgRepository.getOrganizations().getOrNull() ?: return ListenableWorker.Result.success()
        for (org in organizations) {
            try {
                val products = productApi.getProducts(token, org.id)
                for (product in products) {
                    val documents = try {
                        // If this fetch throws, only this product is skipped, and continue moves
                        // on to the next product.
                        productApi.getProductDocuments(token, product.id.toString())
                    } catch (e: Exception) {
                        Log.w(TAG, "Documents fetch failed for product ${product.id}", e)
                        continue
                    }
                    for (category in ProductDocumentCategory.entries) {
                        // Only the API's category string is lowercased before it is compared with
                        // apiValue, and a null category never matches.
                        val hasDocument = documents.any { it.category?.lowercase() == category.apiValue }
                        if (!hasDocument) {
                            notifyMissing(product.id.toString(), product.name, category)
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception from getProducts abandons this organization's products, but the
                // loop still goes on to the next organization.
                Log.e(TAG, "Error checking org ${org.name}", e)
            }
        }

        return ListenableWorker.Result.success()
    }

    private suspend fun notifyMissing(productId: String, productName: String, category: ProductDocumentCategory) {
        // The key has the form "product_doc_<apiValue>_<productId>", so it is unique per product
        // and category, which the duplicate check below relies on.
        val type = "product_doc_${category.apiValue}_$productId"
        val title = "Нет документа: ${category.label}"
        val content = "У товара «$productName» не прикреплён ${category.label.lowercase()}. Прикрепите файл в карточке товара."
        // first() takes one snapshot of all stored notifications, and it is read again for every
        // missing category.
        val existing = notificationDao.getAll().first()
        // Skip if the same notification was already stored within the last 10 days
        if (existing.any { it.type == type && System.currentTimeMillis() - it.timestamp < 10 * 24 * 60 * 60 * 1000L }) {
            return
        }
        notificationDao.insert(
            NotificationEntity(
                title = title,
                message = content,
                type = type
            )
        )
        // The notification is shown only after the row is inserted, so later runs within the
        // window find it and stay silent.
        notificationHelper.showGeneralNotification(title, content)
    }

    companion object {
        private const val TAG = "ProductDocumentsWorker"
    }
}
