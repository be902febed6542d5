/*
 * Immutable snapshot of a chat screen: contact and invite lists, the open contact with its
 * profile, media and messages, loading flags, search and filter text, and the reply and edit
 * targets. copy builds a changed snapshot from an old one plus a bit mask choosing which fields to
 * keep, so an updater passes only what changes. The list getters all start from filteredContacts
 * or filteredInviteContacts, which read contactFilter; getDisplayContacts picks between one sorted
 * filtered list and phone-book contacts followed by other chats. equals, hashCode and toString
 * cover every field and add a fixed selected-tab value of 0.
 */
package unnamed;

import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.ChatContactProfile;
import com.seltezo.control.domain.ChatMessage;
import com.seltezo.control.domain.PhoneInviteContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ChatState {
    /**
     * Full contact list; every ChatContact view getter below filters it by contactFilter first.
     */
    public final List contacts;
    /**
     * Phone invite entries, read only by filteredInviteContacts.
     */
    public final List inviteContacts;
    public final ChatContact selectedContact;
    /**
     * detailRoute and detailBackRoute are compared by reference in equals and must be non-null,
     * since hashCode calls hashCode on them directly.
     */
    public final ChatRoute detailRoute;
    public final ChatRoute detailBackRoute;
    public final ChatContactProfile contactProfile;
    public final List chatMedia;
    public final List organizations;
    public final boolean isProfileLoading;
    public final boolean isMediaLoading;
    public final boolean isAddingEmployee;
    public final List messages;
    public final boolean isLoading;
    public final boolean isSendingFile;
    public final boolean isSearching;
    /**
     * searchPhone, contactFilter and messageText must be non-null, because equals calls equals on
     * them directly.
     */
    public final String searchPhone;
    public final String contactFilter;
    /**
     * error, notFoundPhone, selectedContact, contactProfile, replyingTo and editingMessage may be
     * null: equals compares them null-tolerantly and hashCode counts a null as 0.
     */
    public final String error;
    public final String notFoundPhone;
    public final boolean contactsPermissionDenied;
    public final boolean phoneContactsSheetVisible;
    public final String messageText;
    public final ChatMessage replyingTo;
    public final ChatMessage editingMessage;

    /**
     * Stores each argument as given, with no checks or copies, so list arguments stay shared with
     * the caller.
     */
    public ChatState(List contacts, List inviteContacts, ChatContact selectedContact, ChatRoute detailRoute,
            ChatRoute detailBackRoute, ChatContactProfile contactProfile, List chatMedia, List organizations,
            boolean isProfileLoading, boolean isMediaLoading, boolean isAddingEmployee, List messages,
            boolean isLoading, boolean isSendingFile, boolean isSearching, String searchPhone, String contactFilter,
            String error, String notFoundPhone, boolean contactsPermissionDenied, boolean phoneContactsSheetVisible,
            String messageText, ChatMessage replyingTo, ChatMessage editingMessage) {
        this.contacts = contacts;
        this.inviteContacts = inviteContacts;
        this.selectedContact = selectedContact;
        this.detailRoute = detailRoute;
        this.detailBackRoute = detailBackRoute;
        this.contactProfile = contactProfile;
        this.chatMedia = chatMedia;
        this.organizations = organizations;
        this.isProfileLoading = isProfileLoading;
        this.isMediaLoading = isMediaLoading;
        this.isAddingEmployee = isAddingEmployee;
        this.messages = messages;
        this.isLoading = isLoading;
        this.isSendingFile = isSendingFile;
        this.isSearching = isSearching;
        this.searchPhone = searchPhone;
        this.contactFilter = contactFilter;
        this.error = error;
        this.notFoundPhone = notFoundPhone;
        this.contactsPermissionDenied = contactsPermissionDenied;
        this.phoneContactsSheetVisible = phoneContactsSheetVisible;
        this.messageText = messageText;
        this.replyingTo = replyingTo;
        this.editingMessage = editingMessage;
    }

    // A set bit in the mask keeps the current value of the matching field; searchPhone is otherwise reset to "".
    public static ChatState copy(ChatState chatState, List contacts, ArrayList inviteContacts,
            ChatContact selectedContact, ChatRoute detailRoute, ChatRoute detailBackRoute,
            ChatContactProfile contactProfile, List chatMedia, List organizations, boolean isProfileLoading,
            boolean isMediaLoading, boolean isAddingEmployee, List messages, boolean isLoading,
            boolean isSendingFile, boolean isSearching, String contactFilter, String error, String notFoundPhone,
            boolean contactsPermissionDenied, boolean phoneContactsSheetVisible, String messageText,
            ChatMessage replyingTo, ChatMessage editingMessage, int mask) {
        // Each field takes the old value when its bit is set and the argument otherwise. Example:
        // mask 0x1000 keeps only messages, replaces every other field with the arguments and
        // leaves searchPhone empty; mask 0x1FFFFFF & ~0x400000 keeps everything, searchPhone
        // included, except messageText.
        List newContacts = (mask & 1) != 0 ? chatState.contacts : contacts;
        List newInviteContacts = (mask & 2) != 0 ? chatState.inviteContacts : inviteContacts;
        ChatContact newSelectedContact = (mask & 8) != 0 ? chatState.selectedContact : selectedContact;
        ChatRoute newDetailRoute = (mask & 0x10) != 0 ? chatState.detailRoute : detailRoute;
        ChatRoute newDetailBackRoute = (mask & 0x20) != 0 ? chatState.detailBackRoute : detailBackRoute;
        ChatContactProfile newContactProfile = (mask & 0x40) != 0 ? chatState.contactProfile : contactProfile;
        List newChatMedia = (mask & 0x80) != 0 ? chatState.chatMedia : chatMedia;
        List newOrganizations = (mask & 0x100) != 0 ? chatState.organizations : organizations;
        boolean newIsProfileLoading = (mask & 0x200) != 0 ? chatState.isProfileLoading : isProfileLoading;
        boolean newIsMediaLoading = (mask & 0x400) != 0 ? chatState.isMediaLoading : isMediaLoading;
        boolean newIsAddingEmployee = (mask & 0x800) != 0 ? chatState.isAddingEmployee : isAddingEmployee;
        List newMessages = (mask & 0x1000) != 0 ? chatState.messages : messages;
        boolean newIsLoading = (mask & 0x2000) != 0 ? chatState.isLoading : isLoading;
        boolean newIsSendingFile = (mask & 0x4000) != 0 ? chatState.isSendingFile : isSendingFile;
        boolean newIsSearching = (mask & 0x8000) != 0 ? chatState.isSearching : isSearching;
        String newSearchPhone = (mask & 0x10000) != 0 ? chatState.searchPhone : "";
        String newContactFilter = (mask & 0x20000) != 0 ? chatState.contactFilter : contactFilter;
        String newError = (mask & 0x40000) != 0 ? chatState.error : error;
        String newNotFoundPhone = (mask & 0x80000) != 0 ? chatState.notFoundPhone : notFoundPhone;
        boolean newContactsPermissionDenied = (mask & 0x100000) != 0 ? chatState.contactsPermissionDenied : contactsPermissionDenied;
        boolean newPhoneContactsSheetVisible = (mask & 0x200000) != 0 ? chatState.phoneContactsSheetVisible : phoneContactsSheetVisible;
        String newMessageText = (mask & 0x400000) != 0 ? chatState.messageText : messageText;
        ChatMessage newReplyingTo = (mask & 0x800000) != 0 ? chatState.replyingTo : replyingTo;
        ChatMessage newEditingMessage = (mask & 0x1000000) != 0 ? chatState.editingMessage : editingMessage;
        // Arguments reach the constructor purely by position; swapping two same-typed ones, such
        // as the many booleans, would still compile and silently exchange their values.
        return new ChatState(newContacts, newInviteContacts, newSelectedContact, newDetailRoute, newDetailBackRoute,
                newContactProfile, newChatMedia, newOrganizations, newIsProfileLoading, newIsMediaLoading,
                newIsAddingEmployee, newMessages, newIsLoading, newIsSendingFile, newIsSearching, newSearchPhone,
                newContactFilter, newError, newNotFoundPhone, newContactsPermissionDenied,
                newPhoneContactsSheetVisible, newMessageText, newReplyingTo, newEditingMessage);
    }

    /**
     * Chats with people outside the phone book: from the filtered contacts, keeps those not in the
     * phone book that have a conversation, then sorts them with the comparator built from
     * KeySelector(10).
     */
    public final List getNonPhoneBookChats() {
        List listFilteredContacts = filteredContacts();
        ArrayList arrayList = new ArrayList();
        for (Object obj : listFilteredContacts) {
            ChatContact chatContact = (ChatContact) obj;
            if (!chatContact.getInPhoneBook() && chatContact.getHasConversation()) {
                arrayList.add(obj);
            }
        }
        KeySelector keySelector = new KeySelector(10);
        return CollectionsKt.sortedWith(arrayList, new SortComparator(3, keySelector));
    }

    /**
     * Case-insensitive match of contactFilter against each contact, returning matches in their
     * original order.
     */
    public final List filteredContacts() {
        String filter = this.contactFilter;
        boolean blank = StringsKt.isBlank(filter);
        List list = this.contacts;
        // A blank filter, empty or only whitespace, returns the contacts list itself rather than a
        // new list.
        if (blank) {
            return list;
        }
        // The filter is lowercased once with Locale.ROOT, so the result does not depend on the
        // device locale; names and organization names are lowercased the same way below.
        String lowerCase = filter.toLowerCase(Locale.ROOT);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            ChatContact chatContact = (ChatContact) obj;
            String name = chatContact.getName();
            Locale locale = Locale.ROOT;
            String nameLowerCase = name.toLowerCase(locale);
            // A contact is kept on the first of name, phone or organization name that contains the
            // filter; later checks run only when earlier ones fail. Example: filter "ACME" becomes
            // "acme", so a contact named Bob whose organization is "Acme Ltd" passes at the last
            // check.
            if (!StringsKt.contains(nameLowerCase, lowerCase, false)) {
                String phone = chatContact.getPhone();
                // The phone is searched without lowercasing, and a null phone falls through to the
                // organization check.
                if (phone == null || !StringsKt.contains(phone, lowerCase, false)) {
                    String organizationName = chatContact.getOrganizationName();
                    // A contact with no organization name that failed both earlier checks is
                    // skipped.
                    if (organizationName == null) {
                        continue;
                    }
                    String organizationLowerCase = organizationName.toLowerCase(locale);
                    if (!StringsKt.contains(organizationLowerCase, lowerCase, false)) {
                        continue;
                    }
                }
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Same filtering as filteredContacts for invite entries, matching only name or phone; a blank
     * filter returns the inviteContacts list itself.
     */
    public final List filteredInviteContacts() {
        String filter = this.contactFilter;
        boolean blank = StringsKt.isBlank(filter);
        List list = this.inviteContacts;
        if (blank) {
            return list;
        }
        String lowerCase = filter.toLowerCase(Locale.ROOT);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            PhoneInviteContact phoneInviteContact = (PhoneInviteContact) obj;
            String nameLowerCase = phoneInviteContact.getName().toLowerCase(Locale.ROOT);
            // As in filteredContacts, the phone is searched without lowercasing, but here it goes
            // to contains with no null check.
            if (!StringsKt.contains(nameLowerCase, lowerCase, false) && !StringsKt.contains(phoneInviteContact.getPhone(), lowerCase, false)) {
                continue;
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * With a non-blank filter, every filtered contact goes into one list sorted by three chained
     * SortComparator layers; with a blank filter, phone-book contacts come first and then other
     * chats, each sorted by its own getter.
     */
    public final List getDisplayContacts() {
        if (!StringsKt.isBlank(this.contactFilter)) {
            List list = filteredContacts();
            KeySelector keySelector = new KeySelector(11);
            SortComparator firstComparator = new SortComparator(6, keySelector);
            SortComparator secondComparator = new SortComparator(7, firstComparator);
            return CollectionsKt.sortedWith(list, new SortComparator(4, secondComparator));
        }
        // This blank-filter path leaves out contacts that are outside the phone book and have no
        // conversation, while the filtered path above keeps them.
        return CollectionsKt.plus(getPhoneBookContacts(), getNonPhoneBookChats());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatState)) {
            return false;
        }
        ChatState chatState = (ChatState) obj;
        // Compares the same fields that hashCode mixes: routes by reference, the three required
        // strings with equals, and the rest null-tolerantly.
        return Intrinsics.areEqual(this.contacts, chatState.contacts) && Intrinsics.areEqual(this.inviteContacts, chatState.inviteContacts) && Intrinsics.areEqual(this.selectedContact, chatState.selectedContact) && this.detailRoute == chatState.detailRoute && this.detailBackRoute == chatState.detailBackRoute && Intrinsics.areEqual(this.contactProfile, chatState.contactProfile) && Intrinsics.areEqual(this.chatMedia, chatState.chatMedia) && Intrinsics.areEqual(this.organizations, chatState.organizations) && this.isProfileLoading == chatState.isProfileLoading && this.isMediaLoading == chatState.isMediaLoading && this.isAddingEmployee == chatState.isAddingEmployee && Intrinsics.areEqual(this.messages, chatState.messages) && this.isLoading == chatState.isLoading && this.isSendingFile == chatState.isSendingFile && this.isSearching == chatState.isSearching && this.searchPhone.equals(chatState.searchPhone) && this.contactFilter.equals(chatState.contactFilter) && Intrinsics.areEqual(this.error, chatState.error) && Intrinsics.areEqual(this.notFoundPhone, chatState.notFoundPhone) && this.contactsPermissionDenied == chatState.contactsPermissionDenied && this.phoneContactsSheetVisible == chatState.phoneContactsSheetVisible && this.messageText.equals(chatState.messageText) && Intrinsics.areEqual(this.replyingTo, chatState.replyingTo) && Intrinsics.areEqual(this.editingMessage, chatState.editingMessage);
    }

    /**
     * Filtered contacts that are in the phone book, sorted by two comparator layers built around
     * KeySelector(9).
     */
    public final List getPhoneBookContacts() {
        List listFilteredContacts = filteredContacts();
        ArrayList arrayList = new ArrayList();
        for (Object obj : listFilteredContacts) {
            if (((ChatContact) obj).getInPhoneBook()) {
                arrayList.add(obj);
            }
        }
        KeySelector keySelector = new KeySelector(9);
        SortComparator firstComparator = new SortComparator(5, keySelector);
        return CollectionsKt.sortedWith(arrayList, new SortComparator(2, firstComparator));
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, each nullable one adding 0
        // when null, so states that are equal under equals always hash the same.
        int result = this.contacts.hashCode() * 31;
        int withInvites = DataClassOutline.hashWith(this.inviteContacts, result, 31);
        int absent = 0;
        // The selected tab is always 0.
        int withTab = IntHashOutline.hashInt(0, withInvites, 31);
        ChatContact selectedContact = this.selectedContact;
        int withContact = (withTab + (selectedContact == null ? 0 : selectedContact.hashCode())) * 31;
        int withRoute = (this.detailRoute.hashCode() + withContact) * 31;
        int withBackRoute = (this.detailBackRoute.hashCode() + withRoute) * 31;
        ChatContactProfile contactProfile = this.contactProfile;
        int withProfile = (withBackRoute + (contactProfile == null ? 0 : contactProfile.hashCode())) * 31;
        int withMedia = DataClassOutline.hashWith(this.chatMedia, withProfile, 31);
        int withFlags = DataClassOutline.hashBoolean(DataClassOutline.hashBoolean(DataClassOutline.hashBoolean(DataClassOutline.hashWith(this.organizations, withMedia, 31), 31, this.isProfileLoading), 31, this.isMediaLoading), 31, this.isAddingEmployee);
        int withFilter = StringOutline.hashString(StringOutline.hashString(DataClassOutline.hashBoolean(DataClassOutline.hashBoolean(DataClassOutline.hashBoolean(DataClassOutline.hashWith(this.messages, withFlags, 31), 31, this.isLoading), 31, this.isSendingFile), 31, this.isSearching), 31, this.searchPhone), 31, this.contactFilter);
        String error = this.error;
        int withError = (withFilter + (error == null ? 0 : error.hashCode())) * 31;
        String notFoundPhone = this.notFoundPhone;
        int withText = StringOutline.hashString(DataClassOutline.hashBoolean(DataClassOutline.hashBoolean((withError + (notFoundPhone == null ? 0 : notFoundPhone.hashCode())) * 31, 31, this.contactsPermissionDenied), 31, this.phoneContactsSheetVisible), 31, this.messageText);
        ChatMessage replyingTo = this.replyingTo;
        int withReply = (withText + (replyingTo == null ? 0 : replyingTo.hashCode())) * 31;
        ChatMessage editingMessage = this.editingMessage;
        // The last field is added without a trailing multiplication by 31.
        return withReply + (editingMessage != null ? editingMessage.hashCode() : absent);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChatState(contacts=");
        builder.append(this.contacts);
        builder.append(", inviteContacts=");
        builder.append(this.inviteContacts);
        // The fixed selectedTab=0 text matches the constant 0 folded into hashCode.
        builder.append(", selectedTab=0, selectedContact=");
        builder.append(this.selectedContact);
        builder.append(", detailRoute=");
        builder.append(this.detailRoute);
        builder.append(", detailBackRoute=");
        builder.append(this.detailBackRoute);
        builder.append(", contactProfile=");
        builder.append(this.contactProfile);
        builder.append(", chatMedia=");
        ListOutline.appendLists(builder, this.chatMedia, ", organizations=", this.organizations, ", isProfileLoading=");
        StringOutline.appendBooleans(builder, this.isProfileLoading, ", isMediaLoading=", this.isMediaLoading, ", isAddingEmployee=");
        builder.append(this.isAddingEmployee);
        builder.append(", messages=");
        builder.append(this.messages);
        builder.append(", isLoading=");
        StringOutline.appendBooleans(builder, this.isLoading, ", isSendingFile=", this.isSendingFile, ", isSearching=");
        builder.append(this.isSearching);
        builder.append(", searchPhone=");
        builder.append(this.searchPhone);
        builder.append(", contactFilter=");
        DataClassOutline.appendStrings(builder, this.contactFilter, ", error=", this.error, ", notFoundPhone=");
        return builder.append(this.notFoundPhone).append(", contactsPermissionDenied=").append(this.contactsPermissionDenied).append(", phoneContactsSheetVisible=")
                .append(this.phoneContactsSheetVisible).append(", messageText=").append(this.messageText).append(", replyingTo=").append(this.replyingTo)
                .append(", editingMessage=").append(this.editingMessage).append(")").toString();
    }
}
