/*
 * Bundles many small UI actions into one callback object. Each constructor stores up to three
 * captured values and a kind, and run switches on the kind to act on them. Most kinds do one of
 * three things: write Boolean or null into MutableState fields, hand an organization key to a view
 * model or store, or forward a value to a Function1 listener. Which object sits in first, second
 * or third depends on the constructor used, so each case casts the slots to the types it expects.
 * A kind that does not match its constructor fails with ClassCastException in run, and every case
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.LocalFile;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.Organization;

import java.util.List;

public final class EdmActionTask implements ActionCallback {

   /**
    * Selects the branch in run. Values 0 to 18 have their own cases, and any other value reaches
    * the default branch.
    */
   public final int kind;
   public final Object first, second, third;

   /**
    * The listener goes to third and the state to first. The overloads place their arguments
    * differently, so the slot a value lands in depends on which constructor is called.
    */
   public EdmActionTask(Function1 listener, Object slot1, MutableState state, int kind) {
      this.kind = kind;
      this.third = listener;
      this.second = slot1;
      this.first = state;
   }

   /**
    * Places slot0 in third, provider in first and vm in second.
    */
   public EdmActionTask(Object slot0, Object provider, Object vm, int kind) {
      this.kind = kind;
      this.third = slot0;
      this.first = provider;
      this.second = vm;
   }

   /**
    * Places slot0 in second and slot1 in third, the reverse of the first constructor's order for
    * its two leading arguments.
    */
   public EdmActionTask(Object slot0, Object slot1, MutableState state, int kind) {
      this.kind = kind;
      this.second = slot0;
      this.third = slot1;
      this.first = state;
   }

   /**
    * Fixed to kind 0: first holds the nullable selected id, second the Boolean state that case 0
    * clears, and third the listener that receives the id.
    */
   public EdmActionTask(MutableState state, Function1 listener, MutableState callbackState) {
      kind = 0;
      first = state;
      third = listener;
      second = callbackState;
   }

   /**
    * Fixed to kind 5, whose case sets these three states to false, true and null in that order.
    */
   public EdmActionTask(MutableState countersState, MutableState pagesState, MutableState counterpartiesState) {
      kind = 5;
      first = countersState;
      second = pagesState;
      third = counterpartiesState;
   }

   @Override
   public final Object run() {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      Object first = this.first;
      Object third = this.third;
      Object second = this.second;
      switch (kind) {
         case 0:
            // Nothing happens while no id is selected. Otherwise the Boolean state turns false
            // before the listener gets the id.
            Integer orgId = (Integer) ((MutableState) first).getValue();
            if (orgId != null) {
               ((MutableState) second).setValue(Boolean.FALSE);
               ((Function1) third).invoke(Integer.valueOf(orgId.intValue()));
            }
            return result;

         case 1:
            // Preselects the first organization in the list, or null when the list is empty, and
            // then sets the Boolean state to true.
            Organization org = (Organization) ListUtils.firstOrNull((List) third);
            ((MutableState) first).setValue(org != null ? Integer.valueOf(org.getId()) : null);
            ((MutableState) second).setValue(Boolean.TRUE);
            return result;

         case 2:
            ((MutableState) first).setValue(Integer.valueOf(((Organization) third).getId()));
            ((MutableState) second).setValue(Boolean.FALSE);
            return result;

         case 3:
            // A result of 0 means the camera permission is granted, so the flag turns on at once.
            // Otherwise the requester asks for the permission and the flag stays as it was.
            if (PermissionChecker.check((Context) second, "android.permission.CAMERA") == 0) {
               ((MutableState) first).setValue(Boolean.TRUE);
               return result;
            } else {
               ((PermissionRequester) third).request("android.permission.CAMERA");
               return result;
            }

         case 4:
            StateHolder stateHolder = (StateHolder) third;
            // The action is ignored while the held UiState2 is locked. Otherwise the flag goes
            // true and the second state is cleared to null.
            if (!((UiState2) stateHolder.getValue()).locked) {
               MutableState mutableState = (MutableState) first;
               Boolean bool = Boolean.TRUE;
               mutableState.setValue(bool);
               ((MutableState) second).setValue(null);
            }
            return result;

         case 5:
            ((MutableState) first).setValue(Boolean.FALSE);
            ((MutableState) second).setValue(Boolean.TRUE);
            ((MutableState) third).setValue(null);
            return result;

         case 6:
            EdmDocumentViewModel vm = (EdmDocumentViewModel) second;
            String orgKey = String.valueOf(((Organization) third).getId());
            Object previousState;
            DerivationData nextState;
            // Retry until the organization change is applied atomically
            do {
               // Each attempt rereads the current state and copies it with the new organization
               // key. A write that lands between the read and compareAndSet makes the loop rebuild
               // from the fresher value, so that write is not overwritten.
               previousState = vm.state.getValue();
               nextState = DerivationData.copy(
                  (DerivationData) previousState,
                  null, null, null, null,
                  "", "", "",
                  "", null, null,
                  null, CharsetHolder.DEFAULT, false,
                  false, null, false,
                  false, false, null,
                  null, orgKey, null,
                  null, false, null,
                  null, null, null,
                  false, 535557895);
            } while (!vm.state.compareAndSet(previousState, nextState));
            // The store is updated only once the state already carries the key.
            vm.activeOrgStore.setOrg(orgKey);
            // The key was made from an int, so parsing it gives that id back. Two LoadPagesJob
            // coroutines that differ only in their last argument are then launched in the view
            // model scope.
            Integer orgId2 = IntParser.parseOrNull(orgKey);
            if (orgId2 != null) {
               int orgIdVal = orgId2.intValue();
               ViewModelScope.launch$default(ViewModelKt.viewModelScope(vm), null, null, new LoadPagesJob(vm, orgIdVal, null, 0), 3);
               ViewModelScope.launch$default(ViewModelKt.viewModelScope(vm), null, null, new LoadPagesJob(vm, orgIdVal, null, 1), 3);
            }
            // resetState runs after both jobs are launched, and the Boolean state is closed last.
            vm.resetState();
            ((MutableState) first).setValue(Boolean.FALSE);
            return result;

         case 7:
            EdmDocumentViewModel vm2 = (EdmDocumentViewModel) second;
            EdmDocumentType type = (EdmDocumentType) third;
            // The document type's key is used as the search query.
            vm2.setSearchQuery(type.getKey());
            ((MutableState) first).setValue(Boolean.FALSE);
            return result;

         case 8:
            EdmDocumentViewModel vm3 = (EdmDocumentViewModel) second;
            String numKey = (String) third;
            // The string in third becomes the number filter before the flag is cleared.
            vm3.setNumberFilter(numKey);
            ((MutableState) first).setValue(Boolean.FALSE);
            return result;

         case 9:
            EdmDocumentViewModel vm4 = (EdmDocumentViewModel) second;
            EdmDocument doc = (EdmDocument) third;
            // Opens the selected document by id and then closes the flag.
            vm4.openDocument(doc.getId());
            ((MutableState) first).setValue(Boolean.FALSE);
            return result;

         case 10:
            ContainerHolder containerHolder = (ContainerHolder) second;
            String orgKey2 = String.valueOf(((Organization) third).getId());
            containerHolder.store.setOrg(orgKey2);
            ((MutableState) first).setValue(Boolean.FALSE);
            return result;

         // The flag turns false before the listener receives the document id as a Long.
         case 11:
            ((MutableState) first).setValue(Boolean.FALSE);
            ((Function1) third).invoke(Long.valueOf(((EdmDocument) second).getId()));
            return result;

         case 12:
            CounterpartyViewModel3 vm5 = (CounterpartyViewModel3) second;
            MutableState wizardState = (MutableState) first;
            Context ctx = (Context) third;
            // The callback is built even when no document is selected, and in that case nothing is
            // launched.
            ContextCallback callback = new ContextCallback(ctx, 14, wizardState);
            CounterpartyState2 currentState2 = (CounterpartyState2) vm5.state.getValue();
            EdmDocument selectedDoc = currentState2.document;
            if (selectedDoc != null) {
               long docId = selectedDoc.getId();
               // State is read again for the title and again for the body, so each string comes
               // from whatever value state holds at that read. Both are joined and passed with the
               // id and callback to UploadDocumentJob.
               CounterpartyState2 state2 = (CounterpartyState2) vm5.state.getValue();
               String titleText = StringUtils.join(state2.titleText).toString();
               String bodyText = StringUtils.join(((CounterpartyState2) vm5.state.getValue()).bodyText).toString();
               ViewModelScope.launch$default(ViewModelKt.viewModelScope(vm5), null, null, new UploadDocumentJob(vm5, docId, titleText, bodyText, callback, null), 3);
            }
            return result;

         // Here first holds the Organization and both second and third are listeners. The id
         // string goes to third, then false goes to second.
         case 13:
            ((Function1) third).invoke(String.valueOf(((Organization) first).getId()));
            ((Function1) second).invoke(Boolean.FALSE);
            return result;

         case 14:
            Function1 onFilterModeChanged = (Function1) third;
            // The raw first value is forwarded unchanged as the new filter mode.
            onFilterModeChanged.invoke(first);
            ((Function1) second).invoke(Boolean.FALSE);
            return result;

         case 15:
            StateHolder connectionState = (MutableState) first;
            Navigator navigator = (Navigator) second;
            ActionCallback callback2 = (ActionCallback) third;
            // Step 2 of the connection status navigates, and any other step runs the fallback
            // callback instead.
            if (((ConnectionStatus) connectionState.getValue()).step == 2) {
               navigator.navigate();
            } else {
               callback2.run();
            }
            return result;

         case 16:
            Function1 fileListener = (Function1) third;
            LocalFile localFile = (LocalFile) second;
            // The listener receives the file before the selection state is cleared to null. Case
            // 17 does the same for a folder.
            fileListener.invoke(localFile);
            ((MutableState) first).setValue(null);
            return result;

         case 17:
            Function1 folderListener = (Function1) third;
            LocalFolder localFolder = (LocalFolder) second;
            folderListener.invoke(localFolder);
            ((MutableState) first).setValue(null);
            return result;

         case 18:
            // Cases 10 and 18 and the default differ only in the holder type whose store receives
            // the organization id string.
            ReferenceHolder containerHolder2 = (ReferenceHolder) second;
            String orgKey3 = String.valueOf(((Organization) third).getId());
            containerHolder2.store.setOrg(orgKey3);
            ((MutableState) first).setValue(Boolean.FALSE);
            return result;

         default:
            // Every kind outside 0 to 18 lands here.
            OrgStoreHolder orgStoreHolder = (OrgStoreHolder) second;
            String orgKey4 = String.valueOf(((Organization) third).getId());
            orgStoreHolder.store.setOrg(orgKey4);
            ((MutableState) first).setValue(Boolean.FALSE);
            return result;
      }
   }
}
