/*
 * Holds the suspend bodies that view models, services and UI code launch: INN lookups that fill
 * counterparty or organization fields, PIN checking with a lockout, organization loading, draft
 * saving, logout and photo removal, plus lower-level loops for frames, gestures, connectivity and
 * message timeouts. Most screen methods follow one pattern: set a loading or busy flag in the view
 * model's state, call a repository, then write either the result or an error message back,
 * clearing the flag in both branches. The class keeps no state of its own; every method works only
 * on the objects passed to it.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.InnCompanyData
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.domain.WarehouseDocumentRepository
import com.seltezo.control.push.GocFirebaseMessagingService
import com.seltezo.control.utils.ErrorMessages
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

// Suspend bodies launched by the screens, services and UI components of the app.
class ForwardingOrganizationSummary {

    // Sends the queued frames; afterwards the outgoing channel is closed and the session released.
    suspend fun sendOutgoingFrames(session: o01) {
        // Both handles are read before sending, so the finally block can release them even when
        // the send throws.
        val rawSession: k85 = session.K
        val outgoing: oy = session.N
        try {
            // Exceptions of types hg0 and gg0 end the send quietly, with no close reason; the
            // finally block still runs.
            o01.b(session)
        } catch (ignored: hg0) {
        } catch (ignored: gg0) {
        } catch (ignored: CancellationException) {
            // On cancellation the session is closed with code 1000 and an empty reason.
            session.e(ag0(1000.toShort(), ""), null)
        } catch (cause: Throwable) {
            // Any other failure is first reported on the outgoing channel with the cause attached,
            // then the raw session is closed with the reason built below.
            outgoing.m(ug5.a("Failed to send frame", cause), true)
            val reason = if (cause is CancellationException) {
                ag0(1000.toShort(), "")
            } else {
                // A failure that is not a cancellation carries code 1011 and the cause's
                // toString() text as the reason.
                ag0(1011.toShort(), cause.toString())
            }
            r06.b(rawSession, reason)
        } finally {
            // Runs on every path, in this order: the outgoing channel gets k(null), then the raw
            // session is passed to r06.c.
            outgoing.k(null)
            r06.c(rawSession)
        }
    }

    /**
     * All handlers built here share one rg4 reference, so start, drag and move see the same
     * tracked value.
     */
    suspend fun handlePointerInput(scope: uk3, detector: h71) {
        val ref = rg4()
        val onStart = th(detector, 2, ref)
        val onDrag = x8(ref, 26, detector)
        val onEnd = c71(detector, 0)
        val onCancel = c71(detector, 1)
        val onMove = n9(ref, 10, detector)
        // coroutineScope does not return until every child coroutine started inside it has
        // finished.
        coroutineScope(b71(detector, scope, onStart, onDrag, onEnd, onCancel, onMove, null))
    }

    suspend fun loadDerivations(viewModel: EdmDocumentViewModel, document: EdmDocument) {
        val repository: EdmRepository = viewModel.edmRepository
        // Only a successful result changes state; on failure the current derivations stay as they
        // were and no error is shown.
        repository.getDerivations(document.id).onSuccess { list ->
            viewModel.state.update { it.copy(derivations = list) }
        }
    }

    suspend fun lookupCounterpartyByInn(viewModel: EdmDocumentViewModel, inn: String) {
        // Clears the previous error and shows the spinner before the network call, so a retry
        // never shows a stale message next to the spinner.
        viewModel.state.update { it.copy(innLookupError = null, isInnLookupLoading = true) }
        val repository: OrganizationRepository = viewModel.organizationRepository
        val result = repository.lookupInn(inn)
        val error = result.exceptionOrNull()
        if (error == null) {
            val data: InnCompanyData = result.getOrThrow()
            // Name and INN are always overwritten and counterpartyId is cleared; KPP, manager and
            // position keep the old value when the lookup returns null, and the address prefers
            // legalAddress, then address, then the existing value.
            viewModel.state.update {
                it.copy(
                    counterpartyId = null,
                    counterpartyName = data.name,
                    counterpartyInn = data.inn,
                    counterpartyKpp = data.kpp ?: it.counterpartyKpp,
                    counterpartyAddress = data.legalAddress ?: data.address ?: it.counterpartyAddress,
                    counterpartyManager = data.manager ?: it.counterpartyManager,
                    counterpartyManagerPosition = data.managerPosition ?: it.counterpartyManagerPosition,
                    innLookupError = null,
                    isInnLookupLoading = false,
                )
            }
        } else {
            // Falls back to a fixed message when the exception has no localized message.
            viewModel.state.update {
                it.copy(
                    innLookupError = error.localizedMessage ?: "Контрагент не найден",
                    isInnLookupLoading = false,
                )
            }
        }
    }

    suspend fun lookupOrganizationByInn(viewModel: OrganizationEditViewModel, inn: String) {
        // Unlike the counterparty lookup above, failures go to the shared error field and are
        // formatted by ErrorMessages.from.
        viewModel.state.update { it.copy(isInnLookupLoading = true, error = null) }
        val repository: OrganizationRepository = viewModel.organizationRepository
        val result = repository.lookupInn(inn)
        val error = result.exceptionOrNull()
        if (error == null) {
            val data: InnCompanyData = result.getOrThrow()
            // Merges into a copy of the nested details; a null field from the lookup keeps what is
            // already there, e.g. kpp = null leaves details.kpp unchanged.
            viewModel.state.update {
                val details = it.details
                it.copy(
                    details = details.copy(
                        name = data.name,
                        inn = data.inn,
                        kpp = data.kpp ?: details.kpp,
                        legalAddress = data.legalAddress ?: data.address ?: details.legalAddress,
                        manager = data.manager ?: details.manager,
                        managerPosition = data.managerPosition ?: details.managerPosition,
                    ),
                    isInnLookupLoading = false,
                )
            }
        } else {
            viewModel.state.update { it.copy(isInnLookupLoading = false, error = ErrorMessages.from(error)) }
        }
    }

    suspend fun updateBounds(target: nl1, bounds: kl1) {
        target.a = bounds.a
        target.b = bounds.b
        // The third and fourth fields are crossed: target.c takes bounds.d and target.d takes
        // bounds.c; target.b() is called only after all four are set.
        target.c = bounds.d
        target.d = bounds.c
        target.b()
    }

    suspend fun applyTarget(target: nl1, value: t72) {
        target.a(value)
    }

    suspend fun registerPushToken(service: GocFirebaseMessagingService, token: String) {
        // There is no error handling here, so a failure in registerToken propagates to the caller.
        service.pushTokenManager.registerToken(token)
    }

    suspend fun executeRequest(client: zz1, request: t02): Any? {
        // If the context has no element for key xf0.c0, or its e() is false, the request is
        // refused with nf0 before client.e is called.
        val job = client.d().J(xf0.c0) as oa2?
        if (job == null || !job.e()) {
            throw nf0("Client already closed", 0)
        }
        return client.e(request)
    }

    suspend fun lookupDocumentCounterpartyByInn(viewModel: DocumentEditorViewModel, inn: String) {
        viewModel.state.update { it.copy(isInnLookupLoading = true, error = null) }
        val repository: OrganizationRepository = viewModel.organizationRepository
        val result = repository.lookupInn(inn)
        val error = result.exceptionOrNull()
        if (error == null) {
            val data: InnCompanyData = result.getOrThrow()
            viewModel.state.update {
                // Only id, name, INN and KPP are updated here; this state has no address or
                // manager fields to fill.
                it.copy(
                    counterpartyId = null,
                    counterpartyName = data.name,
                    counterpartyInn = data.inn,
                    counterpartyKpp = data.kpp ?: it.counterpartyKpp,
                    isInnLookupLoading = false,
                )
            }
        } else {
            viewModel.state.update { it.copy(isInnLookupLoading = false, error = ErrorMessages.from(error)) }
        }
    }

    /**
     * Declared as returning Nothing, so it can end only by throwing, never normally.
     */
    suspend fun runForever(owner: gk2, source: de): Nothing = bk3.a(owner, source)

    suspend fun verifyPin(viewModel: PinViewModel, pin: String) {
        val error = viewModel.error
        // The lockout check comes first, so even a well-formed PIN is rejected while locked;
        // remaining is in milliseconds and rounded up, e.g. 1200 ms left shows 2 s.
        val remaining = viewModel.lockedUntil - System.currentTimeMillis()
        if (remaining > 0L) {
            error.value = "Слишком много попыток. Подождите " + ceil(remaining / 1000.0).toInt() + " с"
            return
        }
        // Checked before the store lookup: 4 to 6 characters, all digits; "12a4" or "1234567" fail
        // here and do not count as attempts.
        if (pin.length !in 4..6 || !pin.all { it.isDigit() }) {
            error.value = "PIN — 4–6 цифры"
            return
        }
        // The comparison against the stored PIN runs in context f41.c, and its result is cast to
        // Boolean.
        val valid = withContext(f41.c, ko2(viewModel.pinStore, pin, null)) as Boolean
        if (!valid) {
            // Only wrong PINs are counted; format errors and hits during a lockout leave the
            // counter alone.
            viewModel.failedAttempts += 1
            // Five wrong PINs in a row lock the input for 30 seconds.
            if (viewModel.failedAttempts >= 5) {
                // The counter is reset when the lock is set, so once the 30 s have passed the user
                // again gets five tries.
                viewModel.lockedUntil = System.currentTimeMillis() + 30000L
                viewModel.failedAttempts = 0
                error.value = "Слишком много попыток. Подождите 30 с"
            } else {
                error.value = "Неверный PIN"
            }
        } else {
            // A correct PIN resets the counter, so earlier misses don't carry over to the next
            // attempt.
            viewModel.failedAttempts = 0
            error.value = null
            viewModel.unlocked.value = true
        }
    }

    suspend fun refreshPeriodically(scope: CoroutineScope, refresher: PeriodicRefresher) {
        // Refreshes once right away, then every 12 seconds while the scope is active; cancellation
        // during delay also ends the loop.
        refresher.refresh()
        while (scope.isActive) {
            delay(12000L)
            refresher.refresh()
        }
    }

    suspend fun detectTaps(scope: uk3, onTap: ir1) {
        do4.d(scope, null, sw2(1, onTap), 7)
    }

    suspend fun observeConnectivity(scope: yo3, monitor: NetworkMonitor) {
        val manager = monitor.context.getSystemService("connectivity") as ConnectivityManager
        val callback = z33(scope, manager)
        // Stays false when there is no active network or no capabilities for it.
        var connected = false
        val activeNetwork: Network? = manager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        // The initial value is emitted before the callback is registered, so a collector receives
        // a state even if the callback never fires.
        scope.i(connected)
        // Only networks with internet capability are reported to the callback.
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback,
        )
        // Keeps the flow open; the callback is unregistered when the collector goes away.
        kd6.a(scope, d8(manager, 24, callback))
    }

    suspend fun loadOrganizations(viewModel: OrganizationListViewModel) {
        val store: ActiveOrgStore = viewModel.activeOrgStore
        val state = viewModel.state
        state.value = state.value.copy(isLoading = true, error = null)
        // Waits for the first stored id; a blank or non-numeric value becomes null and counts as
        // no saved choice.
        val savedId = store.orgId.first().toIntOrNull()
        val repository: OrganizationRepository = viewModel.organizationRepository
        val result = repository.getOrganizations()
        val error = result.exceptionOrNull()
        val newState = if (error == null) {
            val list = result.getOrThrow()
            // With no saved id the first organization is chosen, e.g. ids [7, 9] select 7; an
            // empty list gives null.
            val selectedId = if (savedId == null) {
                val firstOrganization: Organization? = list.firstOrNull()
                firstOrganization?.id
            } else {
                savedId
            }
            // The fallback choice is persisted only when nothing was saved; a saved id is used as
            // is, without checking that it is in the list.
            if (savedId == null && selectedId != null) {
                store.setOrg(selectedId.toString())
            }
            val loaded = state.value.copy(
                isLoading = false,
                organizations = list,
                selectedOrganizationId = selectedId,
                error = null,
            )
            if (selectedId != null) {
                // launch does not suspend, so this follow-up work runs on its own and this method
                // does not wait for it.
                viewModel.viewModelScope.launch(block = od3(list, viewModel, null))
            }
            loaded
        } else {
            state.value.copy(isLoading = false, error = error.localizedMessage ?: "Ошибка загрузки")
        }
        // State is written once at the end, so isLoading stays true through both the store read
        // and the repository call.
        state.value = newState
    }

    suspend fun invokeBlock(block: suspend (yg3) -> Any?, argument: yg3): Any? = block(argument)

    suspend fun submitValue(handler: rp3, value: String) {
        handler.a(value)
    }

    suspend fun performLogout(holder: SessionHolder, onLoggedOut: ir1) {
        val state = holder.profileState
        state.value = state.value.copy(isBusy = true, errorMessage = null)
        try {
            // If storing throws, the catch clears busy and sets an error message, and onLoggedOut
            // is not called.
            holder.store.b(h3(22))
            state.value = state.value.copy(isBusy = false)
            onLoggedOut.a()
        } catch (e: Exception) {
            state.value = state.value.copy(isBusy = false, errorMessage = "Ошибка выхода: " + e.localizedMessage)
        }
    }

    suspend fun deletePhoto(holder: SessionHolder) {
        val state = holder.profileState
        // The profile is read before the removal, and the success branch writes back this same
        // snapshot with photoUrl set to empty.
        val profile = state.value.profile
        state.value = state.value.copy(isBusy = true, errorMessage = null)
        try {
            holder.removePhoto(profile)
            state.value = state.value.copy(
                profile = profile.copy(photoUrl = ""),
                showPhotoOptions = false,
                isBusy = false,
            )
        } catch (e: Exception) {
            state.value = state.value.copy(
                isBusy = false,
                errorMessage = "Ошибка удаления фото: " + e.localizedMessage,
            )
        }
    }

    suspend fun updateStoredValue(holder: SessionHolder, value: String) {
        holder.store.b(wo(value, 0))
    }

    suspend fun process(owner: nu3, item: v32): Any? = nu3.a(owner, item, 1)

    suspend fun saveReceiptDraft(viewModel: FormViewModel) {
        val state = viewModel.state.value
        // The organization selected in the form wins; the stored active id is used only when none
        // is selected, and a blank result stops the save with an error.
        val orgId = state.selectedOrganizationId?.toString() ?: viewModel.activeOrgStore.orgId.value
        if (orgId.isBlank()) {
            viewModel.state.value = viewModel.state.value.copy(error = "Выберите организацию")
            return
        }
        // Blank fields become null, while a blank name is replaced by a fixed placeholder, so the
        // counterparty always has a name.
        val counterparty = Counterparty(
            name = if (state.counterpartyName.isBlank()) "Контрагент" else state.counterpartyName,
            inn = if (state.counterpartyInn.isBlank()) null else state.counterpartyInn,
            kpp = if (state.counterpartyKpp.isBlank()) null else state.counterpartyKpp,
            address = if (state.counterpartyAddress.isBlank()) null else state.counterpartyAddress,
        )
        val repository: WarehouseDocumentRepository = viewModel.repository
        val counterpartyJson = DocumentJson.encodeCounterparty(counterparty)
        val linesJson = DocumentJson.json.encodeToString(ListSerializer(ReceiptItem.serializer()), state.items)
        // The returned id is stored in draftId and passed back on the next save; the total is
        // summed as Double and then narrowed to Float.
        viewModel.draftId = repository.saveDraft(
            orgId,
            "receipt",
            state.documentNumber,
            state.documentDate,
            counterpartyJson,
            linesJson,
            state.items.sumOf { it.total.toDouble() }.toFloat(),
            viewModel.draftId,
        )
        // hasUnsavedChanges is cleared only after saveDraft returns; if it throws, the flag stays
        // set.
        viewModel.state.value = viewModel.state.value.copy(error = null, hasUnsavedChanges = false)
    }

    suspend fun collectInteractions(source: u72, target: jg3) {
        val flow: ul1 = source.a()
        flow.collect(ae(11, target))
    }

    suspend fun saveShipmentDraft(viewModel: DebugShipmentViewModel) {
        val state = viewModel.state.value
        val orgId = state.selectedOrganizationId?.toString() ?: viewModel.activeOrgStore.orgId.value
        if (orgId.isBlank()) {
            viewModel.state.value = viewModel.state.value.copy(error = "Выберите организацию")
            return
        }
        val counterparty = Counterparty(
            name = if (state.recipientName.isBlank()) "Получатель" else state.recipientName,
            inn = if (state.recipientInn.isBlank()) null else state.recipientInn,
            kpp = if (state.recipientKpp.isBlank()) null else state.recipientKpp,
            address = if (state.recipientAddress.isBlank()) null else state.recipientAddress,
        )
        val repository: WarehouseDocumentRepository = viewModel.stockRepository
        val counterpartyJson = DocumentJson.encodeCounterparty(counterparty)
        val linesJson = DocumentJson.json.encodeToString(ListSerializer(ReceiptItem.serializer()), state.items)
        // Follows the same flow as the receipt save, but with type "shipment", the recipient
        // fields and stockRepository.
        viewModel.draftId = repository.saveDraft(
            orgId,
            "shipment",
            state.documentNumber,
            state.documentDate,
            counterpartyJson,
            linesJson,
            state.items.sumOf { it.total.toDouble() }.toFloat(),
            viewModel.draftId,
        )
        // Unlike the receipt save, hasUnsavedChanges is not touched here.
        viewModel.state.value = viewModel.state.value.copy(error = null)
    }

    // Consumes queued messages one by one until the pending counter drops to zero.
    suspend fun runWorkersUntilDone(actor: v84) {
        val remaining = (actor.d as o04).L as AtomicInteger
        // The counter must be positive on entry; otherwise check throws IllegalStateException.
        check(remaining.get() > 0)
        // Each pass checks for cancellation, then hands one message to the consumer; the loop ends
        // when the decrement reaches zero.
        do {
            (actor.a as CoroutineScope).coroutineContext.ensureActive()
            val consumer = actor.b as suspend (Any?) -> Any?
            consumer(oy.H(actor.c as oy))
        } while (remaining.decrementAndGet() != 0)
    }

    // Dismisses the shown message once its display time (adjusted for accessibility) has passed.
    suspend fun awaitTimeoutAndDismiss(data: tc4?, accessibility: s1?) {
        // A null message needs no timer.
        if (data == null) {
            return
        }
        // Base time chosen by b20.A(1): 4000 ms, 10000 ms, or no limit.
        val duration = when (b20.A(1)) {
            0 -> 4000L
            1 -> 10000L
            2 -> Long.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
        var timeout = Long.MAX_VALUE
        if (accessibility != null) {
            val manager: AccessibilityManager = (accessibility as ia).a
            // On API 29 and later, with a finite base time, the value from vi.b is used unless it
            // equals Int.MAX_VALUE, in which case timeout stays Long.MAX_VALUE; on older APIs, or
            // with no limit, the base time is used as is.
            if (duration < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                val recommended = vi.b(manager, duration.toInt(), 3)
                if (recommended != Int.MAX_VALUE) {
                    timeout = recommended.toLong()
                }
            } else {
                timeout = duration
            }
        } else {
            timeout = duration
        }
        delay(timeout)
        val continuation: c60 = data.b
        // Resumes only when t() is a j53; otherwise nothing is done after the delay.
        if (continuation.t() is j53) {
            continuation.resumeWith(Result.success(SnackbarResult.Dismissed))
        }
    }

    suspend fun collectInto(flow: ul1, target: xo3) {
        flow.collect(vd4(target, 1))
    }

    suspend fun animateToZero(owner: ud0, spec: ai) {
        val animatable = owner.c as xg
        // Suspends until xg.b returns after animating the value toward 0 with the given spec.
        xg.b(animatable, 0.0f, spec, null, 12)
    }

    suspend fun runGestures(scope: uk3, owner: wh4) {
        sp5.e(scope, w64(owner, null))
    }
}
