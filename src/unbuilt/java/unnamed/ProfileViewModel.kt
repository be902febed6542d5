/*
 * Keeps the profile screen's state in one MutableStateFlow. Collectors started in init feed that
 * state from the update notifier, the stored user, the logged-in flag, the organization list and
 * the active organization id. Each collector copies only its own fields through update, so they do
 * not overwrite one another. A subscription refresh runs once at creation and writes the server's
 * tier, active flag and expiry both to preferences and to the in-memory profile. Avatar changes
 * only save to preferences and reach the state through the stored-user collector.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.SubscriptionApi
import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.TaskRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

class ProfileViewModel(
    internal val context: Context,
    private val preferences: AuthTokenStore,
    private val organizationRepository: OrganizationRepository,
    private val taskRepository: TaskRepository,
    private val activeOrgStore: ActiveOrgStore,
    private val authRepository: AuthRepository,
    private val appUpdateNotifier: AppUpdateNotifier,
    private val subscriptionApi: SubscriptionApi,
) : ViewModel() {
    /**
     * Initial state shown until the collectors in init emit; any field no collector or setter
     * touches keeps the value given here.
     */
    private val _profileState = MutableStateFlow(
        ProfileUiState(
            OffsetResponse("", "", "", "", "", "user", "", "", "", "", "", "free", false, ""),
            "", "", false, false, 0, 0, "", false, false, "system", "2.83", false,
            null, null, false, false, null, null, null,
        )
    )
    val profileState: StateFlow<ProfileUiState> = _profileState.asStateFlow()

    /**
     * Local copy of the repository's organization list, read synchronously by getOrgName; it stays
     * empty until the flow first emits.
     */
    private var organizations = listOf<Organization>()
    private var selectedOrgId: String? = null

    init {
        appUpdateNotifier.state
        viewModelScope.launch {
            // collectLatest maps each notifier state onto the update fields. canApplyUpdate is
            // true when either a browser update exists or a downloaded APK is ready to install.
            appUpdateNotifier.state.collectLatest { state ->
                _profileState.update {
                    it.copy(
                        canApplyUpdate = state.hasUpdate || state.apkReadyToInstall,
                        hasBrowserUpdate = state.hasUpdate,
                        hasApkUpdate = state.apkReadyToInstall,
                        isCheckingUpdate = state.isChecking,
                        isUpdatingApp = state.isDownloading,
                        updateProgress = state.progress,
                        latestVersionName = state.latestVersion,
                        latestReleaseUrl = state.releaseUrl,
                        releaseNotes = state.releaseNotes
                    )
                }
            }
        }
        viewModelScope.launch {
            // Each stored-user emission replaces the whole profile, which is how tier changes and
            // avatar saves made through preferences appear on screen.
            preferences.user.collectLatest { user -> _profileState.update { it.copy(profile = user) } }
        }
        viewModelScope.launch {
            preferences.loggedIn.collectLatest { loggedIn -> _profileState.update { it.copy(isLoggedIn = loggedIn) } }
        }
        // Runs once per ViewModel instance; nothing shown here calls it again.
        refreshSubscription()
        viewModelScope.launch {
            organizationRepository.organizations.collectLatest { orgs -> organizations = orgs }
        }
        viewModelScope.launch {
            activeOrgStore.orgId.collectLatest { id -> selectedOrgId = id }
        }
    }

    /**
     * Matches on the string form of each organization id, so "7" finds id 7. It returns an empty
     * string for a null id, an unknown id, or before the list has loaded.
     */
    fun getOrgName(id: String?): String {
        return organizations.find { it.id.toString() == id }?.name ?: ""
    }

    private suspend fun applySubscription(dto: SubscriptionStatusDto) {
        // Every profile field except tier, active and expiresAt is re-saved unchanged from the
        // current state.
        val u = _profileState.value.profile
        val tier = dto.tier
        val active = dto.isActive
        // A null expiry from the server is stored as an empty string.
        val expiresAt = dto.expiresAt ?: ""
        preferences.saveUser(
            u.id, u.name, u.lastname, u.phone, u.email, u.role,
            u.employeeCode, u.birthDate, u.hireDate, u.photoUri,
            tier, active, expiresAt,
        )
        // Also written into the state directly, in addition to the saveUser call above.
        _profileState.update {
            it.copy(profile = u.copy(tier = tier, active = active, expiresAt = expiresAt))
        }
    }

    private fun refreshSubscription() {
        viewModelScope.launch {
            // Without a stored token no request is made and the cached subscription values stay.
            val token = preferences.getToken() ?: return@launch
            try {
                // The token goes in the Authorization value as "Bearer <token>".
                val dto = subscriptionApi.getMine("Bearer $token")
                applySubscription(dto)
            } catch (_: Exception) {
                // keep cached values if we're offline or the endpoint fails
            }
        }
    }

    fun setBusy(busy: Boolean) {
        _profileState.value = _profileState.value.copy(isBusy = busy)
    }

    fun setRefreshing(refreshing: Boolean) {
        _profileState.value = _profileState.value.copy(isRefreshing = refreshing)
    }

    /**
     * Saves the given uri as the photo and keeps every other field of u. The state itself is not
     * changed here.
     */
    suspend fun updateAvatar(u: OffsetResponse, uri: String) {
        preferences.saveUser(
            u.id, u.name,
            u.lastname, u.phone, u.email,
            u.role, u.employeeCode,
            u.birthDate, u.hireDate, uri, u.tier, u.active, u.expiresAt,
        )
    }

    suspend fun clearAvatar(u: OffsetResponse) {
        // Removes the fixed-name avatar file from filesDir; the Boolean that delete returns is
        // ignored, so a missing file is not an error.
        val dir = File(context.filesDir, "profile_avatar.jpg")
        dir.delete()
        preferences.saveUser(
            u.id, u.name, u.lastname, u.phone, u.email,
            u.role, u.employeeCode, u.birthDate, u.hireDate,
            "", u.tier, u.active, u.expiresAt,
        )
    }


}
