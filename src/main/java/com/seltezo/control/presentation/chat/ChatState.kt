/*
 * Holds the whole chat screen state as one immutable value and derives from it every contact list
 * the screen shows. The derived properties are recomputed on each read from contacts,
 * remoteSearchResults and contactFilter, so a copy with a new filter changes every list at once.
 * Most lists pass through filterByQuery, which keeps a contact when ChatSearchMatcher matches its
 * name, email or organization, or when at least three query digits match its phone through
 * phoneDigitsMatch. Invite contacts use a parallel filter that checks only name and phone.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatContact
import com.seltezo.control.domain.ChatContactProfile
import com.seltezo.control.domain.ChatMediaItem
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.PhoneInviteContact
import com.seltezo.control.domain.Product
import com.seltezo.control.utils.ChatSearchMatcher

/**
 * Every flag and list starts empty, false or null except hasMoreMessages, which starts true, and
 * the two detail routes, which start at Messages.
 */
data class ChatState(
    val contacts: List<ChatContact> = emptyList(),
    val inviteContacts: List<PhoneInviteContact> = emptyList(),
    val selectedTab: Int = 0,
    val selectedContact: ChatContact? = null,
    val detailRoute: ChatDetailRoute = ChatDetailRoute.Messages,
    val detailBackRoute: ChatDetailRoute = ChatDetailRoute.Messages,
    val contactProfile: ChatContactProfile? = null,
    val chatMedia: List<ChatMediaItem> = emptyList(),
    val organizations: List<Organization> = emptyList(),
    val isProfileLoading: Boolean = false,
    val isMediaLoading: Boolean = false,
    val isAddingEmployee: Boolean = false,
    val messages: List<ChatMessage> = emptyList(),
    val rosterInitialLoading: Boolean = false,
    val isSendingFile: Boolean = false,
    val isSearching: Boolean = false,
    val isRemoteSearching: Boolean = false,
    val remoteSearchResults: List<ChatContact> = emptyList(),
    val searchPhone: String = "",
    val contactFilter: String = "",
    val error: String? = null,
    val notFoundPhone: String? = null,
    /** Доступ к контактам не выдан. */
    val contactsPermissionDenied: Boolean = false,
    /** Видимость нижнего листа с контактами телефона. */
    val phoneContactsSheetVisible: Boolean = false,
    val messageText: String = "",
    val replyingTo: ChatMessage? = null,
    val editingMessage: ChatMessage? = null,
    val isAdmin: Boolean = false,
    val sendAsOfficial: Boolean = false,
    val isMessagesLoading: Boolean = false,
    val isLoadingOlderMessages: Boolean = false,
    val hasMoreMessages: Boolean = true,
    val messageSearchQuery: String = "",
    val messageSearchResults: List<ChatMessage> = emptyList(),
    val isMessageSearching: Boolean = false,
    val globalSearchQuery: String = "",
    val globalSearchResults: List<ChatMessage> = emptyList(),
    val isGlobalSearching: Boolean = false,
    val isProductPickerVisible: Boolean = false,
    val products: List<Product> = emptyList(),
    val isProductsLoading: Boolean = false,
    val createGroupVisible: Boolean = false,
    val createGroupName: String = "",
    val createGroupSelectedIds: Set<Int> = emptySet(),
    val isCreatingGroup: Boolean = false,
    val myQrVisible: Boolean = false,
    val qrScannerVisible: Boolean = false,
    val isQrBusy: Boolean = false,
    val myChatPublicId: String = "",
    val myChatQrPayload: String = ""
) {
    // Colleagues and externalContacts split contacts on isExternal, so together they hold each
    // contact once, both narrowed by the same filter.
    val colleagues
        get() = filterByQuery(contacts.filter { !it.isExternal }, contactFilter)

    val externalContacts
        get() = filterByQuery(contacts.filter { it.isExternal }, contactFilter)

    // Shared base for the sectioned lists below, so all of them apply the same filter.
    private val filteredContacts: List<ChatContact>
        get() = filterByQuery(contacts, contactFilter)

    /** Открытые чаты (сортировка по последнему сообщению). */
    val openChats: List<ChatContact>
        get() = filteredContacts
            .filter { it.hasConversation || it.isGroup }
            .sortedWith(
                compareByDescending<ChatContact> { it.lastMessageTime ?: "" }
                    .thenByDescending { it.unreadCount }
                    .thenBy { it.name.lowercase() }
            )

    /** Пользователи из телефонной книги, зарегистрированные в приложении. */
    val phoneBookAppContacts: List<ChatContact>
        get() = filteredContacts
            .filter { it.inPhoneBook }
            .sortedWith(
                compareByDescending<ChatContact> { it.lastMessageTime ?: "" }
                    .thenByDescending { it.unreadCount }
                    .thenBy { it.name.lowercase() }
            )

    /** Уже переписывались, но не в телефонной книге. */
    val conversationContacts: List<ChatContact>
        get() = filteredContacts
            .filter { !it.inPhoneBook && it.hasConversation }
            .sortedWith(
                compareByDescending<ChatContact> { it.lastMessageTime ?: "" }
                    .thenBy { it.name.lowercase() }
            )

    /** Коллеги без переписки (без групп). */
    val colleagueContacts: List<ChatContact>
        get() = filteredContacts
            .filter { !it.isExternal && !it.isGroup && !it.hasConversation }
            .sortedBy { it.name.lowercase() }

    /** Телефонная книга, затем переписки, затем коллеги. */
    val sortedContacts: List<ChatContact>
        get() = (phoneBookAppContacts + conversationContacts + colleagueContacts).distinctBy { it.id }

    /** При пустом фильтре — sortedContacts, иначе локальные совпадения плюс серверные результаты, которых нет среди локальных. */
    val listContactsForDisplay: List<ChatContact>
        get() {
            // A filter of only spaces counts as blank, so it still shows the sectioned order with
            // no remote results.
            if (contactFilter.isBlank()) return sortedContacts
            val fromLocal = filteredContacts
            // Remote hits whose id is already in the local matches are dropped, so each contact
            // appears once and the local copy wins.
            val fromRemote = remoteSearchResults.filter { r -> fromLocal.none { it.id == r.id } }
            // Booleans order false before true, so descending puts phone-book contacts first, then
            // those with a conversation. lastMessageTime is compared as text, and a null becomes
            // an empty string, which sorts after any non-empty time.
            return (fromLocal + fromRemote).sortedWith(
                compareByDescending<ChatContact> { it.inPhoneBook }
                    .thenByDescending { it.hasConversation }
                    .thenByDescending { it.lastMessageTime ?: "" }
                    .thenBy { it.name.lowercase() }
            )
        }

    // True only once both searches have finished and the merged list is still empty, so the empty
    // state never shows while results may still arrive.
    val showSearchEmptyState: Boolean
        get() = contactFilter.isNotBlank() &&
            !isRemoteSearching &&
            !isSearching &&
            listContactsForDisplay.isEmpty()

    val filteredInviteContacts: List<PhoneInviteContact>
        get() = filterInvitesByQuery(inviteContacts, contactFilter)

    private fun filterByQuery(list: List<ChatContact>, query: String): List<ChatContact> {
        // A blank query returns the input list itself, unfiltered.
        if (query.isBlank()) return list
        // Keeps digits only, so "+7 912" gives "7912". With fewer than three digits the phone
        // check is skipped, so "12" matches on the text fields alone.
        val qd = query.filter { it.isDigit() }
        return list.filter { contact ->
            ChatSearchMatcher.matchesAny(
                listOf(contact.name, contact.email, contact.organizationName),
                query
            ) || (qd.length >= 3 && phoneDigitsMatch(contact.phone, qd))
        }
    }

    private fun filterInvitesByQuery(list: List<PhoneInviteContact>, query: String): List<PhoneInviteContact> {
        if (query.isBlank()) return list
        // Same digit rule as filterByQuery, applied to invite phones.
        val qd = query.filter { it.isDigit() }
        return list.filter { invite ->
            ChatSearchMatcher.matches(invite.name, query) ||
                (qd.length >= 3 && phoneDigitsMatch(invite.phone, qd))
        }
    }

    private fun phoneDigitsMatch(phone: String?, queryDigits: String): Boolean {
        // A missing phone or an empty digit query never matches.
        if (phone.isNullOrBlank() || queryDigits.isBlank()) return false
        val pd = phone.filter { it.isDigit() }
        // A phone with no digits at all, such as "n/a", is treated as no phone.
        if (pd.isBlank()) return false
        // Comparing only the last ten digits lets numbers match across different country prefixes.
        val q10 = queryDigits.takeLast(10)
        val p10 = pd.takeLast(10)
        // For phone "+7 (912) 345-67-89" and query "89123456789", pd "79123456789" does not
        // contain the query, but p10 "9123456789" equals q10, so it matches. The third check also
        // lets a stored phone shorter than the query match when the query's last ten digits
        // contain it.
        return pd.contains(queryDigits) ||
            p10.contains(q10) ||
            q10.contains(p10)
    }
}
