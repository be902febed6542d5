/*
 * Renders a chat feature as Compose UI and wires it to a `ChatContactsViewModel`. `ChatRoute`
 * obtains the view model and observes its `uiState`. With no selected contact it shows
 * `ChatScreen` with its contacts sheet; otherwise it shows one of three detail modes: the
 * conversation (`ConversationContent`), the contact profile or the chat media. Each screen turns
 * view-model methods into cached callbacks and passes them down to smaller composables declared
 * here, such as `MessageMenu`, `MessageBubble`, `ContactItem`, the placeholders and the action
 * rows. `ConversationContent` groups messages under day headers, using `parseTimestamp`.
 * `formatMessageTime`, `formatPhoneNumber` and `createCaptureUri` are standalone static helpers.
 * Most composables build change bits from their arguments, skip their body when the bits show
 * nothing new, and finally store a restart object holding their original arguments.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.ChatContactProfile;
import com.seltezo.control.domain.ChatMessage;
import com.seltezo.control.domain.PhoneInviteContact;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Holds only static functions; being abstract, it cannot be instantiated directly.
 */
public abstract class ChatScreenKt {
    /**
     * Contact-list screen: draws the top bar and the contact list inside `j34.b`, and adds the
     * contacts sheet only while `state.showContactsSheet` is true. It reads nothing from the view
     * model itself; every action arrives as a callback from `ChatRoute`.
     */
    public static final void ChatScreen(ChatState state, kr1 onSelectContact, ir1 onOpenContacts, ir1 onCloseContacts,
            ir1 onSyncContacts, kr1 onFilterChanged, ir1 onSubmitSearch, kr1 onInviteContact, ir1 onReloadContacts,
            ir1 onClearError, rl0 composer, int changed) {
        composer.b0(108117193);
        // Each argument gets a three-bit slot, starting at bit 1 and moving up three bits per
        // argument. A slot holds 4 times its base when the `composer.i` check on that argument is
        // true, and 2 times its base otherwise. For example, `onSelectContact` sits at bits 4–6
        // and contributes 32 or 16. The caller's `changed` bits are OR-ed in as well.
        int dirty = changed | (composer.i(state) ? 4 : 2) | (composer.i(onSelectContact) ? 32 : 16)
                | (composer.i(onOpenContacts) ? 256 : 128) | (composer.i(onCloseContacts) ? 2048 : 1024)
                | (composer.i(onSyncContacts) ? 16384 : 8192) | (composer.i(onFilterChanged) ? 131072 : 65536)
                | (composer.i(onSubmitSearch) ? 1048576 : 524288)
                | (composer.i(onInviteContact) ? 8388608 : 4194304)
                | (composer.i(onReloadContacts) ? 67108864 : 33554432)
                | (composer.i(onClearError) ? 536870912 : 268435456);
        // The mask 0x12492493 keeps bit 0 plus the lower bit of each of the ten slots (bits 1, 4,
        // 7 … 28). The mask equals 306783378 only when bit 0 is clear and every slot has its lower
        // bit set. So the body runs when bit 0 is set or any argument's check produced the upper
        // (4×) value.
        if (composer.Q(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // `listState` is shared by the scroll effect and `ChatListContent`, so both work from
            // the same list position object.
            qj2 listState = sj2.a(composer);
            Object fabVisibleValue = composer.N();
            xw1 empty = kl0.a;
            if (fabVisibleValue == empty) {
                // The visibility flag for the floating button starts as true and is created only
                // when the stored slot holds the `kl0.a` sentinel. It is also handed to
                // `ChatListContent`.
                fabVisibleValue = yg5.f(Boolean.TRUE);
                composer.j0(fabVisibleValue);
            }
            b03 fabVisible = (b03) fabVisibleValue;
            Object lastIndexValue = composer.N();
            if (lastIndexValue == empty) {
                // `lastIndex` and `lastOffset` start at 0 and are passed only to
                // `ListScrollEffect`, which receives them together with `fabVisible`.
                lastIndexValue = new jg3(0);
                composer.j0(lastIndexValue);
            }
            jg3 lastIndex = (jg3) lastIndexValue;
            Object lastOffsetValue = composer.N();
            if (lastOffsetValue == empty) {
                lastOffsetValue = new jg3(0);
                composer.j0(lastOffsetValue);
            }
            jg3 lastOffset = (jg3) lastOffsetValue;
            // The scroll effect object is rebuilt when the check on `listState` reports a change
            // or the slot is still the sentinel. Otherwise the stored effect instance is reused.
            boolean listStateChanged = composer.g(listState);
            Object scrollEffect = composer.N();
            if (listStateChanged || scrollEffect == empty) {
                // `ListScrollEffect` gets the list state, both position holders and the visibility
                // flag. The trailing 3 is a fixed argument of its constructor.
                ListScrollEffect effect = new ListScrollEffect(listState, lastIndex, lastOffset, fabVisible, null, 3);
                composer.j0(effect);
                scrollEffect = effect;
            }
            // `listState` is passed as the key argument to `bq5.c` alongside the effect.
            bq5.c(composer, (yr1) scrollEffect, listState);
            WeakHashMap insetsCache = aa5.u;
            tg insets = fx2.i(composer).f;
            // The top-bar content receives the search and filter callbacks. The list content
            // receives reload, clear-error, select and open-contacts callbacks plus the shared
            // `listState` and `fabVisible`. `insets` from `fx2.i(composer).f` are forwarded in
            // between.
            j34.b(null, w93.f(663034245, new ChatTopBarContent(state, onSubmitSearch, onFilterChanged, 2), composer),
                    null, null, null, 0, 0L, 0L, insets,
                    w93.f(190571738, new ChatListContent(listState, state, onReloadContacts, onClearError,
                            onSelectContact, fabVisible, onOpenContacts), composer),
                    composer, 805306416, 253);
            // The sheet branch and the empty else branch each make their own `Z`/`q(false)` pair
            // with distinct keys, so both paths have the same shape.
            if (state.showContactsSheet) {
                composer.Z(-300113719);
                // `dirty >> 9 & 0xe` moves `onCloseContacts`'s slot (bits 10–12) down to bits 1–3,
                // the first-argument slot of `o46.a`, since `onCloseContacts` is that first
                // argument. For example, 2048 (bit 11) becomes 4.
                o46.a(onCloseContacts, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                        w93.f(2023211729, new ContactsSheetContent(state, onSelectContact, onCloseContacts,
                                onInviteContact, onSyncContacts, 1), composer),
                        composer, dirty >> 9 & 0xe, 4094);
                composer.q(false);
            } else {
                composer.Z(-299667815);
                composer.q(false);
            }
        } else {
            // Reached when the change check in the if fails; none of the UI calls above run in
            // that case.
            composer.T();
        }
        // The restart object is attached only when `composer.u()` returns a non-null scope.
        gv3 scope = composer.u();
        if (scope != null) {
            // The restart object captures the original arguments and the caller's `changed`, not
            // the computed `dirty` value.
            scope.d = new ChatScreenRestart(state, onSelectContact, onOpenContacts, onCloseContacts, onSyncContacts,
                    onFilterChanged, onSubmitSearch, onInviteContact, onReloadContacts, onClearError, changed);
        }
    }

    /**
     * Conversation screen for one contact. It groups messages under day headers, drives three
     * file-pickers (media, file and camera), and shows a per-message menu plus two confirmation
     * dialogs. It lays out a top bar, an input bar and the message list through `j34.b`. The
     * dialog and menu state lives in six local holders created once per composition slot, not in
     * the view model.
     */
    public static final void ConversationContent(ChatContact contact, List messages, String messageText,
            boolean isSending, ChatMessage replyingTo, ChatMessage editingMessage, String error,
            kr1 onMessageTextChanged, ir1 onSend, zr1 onSendFile, kr1 onReply, kr1 onEdit, yr1 onDelete,
            ir1 onCancelReply, ir1 onCancelEdit, ir1 onClose, ir1 onClearError, ir1 onOpenProfile, ir1 onOpenMedia,
            ir1 onDeleteConversation, rl0 composer, int changed) {
        composer.b0(-2093722137);
        // With 20 parameters the change bits no longer fit in one int. The first ten arguments
        // fill `dirty`, step by step, using the same 2-versus-4 slot values as `ChatScreen`.
        // `contact`, `messageText`, `replyingTo`, `editingMessage` and `error` use `composer.g`;
        // `isSending` uses `composer.h`; the list and the callbacks use `composer.i`.
        int flagsText = changed | (composer.g(contact) ? 4 : 2) | (composer.i(messages) ? 32 : 16)
                | (composer.g(messageText) ? 256 : 128);
        int flagsSending = flagsText | (composer.h(isSending) ? 2048 : 1024);
        int flagsReply = flagsSending | (composer.g(replyingTo) ? 16384 : 8192);
        int flagsEdit = flagsReply | (composer.g(editingMessage) ? 131072 : 65536);
        int flagsError = flagsEdit | (composer.g(error) ? 1048576 : 524288);
        int flagsTextChange = flagsError | (composer.i(onMessageTextChanged) ? 8388608 : 4194304);
        int flagsSend = flagsTextChange | (composer.i(onSend) ? 67108864 : 33554432);
        int dirty = flagsSend | (composer.i(onSendFile) ? 536870912 : 268435456);
        // Second bit word for the remaining ten callbacks, again from slot bits 1–3 upward. The
        // negated checks on `onDelete` and `onClearError` swap the ternary order, so they still
        // yield the upper value when `composer.i` is true: 256 and 1048576.
        int dirtyCallbacks = (composer.i(onReply) ? 4 : 2) | (composer.i(onEdit) ? 32 : 16)
                | (!composer.i(onDelete) ? 128 : 256) | (composer.i(onCancelReply) ? 2048 : 1024)
                | (composer.i(onCancelEdit) ? 16384 : 8192) | (composer.i(onClose) ? 131072 : 65536)
                | (!composer.i(onClearError) ? 524288 : 1048576)
                | (composer.i(onOpenProfile) ? 8388608 : 4194304) | (composer.i(onOpenMedia) ? 67108864 : 33554432)
                | (composer.i(onDeleteConversation) ? 536870912 : 268435456);
        // The body runs when bit 0 is set or when either bit word shows an upper slot value. Both
        // words are compared against the same 306783378 pattern.
        if (composer.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x12492493) != 306783378)) {
            qj2 listState = sj2.a(composer);
            // The `Context` is needed by the three picker callbacks and by `createCaptureUri`; a
            // change in it rebuilds those callbacks.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object selectedMessageValue = composer.N();
            xw1 empty = kl0.a;
            if (selectedMessageValue == empty) {
                // The selected message starts as null. A non-null value opens `MessageMenu`, and
                // `DismissLambda` and `MenuActionLambda` later reset or read it.
                selectedMessageValue = yg5.f(null);
                composer.j0(selectedMessageValue);
            }
            b03 selectedMessage = (b03) selectedMessageValue;
            Object messageToDeleteValue = composer.N();
            if (messageToDeleteValue == empty) {
                messageToDeleteValue = yg5.f(null);
                composer.j0(messageToDeleteValue);
            }
            b03 messageToDelete = (b03) messageToDeleteValue;
            Object attachMenuValue = composer.N();
            if (attachMenuValue == empty) {
                // The attachment menu and top menu flags start closed and are passed only to the
                // bottom bar and top bar contents respectively.
                attachMenuValue = yg5.f(Boolean.FALSE);
                composer.j0(attachMenuValue);
            }
            b03 attachMenuOpen = (b03) attachMenuValue;
            Object topMenuValue = composer.N();
            if (topMenuValue == empty) {
                topMenuValue = yg5.f(Boolean.FALSE);
                composer.j0(topMenuValue);
            }
            b03 topMenuOpen = (b03) topMenuValue;
            Object deleteChatDialogValue = composer.N();
            if (deleteChatDialogValue == empty) {
                deleteChatDialogValue = yg5.f(Boolean.FALSE);
                composer.j0(deleteChatDialogValue);
            }
            b03 showDeleteChatDialog = (b03) deleteChatDialogValue;
            Object autoScrollValue = composer.N();
            if (autoScrollValue == empty) {
                // `autoScroll` starts as true and is shared by both scroll effects below.
                autoScrollValue = yg5.f(Boolean.TRUE);
                composer.j0(autoScrollValue);
            }
            b03 autoScroll = (b03) autoScrollValue;
            // The media and file pickers are built from an `n3(0)` contract each and differ only
            // in the mode number given to `PickedUriHandler` (0 versus 1). The camera uses `n3(4)`
            // instead.
            n3 mediaContract = new n3(0);
            // `0x70000000` isolates `onSendFile`'s slot (bits 28–30). Equality with 536870912 (bit
            // 29) means its check gave the upper value.
            int sendFileBits = dirty & 0x70000000;
            // The non-short-circuit `|` evaluates `composer.i(context)` even when the `onSendFile`
            // test is already true.
            boolean mediaPickerChanged = sendFileBits == 536870912 | composer.i(context);
            Object mediaPickerCallback = composer.N();
            if (mediaPickerChanged || mediaPickerCallback == empty) {
                // The same `onSendFile` and context go into this callback and the file-picker one;
                // only the trailing mode differs.
                mediaPickerCallback = new PickedUriHandler(onSendFile, context, 0);
                composer.j0(mediaPickerCallback);
            }
            sr2 mediaPicker = d35.e(mediaContract, (kr1) mediaPickerCallback, composer, 0);
            n3 fileContract = new n3(0);
            boolean filePickerChanged = sendFileBits == 536870912 | composer.i(context);
            Object filePickerCallback = composer.N();
            if (filePickerChanged || filePickerCallback == empty) {
                filePickerCallback = new PickedUriHandler(onSendFile, context, 1);
                composer.j0(filePickerCallback);
            }
            sr2 filePicker = d35.e(fileContract, (kr1) filePickerCallback, composer, 0);
            // The capture URI holder is created once, at the first composition of this slot. The
            // camera callback reads it through the holder rather than receiving a fixed `Uri`.
            Object captureUriValue = composer.N();
            if (captureUriValue == empty) {
                // `createCaptureUri` runs at this point, during composition, before any camera
                // launch is requested, and it creates the capture directory if needed.
                captureUriValue = yg5.f(createCaptureUri(context));
                composer.j0(captureUriValue);
            }
            b03 captureUri = (b03) captureUriValue;
            n3 cameraContract = new n3(4);
            boolean cameraChanged = sendFileBits == 536870912 | composer.i(context);
            Object cameraCallback = composer.N();
            if (cameraChanged || cameraCallback == empty) {
                // `CaptureResultLambda` receives `onSendFile`, the context and the URI holder.
                // Mode 2 distinguishes this use from the contacts-sheet use of the same class,
                // which passes mode 3.
                cameraCallback = new CaptureResultLambda(onSendFile, context, captureUri, 2);
                composer.j0(cameraCallback);
            }
            sr2 cameraLauncher = d35.e(cameraContract, (kr1) cameraCallback, composer, 0);
            // The header and message list is rebuilt only when the check on `messages` reports a
            // change or the slot is empty. Otherwise the previous `ChatItems` is reused without
            // reparsing any timestamps.
            boolean messagesChanged = composer.g(messages);
            Object itemsValue = composer.N();
            if (messagesChanged || itemsValue == empty) {
                ArrayList items = new ArrayList<>();
                // Because `lastDayKey` starts as null, the first message with a parseable
                // timestamp always gets a header.
                String lastDayKey = null;
                for (ChatMessage message : (List<ChatMessage>) messages) {
                    // An unparseable timestamp yields a null key. That message gets no header, is
                    // appended under the previous day's header, and leaves `lastDayKey` unchanged.
                    Date date = parseTimestamp(message.getTimestamp());
                    String dayKey;
                    if (date == null) {
                        dayKey = null;
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar fields 1 and 6 are `YEAR` and `DAY_OF_YEAR`, so the key looks
                        // like "Y-45". Messages on days 45 and 46 get different keys, and a header
                        // is placed before the first day-46 message. `Calendar.getInstance()` uses
                        // the default time zone, so day boundaries are local even though
                        // timestamps are parsed as UTC.
                        dayKey = calendar.get(1) + "-" + calendar.get(6);
                    }
                    // A date header is inserted whenever the calendar day changes
                    if (dayKey != null && !dayKey.equals(lastDayKey)) {
                        // The header label is recomputed from the message's own timestamp string,
                        // independently of the day key just built.
                        String timestamp = message.getTimestamp();
                        Date messageDate = parseTimestamp(timestamp);
                        String label;
                        if (messageDate == null) {
                            label = lh4.U(10, timestamp);
                        } else {
                            Calendar messageDay = Calendar.getInstance();
                            messageDay.setTime(messageDate);
                            Calendar todayStart = Calendar.getInstance();
                            // Fields 11–14 are `HOUR_OF_DAY`, `MINUTE`, `SECOND` and
                            // `MILLISECOND`. Zeroing them moves `todayStart` to local midnight of
                            // the current day.
                            todayStart.set(11, 0);
                            todayStart.set(12, 0);
                            todayStart.set(13, 0);
                            todayStart.set(14, 0);
                            Calendar yesterdayStart = Calendar.getInstance();
                            // `yesterdayStart` is copied from `todayStart` and moved back one
                            // `DAY_OF_YEAR`. `Calendar.add` carries across month and year
                            // boundaries, so on the first day of a year it lands on the last day
                            // of the previous year.
                            yesterdayStart.setTime(todayStart.getTime());
                            yesterdayStart.add(6, -1);
                            // Anything at or after today's midnight gets the fixed today label,
                            // including timestamps later than the current time.
                            if (!messageDay.before(todayStart)) {
                                label = "\u0421\u0435\u0433\u043e\u0434\u043d\u044f";
                            } else if (!messageDay.before(yesterdayStart)) {
                                label = "\u0412\u0447\u0435\u0440\u0430";
                            } else {
                                // Older days are formatted with a Russian locale as day, full
                                // month name and four-digit year (pattern "d MMMM yyyy").
                                Locale locale = new Locale("ru");
                                label = new SimpleDateFormat("d MMMM yyyy", locale).format(messageDate);
                            }
                        }
                        // The header goes in before the message that starts the new day.
                        // `lastDayKey` is then updated, so later messages on the same day add no
                        // header.
                        items.add(new DateHeaderItem(label));
                        lastDayKey = dayKey;
                    }
                    // Every message is appended exactly once, in input order, whether or not it
                    // could be dated.
                    items.add(new MessageListItem(message));
                }
                // The built list is wrapped in `ChatItems`, whose instance is later read back and
                // cast to `List`.
                ChatItems chatItemsHolder = new ChatItems(1, items);
                composer.j0(chatItemsHolder);
                itemsValue = chatItemsHolder;
            }
            // `chatItems` holds interleaved `DateHeaderItem` and `MessageListItem` entries. The
            // raw `messages` list is still passed separately to the list content.
            List chatItems = (List) itemsValue;
            boolean listStateChanged = composer.g(listState);
            Object scrollEffect = composer.N();
            if (listStateChanged || scrollEffect == empty) {
                // `ScrollStateEffect` receives `listState` and `autoScroll`, and is keyed on
                // `listState` the same way as in `ChatScreen`.
                scrollEffect = new ScrollStateEffect(listState, autoScroll, null, 13);
                composer.j0(scrollEffect);
            }
            bq5.c(composer, (yr1) scrollEffect, listState);
            // The selected message's id, or null when `zg0.H` returns null, becomes the key of the
            // new-message effect. That effect's key changes whenever this id changes.
            ChatMessage lastMessage = (ChatMessage) zg0.H(messages);
            Long lastMessageId = lastMessage != null ? Long.valueOf(lastMessage.getId()) : null;
            // The new-message effect is rebuilt when either the `messages` check or the
            // `listState` check reports a change. It shares `autoScroll` with the scroll-state
            // effect.
            boolean newMessageChanged = composer.i(messages) | composer.g(listState);
            Object newMessageEffect = composer.N();
            if (newMessageChanged || newMessageEffect == empty) {
                // `NewMessageScrollEffect` gets the messages, list state and `autoScroll`; the
                // trailing 9 is a fixed constructor argument.
                newMessageEffect = new NewMessageScrollEffect(messages, listState, autoScroll, null, 9);
                composer.j0(newMessageEffect);
            }
            bq5.c(composer, (yr1) newMessageEffect, lastMessageId);
            // The message menu is composed only while a message is selected.
            if ((ChatMessage) selectedMessage.getValue() != null) {
                composer.Z(1736166501);
                ChatMessage menuMessage = (ChatMessage) selectedMessage.getValue();
                // `getClass()` throws a `NullPointerException` if the value were null, which the
                // check above already rules out.
                menuMessage.getClass();
                Object dismissValue = composer.N();
                if (dismissValue == empty) {
                    // The dismiss callback depends only on the stable holder, so it is created
                    // once and never rebuilt.
                    dismissValue = new DismissLambda(selectedMessage, 22);
                    composer.j0(dismissValue);
                }
                ir1 onDismissMenu = (ir1) dismissValue;
                // `dirtyCallbacks & 0xe` is `onReply`'s slot. Equal to 4 means its check gave the
                // upper value, and the reply action is then rebuilt around the new callback.
                int replyChanged = (dirtyCallbacks & 0xe) == 4 ? 1 : 0;
                Object replyValue = composer.N();
                if (replyChanged != 0 || replyValue == empty) {
                    replyValue = new MenuActionLambda(onReply, selectedMessage, 0);
                    composer.j0(replyValue);
                }
                ir1 onReplyClick = (ir1) replyValue;
                // `0x70` is `onEdit`'s slot (bits 4–6); 32 is its upper value.
                int editChanged = (dirtyCallbacks & 0x70) == 32 ? 1 : 0;
                Object editValue = composer.N();
                if (editChanged != 0 || editValue == empty) {
                    editValue = new MenuActionLambda(onEdit, selectedMessage, 1);
                    composer.j0(editValue);
                }
                ir1 onEditClick = (ir1) editValue;
                Object deleteValue = composer.N();
                if (deleteValue == empty) {
                    // The delete request needs only the two holders, so it is built once. It
                    // receives both the selected message and the pending-delete holder.
                    deleteValue = new DeleteRequestLambda(selectedMessage, messageToDelete, 0);
                    composer.j0(deleteValue);
                }
                // 24624 sets bits 4, 5, 13 and 14, filling the `onDismiss` and `onDelete` slots of
                // `MessageMenu`. Those slots therefore count as unchanged there, since
                // `MessageMenu` does not check those two arguments itself.
                MessageMenu(menuMessage, onDismissMenu, onReplyClick, onEditClick, (ir1) deleteValue, composer, 24624);
                composer.q(false);
            } else {
                composer.Z(1736495163);
                composer.q(false);
            }
            // The whole-conversation delete dialog shows while its flag is true. Its confirm
            // content receives `onDeleteConversation` and the flag holder, and its cancel content
            // receives only the holder.
            if ((Boolean) showDeleteChatDialog.getValue()) {
                composer.Z(1736546096);
                Object dismissValue = composer.N();
                if (dismissValue == empty) {
                    dismissValue = new DismissLambda(showDeleteChatDialog, 28);
                    composer.j0(dismissValue);
                }
                // `a06.a` receives the dismiss callback, confirm content, cancel content, and
                // title and text from `ChatComposableSingletons`.
                a06.a((ir1) dismissValue,
                        w93.f(1664927857, new ConfirmButtonContent(onDeleteConversation, showDeleteChatDialog, 1),
                                composer),
                        null, w93.f(-1109770961, new CancelButtonContent(showDeleteChatDialog, 3), composer), null,
                        ChatComposableSingletons.deleteChatTitle, ChatComposableSingletons.deleteChatText, null, 0L,
                        0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
                composer.q(false);
            } else {
                composer.Z(1737140955);
                composer.q(false);
            }
            // A non-null `messageToDelete` opens a second dialog for that single message.
            // `ClearValueLambda` is its dismiss action, created once.
            ChatMessage pendingDelete = (ChatMessage) messageToDelete.getValue();
            if (pendingDelete == null) {
                composer.Z(1737186710);
                composer.q(false);
            } else {
                composer.Z(1737186711);
                Object dismissValue = composer.N();
                if (dismissValue == empty) {
                    dismissValue = new ClearValueLambda(messageToDelete, 0);
                    composer.j0(dismissValue);
                }
                // Both button contents use `DeleteMessageDialogContent` with the same three
                // values. The two constructor overloads are told apart only by argument order:
                // message first for the confirm slot, `onDelete` first for the other.
                a06.a((ir1) dismissValue,
                        w93.f(-1899251191, new DeleteMessageDialogContent(pendingDelete, onDelete, messageToDelete),
                                composer),
                        null,
                        w93.f(1755746887, new DeleteMessageDialogContent(onDelete, pendingDelete, messageToDelete),
                                composer),
                        null, ChatComposableSingletons.deleteMessageTitle, ChatComposableSingletons.deleteMessageText,
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
                composer.q(false);
            }
            WeakHashMap insetsCache = aa5.u;
            tg insets = fx2.i(composer).f;
            // The top bar gets profile, close, media and delete-chat controls plus `topMenuOpen`.
            // The bottom bar gets the input state, all three launchers and the capture URI holder.
            // The list content gets the grouped items, raw messages, error and the selection
            // holder.
            j34.b(null,
                    w93.f(1855479979, new ConversationTopBar(onOpenProfile, contact, onClose, topMenuOpen, onOpenMedia,
                            showDeleteChatDialog), composer),
                    w93.f(-1991371732,
                            new ConversationBottomBar(isSending, replyingTo, editingMessage, onCancelReply,
                                    onCancelEdit, messageText, onSend, onMessageTextChanged, attachMenuOpen, context,
                                    cameraLauncher, mediaPicker, filePicker, captureUri, 0),
                            composer),
                    null, null, 0, 0L, 0L, insets,
                    w93.f(831732726, new ConversationMessageList(listState, chatItems, messages, error, onClearError,
                            selectedMessage), composer),
                    composer, 805306800, 249);
        } else {
            composer.T();
        }
        // The restart object captures all 20 arguments and the original `changed`. The second bit
        // word `dirtyCallbacks` is not stored.
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new ConversationContentRestart(contact, messages, messageText, isSending, replyingTo,
                    editingMessage, error, onMessageTextChanged, onSend, onSendFile, onReply, onEdit, onDelete,
                    onCancelReply, onCancelEdit, onClose, onClearError, onOpenProfile, onOpenMedia,
                    onDeleteConversation, changed);
        }
    }

    /**
     * Entry composable for the chat feature. It resolves the view model, runs startup and
     * selection effects, and then chooses between the contact list and a detail view based on
     * `uiState`. `focusContactId` selects a contact from outside through `FocusContactEffect`.
     * `restartViewModel` tracks which view model the restart object will reuse.
     */
    public static final void ChatRoute(Integer focusContactId, ChatContactsViewModel viewModel, rl0 composer,
            int changed) {
        composer.b0(513043186);
        // `0x10` always marks the `viewModel` slot (bits 4–6) with its lower value, because the
        // view model is resolved inside rather than compared here.
        int dirty = changed | (composer.g(focusContactId) ? 4 : 2) | 0x10;
        ChatContactsViewModel restartViewModel;
        // Mask 0x13 keeps bit 0 and the lower bits of the first two slots. With `0x10` always set,
        // the body runs when bit 0 is set or the `focusContactId` check produced 4.
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            composer.V();
            int resolvedDirty;
            ChatContactsViewModel vm;
            // When bit 0 of `changed` is set and `composer.B()` is false, the passed `viewModel`
            // is reused. Otherwise a new one is looked up from the current store owner.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.T();
                // Clearing `0x70` drops the `viewModel` slot, so later checks use only the
                // `focusContactId` bits.
                resolvedDirty = dirty & ~0x70;
                vm = viewModel;
            } else {
                // Without a store owner, `Failures.illegalState` is called and the function
                // returns before any UI or restart object is set up.
                s65 owner = gp2.a(composer);
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                o65 storeOwner = bs5.a(owner, composer);
                // Creation extras come from the owner when it is a `kw1`, and from the fixed
                // `au0.b` otherwise.
                cu0 extras = owner instanceof kw1 ? ((kw1) owner).d() : au0.b;
                vm = (ChatContactsViewModel) qz5.k(sw3.a(ChatContactsViewModel.class), owner, storeOwner, extras,
                        composer);
                resolvedDirty = dirty & ~0x70;
            }
            composer.r();
            // `state` wraps `vm.uiState`. Every later read goes through `state.getValue()`, so all
            // branches see the state of the current composition.
            qf4 state = yg5.b(vm.uiState, composer);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object disposeValue = composer.N();
            xw1 empty = kl0.a;
            if (disposeValue == empty) {
                // The disposal callback has no dependencies and is created once. It is keyed on
                // the constant `v05.a`, so its key never changes between recompositions.
                disposeValue = new DisposableEffectLambda(6);
                composer.j0(disposeValue);
            }
            kr1 onDispose = (kr1) disposeValue;
            v05 unit = v05.a;
            bq5.a(unit, onDispose, composer);
            // The selected contact's id (null when no contact is selected) is the key for
            // `SelectedContactEffect`, which is rebuilt only when the `state` holder check reports
            // a change.
            ChatContact selected = ((ChatState) state.getValue()).selectedContact;
            Integer selectedId = selected != null ? Integer.valueOf(selected.getId()) : null;
            boolean stateChanged = composer.g(state);
            Object selectedEffect = composer.N();
            if (stateChanged || selectedEffect == empty) {
                selectedEffect = new SelectedContactEffect(state, null, 0);
                composer.j0(selectedEffect);
            }
            bq5.c(composer, (yr1) selectedEffect, selectedId);
            // The permission launcher's result callback receives the view model and context. It is
            // rebuilt if either check reports a change, which also yields a new launcher value for
            // the checks that follow.
            n3 permissionContract = new n3(3);
            boolean permissionChanged = composer.i(vm) | composer.i(context);
            Object permissionCallback = composer.N();
            if (permissionChanged || permissionCallback == empty) {
                permissionCallback = new PermissionResultLambda(vm, 5, context);
                composer.j0(permissionCallback);
            }
            sr2 permissionLauncher = d35.e(permissionContract, (kr1) permissionCallback, composer, 0);
            // The setup effect depends on context, view model and launcher, and is keyed on the
            // constant `v05.a`.
            boolean setupChanged = composer.i(context) | composer.i(vm) | composer.i(permissionLauncher);
            Object setupEffect = composer.N();
            if (setupChanged || setupEffect == empty) {
                setupEffect = new LauncherSetupEffect(context, vm, permissionLauncher, null, 0);
                composer.j0(setupEffect);
            }
            bq5.c(composer, (yr1) setupEffect, unit);
            List contacts = ((ChatState) state.getValue()).contacts;
            // `(resolvedDirty & 0xe) == 4` is true when the `focusContactId` check gave its upper
            // value. Either that or a view-model change rebuilds `FocusContactEffect`.
            boolean focusChanged = (resolvedDirty & 0xe) == 4 | composer.i(vm);
            Object focusEffect = composer.N();
            if (focusChanged || focusEffect == empty) {
                focusEffect = new FocusContactEffect(focusContactId, vm, null, 5);
                composer.j0(focusEffect);
            }
            // Both `focusContactId` and the current contact list are passed as keys, so contacts
            // that arrive later are also handed to the same focus effect.
            bq5.d(focusContactId, contacts, (yr1) focusEffect, composer);
            // A null `selectedContact` means the list screen. Any selected contact moves to the
            // detail branch below.
            if (((ChatState) state.getValue()).selectedContact == null) {
                composer.Z(-1717178882);
                ChatState currentState = (ChatState) state.getValue();
                boolean selectChanged = composer.i(vm);
                Object selectRef = composer.N();
                if (selectChanged || selectRef == empty) {
                    // Each function reference carries the view-model method's name and JVM
                    // signature. References are rebuilt only when the check on `vm` reports a
                    // change.
                    FunctionReference1 reference = new FunctionReference1(1, vm, ChatContactsViewModel.class,
                            "selectContact", "selectContact(Lcom/seltezo/control/domain/ChatContact;)V", 0, 0, 16);
                    composer.j0(reference);
                    selectRef = reference;
                }
                kr1 onSelectContact = (kr1) selectRef;
                boolean openChanged = composer.i(vm) | composer.i(context) | composer.i(permissionLauncher);
                Object openValue = composer.N();
                if (openChanged || openValue == empty) {
                    openValue = new OpenContactsLambda(vm, context, permissionLauncher);
                    composer.j0(openValue);
                }
                ir1 onOpenContacts = (ir1) openValue;
                boolean closeChanged = composer.i(vm);
                Object closeValue = composer.N();
                if (closeChanged || closeValue == empty) {
                    closeValue = new ViewModelActionLambda(vm, 1);
                    composer.j0(closeValue);
                }
                ir1 onCloseContacts = (ir1) closeValue;
                boolean syncChanged = composer.i(vm) | composer.i(context);
                Object syncValue = composer.N();
                if (syncChanged || syncValue == empty) {
                    syncValue = new ContextActionLambda(vm, context, 1);
                    composer.j0(syncValue);
                }
                ir1 onSyncContacts = (ir1) syncValue;
                boolean filterChanged = composer.i(vm);
                Object filterRef = composer.N();
                if (filterChanged || filterRef == empty) {
                    FunctionReference1 reference = new FunctionReference1(1, vm, ChatContactsViewModel.class,
                            "onContactFilterChanged", "onContactFilterChanged(Ljava/lang/String;)V", 0, 0, 17);
                    composer.j0(reference);
                    filterRef = reference;
                }
                kr1 onFilterChanged = (kr1) filterRef;
                boolean searchChanged = composer.i(vm);
                Object searchRef = composer.N();
                if (searchChanged || searchRef == empty) {
                    FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                            "submitSearch", "submitSearch()V", 0, 0, 12);
                    composer.j0(reference);
                    searchRef = reference;
                }
                ir1 onSubmitSearch = (ir1) searchRef;
                boolean inviteChanged = composer.i(vm) | composer.i(context);
                Object inviteValue = composer.N();
                if (inviteChanged || inviteValue == empty) {
                    inviteValue = new InviteContactLambda(vm, context);
                    composer.j0(inviteValue);
                }
                kr1 onInviteContact = (kr1) inviteValue;
                boolean reloadChanged = composer.i(vm) | composer.i(context);
                Object reloadValue = composer.N();
                if (reloadChanged || reloadValue == empty) {
                    reloadValue = new ContextActionLambda(vm, context, 0);
                    composer.j0(reloadValue);
                }
                ir1 onReloadContacts = (ir1) reloadValue;
                boolean clearErrorChanged = composer.i(vm);
                Object clearErrorRef = composer.N();
                // `restartViewModel` must be assigned on both paths. The rebuild path assigns it
                // inside the constructor argument before building the clear-error reference.
                if (!clearErrorChanged && clearErrorRef != empty) {
                    restartViewModel = vm;
                } else {
                    clearErrorRef = new FunctionReference0(0, restartViewModel = vm, ChatContactsViewModel.class,
                            "clearError", "clearError()V", 0, 0, 13);
                    composer.j0(clearErrorRef);
                }
                // `ChatScreen` is called with `changed` 0, so its own checks decide what changed.
                ChatScreen(currentState, onSelectContact, onOpenContacts, onCloseContacts, onSyncContacts,
                        onFilterChanged, onSubmitSearch, onInviteContact, onReloadContacts, (ir1) clearErrorRef,
                        composer, 0);
                composer.q(false);
            } else {
                composer.Z(-1716503175);
                // The ordinal selects the detail view: 0 is the conversation, 1 the profile, 2 the
                // media list. Reordering the enum constants would change this mapping.
                int ordinal = ((ChatState) state.getValue()).detailMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            composer.Z(-886655063);
                            composer.q(false);
                            // Any other ordinal ends in `Failures.noWhenBranch()`, and the
                            // function returns without setting a restart object.
                            Failures.noWhenBranch();
                            return;
                        }
                        composer.Z(-886636347);
                        // The media view reads `chatMedia`, `isMediaLoading` and `error` from the
                        // same state snapshot and gets only a close callback.
                        List media = ((ChatState) state.getValue()).chatMedia;
                        boolean mediaLoading = ((ChatState) state.getValue()).isMediaLoading;
                        String error = ((ChatState) state.getValue()).error;
                        boolean closeChanged = composer.i(vm);
                        Object closeRef = composer.N();
                        if (closeChanged || closeRef == empty) {
                            FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                    "closeDetailExtra", "closeDetailExtra()V", 0, 0, 15);
                            composer.j0(reference);
                            closeRef = reference;
                        }
                        // `closeDetailExtra` is wrapped separately in the media and profile
                        // branches, with different trailing integers (15 and 14).
                        ChatDetailExtrasKt.showMedia(media, mediaLoading, error, (ir1) closeRef, composer, 0);
                        composer.q(false);
                    } else {
                        composer.Z(-886654297);
                        // The profile view reads profile, organizations, both loading flags and
                        // `error`.
                        ChatContactProfile profile = ((ChatState) state.getValue()).contactProfile;
                        List organizations = ((ChatState) state.getValue()).organizations;
                        boolean profileLoading = ((ChatState) state.getValue()).isProfileLoading;
                        boolean deletingConversation = ((ChatState) state.getValue()).isDeletingConversation;
                        String error = ((ChatState) state.getValue()).error;
                        boolean closeChanged = composer.i(vm);
                        Object closeRef = composer.N();
                        if (closeChanged || closeRef == empty) {
                            FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                    "closeDetailExtra", "closeDetailExtra()V", 0, 0, 14);
                            composer.j0(reference);
                            closeRef = reference;
                        }
                        ir1 onCloseProfile = (ir1) closeRef;
                        boolean actionChanged = composer.i(vm);
                        Object actionValue = composer.N();
                        if (actionChanged || actionValue == empty) {
                            actionValue = new ViewModelActionLambda(vm, 0);
                            composer.j0(actionValue);
                        }
                        ir1 onProfileAction = (ir1) actionValue;
                        boolean deleteChanged = composer.i(vm);
                        Object deleteRef = composer.N();
                        if (deleteChanged || deleteRef == empty) {
                            // `deleteConversation` takes a `Function0`, wrapped as a
                            // `CallbackFunctionReference0`. The conversation branch builds another
                            // wrapper of the same method with a different trailing argument (0
                            // here, 2 there).
                            CallbackFunctionReference0 reference = new CallbackFunctionReference0(0, vm,
                                    ChatContactsViewModel.class, "deleteConversation",
                                    "deleteConversation(Lkotlin/jvm/functions/Function0;)V", 0, 0);
                            composer.j0(reference);
                            deleteRef = reference;
                        }
                        ir1 onDeleteConversation = (ir1) deleteRef;
                        boolean organizationChanged = composer.i(vm);
                        Object organizationRef = composer.N();
                        if (organizationChanged || organizationRef == empty) {
                            // `addContactToOrganization(int, Function0)` is exposed as a
                            // one-argument callback (`kr1`).
                            CallbackFunctionReference1 reference = new CallbackFunctionReference1(1, vm,
                                    ChatContactsViewModel.class, "addContactToOrganization",
                                    "addContactToOrganization(ILkotlin/jvm/functions/Function0;)V", 0, 0);
                            composer.j0(reference);
                            organizationRef = reference;
                        }
                        ChatDetailExtrasKt.showProfile(profile, organizations, profileLoading, deletingConversation,
                                error, onCloseProfile, onProfileAction, onDeleteConversation, (kr1) organizationRef,
                                composer, 0);
                        composer.q(false);
                    }
                    // Both detail-extra branches reach this assignment before leaving the ordinal
                    // switch.
                    restartViewModel = vm;
                } else {
                    composer.Z(-886627514);
                    // The outer null check guarantees a selected contact here; `getClass()` would
                    // throw if it were null.
                    ChatContact contact = ((ChatState) state.getValue()).selectedContact;
                    contact.getClass();
                    List messages = ((ChatState) state.getValue()).messages;
                    String messageText = ((ChatState) state.getValue()).messageText;
                    boolean isSending = ((ChatState) state.getValue()).isSending;
                    ChatMessage replyingTo = ((ChatState) state.getValue()).replyingTo;
                    ChatMessage editingMessage = ((ChatState) state.getValue()).editingMessage;
                    String error = ((ChatState) state.getValue()).error;
                    boolean textChanged = composer.i(vm);
                    Object textRef = composer.N();
                    if (textChanged || textRef == empty) {
                        FunctionReference1 reference = new FunctionReference1(1, vm, ChatContactsViewModel.class,
                                "onMessageTextChanged", "onMessageTextChanged(Ljava/lang/String;)V", 0, 0, 13);
                        composer.j0(reference);
                        textRef = reference;
                    }
                    kr1 onMessageTextChanged = (kr1) textRef;
                    boolean sendChanged = composer.i(vm);
                    Object sendRef = composer.N();
                    if (sendChanged || sendRef == empty) {
                        FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                "sendMessage", "sendMessage()V", 0, 0, 16);
                        composer.j0(reference);
                        sendRef = reference;
                    }
                    ir1 onSend = (ir1) sendRef;
                    boolean sendFileChanged = composer.i(vm);
                    Object sendFileRef = composer.N();
                    if (sendFileChanged || sendFileRef == empty) {
                        // `sendFile(Context, Uri, String)` becomes the three-argument `zr1` passed
                        // on as `onSendFile`. `ConversationContent` feeds it from the picker and
                        // camera callbacks.
                        sendFileRef = new FunctionReference3(3, vm, ChatContactsViewModel.class, "sendFile",
                                "sendFile(Landroid/content/Context;Landroid/net/Uri;Ljava/lang/String;)V", 0, 0);
                        composer.j0(sendFileRef);
                    }
                    zr1 onSendFile = (zr1) sendFileRef;
                    boolean replyChanged = composer.i(vm);
                    Object replyRef = composer.N();
                    if (replyChanged || replyRef == empty) {
                        FunctionReference1 reference = new FunctionReference1(1, vm, ChatContactsViewModel.class,
                                "startReply", "startReply(Lcom/seltezo/control/domain/ChatMessage;)V", 0, 0, 14);
                        composer.j0(reference);
                        replyRef = reference;
                    }
                    kr1 onReply = (kr1) replyRef;
                    boolean editChanged = composer.i(vm);
                    Object editRef = composer.N();
                    if (editChanged || editRef == empty) {
                        FunctionReference1 reference = new FunctionReference1(1, vm, ChatContactsViewModel.class,
                                "startEdit", "startEdit(Lcom/seltezo/control/domain/ChatMessage;)V", 0, 0, 15);
                        composer.j0(reference);
                        editRef = reference;
                    }
                    kr1 onEdit = (kr1) editRef;
                    boolean deleteChanged = composer.i(vm);
                    Object deleteRef = composer.N();
                    if (deleteChanged || deleteRef == empty) {
                        // `deleteMessage(ChatMessage, boolean)` becomes the two-argument `yr1`
                        // used by the per-message delete dialog.
                        FunctionReference2 reference = new FunctionReference2(2, vm, ChatContactsViewModel.class,
                                "deleteMessage", "deleteMessage(Lcom/seltezo/control/domain/ChatMessage;Z)V", 0, 0, 1);
                        composer.j0(reference);
                        deleteRef = reference;
                    }
                    yr1 onDelete = (yr1) deleteRef;
                    boolean cancelReplyChanged = composer.i(vm);
                    Object cancelReplyRef = composer.N();
                    if (cancelReplyChanged || cancelReplyRef == empty) {
                        FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                "cancelReply", "cancelReply()V", 0, 0, 17);
                        composer.j0(reference);
                        cancelReplyRef = reference;
                    }
                    ir1 onCancelReply = (ir1) cancelReplyRef;
                    boolean cancelEditChanged = composer.i(vm);
                    Object cancelEditRef = composer.N();
                    if (cancelEditChanged || cancelEditRef == empty) {
                        FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                "cancelEdit", "cancelEdit()V", 0, 0, 18);
                        composer.j0(reference);
                        cancelEditRef = reference;
                    }
                    ir1 onCancelEdit = (ir1) cancelEditRef;
                    boolean closeChanged = composer.i(vm);
                    Object closeRef = composer.N();
                    if (closeChanged || closeRef == empty) {
                        FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                "closeChat", "closeChat()V", 0, 0, 19);
                        composer.j0(reference);
                        closeRef = reference;
                    }
                    ir1 onClose = (ir1) closeRef;
                    boolean clearErrorChanged = composer.i(vm);
                    Object clearErrorRef = composer.N();
                    if (clearErrorChanged || clearErrorRef == empty) {
                        FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                "clearError", "clearError()V", 0, 0, 20);
                        composer.j0(reference);
                        clearErrorRef = reference;
                    }
                    ir1 onClearError = (ir1) clearErrorRef;
                    boolean profileChanged = composer.i(vm);
                    Object profileRef = composer.N();
                    if (profileChanged || profileRef == empty) {
                        FunctionReference0 reference = new FunctionReference0(0, vm, ChatContactsViewModel.class,
                                "openProfile", "openProfile()V", 0, 0, 21);
                        composer.j0(reference);
                        profileRef = reference;
                    }
                    ir1 onOpenProfile = (ir1) profileRef;
                    boolean mediaChanged = composer.i(vm);
                    Object mediaRef = composer.N();
                    if (mediaChanged || mediaRef == empty) {
                        // `openMedia(boolean)` is wrapped in a zero-argument
                        // `CallbackFunctionReference0` whose trailing argument is 1.
                        CallbackFunctionReference0 reference = new CallbackFunctionReference0(0, vm,
                                ChatContactsViewModel.class, "openMedia", "openMedia(Z)V", 0, 1);
                        composer.j0(reference);
                        mediaRef = reference;
                    }
                    ir1 onOpenMedia = (ir1) mediaRef;
                    boolean deleteConversationChanged = composer.i(vm);
                    Object deleteConversationRef = composer.N();
                    // As on the list path, `restartViewModel` is assigned on both sides of this
                    // rebuild check.
                    if (!deleteConversationChanged && deleteConversationRef != empty) {
                        restartViewModel = vm;
                    } else {
                        CallbackFunctionReference0 reference = new CallbackFunctionReference0(0,
                                restartViewModel = vm, ChatContactsViewModel.class, "deleteConversation",
                                "deleteConversation(Lkotlin/jvm/functions/Function0;)V", 0, 2);
                        composer.j0(reference);
                        deleteConversationRef = reference;
                    }
                    // `ConversationContent` is called with `changed` 0.
                    ConversationContent(contact, messages, messageText, isSending, replyingTo, editingMessage, error,
                            onMessageTextChanged, onSend, onSendFile, onReply, onEdit, onDelete, onCancelReply,
                            onCancelEdit, onClose, onClearError, onOpenProfile, onOpenMedia,
                            (ir1) deleteConversationRef, composer, 0);
                    composer.q(false);
                }
                composer.q(false);
            }
        } else {
            // When composition is skipped, the restart object keeps the `viewModel` that was
            // passed in.
            composer.T();
            restartViewModel = viewModel;
        }
        gv3 scope = composer.u();
        if (scope != null) {
            // The restart object stores `focusContactId`, the view model actually used and the
            // caller's `changed`; 3 selects `RestartLambda`'s mode.
            scope.d = new RestartLambda(focusContactId, restartViewModel, changed, 3);
        }
    }

    /**
     * Vertical group of a title and an optional subtitle. The title uses the theme's `a` colour,
     * weight `mp1.Q` and typography `m`. The subtitle uses the fixed `gh0.c` colour and typography
     * `l`.
     */
    public static final void SectionHeader(String title, String subtitle, rl0 composer, int changed) {
        composer.b0(-1994230839);
        if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
            jx2 modifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.a, 0.0F, 8.0F,
                    0.0F, 4.0F, 5);
            vh0 measurePolicy = th0.a(n82.c, xf0.X, composer, 0);
            // The same node setup appears in `DateHeader`, both placeholders, `MessageBubble` and
            // three times in `ContactsSheet`: read `composer.P` and the local map, materialise the
            // modifier, then call `d0`, `l` or `m0`, and set the measure policy, locals, key hash
            // and modifier, in that order. Each setup is later closed by one `composer.q(true)`.
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, modifier);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, measurePolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            // `updateCompositeKeyHash` runs only when `composer.O` is true or the stored value
            // differs from `keyHash`.
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            dg4 typographyLocal = iz4.a;
            ot4 titleStyle = ((gz4) composer.k(typographyLocal)).m;
            mp1 weight = mp1.Q;
            xs4.b(title, null, ((kh0) composer.k(lh0.a)).a, 0L, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 196614, 0, 65498);
            // A null subtitle adds no second text, but an empty `Z`/`q` pair with its own key
            // still follows.
            if (subtitle == null) {
                composer.Z(815295870);
                composer.q(false);
            } else {
                composer.Z(815295871);
                ot4 subtitleStyle = ((gz4) composer.k(typographyLocal)).l;
                xs4.b(subtitle, null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 384, 0,
                        65530);
                composer.q(false);
            }
            // Closes the group opened by the node setup above.
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new SectionHeaderRestart(changed, 0, title, subtitle);
        }
    }

    /**
     * One contact row with headline, supporting and trailing text content, plus a divider below
     * it. `defaults` bit 4 marks `highlighted` as omitted.
     */
    public static final void ContactItem(ChatContact contact, ir1 onClick, boolean highlighted, rl0 composer,
            int changed, int defaults) {
        composer.b0(180566310);
        // `contact` and `onClick` take slots 1–3 and 4–6; `highlighted` uses slot 7–9 (128 or
        // 256).
        int dirty = (composer.g(contact) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16);
        int highlightedDefault = defaults & 4;
        // When `highlighted` is defaulted, `0x180` fills both bits of its slot, so it never counts
        // as changed.
        if (highlightedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(highlighted) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 and the lower bits of the three slots; 146 (0x92) means all three
        // are set and bit 0 is clear.
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            if (highlightedDefault != 0) {
                // The default value false is applied only after the skip check, so a skipped call
                // leaves the parameter untouched.
                highlighted = false;
            }
            t04 shape = u04.a(12.0F);
            gx2 modifierCompanion = gx2.a;
            // The row modifier is built with `sc6.a(gx2.a, shape)` and then passed through
            // `withClickable` with `onClick`.
            jx2 modifier = withClickable(sc6.a(modifierCompanion, shape), onClick);
            // `ContactTextContent` serves both text areas, told apart by its trailing 0 or 1. The
            // headline gets the `highlighted` flag.
            j16.c(w93.f(1058590852, new ContactHeadlineContent(contact, highlighted), composer), modifier,
                    w93.f(-1943626041, new ContactTextContent(contact, 0), composer),
                    w93.f(-1512709240, new ContactTextContent(contact, 1), composer), null, composer, 27654, 484);
            bg6.b(androidx.compose.foundation.layout.a.n(modifierCompanion, 72.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L,
                    composer, 6, 6);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new ContactItemRestart(contact, onClick, highlighted, changed, defaults);
        }
    }

    /**
     * Centred label in a surface whose colour is the theme's `p` colour passed through `gh0.b`
     * with 0.85. The same `DateHeaderLambda` class serves as content (mode 2) and restart (mode
     * 3).
     */
    public static final void DateHeader(String label, rl0 composer, int changed) {
        composer.b0(1783619785);
        int dirty = (composer.g(label) ? 4 : 2) | changed;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            jx2 modifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.a, 0.0F, 8.0F,
                    1);
            pt2 measurePolicy = cx.e(xf0.P, false);
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, modifier);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, measurePolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            // The background colour is derived on every composition from the current colour
            // scheme, so it follows theme changes.
            long background = gh0.b(0.85F, ((kh0) composer.k(lh0.a)).p);
            uj4.a(null, u04.a(12.0F), background, 0L, 0.0F, 0.0F, null,
                    w93.f(1077912968, new DateHeaderLambda(label, 2), composer), composer, 12582912, 121);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            // Argument order `(changed, 3, label)` selects the restart constructor, unlike the
            // `(label, 2)` content constructor.
            scope.d = new DateHeaderLambda(changed, 3, label);
        }
    }

    /**
     * Surface with the theme's `h` colour whose content is built from `onClick`.
     * `ActionCardLambda` serves as content (mode 12) and restart (mode 13).
     */
    public static final void ActionCard(ir1 onClick, rl0 composer, int changed) {
        composer.b0(-1695040116);
        int dirty = (composer.i(onClick) ? 4 : 2) | changed;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            uj4.a(null, null, ((kh0) composer.k(lh0.a)).h, 0L, 0.0F, 0.0F, null,
                    w93.f(1121523665, new ActionCardLambda(12, onClick), composer), composer, 12582912, 123);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            // The restart passes `onClick` first, then `changed` and 13.
            scope.d = new ActionCardLambda(onClick, changed, 13);
        }
    }

    /**
     * Placeholder for an empty chat list: an icon from `fc6.a()`, a heading and a hint text, all
     * in `gh0.c`. The parameter order `(changed, composer)` differs from the other composables
     * here.
     */
    public static final void EmptyChatsPlaceholder(int changed, rl0 composer) {
        composer.b0(2009806050);
        // With no arguments, the second flag is simply `changed != 0`.
        if (composer.Q(changed & 1, changed != 0)) {
            jx2 modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.a, 32.0F);
            dv horizontalAlignment = xf0.Y;
            vh0 measurePolicy = th0.a(new vl(12.0F), horizontalAlignment, composer, 54);
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, modifier);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, measurePolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            // `fc6.a()` supplies the icon here, whereas `EmptyInvitesPlaceholder` builds its own
            // vector.
            a42 icon = fc6.a();
            jx2 iconModifier = androidx.compose.foundation.layout.c.k(gx2.a, 56.0F);
            long grayColor = gh0.c;
            l22.a(icon, null, iconModifier, grayColor, composer, 3504, 0);
            // The heading uses weight `mp1.O` and the default style. The hint below uses
            // typography `l`.
            xs4.b("\u041d\u0435\u0442 \u0434\u0438\u0430\u043b\u043e\u0433\u043e\u0432", null, grayColor, 0L, mp1.O,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
            xs4.b("\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u0443 \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u043e\u0432 \u0441\u043f\u0440\u0430\u0432\u0430 \u0432\u043d\u0438\u0437\u0443 \u2014 \u043f\u043e\u043a\u0430\u0436\u0435\u043c, \u0443 \u043a\u043e\u0433\u043e \u0438\u0437 \u0432\u0430\u0448\u0435\u0439 \u043a\u043d\u0438\u0433\u0438 \u0443\u0436\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d Example Chat",
                    null, grayColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(iz4.a)).l, composer,
                    390, 0, 65530);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new PlaceholderRestart(changed, 1);
        }
    }

    /**
     * Placeholder for an empty invite list, laid out like `EmptyChatsPlaceholder` but with a
     * lazily built icon, a 48 size instead of 56, and its own two texts.
     */
    public static final void EmptyInvitesPlaceholder(int changed, rl0 composer) {
        composer.b0(-1180222376);
        if (composer.Q(changed & 1, changed != 0)) {
            jx2 modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.a, 24.0F);
            dv horizontalAlignment = xf0.Y;
            vh0 measurePolicy = th0.a(new vl(12.0F), horizontalAlignment, composer, 54);
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, modifier);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, measurePolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            a42 icon = qd6.a;
            // Builds and caches the contact-phone icon on first use
            if (icon == null) {
                // The vector is named "Filled.ContactPhone", and all path coordinates stay within
                // a 0–24 box. It is filled with `gh0.b` through `je4`.
                z32 builder = new z32("Filled.ContactPhone");
                int fillType = g45.a;
                je4 fill = new je4(gh0.b);
                pq1 path = ComposeOutlines.startPath(22.0F, 3.0F, 2.0F, 3.0F);
                path.e(0.9F, 3.0F, 0.0F, 3.9F, 0.0F, 5.0F);
                path.q(14.0F);
                path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.i(20.0F);
                path.f(1.1F, 0.0F, 1.99F, -0.9F, 1.99F, -2.0F);
                path.j(24.0F, 5.0F);
                path.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.d();
                path.l(8.0F, 6.0F);
                path.f(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                path.n(-1.34F, 3.0F, -3.0F, 3.0F);
                path.n(-3.0F, -1.34F, -3.0F, -3.0F);
                path.n(1.34F, -3.0F, 3.0F, -3.0F);
                path.d();
                path.l(14.0F, 18.0F);
                path.j(2.0F, 18.0F);
                path.q(-1.0F);
                path.f(0.0F, -2.0F, 4.0F, -3.1F, 6.0F, -3.1F);
                path.n(6.0F, 1.1F, 6.0F, 3.1F);
                path.q(1.0F);
                path.d();
                path.l(17.85F, 14.0F);
                path.i(1.64F);
                path.j(21.0F, 16.0F);
                path.k(-1.99F, 1.99F);
                path.f(-1.31F, -0.98F, -2.28F, -2.38F, -2.73F, -3.99F);
                path.f(-0.18F, -0.64F, -0.28F, -1.31F, -0.28F, -2.0F);
                path.n(0.1F, -1.36F, 0.28F, -2.0F);
                path.f(0.45F, -1.62F, 1.42F, -3.01F, 2.73F, -3.99F);
                path.j(21.0F, 8.0F);
                path.k(-1.51F, 2.0F);
                path.i(-1.64F);
                path.f(-0.22F, 0.63F, -0.35F, 1.3F, -0.35F, 2.0F);
                path.n(0.13F, 1.37F, 0.35F, 2.0F);
                path.d();
                z32.a(builder, path.a, fill);
                // Stored in the static `qd6.a`, so later compositions reuse the built icon.
                icon = builder.b();
                qd6.a = icon;
            }
            // The icon is tinted with the same grey as both texts.
            jx2 iconModifier = androidx.compose.foundation.layout.c.k(gx2.a, 48.0F);
            long grayColor = gh0.c;
            l22.a(icon, null, iconModifier, grayColor, composer, 3504, 0);
            xs4.b("\u041d\u0435\u0442 \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u043e\u0432 \u0434\u043b\u044f \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u044f",
                    null, grayColor, 0L, mp1.O, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
            xs4.b("\u0421\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u0443\u0439\u0442\u0435 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u043d\u0443\u044e \u043a\u043d\u0438\u0433\u0443 \u2014 \u043a\u043d\u043e\u043f\u043a\u0430 \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u043e\u0432 \u0441\u043f\u0440\u0430\u0432\u0430 \u0432\u043d\u0438\u0437\u0443",
                    null, grayColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(iz4.a)).l, composer,
                    390, 0, 65530);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new PlaceholderRestart(changed, 2);
        }
    }

    /**
     * Row content from `ActionRowContent(text, onClick, 2)` inside `lb6.b`, with colours derived
     * from the theme's `y` colour through `bb6.a`.
     */
    public static final void SingleActionRow(String text, ir1 onClick, rl0 composer, int changed) {
        composer.b0(51542456);
        int dirty = (composer.g(text) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            lb6.b(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 16.0F, 4.0F), null,
                    bb6.a(((kh0) composer.k(lh0.a)).y, 0L, composer, 0, 14), null, null,
                    w93.f(-211649146, new ActionRowContent(text, onClick, 2), composer), composer, 196614, 26);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            // The restart reuses `NoticeLambda` with mode 0; `NoticeCard` uses the same class with
            // mode 2.
            scope.d = new NoticeLambda(text, onClick, changed, 0);
        }
    }

    /**
     * Invite row built by `lb6.f` whose content comes from `InviteItemContent(onInvite, 4,
     * contact)`.
     */
    public static final void InviteContactItem(PhoneInviteContact contact, ir1 onInvite, rl0 composer, int changed) {
        composer.b0(1901191994);
        int dirty = (composer.g(contact) ? 4 : 2) | changed | (composer.i(onInvite) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            lb6.f(androidx.compose.foundation.layout.c.a, null, null, null, null,
                    w93.f(-1536849594, new InviteItemContent(onInvite, 4, contact), composer), composer, 196614, 30);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            // The restart shares `RestartLambda` with `ChatRoute` and `MessageBubble`, selected by
            // mode 6.
            scope.d = new RestartLambda(contact, onInvite, changed, 6);
        }
    }

    /**
     * Like `SingleActionRow` but with two callbacks and the theme's `h` colour. Its content comes
     * from `DoubleActionContent`.
     */
    public static final void DoubleActionRow(String text, ir1 onPrimary, ir1 onSecondary, rl0 composer,
            int changed) {
        composer.b0(-1293643916);
        int dirty = (composer.g(text) ? 4 : 2) | changed | (composer.i(onPrimary) ? 32 : 16)
                | (composer.i(onSecondary) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            lb6.b(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 16.0F, 4.0F), null,
                    bb6.a(((kh0) composer.k(lh0.a)).h, 0L, composer, 0, 14), null, null,
                    w93.f(1335812454, new DoubleActionContent(text, onPrimary, onSecondary, 1), composer), composer,
                    196614, 26);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            // The restart object reuses `ChatTopBarContent` with a five-argument constructor and
            // mode 3.
            scope.d = new ChatTopBarContent(text, onPrimary, onSecondary, changed, 3);
        }
    }

    /**
     * Opens a sheet through `o46.a` with `onDismiss` as its dismiss callback; its content comes
     * from `MessageMenuContent` with the three actions.
     */
    public static final void MessageMenu(ChatMessage message, ir1 onDismiss, ir1 onReply, ir1 onEdit, ir1 onDelete,
            rl0 composer, int changed) {
        composer.b0(618736160);
        // Only `message`, `onReply` and `onEdit` are checked. The `onDismiss` and `onDelete` slots
        // carry whatever the caller put in `changed`.
        int dirty = changed | (composer.g(message) ? 4 : 2) | (composer.i(onReply) ? 256 : 128)
                | (composer.i(onEdit) ? 2048 : 1024);
        // Mask 0x2493 keeps bit 0 and the lower bits of five slots; 9362 is the all-set pattern.
        // `ConversationContent` passes 24624, which fills the two unchecked slots, so only
        // `message`, `onReply`, `onEdit` and bit 0 decide.
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            o46.a(onDismiss, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    w93.f(-1469124573, new MessageMenuContent(onReply, message, onEdit, onDelete), composer), composer,
                    6, 4094);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new MenuRestartLambda(message, onDismiss, onReply, onEdit, onDelete, changed, 2);
        }
    }

    /**
     * Draws one message bubble: own messages align with `xf0.Q` and use the theme's `a` colour
     * with `gh0.e` text; others align with `xf0.O` and use the `p` and `q` colours. A long press
     * is routed to `onLongPress` through a pointer-input handler.
     */
    public static final void MessageBubble(ChatMessage message, ir1 onLongPress, rl0 composer, int changed) {
        composer.b0(13825361);
        int dirty = (composer.g(message) ? 4 : 2) | changed | (composer.i(onLongPress) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // `isFromMe()` is read three times, once each for alignment, colours and shape.
            fv alignment = message.isFromMe() ? xf0.Q : xf0.O;
            long bubbleColor;
            // Each colour branch opens its own keyed group; a single `composer.q(false)` after the
            // if closes whichever one ran.
            if (message.isFromMe()) {
                composer.Z(401276856);
                bubbleColor = ((kh0) composer.k(lh0.a)).a;
            } else {
                composer.Z(401278104);
                bubbleColor = ((kh0) composer.k(lh0.a)).p;
            }
            composer.q(false);
            long textColor;
            if (message.isFromMe()) {
                composer.Z(401279766);
                composer.q(false);
                textColor = gh0.e;
            } else {
                composer.Z(401280954);
                textColor = ((kh0) composer.k(lh0.a)).q;
                composer.q(false);
            }
            // The two shapes differ only in which of the last two arguments is 4 instead of 18.
            t04 shape = message.isFromMe() ? u04.b(18.0F, 18.0F, 4.0F, 18.0F) : u04.b(18.0F, 18.0F, 18.0F, 4.0F);
            FillElement fillWidth = androidx.compose.foundation.layout.c.a;
            pt2 measurePolicy = cx.e(alignment, false);
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, fillWidth);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, measurePolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            // The bubble is limited through `c.p(gx2.a, 300.0F)` inside the full-width container.
            jx2 widthLimited = androidx.compose.foundation.layout.c.p(gx2.a, 300.0F);
            Long messageId = message.getId();
            // `(dirty & 0x70) == 32` means the `onLongPress` check gave its upper value, so the
            // handler is rebuilt around the new callback.
            int handlerChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object handlerValue = composer.N();
            if (handlerChanged != 0 || handlerValue == kl0.a) {
                handlerValue = new LongPressHandler(onLongPress);
                composer.j0(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            jk3 pointerDefaults = ok4.a;
            // The message id is the first key of `SuspendPointerInputElement`, so a different
            // message id gives a different pointer-input element.
            uj4.a(widthLimited.k(new SuspendPointerInputElement(messageId, null, handler, 6)), shape, bubbleColor, 0L,
                    0.0F, 1.0F, null, w93.f(-1464386894, new BubbleContent(0, textColor, message), composer), composer,
                    12779520, 88);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new RestartLambda(message, onLongPress, changed, 5);
        }
    }

    /**
     * Picks the status icon: "read" uses the `gg6` icon with a fixed colour, "delivered" uses the
     * same icon with `tint`, and any other value, including null, uses a single check mark with
     * `tint`.
     */
    public static final void MessageStatusIcon(String status, long tint, rl0 composer, int changed) {
        composer.b0(301777701);
        int dirty = changed | (composer.g(status) ? 4 : 2) | (composer.f(tint) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // Comparison is through `o82.a` with the literal "read"; the "delivered" test follows
            // only when this fails.
            boolean isRead = o82.a(status, "read");
            gx2 modifierCompanion = gx2.a;
            // The read state ignores `tint` and always uses the fixed colour from `xc6.c`.
            if (isRead) {
                composer.Z(-2049402463);
                l22.a(gg6.a(), null, androidx.compose.foundation.layout.c.k(modifierCompanion, 14.0F),
                        xc6.c(4287615999L), composer, 3504, 0);
                composer.q(false);
            } else if (o82.a(status, "delivered")) {
                composer.Z(-2049398764);
                // `dirty << 6 & 0x1c00` moves `tint`'s slot (bits 4–6) to bits 10–12, the
                // fourth-argument slot of `l22.a`, where `tint` is passed. For example, 32 becomes
                // 2048.
                l22.a(gg6.a(), null, androidx.compose.foundation.layout.c.k(modifierCompanion, 14.0F), tint, composer,
                        dirty << 6 & 0x1c00 | 0x1b0, 0);
                composer.q(false);
            } else {
                // Every status other than "read" and "delivered" falls here.
                composer.Z(-2049395695);
                a42 doneIcon = ng6.a;
                // Builds and caches the single check mark icon on first use
                if (doneIcon == null) {
                    z32 builder = new z32("Filled.Done");
                    int fillType = g45.a;
                    je4 fill = new je4(gh0.b);
                    // The vector named "Filled.Done" is built from eight path nodes held in a list
                    // with initial capacity 32.
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new lh3(9.0F, 16.2F));
                    nodes.add(new kh3(4.8F, 12.0F));
                    nodes.add(new qh3(-1.4F, 1.4F));
                    nodes.add(new kh3(9.0F, 19.0F));
                    nodes.add(new kh3(21.0F, 7.0F));
                    nodes.add(new qh3(-1.4F, -1.4F));
                    nodes.add(new kh3(9.0F, 16.2F));
                    nodes.add(hh3.b);
                    z32.a(builder, nodes, fill);
                    doneIcon = builder.b();
                    // Cached in the static `ng6.a`, so the list and builder are created only while
                    // it is still null.
                    ng6.a = doneIcon;
                }
                l22.a(doneIcon, null, androidx.compose.foundation.layout.c.k(modifierCompanion, 14.0F), tint, composer,
                        dirty << 6 & 0x1c00 | 0x1b0, 0);
                composer.q(false);
            }
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new StatusIconRestart(changed, 1, tint, status);
        }
    }

    /**
     * Bottom-sheet body: a header row with the title, and sync and close buttons. Below it are an
     * optional progress bar, an optional permission hint, and a lazy list built by
     * `CaptureResultLambda` from `state`, `onContactClick` and `onInviteClick`.
     */
    public static final void ContactsSheet(ChatState state, kr1 onContactClick, kr1 onInviteClick, ir1 onSyncClick,
            ir1 onCloseClick, rl0 composer, int changed) {
        composer.b0(1525182760);
        // Five slots cover `state` and four callbacks; mask 0x2493 against 9362 is the same
        // pattern as in `MessageMenu`.
        int dirty = changed | (composer.i(state) ? 4 : 2) | (composer.i(onContactClick) ? 32 : 16)
                | (composer.i(onInviteClick) ? 256 : 128) | (composer.i(onSyncClick) ? 2048 : 1024)
                | (composer.i(onCloseClick) ? 16384 : 8192);
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            qj2 listState = sj2.a(composer);
            FillElement fillWidth = androidx.compose.foundation.layout.c.a;
            jx2 columnModifier = androidx.compose.foundation.layout.a.n(fillWidth, 0.0F, 0.0F, 0.0F, 24.0F, 7);
            vh0 columnPolicy = th0.a(n82.c, xf0.X, composer, 0);
            int columnKeyHash = composer.P;
            fi3 columnLocalMap = composer.m();
            jx2 columnMaterialized = kd6.d(composer, columnModifier);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            pk0 setMeasurePolicy = gl0.f;
            sw5.c(composer, setMeasurePolicy, columnPolicy);
            pk0 setLocalMap = gl0.e;
            sw5.c(composer, setLocalMap, columnLocalMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), columnKeyHash)) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            pk0 setModifier = gl0.d;
            sw5.c(composer, setModifier, columnMaterialized);
            // The header row is a second node setup nested in the column; it reuses the same
            // constructor and setters.
            jx2 headerModifier = androidx.compose.foundation.layout.a.l(fillWidth, 16.0F, 8.0F);
            ev centerVertically = xf0.V;
            b14 headerPolicy = a14.a(n82.f, centerVertically, composer, 54);
            int headerKeyHash = composer.P;
            fi3 headerLocalMap = composer.m();
            jx2 headerMaterialized = kd6.d(composer, headerModifier);
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, setMeasurePolicy, headerPolicy);
            sw5.c(composer, setLocalMap, headerLocalMap);
            if (composer.O || !o82.a(composer.N(), headerKeyHash)) {
                ComposeOutlines.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            sw5.c(composer, setModifier, headerMaterialized);
            dg4 typographyLocal = iz4.a;
            ot4 titleStyle = ((gz4) composer.k(typographyLocal)).g;
            xs4.b("\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u044b", null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0,
                    0, titleStyle, composer, 196614, 0, 65502);
            b14 actionsPolicy = a14.a(n82.a, xf0.U, composer, 0);
            int actionsKeyHash = composer.P;
            fi3 actionsLocalMap = composer.m();
            gx2 modifierCompanion = gx2.a;
            jx2 actionsMaterialized = kd6.d(composer, modifierCompanion);
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, setMeasurePolicy, actionsPolicy);
            sw5.c(composer, setLocalMap, actionsLocalMap);
            if (composer.O || !o82.a(composer.N(), actionsKeyHash)) {
                ComposeOutlines.updateCompositeKeyHash(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
            }
            sw5.c(composer, setModifier, actionsMaterialized);
            // `dirty >> 9 & 0xe` moves `onSyncClick`'s slot (bits 10–12) to bits 1–3, because it
            // is the first argument here.
            mt5.b(onSyncClick, null, false, null, null, ChatComposableSingletons.contactsSyncIcon, composer,
                    dirty >> 9 & 0xe | 0x30000, 30);
            // `dirty >> 12 & 0xe` does the same for `onCloseClick`'s slot at bits 13–15.
            mt5.b(onCloseClick, null, false, null, null, ChatComposableSingletons.contactsCloseIcon, composer,
                    dirty >> 12 & 0xe | 0x30000, 30);
            // Two closes in a row end the actions row and then the header row. The column stays
            // open until the last `composer.q(true)`.
            composer.q(true);
            composer.q(true);
            // The progress indicator shows while contacts load, above the permission hint and the
            // list.
            if (state.isContactsLoading) {
                composer.Z(1431826525);
                dr3.b(fillWidth, 0L, 0L, composer, 6);
                composer.q(false);
            } else {
                composer.Z(1431906288);
                composer.q(false);
            }
            // The permission hint uses the theme's `w` colour and typography `k`.
            if (state.contactsPermissionDenied) {
                composer.Z(1431960662);
                xs4.b("\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u0430\u043c \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430",
                        androidx.compose.foundation.layout.a.k(modifierCompanion, 16.0F),
                        ((kh0) composer.k(lh0.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((gz4) composer.k(typographyLocal)).k, composer, 54, 0, 65528);
                composer.q(false);
            } else {
                composer.Z(1432231664);
                composer.q(false);
            }
            // The list is bounded through `c.g(fillWidth, 0.0F, 480.0F, 1)` and uses 16/8 content
            // padding with 8 spacing.
            jx2 listModifier = androidx.compose.foundation.layout.c.g(fillWidth, 0.0F, 480.0F, 1);
            jf3 contentPadding = new jf3(16.0F, 8.0F, 16.0F, 8.0F);
            vl spacing = new vl(8.0F);
            // The list content is rebuilt when the `state` check reports a change, when
            // `onContactClick`'s slot is 32, or when `onInviteClick`'s slot (0x380) is 256.
            boolean contentChanged = composer.i(state) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object listContent = composer.N();
            if (contentChanged || listContent == kl0.a) {
                // Mode 3 selects this use of `CaptureResultLambda`; the camera callback in
                // `ConversationContent` uses mode 2.
                listContent = new CaptureResultLambda(state, onContactClick, onInviteClick, 3);
                composer.j0(listContent);
            }
            cz5.a(listModifier, listState, contentPadding, false, spacing, null, null, false, (kr1) listContent,
                    composer, 24966, 232);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new MenuRestartLambda(state, onContactClick, onInviteClick, onSyncClick, onCloseClick, changed);
        }
    }

    /**
     * Surface in the theme's `r` colour whose content comes from `NoticeLambda(onClick, text)`.
     */
    public static final void NoticeCard(String text, ir1 onClick, rl0 composer, int changed) {
        composer.b0(-1763072457);
        int dirty = (composer.g(text) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            uj4.a(null, null, ((kh0) composer.k(lh0.a)).r, 0L, 0.0F, 0.0F, null,
                    w93.f(-750589060, new NoticeLambda(onClick, text), composer), composer, 12582912, 123);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new NoticeLambda(text, onClick, changed, 2);
        }
    }

    /**
     * Combines the given modifier with one built on a fresh `gx2.a` from `onClick`, with false and
     * 7 as fixed arguments. `ContactItem` is the caller in this file.
     */
    public static final jx2 withClickable(jx2 modifier, ir1 onClick) {
        return modifier.k(androidx.compose.foundation.a.e(gx2.a, false, null, onClick, 7));
    }

    /**
     * Builds a capture file reference under the app cache directory and returns a `Uri` for it
     * from `FileProvider`, using authority package name plus ".provider".
     */
    public static final Uri createCaptureUri(Context context) {
        // Names are unique per millisecond: two calls in the same millisecond would produce the
        // same file name.
        File file = new File(new File(context.getCacheDir(), "captures"),
                "camera_" + System.currentTimeMillis() + ".jpg");
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // The return value of `mkdirs()` is not checked; an existing directory or a failure
            // both continue to the `Uri` lookup.
            parentFile.mkdirs();
        }
        // The file itself is not created here; only its path and `Uri` are produced.
        Uri uri = FileProvider.d(context, file, context.getPackageName() + ".provider");
        return uri;
    }

    /**
     * Keeps only the digit characters and passes them through `lh4.V`. When exactly 10 digits
     * remain, it returns a "+7 (…) …-…-…" form. Any other count returns the input string
     * unchanged, with its original spacing and symbols.
     */
    public static String formatPhoneNumber(String phone) {
        // When `lh4.F(phone)` is true, the input is returned as is.
        if (!lh4.F(phone)) {
            StringBuilder builder = new StringBuilder();
            // Non-digit characters such as spaces, brackets, dashes and a leading plus are
            // dropped. `Character.isDigit` also accepts non-ASCII digits.
            int length = phone.length();
            for (int i = 0; i < length; i++) {
                char c = phone.charAt(i);
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
            String digits = lh4.V(builder.toString());
            // Worked example: digits "0123456789" give groups 012, 345, 67 and 89, so the result
            // is "+7 (012) 345-67-89".
            if (digits.length() == 10) {
                String areaCode = lh4.U(3, digits);
                String firstPart = digits.substring(3, 6);
                String secondPart = digits.substring(6, 8);
                String lastPart = digits.substring(8);
                // The first group comes from `lh4.U(3, digits)`; positions 3–5, 6–7 and 8–9 fill
                // the other groups.
                phone = StringOutlines.builderOf("+7 (", areaCode, ") ", firstPart, "-").append(secondPart)
                        .append("-").append(lastPart).toString();
            }
        }
        // Returns either the formatted string or the original argument.
        return phone;
    }

    /**
     * Returns a short time for a message. When `parseTimestamp` succeeds, it formats the parsed
     * UTC instant as "HH:mm" in the default time zone. Otherwise it falls back to text taken after
     * the "T" separator through `lh4.P`, `zg0.H` and `lh4.U`, or an empty string.
     */
    public static final String formatMessageTime(String timestamp) {
        String fallback = "";
        try {
            Date date = parseTimestamp(timestamp);
            String time;
            // A null date means neither timestamp format matched.
            if (date != null) {
                // `SimpleDateFormat` uses the default time zone. For example, "…T14:05:00Z" shows
                // as 17:05 on a device at UTC+3.
                time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            } else {
                // The fallback does no time-zone conversion; it works on the raw text.
                String timePart = (String) zg0.H(lh4.P(timestamp, new String[]{"T"}));
                if (timePart != null) {
                    time = lh4.U(5, timePart);
                } else {
                    time = "";
                }
            }
            return time;
        } catch (Exception e) {
            // If anything in the try throws, the same split is repeated here outside any try, so
            // an exception from this fallback propagates to the caller.
            String timePart = (String) zg0.H(lh4.P(timestamp, new String[]{"T"}));
            return timePart != null ? lh4.U(5, timePart) : fallback;
        }
    }

    /**
     * Parses an ISO-like UTC timestamp, first with milliseconds and then without. It returns null
     * instead of throwing on any failure, and both `ConversationContent` and `formatMessageTime`
     * rely on that null.
     */
    public static final Date parseTimestamp(String timestamp) {
        try {
            Locale locale;
            // `Locale.US` keeps digit parsing independent of the device locale. The 'Z' is matched
            // as a literal character, not as a zone offset, so the text is read as UTC only
            // because of the `setTimeZone` call that follows.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale = Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;
            try {
                // `DateFormat.parse(String)` only needs the pattern to match from the start, so
                // trailing text after the 'Z' is accepted.
                date = format.parse(timestamp);
            } catch (ParseException e) {
                // Timestamps without milliseconds are parsed by the second format
                date = null;
            }
            if (date == null) {
                DateFormat secondsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
                secondsFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // A `ParseException` from this second format is not caught locally; it reaches the
                // outer catch and becomes null.
                return secondsFormat.parse(timestamp);
            }
            return date;
        } catch (Exception e) {
            return null;
        }
    }
}
