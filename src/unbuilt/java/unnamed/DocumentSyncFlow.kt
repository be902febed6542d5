/*
 * Acts as one flow collector that handles each emitted value by switching on kind. first holds the
 * per-branch state or helper, and second usually holds the downstream collector. Some branches
 * transform the value before passing it on: they restore a saved option order, drop repeats or
 * leading values, stop on a failed predicate, run a side action, or map entity rows to documents.
 * Other branches only update interaction, ripple or animation state and emit nothing downstream.
 * Because the state in first lives on this object, sharing one instance across collections shares
 * that state.
 */
package unnamed

import androidx.work.impl.model.WorkSpec
import com.seltezo.control.data.db.WarehouseDocumentEntity
import com.seltezo.control.domain.WarehouseDocument
import java.io.Serializable
import kotlinx.serialization.json.JsonArray
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Flow collector whose behaviour is selected by [kind]; [second] is usually the downstream collector. */
class DocumentSyncFlow : wl1<Any?> {
    /**
     * Branches 1, 2 and 5 change the object held in first, so their behaviour depends on earlier
     * emits.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(source: t41, previous: qw3<Any?>, collector: wl1<Any?>) {
        kind = 1
        first = previous
        second = collector
    }

    constructor(action: Serializable, collector: wl1<Any?>, kind: Int) {
        this.kind = kind
        first = action
        second = collector
    }

    constructor(second: Any?, kind: Int, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Restores the saved option order and appends the options that were not saved.
                val collector = second as wl1<Any?>
                // Splitting "b, a,,c" gives ["b","a","c"]: blanks are trimmed and empty pieces
                // dropped.
                val stored = (value as oz2).c((first as OptionOrderStore).orderKey) as String?
                val savedKeys: List<String>? = if (stored != null) {
                    stored.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                } else null
                val names: List<String> = savedKeys ?: emptyList()
                // Names that match no option are skipped, and a repeated saved name yields the
                // option twice.
                val selected = names.mapNotNull { name -> OrderedOption.all.firstOrNull { it.key == name } }
                // Options left out of the saved list are appended in defaultOrder order.
                val others = OrderedOption.defaultOrder.filter { option -> selected.none { it === option } }
                collector.emit(selected + others)
            }
            1 -> {
                // Skips values equal to the previously emitted one.
                val previous = first as qw3<Any?>
                val last = previous.K
                // While K is ns5.a the value always passes, whatever it equals; after that only
                // values unequal to the last stored one get through.
                if (last === ns5.a || last != value) {
                    previous.K = value
                    (second as wl1<Any?>).emit(value)
                }
            }
            2 -> {
                // Drops values until the counter has reached one.
                val counter = first as ow3
                val count = counter.K
                // Starting from 0, exactly the first value is dropped and every later one is
                // forwarded.
                if (count >= 1) {
                    (second as wl1<Any?>).emit(value)
                } else {
                    counter.K = count + 1
                }
            }
            3 -> {
                // Emits while the predicate holds, then aborts the flow.
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as wl1<Any?>).emit(value)
                } else throw j(this)
            }
            4 -> {
                // Runs the action before passing the value on.
                val action = first as suspend (Any?) -> Any?
                val collector = second as wl1<Any?>
                // The action runs to completion before forwarding, and if it throws the value is
                // never emitted.
                action(value)
                collector.emit(value)
            }
            5 -> {
                val offsetSource = first as os2
                val pressMap = offsetSource.b
                val collector = second as wl1<Any?>
                val interaction: Any? = when (value) {
                    is an3 -> {
                        // The shifted copy is remembered under the original value so that later
                        // zm3 and bn3 values can be rewritten to refer to it.
                        val shifted = an3(s73.f(value.a, offsetSource.a))
                        pressMap.put(value, shifted)
                        shifted
                    }
                    is zm3 -> {
                        // When no mapping exists, the value is forwarded unchanged.
                        val press = pressMap.remove(value.a) as an3?
                        if (press != null) zm3(press) else value
                    }
                    is bn3 -> {
                        val press = pressMap.remove(value.a) as an3?
                        if (press != null) bn3(press) else value
                    }
                    else -> value
                }
                collector.emit(interaction)
            }
            6 -> {
                val scope = first as ht0
                val ripple = second as ht5
                when (value) {
                    is an3 -> ripple.g(value, scope)
                    is bn3 -> ripple.B(value.a)
                    is zm3 -> ripple.B(value.a)
                    else -> {
                        val layer = ripple.K as ud0
                        val alphaState = layer.b as b03<*>
                        val interactions = layer.d as ArrayList<Any?>
                        // Values of any other type return early, leaving the layer and layer.e
                        // untouched.
                        val isEnterEvent = value is jy1
                        if (isEnterEvent) interactions.add(value)
                        else if (value is ky1) interactions.remove(value.a)
                        else if (value is nn1) interactions.add(value)
                        else if (value is on1) interactions.remove(value.a)
                        else if (value is j71) interactions.add(value)
                        else if (value is k71) interactions.remove(value.a)
                        else if (value is i71) interactions.remove(value.a)
                        else return
                        val latest = interactions.lastOrNull() as t72?
                        if (layer.e != latest) {
                            if (latest != null) {
                                // The alpha is chosen by the incoming value while the spec is
                                // chosen by latest. For example, after jy1 and nn1 are added and
                                // the nn1 is then removed by an on1, latest is jy1 but the alpha
                                // is 0.0f.
                                val alpha = if (isEnterEvent) (alphaState.value as rz3).c
                                else if (value is nn1) (alphaState.value as rz3).b
                                else if (value is j71) (alphaState.value as rz3).a
                                else 0.0f
                                var spec = yz3.a
                                if (latest !is jy1) {
                                    if (latest is nn1) spec = ly4(45, w91.d, 2)
                                    else if (latest is j71) spec = ly4(45, w91.d, 2)
                                }
                                m96.e(scope, null, null, f23(layer, alpha, spec, null), 3)
                            } else {
                                val current = layer.e
                                val defaultSpec = yz3.a
                                // The 150 spec applies only when the interaction that ended is a
                                // j71; otherwise yz3.a is used.
                                val spec = if (current !is jy1 && current !is nn1 && current is j71) ly4(150, w91.d, 2)
                                else defaultSpec
                                m96.e(scope, null, null, m01(layer, spec, null, 28), 3)
                            }
                            // layer.e changes only when the latest interaction differs, so
                            // repeated events launch no new animation.
                            layer.e = latest
                        }
                    }
                }
            }
            7 -> {
                val offset = (value as s73).a
                val animatable = second as xg
                // Launches lg only when both offsets pass ia6.c and their s73.e values differ;
                // otherwise it suspends on animatable.e with the new offset.
                if (ia6.c((animatable.d() as s73).a) && ia6.c(offset) && s73.e((animatable.d() as s73).a) != s73.e(offset)) {
                    m96.e(first as ht0, null, null, lg(animatable, offset, null, 2), 3)
                } else {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> animatable.e(continuation, s73(offset)) }
                }
            }
            8 -> {
                val list = ArrayList<Any?>()
                for (entity in value as List<WarehouseDocumentEntity>) {
                    val json = (first as WarehouseDocumentRepositoryImpl).json
                    val decoded: Any? = try {
                        (json.a(nw1(gh4.a, gh4.a, 1), entity.counterpartyJson) as Map<*, *>)["name"] as String?
                    } catch (e: Throwable) {
                        cz3(e)
                    }
                    val name = if (decoded is cz3) null else decoded as String?
                    // Number of entries in the items array; 0 if it cannot be decoded.
                    val itemCount = try {
                        // A row whose items JSON fails to parse gets a count of 0 instead of
                        // breaking the whole list.
                        json.decodeFromString<JsonArray>(entity.itemsJson).size
                    } catch (e: Throwable) {
                        0
                    }
                    list.add(WarehouseDocument(entity.id, entity.number, entity.date, entity.type, entity.status, entity.warehouse, name ?: "—", itemCount, entity.comment, entity.createdAt, entity.updatedAt))
                }
                (second as wl1<Any?>).emit(list)
            }
            else -> {
                (second as h93).b(first as WorkSpec, value as ep0)
            }
        }
    }
}
