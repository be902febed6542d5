package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ChatContactEntity
import com.seltezo.control.data.db.ChatMessageEntity
import com.seltezo.control.data.network.ChatContactResponse
import com.seltezo.control.data.network.ChatGroupDto
import com.seltezo.control.data.network.ChatMediaDto
import com.seltezo.control.data.network.ChatMessageResponse
import com.seltezo.control.data.network.ChatProfileDto
import com.seltezo.control.domain.ChatContact
import com.seltezo.control.domain.ChatContactProfile
import com.seltezo.control.domain.ChatIds
import com.seltezo.control.domain.ChatMediaItem
import com.seltezo.control.domain.ChatMessage

    /**
     * The contact entity has no official-account field, so cached contacts always map with
     * isOfficialAccount set to false.
     */
    private fun ChatContactEntity.toDomain() = ChatContact(
        id = id,
        name = name,
        email = email,
        avatar = avatar,
        lastMessage = lastMessage,
        phone = phone,
        organizationId = organizationId,
        organizationName = organizationName,
        isExternal = isExternal,
        inPhoneBook = inPhoneBook,
        hasConversation = hasConversation,
        isOfficialAccount = false,
        unreadCount = unreadCount,
        lastMessageTime = lastMessageTime,
        isGroup = isGroup,
        memberCount = memberCount
    )

    internal fun ChatContact.toEntity() = ChatContactEntity(
        id = id,
        name = name,
        email = email,
        avatar = avatar,
        lastMessage = lastMessage,
        phone = phone,
        organizationId = organizationId,
        organizationName = organizationName,
        isExternal = isExternal,
        inPhoneBook = inPhoneBook,
        hasConversation = hasConversation,
        unreadCount = unreadCount,
        lastMessageTime = lastMessageTime,
        isGroup = isGroup,
        memberCount = memberCount
    )

    /**
     * isFromMe is recomputed from the given myId rather than read from the stored flag.
     */
    internal fun ChatMessageEntity.toDomain(myId: Int) = ChatMessage(
        id = id,
        senderId = senderId,
        receiverId = receiverId,
        text = text,
        timestamp = timestamp,
        status = status,
        isFromMe = senderId == myId,
        filePath = filePath,
        fileType = fileType,
        replyToId = replyToId,
        replyPreview = replyPreview,
        editedAt = editedAt,
        isOfficial = isOfficial
    )

    /**
     * Keeps the stored isFromMe flag, for use where no current user id is passed.
     */
    private fun ChatMessageEntity.toDomainCached() = ChatMessage(
        id = id,
        senderId = senderId,
        receiverId = receiverId,
        text = text,
        timestamp = timestamp,
        status = status,
        isFromMe = isFromMe,
        filePath = filePath,
        fileType = fileType,
        replyToId = replyToId,
        replyPreview = replyPreview,
        editedAt = editedAt,
        isOfficial = isOfficial
    )

    /**
     * The conversation key comes from the caller's contactId, not from the message. The stored
     * isFromMe is derived from senderId.
     */
    internal fun ChatMessage.toEntity(contactId: Int, myId: Int) = ChatMessageEntity(
        id = id,
        conversationContactId = contactId,
        senderId = senderId,
        receiverId = receiverId,
        text = text,
        timestamp = timestamp,
        status = status,
        isFromMe = senderId == myId,
        filePath = filePath,
        fileType = fileType,
        replyToId = replyToId,
        replyPreview = replyPreview,
        editedAt = editedAt,
        isOfficial = isOfficial
    )

/**
 * Contact responses always map as single contacts, with isGroup false and memberCount 0.
 */
private fun ChatContactResponse.toDomain() = ChatContact(
    id = id,
    name = name,
    email = email,
    avatar = avatar,
    lastMessage = lastMessage,
    phone = phone,
    organizationId = organizationId,
    organizationName = organizationName,
    isExternal = isExternal,
    inPhoneBook = inPhoneBook,
    hasConversation = hasConversation,
    isOfficialAccount = isOfficialAccount,
    unreadCount = unreadCount,
    lastMessageTime = lastMessageTime,
    isGroup = false,
    memberCount = 0
)

    /**
     * The group id goes through ChatIds.toContactId before being used as the contact id. With
     * memberCount 5, organizationName becomes "Группа · 5 уч.". Unread count always starts at 0.
     */
    internal fun ChatGroupDto.toContact() = ChatContact(
        id = ChatIds.toContactId(this.id),
        name = name,
        email = "",
        avatar = "",
        lastMessage = lastMessage,
        phone = null,
        organizationId = organizationId,
        organizationName = "Группа · $memberCount уч.",
        isExternal = false,
        inPhoneBook = false,
        hasConversation = true,
        isOfficialAccount = false,
        unreadCount = 0,
        lastMessageTime = lastMessageTime,
        isGroup = true,
        memberCount = memberCount
    )

private fun ChatProfileDto.toDomain() = ChatContactProfile(
    id = id,
    name = name,
    email = email,
    phone = phone,
    role = role,
    organizationId = organizationId,
    organizationName = organizationName,
    isExternal = isExternal,
    isOfficialAccount = isOfficialAccount || role.equals("admin", ignoreCase = true),
    messagesCount = messagesCount,
    mediaCount = mediaCount,
    createdAt = createdAt,
    encryptionEnabled = encryptionEnabled
)

private fun ChatMediaDto.toDomain(myId: Int) = ChatMediaItem(
    id = id,
    filePath = filePath,
    fileType = fileType,
    timestamp = timestamp,
    isFromMe = senderId == myId
)

/**
 * The official flag comes from the response's isOfficialMessage field.
 */
private fun ChatMessageResponse.toDomain(myId: Int) = ChatMessage(
    id = id,
    senderId = senderId,
    receiverId = receiverId,
    text = text,
    timestamp = timestamp,
    status = status,
    isFromMe = senderId == myId,
    filePath = filePath,
    fileType = fileType,
    replyToId = replyToId,
    replyPreview = replyPreview,
    editedAt = editedAt,
    isOfficial = isOfficialMessage
)
