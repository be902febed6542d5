/*
 * Runs a manual update check for the profile state. It sets isRefreshing and clears the message,
 * awaits checkForUpdate(true), then reads the notifier state once. That state becomes a message,
 * which is shown as a long Toast and stored while isRefreshing is cleared.
 */
package unnamed

import android.widget.Toast
import com.seltezo.control.domain.AppUpdateUiState
import kotlinx.coroutines.flow.update

class CheckForUpdatesCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend fun run() {
        viewModel.profileState.update { it.copy(isRefreshing = true, message = null) }
        viewModel.appUpdateNotifier.checkForUpdate(true)
        // The state is read right after the check returns. Any state other than the three handled
        // falls back to a generic failure message.
        val updateState = viewModel.appUpdateNotifier.state.value
        val refreshMessage = when (updateState) {
            is AppUpdateUiState.Available -> "Доступна версия ${updateState.info.versionName}"
            is AppUpdateUiState.UpToDate -> updateState.message
            is AppUpdateUiState.Error -> updateState.message
            else -> "Не удалось проверить обновления"
        }
        Toast.makeText(viewModel.context, refreshMessage, Toast.LENGTH_LONG).show()
        viewModel.profileState.update {
            it.copy(isRefreshing = false, message = refreshMessage)
        }
    }
}
