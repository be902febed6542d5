/*
 * Bundles many small callbacks into one class: run switches on caseId and treats receiver and
 * argument as the objects that branch casts them to. Branches cover sheet drag settling, text
 * input forwarding, embedded view removal, semantics bound refreshes, layout state writes,
 * subscriber release, dismiss-property collection, a layout measuring pass, control-word slot
 * iteration, in-place list filtering and a selection-handle position. Most branches return
 * Unit.INSTANCE; a few return Boolean.TRUE, a newly built value or a loaded result. The three
 * fields are final, so one instance always runs the same branch on the same pair of objects.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.RandomAccess;

public final class DispatchLambda extends AbstractLambda implements ActionCallback {
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    /**
     * No argument is checked here; a receiver or argument of the wrong type fails only when run
     * casts it, with ClassCastException. Any caseId outside 0 to 23 reaches the default selection
     * branch.
     */
    public DispatchLambda(final Object receiver, final int caseId, final Object argument) {
        super(0);
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object run() {
        switch (caseId) {
            case 0: {
                final DragController controller = (DragController) receiver;
                final DragHolder holder = (DragHolder) controller.holder;
                final SheetValue target = (SheetValue) argument;
                // positionOf gives NaN when the target has no anchor position; then the drag
                // deltas and the target are left as they are, but settle still runs.
                final float position = controller.anchors().positionOf(target);
                if (!Float.isNaN(position)) {
                    final DragController drag = holder.controller;
                    DragDelta delta = (DragDelta) drag.deltaX;
                    // The horizontal delta jumps to the anchor position and the vertical delta is
                    // zeroed before the pending target is cleared.
                    delta.update(position);
                    ((DragDelta) drag.deltaY).update(0.0F);
                    controller.setTarget(null);
                }
                controller.settle(target);
                return Unit.INSTANCE;
            }
            case 1: {
                // Key and motion events are forwarded unchanged, and the handler's return value
                // becomes run's result.
                return TextInputHandler.handleKeyEvent((TextInputHandler) receiver, (KeyEvent) argument);
            }
            case 2: {
                return TextInputHandler.handleMotionEvent((TextInputHandler) receiver, (MotionEvent) argument);
            }
            case 3: {
                final TextInputHandler inputHandler = (TextInputHandler) receiver;
                android.view.ViewGroup group = inputHandler.getAndroidViewsHandler$ui_release();
                final View view = (AndroidViewHolder) argument;
                group.removeViewInLayout(view);
                // The inner remove drops the view-to-node entry and returns the node, which is
                // then the key removed from the node-to-view map, so both maps lose the pairing in
                // one statement.
                inputHandler.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder().remove(inputHandler.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(view));
                // Resets the detached view's accessibility importance to the platform's auto
                // value, 0.
                view.setImportantForAccessibility(0);
                return Unit.INSTANCE;
            }
            case 4: {
                final SemanticsHost semanticsHost = (SemanticsHost) argument;
                final SiblingNode siblingNode = (SiblingNode) receiver;
                final AnimatedFloat startNode = siblingNode.startNode;
                final AnimatedFloat endNode = siblingNode.endNode;
                final Float startValue = siblingNode.startValue;
                final Float endValue = siblingNode.endValue;
                // Each delta compares the value the animated node produces now with the value
                // recorded on the previous run; a missing node or a value not yet recorded counts
                // as no change, so the first run only records.
                float startDelta = 0.0F;
                if (startNode != null && startValue != null) {
                    startDelta = ((Number) startNode.valueProvider.run()).floatValue() - startValue.floatValue();
                }
                float endDelta = 0.0F;
                if (endNode != null && endValue != null) {
                    endDelta = ((Number) endNode.valueProvider.run()).floatValue() - endValue.floatValue();
                }
                // Bounds and notification work happen only when either value moved; e.g. a start
                // value going from 4 to 6 gives startDelta 2 and triggers it.
                if (startDelta != 0.0F || endDelta != 0.0F) {
                    int baseNodeId = semanticsHost.indexOf(siblingNode.index);
                    final SemanticsSlot slot = (SemanticsSlot) semanticsHost.slots().get(semanticsHost.startKey);
                    if (slot != null) {
                        // An IllegalStateException while computing or applying bounds is
                        // swallowed, leaving that view's bounds as they were while the end view
                        // and the notification still run.
                        try {
                            final BoundsView startView = semanticsHost.startView;
                            if (startView != null) {
                                android.graphics.Rect rect = semanticsHost.boundsOf(slot);
                                startView.node.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    final SemanticsSlot slot2 = (SemanticsSlot) semanticsHost.slots().get(semanticsHost.endKey);
                    if (slot2 != null) {
                        try {
                            final BoundsView endView = semanticsHost.endView;
                            if (endView != null) {
                                android.graphics.Rect rect = semanticsHost.boundsOf(slot2);
                                endView.node.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    // The host is invalidated only after both views have received their new
                    // bounds.
                    semanticsHost.host.invalidate();
                    final SemanticsSlot targetSlot = (SemanticsSlot) semanticsHost.slots().get(baseNodeId);
                    // The listener is told only when the slot for baseNodeId has an entry with a
                    // listener; the animated nodes are stored under that id before notifyChanged
                    // runs.
                    if (targetSlot != null && targetSlot.entry != null) {
                        final SettingsListener listener = targetSlot.entry.listener;
                        if (listener != null) {
                            if (startNode != null) {
                                semanticsHost.startMap.put(baseNodeId, startNode);
                            }
                            if (endNode != null) {
                                semanticsHost.endMap.put(baseNodeId, endNode);
                            }
                            semanticsHost.notifyChanged(listener);
                        }
                    }
                }
                // Always records the current values, even when nothing changed, so the next run
                // measures change from now; each provider is read a second time here.
                if (startNode != null) {
                    siblingNode.startValue = (Float) startNode.valueProvider.run();
                }
                if (endNode != null) {
                    siblingNode.endValue = (Float) endNode.valueProvider.run();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((Theme) (Theme) receiver).apply(argument);
                return Unit.INSTANCE;
            }
            case 6: {
                final PackedSize packedSize = (PackedSize) receiver;
                long packedValue = packedSize.packed;
                MutableLayoutState state = (MutableLayoutState) argument;
                // Writes the state only when the packed value or the alignment differs from the
                // stored one, so an equal size causes no state write.
                if (!Packed.areEqual(packedValue, ((PackedSize) state.getValue()).packed) || !Objects2.areEqual(packedSize.alignment, ((PackedSize) state.getValue()).alignment)) {
                    state.setValue(packedSize);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ((ScrollState) (ScrollState) receiver).callback.invoke((ScrollEvent) argument);
                return Unit.INSTANCE;
            }
            case 8: {
                final ListenerPool pool = ((PoolHolder) (PoolHolder) receiver).pool;
                Subscriber sub = (Subscriber) argument;
                Object lock = pool.lock;
                synchronized (lock) {
                    // remove returns false for a subscriber that is not in the set, so a repeated
                    // removal never releases the pool; release runs only for the removal that
                    // empties the set, and holding pool.lock makes the removal and the emptiness
                    // check one step for other code locking on it.
                    if (((java.util.LinkedHashSet) pool.subscribers).remove(sub) && ((java.util.LinkedHashSet) pool.subscribers).isEmpty()) {
                        pool.release();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final Callback callback = ((Owner) (Owner) receiver).callback;
                // Only the request id is carried into the Response, and the branch reports TRUE
                // every time.
                int id = ((Request) argument).id;
                callback.invoke(new Response(id));
                return Boolean.TRUE;
            }
            case 10: {
                ((ResultHolder) receiver).value = ((Source) argument).read();
                return Unit.INSTANCE;
            }
            case 11: {
                ((ResultHolder) receiver).value = ProductMapper.map((SubscriptionFragment) argument, Defaults.DEFAULT_OPTIONS);
                return Unit.INSTANCE;
            }
            case 12: {
                ((Dispatcher) (Dispatcher) receiver).dispatch((LayoutNode) argument);
                return Unit.INSTANCE;
            }
            case 13: {
                final NodeChain chain = ((SettingsListener) (SettingsListener) receiver).nodeChain;
                final ResultHolder holder = (ResultHolder) argument;
                // When the root's aggregate mask lacks bit 8, returns without walking the chain.
                if ((chain.root.aggregateMask & 8) == 0) {
                    return Unit.INSTANCE;
                }
                // Walks the chain from head through nextNode and, for each node with bit 8 in
                // kindMask, does a depth-first search over its delegates using current plus a
                // deque created only when needed.
                for (LayoutNode parent = chain.head; parent != null; parent = parent.nextNode) {
                    if ((parent.kindMask & 8) != 0) {
                        LayoutNode current = parent;
                        NodeVector deque = null;
                        while (current != null) {
                            // A swipe-enabled Dismissible replaces holder.value with a fresh scope
                            // marked swipeEnabled, a dismiss-enabled one marks whatever scope
                            // holder.value holds, and onDismiss then receives that scope.
                            if (current instanceof Dismissible) {
                                final Dismissible dismissible = (Dismissible) current;
                                if (dismissible.isSwipeEnabled()) {
                                    final PropertyScope scope = new PropertyScope();
                                    holder.value = scope;
                                    scope.swipeEnabled = true;
                                }
                                if (dismissible.isDismissEnabled()) {
                                    ((PropertyScope) holder.value).dismissEnabled = true;
                                }
                                dismissible.onDismiss((PropertyScope) holder.value);
                            } else if ((current.kindMask & 8) != 0 && current instanceof DelegatingNode) {
                                // Only delegate children with bit 8 count. With exactly one, it
                                // becomes current and the loop continues without the deque; with
                                // two or more, the first (held in current) and each later one go
                                // onto a 16-slot deque. E.g. children A and B: A becomes current,
                                // then B pushes A and B and clears current.
                                LayoutNode child = ((DelegatingNode) current).delegate;
                                int childCount = 0;
                                while (child != null) {
                                    if ((child.kindMask & 8) != 0) {
                                        childCount++;
                                        if (childCount == 1) {
                                            current = child;
                                        } else {
                                            if (deque == null) {
                                                deque = new NodeVector(new LayoutNode[16]);
                                            }
                                            if (current != null) {
                                                deque.add(current);
                                                current = null;
                                            }
                                            deque.add(child);
                                        }
                                    }
                                    child = child.nextChild;
                                }
                                if (childCount == 1) {
                                    continue;
                                }
                            }
                            // Reached after a Dismissible, a node that is not delegating, or a
                            // delegate with zero or several matching children; pop supplies the
                            // next node, and the inner loop ends when it yields null.
                            current = NodeUtils.pop(deque);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                final SettingsValue snapshot = (SettingsValue) ((ValueHolder) (ValueHolder) receiver).getValue();
                final SettingsSyncState syncState = (SettingsSyncState) argument;
                // The request pairs the settings flow's current value with the receiver's
                // snapshot, and SyncResult keeps the state, the snapshot and the request together.
                final SyncRequest request = new SyncRequest((IntProgressionBase) syncState.settings.flow.getValue(), snapshot);
                return new SyncResult(syncState, snapshot, request);
            }
            case 15: {
                // The callback reference can yield null, in which case the snapshot event is
                // dropped.
                final ValueCallback callback = ((Callbacks) (Callbacks) receiver).callback.get();
                if (callback != null) {
                    Snapshot snap = (Snapshot) argument;
                    callback.invoke(new SnapshotEvent(snap));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final LayoutPass pass = (LayoutPass) receiver;
                final PassState state = pass.state;
                // Starts a pass: version goes to 0 and each child's current depth moves into
                // previousDepth, replaced by Integer.MAX_VALUE as a marker checked after
                // measuring.
                state.version = 0;
                NodeVector children = state.owner.allChildren();
                Object[] nodes = children.content;
                int nodeCount = children.size;
                int idx = 0;
                while (idx < nodeCount) {
                    LayoutPass child = ((SettingsListener) nodes[idx]).layoutState.pass;
                    child.previousDepth = child.currentDepth;
                    child.currentDepth = Integer.MAX_VALUE;
                    // Children used in the layout block are demoted to NotUsed before measuring.
                    if (child.usage == UsageState.InLayoutBlock) {
                        child.usage = UsageState.NotUsed;
                    }
                    idx++;
                }
                SettingsListener owner = state.owner;
                final SettingsListener owner2 = state.owner;
                children = owner.allChildren();
                nodes = children.content;
                nodeCount = children.size;
                idx = 0;
                while (idx < nodeCount) {
                    LayoutPass child = ((SettingsListener) nodes[idx]).layoutState.pass;
                    // Pending flags are cleared for every child before measuring; the last loop
                    // copies whatever measuring set into committed.
                    child.flags.pending = false;
                    idx++;
                }
                final Snapshot lookahead = pass.root().lookahead;
                // With a lookahead snapshot, each child's snapshot takes the lookahead's pending
                // flag for the duration of the measure and is reset to false right after it.
                if (lookahead != null) {
                    final boolean flag = lookahead.pending;
                    final ChildrenList children2 = (ChildrenList) owner2.childrenList();
                    idx = 0;
                    nodeCount = children2.content.size;
                    while (idx < nodeCount) {
                        SettingsListener child = (SettingsListener) children2.get(idx);
                        Snapshot snap = child.nodeChain.owner.findSnapshot();
                        if (snap != null) {
                            snap.pending = flag;
                        }
                        idx++;
                    }
                }
                ((Measurer) (Measurer) argument).beginMeasure().finish();
                final Snapshot lookahead2 = pass.root().lookahead;
                if (lookahead2 != null) {
                    final ChildrenList children3 = (ChildrenList) owner2.childrenList();
                    idx = 0;
                    nodeCount = children3.content.size;
                    while (idx < nodeCount) {
                        SettingsListener child = (SettingsListener) children3.get(idx);
                        Snapshot snap = child.nodeChain.owner.findSnapshot();
                        if (snap != null) {
                            snap.pending = false;
                        }
                        idx++;
                    }
                }
                children = owner2.allChildren();
                nodes = children.content;
                nodeCount = children.size;
                idx = 0;
                while (idx < nodeCount) {
                    LayoutPass child = ((SettingsListener) nodes[idx]).layoutState.pass;
                    int prevDepth = child.previousDepth;
                    int curDepth = child.currentDepth;
                    // A child that had a depth before the pass but still holds the MAX_VALUE
                    // marker after measuring gets updateDepth(true); e.g. previous 3 and current
                    // MAX_VALUE triggers it, while previous 3 and current 5 does not.
                    if (prevDepth != curDepth) {
                        if (curDepth == Integer.MAX_VALUE) {
                            child.updateDepth(true);
                        }
                    }
                    idx++;
                }
                children = owner2.allChildren();
                nodes = children.content;
                nodeCount = children.size;
                idx = 0;
                while (idx < nodeCount) {
                    LayoutPass child = ((SettingsListener) nodes[idx]).layoutState.pass;
                    Flags flags = child.flags;
                    flags.committed = flags.pending;
                    idx++;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final DragState drag = (DragState) receiver;
                drag.anchors = (AnchorsState) argument;
                return Unit.INSTANCE;
            }
            case 18: {
                final DragState drag2 = (DragState) receiver;
                // The sheet's confirmStateChange decides whether PartiallyExpanded is allowed;
                // only on true is the expand coroutine launched in the given scope, and TRUE is
                // returned either way.
                final boolean consumed = (Boolean) ((ValueCallback) drag2.sheet.confirmStateChange).invoke(SheetValue.PartiallyExpanded);
                if (consumed) {
                    Coroutines.launch(
                            (CoroutineScope) argument,
                            null,
                            null,
                            new ExpandSheet(drag2, null, 3),
                            3
                    );
                }
                return Boolean.TRUE;
            }
            case 19: {
                // Loads on the IO dispatcher with a SerializeTask built from the serializer and
                // returns the loaded result.
                return ReplyIconCache.load(IoDispatcher.IO, (DataStore) receiver, false, new SerializeTask((Serializer) argument, null, 1)).result;
            }
            case 20: {
                ((PreferencesHolder) argument).getClass();
                return new java.io.File(((android.content.Context) receiver).getApplicationContext().getFilesDir(), "datastore/".concat("chat_seen".concat(".preferences_pb")));
            }
            case 21: {
                final ControlMap controlMap = (ControlMap) receiver;
                final Consumer consumer = (Consumer) argument;
                final Object[] values = controlMap.slots;
                final long[] control = controlMap.control;
                // last is the index of the final control word read; an array shorter than two
                // words makes last negative, and nothing is visited.
                final int last = control.length - 2;
                if (last >= 0) {
                    int base = 0;
                    while (true) {
                        long slotsMask = control[base];
                        // each control byte below 0x80 marks an occupied slot of this group
                        if ((~slotsMask << 7 & slotsMask & 0x8080808080808080L) != -9187201950435737472L) {
                            // count is 8 for each group before last: e.g. base 1 and last 3 give
                            // ~(-2) = 1, and 1 >>> 31 = 0. At base == last, ~0 >>> 31 is 1, so
                            // only 7 slots are read.
                            int count = 8 - (~(base - last) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                // The low byte of slotsMask describes the current slot, and the
                                // value for group base and slot s sits at values[base * 8 + s],
                                // e.g. base 2 and slot 3 read values[19].
                                if ((0xffL & slotsMask) < 128L) {
                                    consumer.accept(values[(base << 3) + slot]);
                                }
                                slotsMask >>= 8;
                            }
                            // A group shorter than 8 slots can only be the last one, so the scan
                            // ends there.
                            if (count != 8) {
                                break;
                            }
                        }
                        if (base == last) {
                            break;
                        }
                        base++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final CachedValue snapshot = (CachedValue) receiver;
                // A non-null cached value is returned as is; otherwise a disabled provider gives
                // null and an enabled one gives a rect at offset 0 sized by the hash of its key.
                if (snapshot != null) {
                    return snapshot;
                }
                final Provider provider = (Provider) argument;
                if (!provider.config().enabled) {
                    return null;
                }
                return RectUtils.fromOffsetAndSize(0L, HashUtils.hashOf(provider.key));
            }
            case 23: {
                final CachedKey key = (CachedKey) receiver;
                final CacheEntry entry = (CacheEntry) argument;
                // Items are filtered only when the key differs from the entry's own key.
                if (!Objects2.areEqual(key, entry.key)) {
                    final ArrayList items = entry.items;
                    final ValueCallback matcher = new KeyMatcher(key, 1);
                    // removes every item the matcher accepts, in place
                    if (!(items instanceof RandomAccess)) {
                        if (items instanceof MappedMarker && !(items instanceof MutableIterableMarker)) {
                            CastErrors.fail(items, "kotlin.collections.MutableIterable");
                            throw null;
                        }
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            if ((Boolean) matcher.invoke(iterator.next())) {
                                iterator.remove();
                            }
                        }
                    } else {
                        // Compaction keeps order: kept items slide down to writeIndex, then the
                        // tail is removed from the end backwards so nothing shifts. E.g. [a, b, c]
                        // with b matching: a stays, c moves to index 1, readIndex becomes 2, and
                        // removing index 2 leaves [a, c].
                        int readIndex = 0;
                        final int lastIndex = items.size() - 1;
                        if (lastIndex >= 0) {
                            int writeIndex = 0;
                            while (true) {
                                Object item = items.get(readIndex);
                                if (!(Boolean) matcher.invoke(item)) {
                                    if (writeIndex != readIndex) {
                                        items.set(writeIndex, item);
                                    }
                                    writeIndex++;
                                }
                                if (readIndex == lastIndex) {
                                    // After the last read, readIndex is reused to hold the new
                                    // size.
                                    readIndex = writeIndex;
                                    break;
                                }
                                readIndex++;
                            }
                        }
                        if (readIndex < items.size()) {
                            int removeIndex = items.size() - 1;
                            if (readIndex <= removeIndex) {
                                while (true) {
                                    items.remove(removeIndex);
                                    if (removeIndex == readIndex) {
                                        break;
                                    }
                                    removeIndex--;
                                }
                            }
                        }
                    }
                    // After filtering, the entry's update consumer, when present, is notified with
                    // a null second argument.
                    ScopeUpdate feedback = entry.update;
                    if (feedback != null) {
                        final Consumer consumer = feedback.consumer;
                        if (consumer != null) {
                            consumer.notifyUpdate(feedback, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final SelectionState selState = (SelectionState) receiver;
                final long packedOffset = ((PackedOffset) ((MutableLayoutState) argument).getValue()).packedValue;
                SelectionOffset selection = selState.currentDuration();
                long result;
                // Each path lacking a selection, owner, non-empty text, layout or a close enough
                // pointer falls out of this block to the unspecified result.
                resolve: {
                    if (selection != null) {
                        long offset = selection.value;
                        final Owner innerOwner = selState.owner;
                        final AnnotatedText text = innerOwner != null ? innerOwner.layout.text : null;
                        if (text != null && text.chars.length() != 0) {
                            final SelectionMode mode = (SelectionMode) selState.mode.getValue();
                            int branch;
                            if (mode == null) {
                                branch = -1;
                            } else {
                                branch = SelectionModeSwitch.$SwitchMap$unnamed$SelectionMode[mode.ordinal()];
                            }
                            // Branches 1 and 2 take the high 32 bits of the field's packed value,
                            // branch 3 the low 32 bits, and any other branch ends in noWhenBranch
                            // and returns null; a null mode gives -1 and falls to the unspecified
                            // result.
                            if (branch != -1) {
                                long packedPart;
                                if (branch != 1 && branch != 2) {
                                    if (branch != 3) {
                                        Errors.noWhenBranch();
                                        return null;
                                    }
                                    packedPart = selState.fieldValue().packed & 0xffffffffL;
                                } else {
                                    packedPart = selState.fieldValue().packed >> 32;
                                }
                                int rawOffset = (int) packedPart;
                                final Owner layoutOwner = selState.owner;
                                if (layoutOwner != null) {
                                    final TextLayout layout = layoutOwner.layoutResult();
                                    if (layout != null) {
                                        final Owner textOwner = selState.owner;
                                        if (textOwner != null) {
                                            final AnnotatedText ownerText = textOwner.layout.text;
                                            if (ownerText != null) {
                                                // The raw offset goes through the offset mapping and
                                                // is clamped to 0 through the text length, e.g. 12
                                                // in a 10-character text becomes 10.
                                                int transformed = Ranges.clampInt(selState.offsetMapping.originalToTransformed(rawOffset), 0, ownerText.chars.length());
                                                float x = SelectionOffset.xOf(layout.toLocal(offset));
                                                final ParagraphSet paragraphs = layout.paragraphs;
                                                int line = paragraphs.lineForOffset(transformed);
                                                final LineMetrics lines = paragraphs.lines;
                                                float left = paragraphs.lineLeft(line);
                                                float right = paragraphs.lineRight(line);
                                                // The line ends are ordered with min and max because
                                                // lineLeft can exceed lineRight; e.g. x 130 on a
                                                // line from 0 to 100 clamps to 100.
                                                float clampedX = Ranges.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                                // only snap when no size is known or the pointer stays within half the width
                                                if (PackedOffset.areEqual(packedOffset, 0L) || !(Math.abs(x - clampedX) > (int) (packedOffset >> 32) / 2)) {
                                                    // With a packed width of 80 the 30-pixel overshoot
                                                    // above is within 80 / 2 = 40 and snaps; with a
                                                    // width of 40 it would not.
                                                    float top = lines.lineTop(line);
                                                    // The result packs the clamped x with the vertical
                                                    // middle of the line, e.g. top 10 and bottom 30 give
                                                    // 20.
                                                    result = OffsetPacking.pack(clampedX, (lines.lineBottom(line) - top) / 2.0F + top);
                                                    break resolve;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // unspecified offset
                    result = 9205357640488583168L;
                }
                return new SelectionOffset(result);
            }
        }
    }
}
