/*
 * Callback that runs one of four actions chosen by kind, with the slots first to fourth holding
 * objects that run casts back for that action. Kind 0 starts a capture to a new URI, and kind 1
 * ends a drag by swapping with the nearest entry. Kind 2 handles back in a folder browser, and
 * kind 3 passes three text values to a confirm handler.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class FolderPickerAction implements ActionCallback {
    public final Object first;
    public final ObservableState fourth;
    public final Object second;
    public final int kind;
    public final MutableLayoutState third;

    public FolderPickerAction(Object obj, Object obj2, MutableLayoutState mutableLayoutState, ObservableState observableState, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = mutableLayoutState;
        this.fourth = observableState;
    }

    /**
     * Stores the three states so that run passes them to onConfirm in the order given here.
     */
    public FolderPickerAction(ComposableContent composableContent, MutableLayoutState mutableLayoutState, MutableLayoutState mutableLayoutState2, MutableLayoutState mutableLayoutState3) {
        this.kind = 3;
        this.first = composableContent;
        this.third = mutableLayoutState;
        this.fourth = mutableLayoutState2;
        this.second = mutableLayoutState3;
    }

    /**
     * For kind 1, fourth carries the holder of the dragged index and third carries the drag offset
     * state.
     */
    public FolderPickerAction(ZeroDescriptor zeroDescriptor, Function2 function2, ProgressController progressController, MutableLayoutState mutableLayoutState) {
        this.kind = 1;
        this.first = zeroDescriptor;
        this.second = function2;
        this.fourth = progressController;
        this.third = mutableLayoutState;
    }

    @Override
    public final Object run() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ObservableState obj = this.fourth;
        MutableLayoutState obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                Context context = (Context) obj4;
                PermissionRequester sr = (PermissionRequester) obj3;
                MutableLayoutState b = (MutableLayoutState) obj;
                // The flag is cleared and the new URI is stored before launching, so the launcher
                // reads the URI just written.
                obj2.setValue(Boolean.FALSE);
                b.setValue(ChatScreenKt.newCaptureUri(context));
                sr.launch((Uri) b.getValue());
                return unit;
            case 1:
                ZeroDescriptor entries = (ZeroDescriptor) obj4;
                Function2 onSwapped = (Function2) obj3;
                ProgressController manager = (ProgressController) obj;
                // A negative index means no drag is active; the swap search is skipped, but the
                // reset below still runs.
                int d = manager.getIndex();
                if (d >= 0) {
                    EntryValue entry = (EntryValue) entries.get(d);
                    // The drop position is the dragged entry's position plus the accumulated
                    // offset, or the offset alone when no entry sits at that index.
                    long j = Duration2.plus(entry != null ? entry.position() : 0L, ((Duration2) obj2.getValue()).packedValue);
                    EntryMap s = entries.entryMap;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = s.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // The dragged entry is left out so that it cannot match itself.
                        if (((Number) ((Map.Entry) next).getKey()).intValue() != d) {
                            arrayList.add(next);
                        }
                    }
                    // Entry with the smallest distance to the moved position
                    Iterator it2 = arrayList.iterator();
                    Object next2;
                    if (!it2.hasNext()) {
                        next2 = null;
                    } else {
                        next2 = it2.next();
                        if (it2.hasNext()) {
                            float b2 = Duration2.magnitude(Duration2.minus(((EntryValue) ((Map.Entry) next2).getValue()).position(), j));
                            do {
                                Object next4 = it2.next();
                                float b3 = Duration2.magnitude(Duration2.minus(((EntryValue) ((Map.Entry) next4).getValue()).position(), j));
                                // The strict comparison keeps the earlier entry when distances are
                                // equal; with distances 5, 3, 3 the second entry wins.
                                if (Float.compare(b2, b3) > 0) {
                                    next2 = next4;
                                    b2 = b3;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    Map.Entry entry2 = (Map.Entry) next2;
                    Integer num = entry2 != null ? (Integer) entry2.getKey() : null;
                    if (num != null && num.intValue() != d) {
                        // onSwapped gets the dragged index first and the nearest entry's key
                        // second.
                        onSwapped.invoke(Integer.valueOf(d), Integer.valueOf(num.intValue()));
                    }
                }
                // The drag state resets whether or not a swap happened.
                manager.setIndex(-1);
                obj2.setValue(new Duration2(0L));
                return unit;
            case 2:
                FolderBrowserViewModel viewModel = (FolderBrowserViewModel) obj4;
                ActionCallback actionCallback = (ActionCallback) obj3;
                // Moves up one folder only on the folders tab with a folder open; otherwise the
                // fallback callback runs.
                if (Objects2.areEqual((String) obj2.getValue(), "folders") && ((UiState2) obj.getValue()).currentFolder != null) {
                    viewModel.updateParentFolder();
                } else {
                    actionCallback.run();
                }
                return unit;
            default:
                ComposableContent handler = (ComposableContent) obj4;
                MutableLayoutState onSimilarScanRequested = (MutableLayoutState) obj3;
                MutableLayoutState onTextRecognized = (MutableLayoutState) obj;
                String str2 = (String) obj2.getValue();
                String str3 = (String) onSimilarScanRequested.getValue();
                String str = (String) onTextRecognized.getValue();
                // The order is third, fourth, second, which matches the three state arguments of
                // the constructor in order.
                handler.onConfirm(str2, str, str3);
                return unit;
        }
    }
}
