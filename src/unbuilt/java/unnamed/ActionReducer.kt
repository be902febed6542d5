/*
 * Turns a single argument into a result by switching on the integer kind, using target as the
 * object each branch works on, so one class stands in for many small unrelated functions. A
 * constructor either takes kind and target directly or fixes kind at 9 or 17. The branches cover
 * formatting collection and map elements, retried state updates on view models, copies of form
 * states, building serializer descriptors and deleting one sync action row. A kind and target that
 * don't match fail with ClassCastException only when invoke runs.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.domain.TenderFilter
import kotlinx.serialization.builtins.serializer

/** Single-argument function whose behaviour is selected by [kind]. */
class ActionReducer : Function1<Any?, Any?> {
    /**
     * Any value outside 0..18 falls through to the else branch, which expects a jy4 target.
     */
    val kind: Int
    val target: Any?

    constructor(navigator: a33, options: j23) {
        // Always selects the navigation branch 9, with the navigator as target.
        kind = 9
        target = navigator
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 17 and stores only the entity, so a null entity makes invoke do nothing and
     * return Unit.
     */
    constructor(dao: SyncActionWriter, entity: SyncActionEntity?) {
        kind = 17
        target = entity
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Prints the placeholder when the collection contains itself, since calling toString
            // on it would recurse; a null element prints as "null".
            0 -> return if (o === target) "(this Collection)" else o.toString()
            1 -> {
                val map = target
                val entry = o as Map.Entry<*, *>
                return buildString {
                    val key = entry.key
                    // Keys and values are checked separately, so an entry (map, 5) prints "(this
                    // Map)=5".
                    append(if (key === map) "(this Map)" else key.toString())
                    append('=')
                    val value = entry.value
                    append(if (value !== map) value.toString() else "(this Map)")
                }
            }
            2 -> {
                val viewModel = target as UriPickerViewModel
                val uriString = (o as Uri?)?.toString()
                val state = viewModel.state
                // Reads state.value again on each pass and retries until state.i returns true, so
                // the copy is always built from the value that was just read.
                while (true) {
                    val current = state.value
                    if (state.i(current, UriPickerState.copyWithDefaults(current as UriPickerState, null, null, null, null, null, uriString, null, false, 703))) break
                }
                return Unit
            }
            3 -> return AppUpdateNotifier.updateDownloadProgress(target as AppUpdateNotifier, o as Int?)
            4 -> {
                val counterparty = target as Counterparty
                val form = o as CounterpartyFormState
                val name = counterparty.name
                // A null inn, kpp or address becomes an empty string, while name is passed as is;
                // an empty list replaces the seventh field.
                val inn = counterparty.inn ?: ""
                val kpp = counterparty.kpp ?: ""
                val address = counterparty.address ?: ""
                return CounterpartyFormState.copyWithDefaults(form, null, null, null, null, null, null, emptyList(), null, null, name, inn, kpp, address, null, null, null, null, null, null, false, false, null, 16769471)
            }
            5 -> {
                val callable = target as pb5
                return callable.call()
            }
            6 -> {
                val uri = target as Uri
                val form = o as CounterpartyFormState
                // Stores the URI as its string form.
                return CounterpartyFormState.copyWithDefaults(form, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, uri.toString(), null, false, false, null, 16646143)
            }
            7 -> return (target as us2).i(o as Int?)
            8 -> {
                val holder = target as qw3<*>
                val key = o as String
                val saved = holder.K
                // Returns true when nothing is saved or the saved Bundle lacks the key; a
                // non-Bundle K throws on the cast.
                return saved == null || !(saved as Bundle).containsKey(key)
            }
            9 -> {
                val navigator = target as a33
                val entry = o as d13
                val arguments = entry.R
                val destination = entry.L
                var result: Any? = null
                // Returns null when the entry has no destination or navigator.c gives null. It
                // returns the entry itself when the result equals its destination, and otherwise
                // returns a value built through navigator.b().
                if (destination != null) {
                    arguments.a()
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        result = if (navigated == destination) entry else navigator.b().b(navigated, navigated.g(arguments.a()))
                    }
                }
                return result
            }
            10 -> {
                val descriptor = target as ik3
                val intValue = o as Int
                // For index 2 this yields descriptor.e[2] + ": " + j(2).b().
                return descriptor.e[intValue] + ": " + descriptor.j(intValue).b()
            }
            11 -> {
                val serializer = target as cl3
                val builder = o as we0
                // Adds the two elements in order, "type" first and then "value", whose name wraps
                // the serial name of serializer.a in "kotlinx.serialization.Polymorphic<...>".
                we0.a(builder, "type", String.serializer().descriptor)
                we0.a(builder, "value", kr2.b("kotlinx.serialization.Polymorphic<" + (serializer.a as ve0).c() + ">", j84.e, arrayOf<f84>()))
                return Unit
            }
            12 -> {
                val viewModel = target as SessionHolder
                val uri = o as Uri?
                if (uri != null) m96.e(ov5.d(viewModel), null, null, ce(viewModel, uri, null, 13), 3)
                return Unit
            }
            13 -> {
                val holder = target as i21
                val value = o as ar1
                holder.i = value
                return Unit
            }
            14 -> {
                val source = target as g04
                val value = o as nx0
                return source.g(value)
            }
            15 -> {
                val descriptor = target as h84
                val intValue = o as Int
                // Same format as branch 10, but the second part comes from the array f instead of
                // a call to j.
                return descriptor.e[intValue] + ": " + descriptor.f[intValue].b()
            }
            16 -> {
                val item = target as ReceiptItem
                val state = o as ShipmentState
                // Every other field is kept, and the message is built from the item's name.
                return ShipmentState.copyWithDefaults(state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, d20.s("Товар '", item.name, "' заблокирован"), false, false, null, 125829119)
            }
            17 -> {
                val entity = target as SyncActionEntity?
                val connection = o as j14
                // Binds entity.id to parameter 1; use closes the statement even when execution
                // throws, and hf6.b runs only after a successful delete.
                if (entity != null) {
                    connection.i0("DELETE FROM `sync_actions` WHERE `id` = ?").use { statement ->
                        statement.i(1, entity.id)
                        statement.Y()
                    }
                    hf6.b(connection)
                }
                return Unit
            }
            18 -> {
                val viewModel = target as TenderSearchViewModel
                val query = o as String
                val state = viewModel.state
                while (true) {
                    val current = state.value as TenderSearchState
                    // Copies the filter with the new query, so its other settings stay as they
                    // were.
                    if (state.i(current, TenderSearchState.copyWithDefaults(current, null, null, false, null, current.filter.copy(query), false, false, null, 0, 495))) break
                }
                viewModel.refresh(true)
                viewModel.refresh(true)
                return Unit
            }
            else -> {
                val serializer = target as jy4
                val builder = o as we0
                // Adds the three element descriptors in the order first, second, third.
                we0.a(builder, "first", serializer.a.descriptor)
                we0.a(builder, "second", serializer.b.descriptor)
                we0.a(builder, "third", serializer.c.descriptor)
                return Unit
            }
        }
    }
}
