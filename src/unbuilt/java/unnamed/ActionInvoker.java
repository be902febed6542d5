/*
 * Dispatches a two-argument call to one of several behaviours, chosen by the kind value fixed at
 * construction, and each behaviour acts on the stored receiver. Most branches cast both arguments
 * and call getClass on them, which throws NullPointerException for null, so nulls are rejected
 * before any work starts. A branch then calls a receiver method, launches a coroutine in the
 * receiver's view-model scope, or rewrites a MutableStateFlow with a compare-and-set retry loop.
 * Branches that launch coroutines return Unit at once, without waiting for the launched work.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.seltezo.control.domain.ChatMessage;
import com.seltezo.control.domain.ReceiptItem;

import java.util.ArrayList;

public final class ActionInvoker extends FunctionReference2 implements Function2 {
    /**
     * Picks the branch in invoke: values 0 to 11 have their own case, and any other value runs the
     * default branch.
     */
    public final int kind;

    /**
     * The first seven arguments go to the superclass unchanged, and only the last one is kept here
     * as kind.
     */
    public ActionInvoker(int arity, Object receiver, Class owner, String name, String signature, int i, int i2, int i3) {
        super(arity, receiver, owner, name, signature, i, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only case 2 assigns this, and it is returned after the switch; every other case returns
        // directly.
        Unit unit;
        switch (this.kind) {
            case 0:
                return TextInputHandler.onInput((TextInputHandler) this.receiver, (InputEvent) obj, (InputState) obj2);
            case 1:
                ChatMessage chatMessage = (ChatMessage) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                chatMessage.getClass();
                ChatContactsViewModel chatContactsViewModel = (ChatContactsViewModel) this.receiver;
                chatContactsViewModel.getClass();
                // The lambda captures the view model, the message and the flag, and launch returns
                // before the lambda runs.
                Launcher.launch(ViewModelScope.of(chatContactsViewModel), null, null, new ChatMessageLambda(chatContactsViewModel, chatMessage, booleanValue, null, 0), 3);
                return Unit.INSTANCE;
            case 2:
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                ReorderViewModel reorderViewModel = (ReorderViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = reorderViewModel.state;
                // Moving an item onto its own index does nothing: the state is not updated and no
                // save is launched.
                if (intValue != intValue2) {
                    ArrayList items = CollectionUtils2.toMutableList(((ReorderUiState) mutableStateFlow.getValue()).items);
                    // Indices outside the list are ignored silently. Example with three items,
                    // moving 0 to 2: the remove leaves two items, and add at index 2 appends, so
                    // the first item becomes the last.
                    if (intValue >= 0 && intValue < items.size() && intValue2 >= 0 && intValue2 < items.size()) {
                        items.add(intValue2, (ReorderItem) items.remove(intValue));
                        // Re-reads the flow and retries compareAndSet until no other writer has
                        // replaced the value in between. Each attempt writes the reordered list
                        // computed above into a copy of the value current at that attempt.
                        while (true) {
                            Object value = mutableStateFlow.getValue();
                            if (mutableStateFlow.compareAndSet(value, ReorderUiState.copy((ReorderUiState) value, 0, null, null, null, null, false, items, 63))) {
                                break;
                            }
                        }
                        // Saving starts only after the state holds the new order, and it is given
                        // the same reordered list.
                        Launcher.launch(ViewModelScope.of(reorderViewModel), null, null, new SaveOrderLambda(reorderViewModel, items, null, 26), 3);
                    }
                }
                unit = Unit.INSTANCE;
                break;
            case 3:
                String sectionId = (String) obj;
                String content = (String) obj2;
                sectionId.getClass();
                content.getClass();
                EdmDocumentViewModel2 edmViewModel = (EdmDocumentViewModel2) this.receiver;
                edmViewModel.getClass();
                MutableStateFlow uiState = edmViewModel.uiState;
                Object current;
                EdmDocumentState documentState;
                ArrayList sectionList;
                // Each attempt rebuilds the section list from the latest state, so changes made
                // concurrently to other fields survive, and the loop repeats whenever
                // compareAndSet loses the race.
                do {
                    Object value;
                    current = value = uiState.getValue();
                    documentState = (EdmDocumentState) value;
                    Iterable sections = documentState.sections;
                    sectionList = new ArrayList<>(CollectionSizes.sizeOrDefault(sections, 10));
                    for (EdmSection section : (Iterable<EdmSection>) sections) {
                        // Only a section with a matching id is rebuilt, keeping its id, title and
                        // flag but taking the new content. When no id matches, an equal copy of
                        // the list is still written.
                        if (Intrinsics.areEqual(section.id, sectionId)) {
                            String id = section.id;
                            String title = section.title;
                            boolean flag = section.flag;
                            id.getClass();
                            title.getClass();
                            section = new EdmSection(id, title, flag, content);
                        }
                        sectionList.add(section);
                    }
                } while (!uiState.compareAndSet(current,
                        EdmDocumentState.copy(documentState, null, 0, null, null, null, false, false, false, false, false, false, false, false,
                        sectionList, null, null, null, false, false, false, false, false, false, false, null, 33546239)));
                return Unit.INSTANCE;
            case 4:
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                int index = ((Number) obj2).intValue();
                serialDescriptor.getClass();
                OptionalFieldReader reader = (OptionalFieldReader) this.receiver;
                reader.getClass();
                // True only when the element at index is not optional and its descriptor is
                // nullable: optional gives false, non-optional non-nullable gives false,
                // non-optional nullable gives true. The result is also stored on the reader.
                reader.present = ((serialDescriptor.isElementOptional(index)) || !serialDescriptor.getElementDescriptor(index).isNullable()) ? false : true;
                return Boolean.valueOf(reader.present);
            case 5:
                Context context = (Context) obj;
                Uri uri = (Uri) obj2;
                context.getClass();
                uri.getClass();
                FormViewModel formViewModel = (FormViewModel) this.receiver;
                formViewModel.getClass();
                // Runs the form view model's multi-step coroutine with the given context and uri,
                // then returns at once.
                Launcher.launch(ViewModelScope.of(formViewModel), null, null, new MultiStepCoroutine(formViewModel, context, uri, null, 1), 3);
                return Unit.INSTANCE;
            case 6:
                // Both items must be non-null; the receiver's replaceItem swaps the first item for
                // the second.
                ReceiptItem receiptItem = (ReceiptItem) obj;
                ReceiptItem receiptItem2 = (ReceiptItem) obj2;
                receiptItem.getClass();
                receiptItem2.getClass();
                ((FormViewModel) this.receiver).replaceItem(receiptItem, receiptItem2);
                return Unit.INSTANCE;
            case 7:
                // Cases 7 and 8 both forward the receiver, the callback and the continuation, and
                // return whatever runWith returns.
                return SuspendCalls.runWith((SuspendTarget) this.receiver, (ValueCallback) obj, (Continuation) obj2);
            case 8:
                return SuspendCalls.runWith((SuspendTarget) this.receiver, (ValueCallback) obj, (Continuation) obj2);
            case 9:
                Context context2 = (Context) obj;
                Uri uri2 = (Uri) obj2;
                context2.getClass();
                uri2.getClass();
                DebugShipmentViewModel debugShipmentViewModel = (DebugShipmentViewModel) this.receiver;
                debugShipmentViewModel.getClass();
                // Same as case 5, but aimed at the debug shipment view model.
                Launcher.launch(ViewModelScope.of(debugShipmentViewModel), null, null, new MultiStepCoroutine(debugShipmentViewModel, context2, uri2, null, 1), 3);
                return Unit.INSTANCE;
            case 10:
                ReceiptItem receiptItem3 = (ReceiptItem) obj;
                ReceiptItem receiptItem4 = (ReceiptItem) obj2;
                receiptItem3.getClass();
                receiptItem4.getClass();
                ((DebugShipmentViewModel) this.receiver).replaceItem(receiptItem3, receiptItem4);
                return Unit.INSTANCE;
            case 11:
                // Case 11 and the default branch do the same work. The first argument is a Number
                // narrowed to int, and the lambda receives the string before the int.
                int intValue3 = ((Number) obj).intValue();
                String str = (String) obj2;
                str.getClass();
                TaskViewModelContext taskViewModelContext = (TaskViewModelContext) this.receiver;
                taskViewModelContext.getClass();
                Launcher.launch(ViewModelScope.of(taskViewModelContext), null, null, new ActionSuspendLambda(taskViewModelContext, str, intValue3, null), 3);
                return Unit.INSTANCE;
            default:
                int intValue4 = ((Number) obj).intValue();
                String str2 = (String) obj2;
                str2.getClass();
                TaskViewModelContext taskViewModelContext2 = (TaskViewModelContext) this.receiver;
                taskViewModelContext2.getClass();
                Launcher.launch(ViewModelScope.of(taskViewModelContext2), null, null, new ActionSuspendLambda(taskViewModelContext2, str2, intValue4, null), 3);
                return Unit.INSTANCE;
        }
        // Reached only through the break in case 2.
        return unit;
    }
}
