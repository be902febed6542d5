/*
 * View model for a chat screen that keeps one ChatState in a MutableStateFlow and changes it only
 * through compareAndSet retry loops, so a concurrent writer can never lose an update. Public
 * actions such as selecting a contact, opening media or a profile, refreshing and loading phone
 * contacts first change that state and then start work on the view-model scope through
 * LogSink.draw. Handles to the per-contact socket job and the realtime job are kept so each can be
 * cancelled before it is replaced and again in onCleared. Phone contacts read from the device are
 * matched against chat contacts by digits-only numbers, which yields the invite list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.ChatRepository;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.PhoneInviteContact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class ChatContactsViewModel extends BaseViewModel {

   /**
    * Final collaborators are set once in the constructor and never swapped.
    */
   public final ChatRepository chatRepository;
   public final OrganizationRepository organizationRepository;
   public final NotifyStore contactsSyncer;
   public final UnreadCounter contactSyncState;
   public final PushNavigationStore networkMonitor;
   public final ChatSocketClient chatSocketClient;
   /**
    * The one source of screen state; every mutation below reads the current value and swaps in a
    * copy.
    */
   public final MutableStateFlow uiState;
   public final StateFlowHelper uiStateHolder;
   /**
    * Job tied to the currently selected contact; selectContact and resetChat cancel it before
    * anything else, so only one contact's job runs at a time.
    */
   public TaskScheduler socketJob;
   /**
    * Holds the phone field of each entry in phoneContacts, in the same order, rebuilt together
    * with it in loadContacts.
    */
   public List phoneNumbers;
   public List phoneContacts;
   public TaskScheduler realtimeJob;

   public ChatContactsViewModel(ChatRepository chatRepository, OrganizationRepository organizationRepository, NotifyStore contactsSyncer, UnreadCounter contactSyncState, PushNavigationStore networkMonitor, ChatSocketClient chatSocketClient) {
      super();
      this.chatRepository = chatRepository;
      this.organizationRepository = organizationRepository;
      this.contactsSyncer = contactsSyncer;
      this.contactSyncState = contactSyncState;
      this.networkMonitor = networkMonitor;
      this.chatSocketClient = chatSocketClient;
      EmptyList empty = EmptyList.INSTANCE;
      ChatTab messages = ChatTab.Messages;
      // Starts with empty lists, the Messages tab for both tab arguments, all flags false and
      // empty strings.
      this.uiState = StateFlowFactory.create(new ChatState(empty, empty, null, messages, messages, null, empty, empty, false, false, false, empty, false, false, false, "", "", null, null, false, false, "", null, null));
      this.uiStateHolder = new StateFlowHelper(this.uiState);
      this.phoneNumbers = empty;
      this.phoneContacts = empty;
      // Launched once for the life of the view model; its job handle is not kept.
      LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new SyncStateMachine(this, null, 6), 3);
      CancellableJob previousJob = this.realtimeJob;
      if (previousJob != null) {
         previousJob.cancel(null);
      }

      // The handle is stored so that onCleared can cancel this job.
      this.realtimeJob = LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new ResumableTask(this, null, 15), 3);
   }

   /**
    * Replaces the state with ChatState.copy$default of itself; the loop retries whenever another
    * writer changed the value between getValue and compareAndSet.
    */
   public final void resetState() {
      MutableStateFlow state;
      Object oldValue;
      do {
         state = this.uiState;
      } while (!state.compareAndSet(oldValue = state.getValue(), ChatState.copy$default((ChatState) oldValue, null, null, null, null, null, null, null, null, false, false, false, null, false, false, false, null, null, null, false, false, null, null, null, 32767999)));
   }

   public final void resetChat() {
      // Cancelled first so the old contact's job cannot write into the state that is reset below.
      CancellableJob job = this.socketJob;
      if (job != null) {
         job.cancel(null);
      }

      MutableStateFlow state;
      Object oldValue;
      do {
         state = this.uiState;
      } while (!state.compareAndSet(oldValue = state.getValue(), ChatState.copy$default((ChatState) oldValue, null, null, null, ChatTab.Messages, null, null, EmptyList.INSTANCE, null, false, false, false, EmptyList.INSTANCE, false, false, false, null, null, null, false, false, "", null, null, 3927847)));

      // Reloads the list with the loading indicator on, after the state has been cleared.
      this.refresh(true);
   }

   /**
    * Reads device contacts only when the permission check returns 0; any other result stores empty
    * lists, which empties the invite list on the next refresh.
    */
   public final void loadContacts(Context context) {
      List contacts;
      if (PermissionUtils.checkPermission(context, "android.permission.READ_CONTACTS") == 0) {
         contacts = readPhoneContacts(context);
      } else {
         contacts = EmptyList.INSTANCE;
      }

      this.phoneContacts = contacts;
      // Sized from the contact count (or 10 if it is not a collection) so the copy does not grow
      // while filling.
      ArrayList phones = new ArrayList(IterableSizes.collectionSizeOrDefault(contacts, 10));
      Iterator iterator = contacts.iterator();

      while (iterator.hasNext()) {
         phones.add(((PhoneInviteContact) iterator.next()).getPhone());
      }

      this.phoneNumbers = phones;
      // Refresh without the loading indicator, so the invite list is rebuilt from the new phone
      // contacts.
      this.refresh(false);
   }

   /**
    * With the permission check returning 0, a ResumableTask is started with the context; otherwise
    * no task starts and the state instead receives a message to allow contact access in settings,
    * plus a true flag.
    */
   public final void requestContactsPermission(Context context) {
      if (PermissionUtils.checkPermission(context, "android.permission.READ_CONTACTS") == 0) {
         LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new ResumableTask(this, context, null, 16), 3);
      } else {
         MutableStateFlow state;
         Object oldValue;
         do {
            state = this.uiState;
         } while (!state.compareAndSet(oldValue = state.getValue(), ChatState.copy$default((ChatState) oldValue, null, null, null, null, null, null, null, null, false, false, false, null, false, false, false, null, "Разрешите доступ к контактам в настройках", null, true, false, null, null, null, 32243711)));
      }

   }

   /**
    * Does nothing when no contact is selected; fromProfile picks the tab to go back to, Profile or
    * Messages.
    */
   public final void openMedia(boolean fromProfile) {
      MutableStateFlow state = this.uiState;
      ChatContact selected = ((ChatState) state.getValue()).selectedContact;
      if (selected != null) {
         // The id is read before the state changes, so the load job targets the contact that was
         // selected at the call.
         int contactId = selected.getId();
         ChatTab backTab = fromProfile ? ChatTab.Profile : ChatTab.Messages;
         Object oldValue;
         while (!state.compareAndSet(oldValue = state.getValue(), ChatState.copy$default((ChatState) oldValue, null, null, null, ChatTab.Media, backTab, null, null, null, false, true, false, null, false, false, false, null, null, null, false, false, null, null, null, 33553359))) {
         }

         // ChatLoadJob variant 1 loads data for the media tab.
         LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new ChatLoadJob(this, contactId, null, 1), 3);
      }

   }

   /**
    * Switches to the Profile tab with Messages as the tab to go back to, then starts ChatLoadJob
    * variant 2; nothing happens when no contact is selected.
    */
   public final void openProfile() {
      MutableStateFlow state = this.uiState;
      ChatContact selected = ((ChatState) state.getValue()).selectedContact;
      if (selected != null) {
         int contactId = selected.getId();
         Object oldValue;
         while (!state.compareAndSet(oldValue = state.getValue(), ChatState.copy$default((ChatState) oldValue, null, null, null, ChatTab.Profile, ChatTab.Messages, null, null, null, true, false, false, null, false, false, false, null, null, null, false, false, null, null, null, 33553871))) {
         }

         LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new ChatLoadJob(this, contactId, null, 2), 3);
      }

   }

   /**
    * Reads the state inside the loop so that the detailBackRoute passed to the copy is from the
    * same value compareAndSet checks against.
    */
   public final void updateEmptyState() {
      MutableStateFlow state;
      Object oldValue;
      ChatState current;
      do {
         state = this.uiState;
         oldValue = state.getValue();
         current = (ChatState) oldValue;
      } while (!state.compareAndSet(oldValue, ChatState.copy$default(current, null, null, null, current.detailBackRoute, null, null, null, null, false, false, false, null, false, false, false, null, null, null, false, false, null, null, null, 33554415)));
   }

   /**
    * Order matters: the state first shows the new contact on the Messages tab with emptied lists,
    * then work for that contact starts, its messages are marked read without sending a read event,
    * and the previous socket job is cancelled before the new one is stored.
    */
   public final void selectContact(ChatContact contact) {
      MutableStateFlow state;
      Object oldValue;
      do {
         state = this.uiState;
         oldValue = state.getValue();
      } while (!state.compareAndSet(oldValue, ChatState.copy$default((ChatState) oldValue, null, null, contact, ChatTab.Messages, null, null, EmptyList.INSTANCE, null, false, false, false, EmptyList.INSTANCE, false, false, false, null, null, null, false, false, "", null, null, 3927847)));

      LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new ChatContactContinuation(this, contact, null, 0), 3);
      this.markRead(contact.getId(), false);
      int contactId = contact.getId();
      CancellableJob job = this.socketJob;
      if (job != null) {
         job.cancel(null);
      }

      this.socketJob = LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new ActionSuspendLambda(this, contactId, null), 3);
      LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new ChatContactContinuation(this, contact, null, 1), 3);
   }

   public final void refresh(boolean withLoading) {
      // withLoading is handed to TenderSearchLoader, which decides whether the loading flag is
      // shown during the reload.
      LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new TenderSearchLoader(withLoading, this, null, 0), 3);
   }

   public final void setLoading(boolean loading) {
      MutableStateFlow state;
      Object oldValue;
      do {
         state = this.uiState;
      } while (!state.compareAndSet(oldValue = state.getValue(), ChatState.copy$default((ChatState) oldValue, null, null, null, null, null, null, null, null, false, false, false, null, false, false, false, null, null, null, false, loading, null, null, null, 31457279)));
   }

   @Override
   public final void onCleared() {
      // Both stored jobs are cancelled when the view model is cleared; each may still be null if
      // it was never started.
      CancellableJob job = this.realtimeJob;
      if (job != null) {
         job.cancel(null);
      }

      job = this.socketJob;
      if (job != null) {
         job.cancel(null);
      }

   }

   /**
    * Takes the new chat contacts, updates unread counts with the selected contact's id (or null
    * when none), and derives the invite list: phone contacts whose digits-only number is not held
    * by any chat contact, with one entry per number. When silentError is true the current error is
    * kept, otherwise it is cleared.
    */
   public static final void updateContactSelection(ChatContactsViewModel viewModel, List contacts, boolean silentError) {
      UnreadCounter counter = viewModel.contactSyncState;
      MutableStateFlow state = viewModel.uiState;
      ChatContact selected = ((ChatState) state.getValue()).selectedContact;
      counter.updateUnread(contacts, selected != null ? Integer.valueOf(selected.getId()) : null);
      ArrayList existingPhones = new ArrayList();
      Iterator iterator = contacts.iterator();

      while (iterator.hasNext()) {
         // Chat contacts without a phone are skipped, so they never hide a phone contact from the
         // invite list.
         String phone = ((ChatContact) iterator.next()).getPhone();
         String normalized;
         if (phone != null) {
            normalized = normalizePhone(phone);
         } else {
            normalized = null;
         }

         if (normalized != null) {
            existingPhones.add(normalized);
         }
      }

      Set existingSet = IterableConversions.toSet(existingPhones);
      Iterable phoneContacts = viewModel.phoneContacts;
      ArrayList notInChat = new ArrayList();
      for (Object element : phoneContacts) {
         // Numbers are compared as digits only: "+7 (900) 123-45-67" becomes "79001234567", so the
         // same number with other spacing or punctuation matches, while "8 900 123 45 67" gives
         // "89001234567" and does not.
         if (!existingSet.contains(normalizePhone(((PhoneInviteContact) element).getPhone()))) {
            notInChat.add(element);
         }
      }

      // keeps the first phone contact for each normalized number
      HashSet seen = new HashSet();
      ArrayList invitePhones = new ArrayList();
      int size = notInChat.size();
      int index = 0;
      while (index < size) {
         Object element = notInChat.get(index);
         index++;
         if (seen.add(normalizePhone(((PhoneInviteContact) element).getPhone()))) {
            invitePhones.add(element);
         }
      }

      Object oldValue;
      ChatState current;
      do {
         oldValue = state.getValue();
         current = (ChatState) oldValue;
      } while (!state.compareAndSet(oldValue, ChatState.copy$default(current, contacts, invitePhones, null, null, null, null, null, null, false, false, false, null, false, false, false, null, silentError ? current.error : null, null, false, false, null, null, null, 32235516)));
   }

   /**
    * No job starts when no contact is selected; when one is, ActionSuspendLambda is started for
    * its id with an IndexedCallback built with 5.
    */
   public static void launchSelectedContactJob(ChatContactsViewModel viewModel) {
      IndexedCallback callback = new IndexedCallback(5);
      ChatContact selected = ((ChatState) viewModel.uiState.getValue()).selectedContact;
      if (selected != null) {
         int contactId = selected.getId();
         LogSink.draw(ViewModelScope.viewModelScope(viewModel), null, null, new ActionSuspendLambda(viewModel, contactId, callback, null, 1), 3);
      }
   }

   /**
    * Removes every non-digit: "+7 (900) 123" becomes "7900123", and a number with no digits
    * becomes an empty string.
    */
   public static String normalizePhone(String phone) {
      Pattern pattern = Pattern.compile("\\D");
      String digits = pattern.matcher(phone).replaceAll("");
      return StringHelpers.trimmed(digits);
   }

   /**
    * Copies the content behind uri into a new file in the app cache dir named from "upload_" and
    * the current time in milliseconds; a null stream from the resolver is thrown as an Exception.
    * On a copy failure each stream is closed with the error attached and the error is rethrown.
    */
   public static final File copyUriToCache(ChatContactsViewModel viewModel, Context context, Uri uri) {
      try {
         InputStream input = context.getContentResolver().openInputStream(uri);
         if (input == null) {
            throw new Exception("Не удалось открыть файл");
         }

         File output = new File(context.getCacheDir(), NameFormatter.buildName("upload_", System.currentTimeMillis()));
         try {
            FileOutputStream stream = new FileOutputStream(output);
            try {
               StreamCopier.copy(input, stream);
            } catch (Throwable error) {
               CloseableHelper.closeFinally(stream, error);
               throw error;
            }

            // The output stream is closed before the input, so the file is complete before the
            // method returns it.
            stream.close();
         } catch (Throwable error) {
            CloseableHelper.closeFinally(input, error);
            throw error;
         }

         input.close();
         return output;
      } catch (Throwable thrown) {
         // Rethrows any Throwable, checked or not, unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns at most one contact per digits-only number, in the order the query returns them
    * (sorted by display name), keeping the first name seen for each number.
    */
   public static List readPhoneContacts(Context context) {
      try {
         LinkedHashMap result = new LinkedHashMap();
         // a failing query or cursor leaves the contacts collected so far
         try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "data1"}, null, null, "display_name");
            if (cursor != null) {
               try {
                  int nameIndex = cursor.getColumnIndex("display_name");
                  int phoneIndex = cursor.getColumnIndex("data1");

                  while (cursor.moveToNext()) {
                     String rawPhone = cursor.getString(phoneIndex);
                     String phone;
                     if (rawPhone != null) {
                        phone = StringHelpers.trim(rawPhone).toString();
                     } else {
                        phone = null;
                     }

                     if (phone == null) {
                        phone = "";
                     }

                     Pattern pattern = Pattern.compile("\\D");
                     String digits = pattern.matcher(phone).replaceAll("");
                     // Numbers with fewer than 10 digits are skipped: "123-45-67" has 7 digits and
                     // is dropped, "+7 900 123-45-67" has 11 and is kept.
                     if (digits.length() >= 10) {
                        String rawName = cursor.getString(nameIndex);
                        String name = null;
                        if (rawName != null) {
                           name = StringHelpers.trim(rawName).toString();
                        }

                        String contactName = "";
                        if (name != null) {
                           contactName = name;
                        }

                        // A missing or blank name falls back to the trimmed phone text, so every
                        // entry has a label.
                        if (StringHelpers.isBlank(contactName)) {
                           contactName = phone;
                        }

                        String key = normalizePhone(phone);
                        if (!result.containsKey(key)) {
                           result.put(key, new PhoneInviteContact(contactName, phone));
                        }
                     }
                  }
               } catch (Throwable error) {
                  CloseableHelper.closeFinally(cursor, error);
                  throw error;
               }

               cursor.close();
            }
         } catch (Exception ignored) {
         }

         Collection values = result.values();
         return IterableConversions.toList(values);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void markRead(int contactId, boolean sendRead) {
      // sendRead is passed on to HandleReadJob; selectContact passes false.
      LogSink.draw(ViewModelScope.viewModelScope(this), null, null, new HandleReadJob(this, contactId, sendRead, null), 3);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
