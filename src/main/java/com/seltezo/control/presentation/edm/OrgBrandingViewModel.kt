/*
 * Holds the branding settings of the active organisation: its stamp, signature and emblem images,
 * and where the stamp and signature sit and how wide they are. Every change goes through one
 * StateFlow of OrgBrandingUiState that the screen observes. Changes to the organisation id from
 * ActiveOrgStore trigger load, which fetches the branding and then starts a separate download for
 * each image the branding reports. Offset and width edits only change the local state until
 * saveLayout sends them. Upload, delete and save all need a positive orgId already in the state,
 * and they share the isSaving, info and error fields.
 */
package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrgBranding
import com.seltezo.control.utils.NetworkErrorParser

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrgBrandingViewModel @Inject constructor(
    private val repository: EdmRepository,
    private val orgStore: ActiveOrgStore
) : ViewModel() {

    /**
     * Every writer uses update with copy, so concurrent coroutines never overwrite each other's
     * unrelated fields.
     */
    private val _state = MutableStateFlow(OrgBrandingUiState())
    val state: StateFlow<OrgBrandingUiState> = _state.asStateFlow()

    /**
     * Only the metadata request started by load is tracked here, and image downloads are not.
     */
    private var loadJob: Job? = null

    init {
        // Reload branding whenever the active organisation changes to a valid id
        viewModelScope.launch {
            // Ids that do not parse or are not positive are skipped. For example, "12" calls
            // load(12), while "0" or "abc" does nothing.
            orgStore.orgId.collect { id ->
                id.toIntOrNull()?.takeIf { it > 0 }?.let { load(it) }
            }
        }
    }

    fun load(orgId: Int) {
        // Cancelling the previous request stops a slow response for an earlier organisation from
        // replacing branding after the user has switched.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The previews are cleared first so the previous organisation's images are never shown
            // next to the new branding.
            _state.update {
                it.copy(
                    orgId = orgId,
                    isLoading = true,
                    error = null,
                    stampPreview = null,
                    signaturePreview = null,
                    emblemPreview = null
                )
            }
            repository.getOrgBranding(orgId)
                .onSuccess { branding ->
                    _state.update { it.copy(isLoading = false, branding = branding) }
                    // Each flag starts its own independent download, so the previews arrive in any
                    // order and one failed image leaves the others unaffected.
                    if (branding.hasStamp) loadImage(orgId, "stamp")
                    if (branding.hasSignature) loadImage(orgId, "signature")
                    if (branding.hasEmblem) loadImage(orgId, "emblem")
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            error = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }

    private fun loadImage(orgId: Int, kind: String) {
        // The download runs as a sibling coroutine in viewModelScope, not as a child of loadJob,
        // so cancelling loadJob does not stop it. The orgId check below drops bytes that arrive
        // after another organisation was loaded.
        viewModelScope.launch {
            repository.downloadOrgBrandingImage(orgId, kind)
                .onSuccess { bytes ->
                    _state.update { state ->
                        if (state.orgId != orgId) state else when (kind) {
                            "stamp" -> state.copy(stampPreview = bytes)
                            "signature" -> state.copy(signaturePreview = bytes)
                            "emblem" -> state.copy(emblemPreview = bytes)
                            else -> state
                        }
                    }
                }
        }
    }

    /**
     * Only the stamp and signature have offsets. "emblem" or any other kind leaves branding
     * unchanged. The values are in millimetres and are not sent until saveLayout runs.
     */
    fun updateOffset(kind: String, dx: Float, dy: Float) {
        val b = _state.value.branding
        val updated = when (kind) {
            "stamp" -> b.copy(stampOffsetXmm = dx, stampOffsetYmm = dy)
            "signature" -> b.copy(signatureOffsetXmm = dx, signatureOffsetYmm = dy)
            else -> b
        }
        _state.update { it.copy(branding = updated) }
    }

    /**
     * For example, updateWidth("stamp", 40f) sets stampWidthMm to 40 and leaves the signature
     * width as it is.
     */
    fun updateWidth(kind: String, widthMm: Float) {
        val b = _state.value.branding
        val updated = when (kind) {
            "stamp" -> b.copy(stampWidthMm = widthMm)
            "signature" -> b.copy(signatureWidthMm = widthMm)
            else -> b
        }
        _state.update { it.copy(branding = updated) }
    }

    fun saveLayout() {
        // The snapshot is taken before the launch, so the layout as of this call is sent, even if
        // edits happen while the request runs.
        val s = _state.value
        if (s.orgId <= 0) return
        viewModelScope.launch {
            // While a request runs, isSaving is true; both outcomes reset it to false.
            _state.update { it.copy(isSaving = true, error = null) }
            repository.updateOrgBrandingLayout(s.orgId, s.branding)
                .onSuccess { branding ->
                    _state.update {
                        // The branding returned by the server replaces the local copy, so any
                        // value the server adjusted is shown.
                        it.copy(
                            isSaving = false,
                            branding = branding,
                            info = "Размеры сохранены"
                        )
                    }
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            isSaving = false,
                            error = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }

    /**
     * Nothing happens while the state has no positive orgId.
     */
    fun uploadImage(kind: String, bytes: ByteArray) {
        val orgId = _state.value.orgId
        if (orgId <= 0) return
        viewModelScope.launch {
            _state.update { it.copy(isSaving = true, error = null) }
            // On success the uploaded bytes become the preview directly, with no second download.
            // For an unknown kind only the branding is replaced.
            repository.uploadOrgBrandingImage(orgId, kind, bytes)
                .onSuccess { branding ->
                    _state.update { state ->
                        state.copy(
                            isSaving = false,
                            branding = branding,
                            stampPreview = if (kind == "stamp") bytes else state.stampPreview,
                            signaturePreview = if (kind == "signature") bytes else state.signaturePreview,
                            emblemPreview = if (kind == "emblem") bytes else state.emblemPreview,
                            info = "Изображение загружено"
                        )
                    }
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            isSaving = false,
                            error = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }

    fun deleteImage(kind: String) {
        val orgId = _state.value.orgId
        if (orgId <= 0) return
        viewModelScope.launch {
            _state.update { it.copy(isSaving = true, error = null) }
            // On success only the preview for the deleted kind becomes null, and the others stay
            // as they were.
            repository.deleteOrgBrandingImage(orgId, kind)
                .onSuccess { branding ->
                    _state.update { state ->
                        state.copy(
                            isSaving = false,
                            branding = branding,
                            stampPreview = if (kind == "stamp") null else state.stampPreview,
                            signaturePreview = if (kind == "signature") null else state.signaturePreview,
                            emblemPreview = if (kind == "emblem") null else state.emblemPreview,
                            info = "Удалено"
                        )
                    }
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            isSaving = false,
                            error = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }

    fun clearMessage() {
        // Clears both the info and the error, so one dismissal hides either one.
        _state.update { it.copy(info = null, error = null) }
    }
}
