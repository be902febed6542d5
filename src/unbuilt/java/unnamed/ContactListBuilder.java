/*
 * Packs several unrelated callbacks into one Function1: parameterCount picks the branch that
 * invoke runs, and the four stored arguments are cast to that branch's types. Case 0 fills a lazy
 * list scope from a ChatState. Case 1 delegates to DocumentApi.buildUploadRequest. Case 2 records
 * that it ran and pushes a navigation back stack entry. Any other value fills a scope with
 * modified items plus a section of unmodified ones. The stored arguments and the invoke argument
 * must match the chosen branch, or the casts throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.seltezo.control.data.network.DocumentApi;

import java.util.ArrayList;
import java.util.List;

public final class ContactListBuilder implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * including negatives, takes the default branch.
     */
    public final int parameterCount;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ContactListBuilder(Object v1, Object v2, Object v3, Object v4, int i) {
        this.parameterCount = i;
        this.arg1 = v1;
        this.arg2 = v2;
        this.arg3 = v3;
        this.arg4 = v4;
    }

    @Override
    public final Object invoke(Object obj) {
        final int i = this.parameterCount;
        Unit unit = Unit.INSTANCE;
        Object p4 = this.arg4;
        Object p3 = this.arg3;
        Object p2 = this.arg2;
        Object p1 = this.arg1;
        switch (i) {
            case 0: {
                ChatState state = (ChatState) p1;
                ActionCallback onNotFound = (ActionCallback) p2;
                ActionCallback onError = (ActionCallback) p3;
                Function1 onContactSelect = (Function1) p4;
                LazyListScope scope = (LazyListScope) obj;
                // Dereferencing the scope makes a null receiver throw NullPointerException before
                // any state is read.
                scope.getClass();
                String notFound = state.notFoundPhone;
                boolean isLoading = state.loading;
                String filter = state.contactFilter;
                // The not-found, error and loading checks are independent, so all three items can
                // appear together above the lists.
                if (notFound != null) {
                    NotFoundItemLambda lambda = new NotFoundItemLambda(notFound, onNotFound, onError, 0);
                    LazyListScope.e(scope, "not_found", new nj0(-1799305260, lambda, true), 2);
                }
                String err = state.error;
                if (err != null) {
                    ErrorItemLambda lambda2 = new ErrorItemLambda(err, onError, 1);
                    LazyListScope.e(scope, "error", new nj0(-1709485685, lambda2, true), 2);
                }
                if (isLoading) {
                    LazyListScope.e(scope, "loading", WorkManagerSetup.loadingItem, 2);
                }
                // The phone book and chats sections appear only when StringUtils.isBlank reports
                // the filter blank, and each only when its own list is non-empty, so both can show
                // at once.
                if (StringUtils.isBlank(filter) && !state.getPhoneBookContacts().isEmpty()) {
                    LazyListScope.e(scope, "header_phone_book", WorkManagerSetup.phoneBookHeader, 2);
                    List contacts = state.getPhoneBookContacts();
                    ContactKeySelector keyFn = new ContactKeySelector(0);
                    int j = contacts.size();
                    ItemContentLambda contentLambda = new ItemContentLambda(keyFn, 18, contacts);
                    ItemTypeLambda typeFn = new ItemTypeLambda(5, contacts);
                    ContactItemLambda itemLambda = new ContactItemLambda(contacts, onContactSelect, 3);
                    // items gets the row count, key and type lambdas built over the same list, and
                    // per-row content that passes selections to onContactSelect.
                    scope.items(j, contentLambda, typeFn, new nj0(-632812321, itemLambda, true));
                }
                if (StringUtils.isBlank(filter) && !state.getNonPhoneBookChats().isEmpty()) {
                    LazyListScope.e(scope, "header_chats", WorkManagerSetup.chatsHeader, 2);
                    List chats = state.getNonPhoneBookChats();
                    ContactKeySelector keyFn2 = new ContactKeySelector(1);
                    int j = chats.size();
                    ItemContentLambda lambda4 = new ItemContentLambda(keyFn2, 19, chats);
                    ItemTypeLambda typeFn2 = new ItemTypeLambda(6, chats);
                    ContactItemLambda itemLambda2 = new ContactItemLambda(chats, onContactSelect, 4);
                    scope.items(j, lambda4, typeFn2, new nj0(-632812321, itemLambda2, true));
                }
                // A non-blank filter replaces the two sections above with the search results list.
                if (!StringUtils.isBlank(filter) && !state.getDisplayContacts().isEmpty()) {
                    LazyListScope.e(scope, "header_search", WorkManagerSetup.searchHeader, 2);
                    List displayContacts = state.getDisplayContacts();
                    ContactKeySelector keyFn3 = new ContactKeySelector(2);
                    int j = displayContacts.size();
                    ItemContentLambda lambda6 = new ItemContentLambda(keyFn3, 17, displayContacts);
                    ItemTypeLambda typeFn3 = new ItemTypeLambda(4, displayContacts);
                    ContactItemLambda itemLambda3 = new ContactItemLambda(displayContacts, onContactSelect, 2);
                    scope.items(j, lambda6, typeFn3, new nj0(-632812321, itemLambda3, true));
                } else if (!isLoading) {
                    if (state.getDisplayContacts().isEmpty()) {
                        LazyListScope.e(scope, "empty_contacts", WorkManagerSetup.emptyContactsItem, 2);
                    }
                }
                return unit;
            }
            case 1:
                return DocumentApi.buildUploadRequest((byte[]) p1, (Integer) p2, (String) p3, (String) p4, (UploadRequestBuilder) obj);
            case 2: {
                BooleanRef flagHolder = (BooleanRef) p1;
                NavController callback = (NavController) p2;
                NavDestination destination = (NavDestination) p3;
                Bundle bundle = (Bundle) p4;
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                entry.getClass();
                // The flag is set before the entry is added, so whoever holds the BooleanRef can
                // see that this callback ran.
                flagHolder.element = true;
                callback.addEntryToBackStack(destination, bundle, entry, EmptyList.INSTANCE);
                return unit;
            }
            default: {
                ArrayList modifiedItems = (ArrayList) p1;
                ArrayList unmodifiedItems = (ArrayList) p2;
                ContainerHolder containerHolder = (ContainerHolder) p3;
                MutableLayoutState mutableState = (MutableLayoutState) p4;
                LazyListScope scope4 = (LazyListScope) obj;
                // A null scope throws NullPointerException here, before either list is used.
                scope4.getClass();
                ValueFactory itemsKey = new ValueFactory(15);
                int j = modifiedItems.size();
                ListItemsLambda lambda = new ListItemsLambda(itemsKey, 25, modifiedItems);
                ListKeyLambda typeFn = new ListKeyLambda(5, modifiedItems);
                SectionItemLambda itemLambda4 = new SectionItemLambda(modifiedItems, containerHolder, 0);
                // The modified items are always passed, even when the list is empty and the count
                // is zero.
                scope4.items(j, lambda, typeFn, new nj0(-632812321, itemLambda4, true));
                // The unmodified section gets its header only when it is non-empty, and its rows
                // only while mutableState holds true; the header lambda receives that same state.
                if (!unmodifiedItems.isEmpty()) {
                    SectionHeaderLambda lambda3 = new SectionHeaderLambda(mutableState, unmodifiedItems);
                    LazyListScope.e(scope4, null, new nj0(123694059, lambda3, true), 3);
                    // The value is unboxed as a Boolean, so a null value would throw
                    // NullPointerException.
                    if ((Boolean) mutableState.getValue()) {
                        ValueFactory itemsKey2 = new ValueFactory(16);
                        int j2 = unmodifiedItems.size();
                        ListItemsLambda lambda5 = new ListItemsLambda(itemsKey2, 26, unmodifiedItems);
                        ListKeyLambda typeFn2 = new ListKeyLambda(6, unmodifiedItems);
                        SectionItemLambda itemLambda5 = new SectionItemLambda(unmodifiedItems, containerHolder, 1);
                        scope4.items(j2, lambda5, typeFn2, new nj0(-632812321, itemLambda5, true));
                    }
                }
                return unit;
            }
        }
    }
}
