/*
 * Three suspend helpers that turn a repository call or push payload into state changes. The report
 * path sets a loading flag, fetches exported text for a period, prefixes it with a summary built
 * from AnalyticsState and opens the system share chooser. The chat path copies a picked Uri into
 * the cache before uploading it. The push path stores, shows and forwards an app-update event.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.push.GocFirebaseMessagingService
import com.seltezo.control.utils.ErrorMessages
import kotlinx.coroutines.flow.update
import java.text.NumberFormat
import java.util.Locale

// Builds a plain-text analytics report and opens the share chooser with it.
private suspend fun exportReport(
    viewModel: ReportViewModel,
    periodId: Int,
    context: Context,
    title: String,
    data: AnalyticsState,
    numberFormat: NumberFormat
) {
    // Loading is set before the repository call and cleared by the last update on both success and
    // failure.
    viewModel._state.update { it.copy(isLoading = true) }
    val textResult = viewModel.organizationRepository.exportAnalytics(periodId)
    if (textResult.isSuccess) {
        val reportText = textResult.getOrThrow()
        val sb = StringBuilder()
        sb.append("Отчёт Contoso Desk — $title")
        sb.append('\n')
        // This when has no else branch, so it must cover every AnalyticsPeriod value, and each
        // period needs a label here.
        val periodTitle = when (data.period) {
            AnalyticsPeriod.WEEK -> "Неделя"
            AnalyticsPeriod.MONTH -> "Месяц"
            AnalyticsPeriod.QUARTER -> "Квартал"
            AnalyticsPeriod.YEAR -> "Год"
        }
        sb.append("Период: $periodTitle")
        sb.append("\n\n")
        // toLong drops any fractional part before grouping, so 1234.9 is formatted as 1234.
        val stockCount = numberFormat.format(data.stockCount.toLong())
        sb.append("На складе: ${stockCount} ед.")
        sb.append('\n')
        val purchaseTotal = numberFormat.format(data.purchaseTotal.toLong())
        sb.append("Закупки: ${purchaseTotal} ₽")
        sb.append('\n')
        val salesTotal = numberFormat.format(data.salesTotal.toLong())
        sb.append("Продажи: ${salesTotal} ₽")
        sb.append('\n')
        val marginTotal = numberFormat.format(data.marginTotal.toLong())
        // An exact zero prints as 0%. Otherwise one decimal is kept with the Russian locale's
        // comma, so 12.34f becomes 12,3%.
        val marginPercentText = if (data.marginPercent == 0.0f) "0%" else String.format(Locale("ru", "RU"), "%.1f%%", data.marginPercent)
        val marginLine = "Маржа: $marginTotal ₽ ($marginPercentText)"
        sb.append(marginLine)
        sb.append('\n')
        val stockValue = numberFormat.format(data.stockValue.toLong())
        sb.append("Стоимость склада: ${stockValue} ₽")
        sb.append('\n')
        // The three tax lines appear only for a VAT-registered organization; otherwise one
        // explanatory line replaces them.
        if (data.vatRegistered) {
            val taxRateValue = numberFormat.format(data.taxRate.toLong())
            sb.append("НДС начисл.: ${taxRateValue} ₽")
            sb.append('\n')
            val vatPurchases = numberFormat.format(data.vatOnPurchases.toLong())
            sb.append("НДС к вычету: ${vatPurchases} ₽")
            sb.append('\n')
            val vatPayable = numberFormat.format(data.vatPayable.toLong())
            sb.append("НДС к уплате: ${vatPayable} ₽")
            sb.append('\n')
        } else {
            sb.append("НДС: не применяется (организация без НДС)\n")
        }
        // The closing parenthesis for this text is appended separately on the next line, so the
        // two lines must change together.
        val operationsLine = "Операций за период: ${data.operationsCount} (приёмок ${data.receiptsCount}, отгрузок ${data.shipmentsCount}"
        sb.append(operationsLine).append(")")
        sb.append('\n')
        sb.append("Задач выполнено: ${data.tasksCompleted}")
        sb.append("\n\n")
        // The heading and list are omitted when topProducts is empty; each entry is destructured
        // into name and revenue.
        if (data.topProducts.isNotEmpty()) {
            sb.append("Топ товаров:\n")
            data.topProducts.forEach { (name, revenue) ->
                val productRevenue = numberFormat.format(revenue.toLong())
                val productLine = "• $name — $productRevenue ₽"
                sb.append(productLine)
                sb.append('\n')
            }
        }
        // The repository's exported text follows a separator after the locally built summary.
        sb.append("\n---\n")
        sb.append(reportText).append('\n')
        val shareTitle = "Аналитика Contoso — $title"
        // ACTION_SEND with text/plain lets any app that accepts text receive the subject and full
        // report, and the chooser shows the picker even when a default app exists.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, shareTitle)
            putExtra(Intent.EXTRA_TEXT, sb.toString())
        }
        val chooserIntent = Intent.createChooser(shareIntent, "Отправить отчёт")
        context.startActivity(chooserIntent)
    }
    // This sets the error message; the final update then clears loading for both outcomes and
    // leaves any error in place.
    val failure = textResult.exceptionOrNull()
    if (failure != null) {
        viewModel._state.update { it.copy(isLoading = false, error = "Ошибка экспорта: ${failure.localizedMessage}") }
    }
    viewModel._state.update { it.copy(isLoading = false) }
}

// Copies the picked file into the cache, sends it to the chat and appends the sent message.
private suspend fun sendChatFile(
    viewModel: ChatContactsViewModel,
    context: Context,
    uri: Uri,
    periodId: Int,
    caption: String,
    durationMs: Long?
) {
    // isSendingFile is cleared on every exit: on success, on a failed Result, or when an exception
    // is thrown.
    viewModel._uiState.update { it.copy(isSendingFile = true) }
    try {
        // The Uri is copied to a cache file first, and that file's path is uploaded together with
        // the caption and the optional duration.
        val tempPath = viewModel.copyUriToCache(context, uri)
        val result = viewModel.chatRepository.sendFile(periodId, "", tempPath, caption, durationMs)
        // On success the sent message is appended to permissionStatus, the error and pending
        // attachment are cleared, and then refresh(true) is called.
        result.onSuccess { sent ->
            viewModel._uiState.update {
                it.copy(
                    permissionStatus = it.permissionStatus + sent,
                    isSendingFile = false,
                    error = null,
                    pendingAttachment = null
                )
            }
            viewModel.refresh(true)
        }.onFailure { cause ->
            viewModel._uiState.update { it.copy(isSendingFile = false, error = ErrorMessages.toUserMessage(cause)) }
        }
    } catch (exception: Exception) {
        // This catches exceptions thrown outside the Result, such as from copyUriToCache, and maps
        // them through the same ErrorMessages path.
        viewModel._uiState.update { it.copy(isSendingFile = false, error = ErrorMessages.toUserMessage(exception)) }
    }
}

// Stores an app-update push, shows it and queues navigation to the update screen.
private suspend fun applyPushUpdate(
    service: GocFirebaseMessagingService,
    title: String,
    body: String,
    versionCode: Int,
    version: String,
    downloadUrl: String
) {
    // The push is stored with type app_update, shown as a system notification, passed to
    // appUpdateNotifier, and then published for navigation.
    val notification = NotificationEntity(title, body, "app_update")
    service.notificationDao.insert(notification)
    service.notificationHelper.value.showUpdateNotification(title, body, version, downloadUrl, versionCode)
    service.appUpdateNotifier.applyPushUpdate(versionCode, version, downloadUrl)
    // Assigning the value replaces any earlier pending event, so only the latest update push is
    // kept.
    service.pushNavigationStore.pendingNavigation.value = PushNavigationEvent(
        versionCode,
        version,
        downloadUrl
    )
}
