/*
 * Implements ChatDao on top of a RoomDatabase for three tables: chat_contacts, chat_messages and
 * chat_outbox. Writes run through performSuspending with a writable connection inside a
 * transaction. Inserts go through three EntityInsertAdapter fields that bind each entity field to
 * a positional parameter of an INSERT OR REPLACE. Reads prepare a statement, look up column
 * indices by name, step through the rows and rebuild entities, mapping SQL NULL to Kotlin null and
 * 0/1 integers back to Booleans. observeContacts and observeMessages return Flows that rerun their
 * query whenever their table changes. The outbox acts as a send queue: upsertOutbox adds,
 * getPendingOutbox and countPendingOutbox read pending or failed rows, updateOutboxStatus records
 * attempts and deleteOutbox removes an item.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Besides the database handle, the class holds only the three insert adapters, which are built
 * once and reused. Every other method works on a connection that performSuspending or createFlow
 * hands to its block, and no state carries over from one call to the next.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ChatDao_Impl(
  private val __db: RoomDatabase,
) : ChatDao {
  /**
   * Writes ChatContactEntity rows; upsertContacts uses it to write a whole list inside a single
   * transaction.
   */
  private val __insertAdapterOfChatContactEntity: EntityInsertAdapter<ChatContactEntity> = object :
      EntityInsertAdapter<ChatContactEntity>() {
    // OR REPLACE means a row whose primary key or unique value already exists is removed and
    // written again, not rejected. Because all sixteen columns are listed, the new row holds every
    // field of the entity. The column list, the sixteen placeholders and the bind indices in
    // bind() must stay in the same order.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `chat_contacts` (`id`,`name`,`email`,`avatar`,`lastMessage`,`phone`,`organizationId`,`organizationName`,`isExternal`,`inPhoneBook`,`hasConversation`,`unreadCount`,`lastMessageTime`,`updatedAt`,`isGroup`,`memberCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter index n fills the n-th column in createQuery, so bindText(2, name) lands in
    // `name`. Adding a column to the entity means adding it to the SQL text, to this method, and
    // to every reader below that calls the constructor by position.
    protected override fun bind(statement: SQLiteStatement, entity: ChatContactEntity) {
      // The Int id is widened to Long because SQLite statements bind integers only as 64-bit
      // values.
      statement.bindLong(1, entity.id.toLong())
      // name, email and avatar are non-null in the entity, so they are bound directly with no NULL
      // branch.
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.email)
      statement.bindText(4, entity.avatar)
      val _tmpLastMessage: String? = entity.lastMessage
      // A null field is bound as SQL NULL, not as an empty string, so the readers' isNull checks
      // can turn it back into Kotlin null.
      if (_tmpLastMessage == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpLastMessage)
      }
      val _tmpPhone: String? = entity.phone
      if (_tmpPhone == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPhone)
      }
      // Nullable Int: NULL when absent, otherwise widened to Long the same way as the id.
      val _tmpOrganizationId: Int? = entity.organizationId
      if (_tmpOrganizationId == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpOrganizationId.toLong())
      }
      val _tmpOrganizationName: String? = entity.organizationName
      if (_tmpOrganizationName == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpOrganizationName)
      }
      // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, so a stored 2
      // would also read back as true.
      val _tmp: Int = if (entity.isExternal) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      val _tmp_1: Int = if (entity.inPhoneBook) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.hasConversation) 1 else 0
      statement.bindLong(11, _tmp_2.toLong())
      // unreadCount is stored as written here; clearUnread and setUnread later change it in place
      // without rewriting the row.
      statement.bindLong(12, entity.unreadCount.toLong())
      // lastMessageTime is stored as text, so the ORDER BY in observeContacts and getContacts
      // compares strings, not times. SQLite sorts NULL below any value, so contacts with a NULL
      // lastMessageTime come last under DESC.
      val _tmpLastMessageTime: String? = entity.lastMessageTime
      if (_tmpLastMessageTime == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpLastMessageTime)
      }
      // updatedAt is already a Long and is bound unchanged.
      statement.bindLong(14, entity.updatedAt)
      val _tmp_3: Int = if (entity.isGroup) 1 else 0
      statement.bindLong(15, _tmp_3.toLong())
      // memberCount is the last of the sixteen parameters, which matches the last column in the
      // INSERT list.
      statement.bindLong(16, entity.memberCount.toLong())
    }
  }

  /**
   * Writes ChatMessageEntity rows for upsertMessages. The message id is always bound as given, so
   * it comes from the caller, not from the database.
   */
  private val __insertAdapterOfChatMessageEntity: EntityInsertAdapter<ChatMessageEntity> = object :
      EntityInsertAdapter<ChatMessageEntity>() {
    // With OR REPLACE, writing a message whose id already exists overwrites it. A status or text
    // change is therefore saved by upserting the whole entity again.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `chat_messages` (`id`,`contactId`,`senderId`,`receiverId`,`text`,`timestamp`,`status`,`isFromMe`,`filePath`,`fileType`,`replyToId`,`replyPreview`,`editedAt`,`isOfficial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
      // id is already a Long. Unlike the outbox adapter, there is no nullif wrapper, so an id of 0
      // is stored as 0.
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.contactId.toLong())
      statement.bindLong(3, entity.senderId.toLong())
      statement.bindLong(4, entity.receiverId.toLong())
      statement.bindText(5, entity.text)
      // timestamp is text; observeMessages, getMessages and both searches order by it as a string.
      // Values of one fixed-width format sort in time order, mixed formats do not.
      statement.bindText(6, entity.timestamp)
      // status is a free text value. The update queries below expect values such as 'sending',
      // 'sent', 'delivered' and 'read'.
      statement.bindText(7, entity.status)
      val _tmp: Int = if (entity.isFromMe) 1 else 0
      statement.bindLong(8, _tmp.toLong())
      val _tmpFilePath: String? = entity.filePath
      if (_tmpFilePath == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpFilePath)
      }
      val _tmpFileType: String? = entity.fileType
      if (_tmpFileType == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpFileType)
      }
      // replyToId holds the id of another message, or NULL when this message is not a reply.
      val _tmpReplyToId: Long? = entity.replyToId
      if (_tmpReplyToId == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpReplyToId)
      }
      val _tmpReplyPreview: String? = entity.replyPreview
      if (_tmpReplyPreview == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpReplyPreview)
      }
      // editedAt stays NULL until an edited version of the message is upserted.
      val _tmpEditedAt: String? = entity.editedAt
      if (_tmpEditedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpEditedAt)
      }
      // isOfficial is encoded as 1 or 0 like isFromMe above.
      val _tmp_1: Int = if (entity.isOfficial) 1 else 0
      statement.bindLong(14, _tmp_1.toLong())
    }
  }

  /**
   * Writes ChatOutboxEntity rows for upsertOutbox and returns the row id, so a newly queued item
   * learns the id that updateOutboxStatus and deleteOutbox need later.
   */
  private val __insertAdapterOfChatOutboxEntity: EntityInsertAdapter<ChatOutboxEntity> = object :
      EntityInsertAdapter<ChatOutboxEntity>() {
    // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite pick the key when `id` is an
    // integer primary key. Any non-zero id goes in unchanged and, with OR REPLACE, overwrites the
    // item with that id. Example: a new item with id 0 is stored as NULL, gets the next rowid, say
    // 7, and 7 is what upsertOutbox returns.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `chat_outbox` (`id`,`clientMessageId`,`contactId`,`receiverId`,`text`,`replyToId`,`isOfficial`,`status`,`createdAt`,`attemptCount`,`lastError`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ChatOutboxEntity) {
      // Binding 0 here is what marks the item as new; see the nullif in the SQL above.
      statement.bindLong(1, entity.id)
      // clientMessageId is bound as given and is never NULL.
      statement.bindText(2, entity.clientMessageId)
      statement.bindLong(3, entity.contactId.toLong())
      statement.bindLong(4, entity.receiverId.toLong())
      statement.bindText(5, entity.text)
      val _tmpReplyToId: Long? = entity.replyToId
      if (_tmpReplyToId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpReplyToId)
      }
      val _tmp: Int = if (entity.isOfficial) 1 else 0
      statement.bindLong(7, _tmp.toLong())
      // status is free text. getPendingOutbox and countPendingOutbox only see rows whose status is
      // 'pending' or 'failed'.
      statement.bindText(8, entity.status)
      // createdAt sets queue order: getPendingOutbox returns the smallest values first.
      statement.bindLong(9, entity.createdAt)
      // attemptCount is stored as given. updateOutboxStatus overwrites it with whatever count the
      // caller passes, so the increment happens outside this class.
      statement.bindLong(10, entity.attemptCount.toLong())
      val _tmpLastError: String? = entity.lastError
      // lastError is NULL when no failure has been recorded.
      if (_tmpLastError == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLastError)
      }
    }
  }

  /**
   * The whole list is written in one write transaction. If a row fails, the transaction does not
   * commit, so callers do not see part of a batch. An empty list writes no rows.
   */
  public override suspend fun upsertContacts(contacts: List<ChatContactEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatContactEntity.insert(_connection, contacts)
  }

  /**
   * Same transaction rule as upsertContacts: a list of messages is written together or not at all.
   */
  public override suspend fun upsertMessages(messages: List<ChatMessageEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatMessageEntity.insert(_connection, messages)
  }

  /**
   * Returns the row id of the written item. For a new item inserted with id 0, this is the key
   * SQLite assigned; for an existing id, it is that same id.
   */
  public override suspend fun upsertOutbox(item: ChatOutboxEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfChatOutboxEntity.insertAndReturnId(_connection, item)
  }

  /**
   * Emits the full contact list and runs the query again each time chat_contacts changes. Writes
   * only to chat_messages do not trigger it, so a new message shows in this list only once the
   * contact row itself is upserted or updated.
   */
  public override fun observeContacts(): Flow<List<ChatContactEntity>> {
    // Sorted newest lastMessageTime first, comparing the text values. Ties and NULL times fall
    // back to name, A to Z. Example: times '2' and '10' sort '2' first, because '2' > '1' as text.
    val _sql: String = "SELECT * FROM chat_contacts ORDER BY lastMessageTime DESC, name ASC"
    // The second argument false means the query runs without a transaction. The array lists the
    // only table whose changes make the Flow rerun the block.
    return createFlow(__db, false, arrayOf("chat_contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping, so SELECT * works whatever
        // the physical column order is. A missing column throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfOrganizationName: Int = getColumnIndexOrThrow(_stmt, "organizationName")
        val _columnIndexOfIsExternal: Int = getColumnIndexOrThrow(_stmt, "isExternal")
        val _columnIndexOfInPhoneBook: Int = getColumnIndexOrThrow(_stmt, "inPhoneBook")
        val _columnIndexOfHasConversation: Int = getColumnIndexOrThrow(_stmt, "hasConversation")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfLastMessageTime: Int = getColumnIndexOrThrow(_stmt, "lastMessageTime")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "memberCount")
        // With no rows, the loop never runs and an empty list is emitted.
        val _result: MutableList<ChatContactEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one.
        while (_stmt.step()) {
          val _item: ChatContactEntity
          val _tmpId: Int
          // Integers come back as 64-bit and toInt keeps the low 32 bits, so a stored 4294967297
          // would read as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          // getText is called without an isNull check, because these columns are expected to be
          // non-null to match the non-null entity fields.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAvatar: String
          _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          // Each nullable column is checked with isNull first, so a SQL NULL becomes Kotlin null
          // instead of being read as text.
          val _tmpLastMessage: String?
          if (_stmt.isNull(_columnIndexOfLastMessage)) {
            _tmpLastMessage = null
          } else {
            _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpOrganizationId: Int?
          if (_stmt.isNull(_columnIndexOfOrganizationId)) {
            _tmpOrganizationId = null
          } else {
            // A non-null organizationId is narrowed from Long to Int like the id.
            _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          }
          val _tmpOrganizationName: String?
          if (_stmt.isNull(_columnIndexOfOrganizationName)) {
            _tmpOrganizationName = null
          } else {
            _tmpOrganizationName = _stmt.getText(_columnIndexOfOrganizationName)
          }
          val _tmpIsExternal: Boolean
          val _tmp: Int
          // The 0/1 flag is read back as an Int and compared with zero on the next line.
          _tmp = _stmt.getLong(_columnIndexOfIsExternal).toInt()
          _tmpIsExternal = _tmp != 0
          val _tmpInPhoneBook: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfInPhoneBook).toInt()
          _tmpInPhoneBook = _tmp_1 != 0
          val _tmpHasConversation: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasConversation).toInt()
          _tmpHasConversation = _tmp_2 != 0
          val _tmpUnreadCount: Int
          // unreadCount is read as stored; clearUnread and setUnread are what change it.
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastMessageTime: String?
          if (_stmt.isNull(_columnIndexOfLastMessageTime)) {
            _tmpLastMessageTime = null
          } else {
            _tmpLastMessageTime = _stmt.getText(_columnIndexOfLastMessageTime)
          }
          val _tmpUpdatedAt: Long
          // updatedAt is read as a full Long with no narrowing.
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpIsGroup: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp_3 != 0
          val _tmpMemberCount: Int
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          // Arguments are passed by position, so their order must match ChatContactEntity's
          // constructor exactly. Swapping two Strings such as email and avatar would compile but
          // mix up the fields.
          _item =
              ChatContactEntity(_tmpId,_tmpName,_tmpEmail,_tmpAvatar,_tmpLastMessage,_tmpPhone,_tmpOrganizationId,_tmpOrganizationName,_tmpIsExternal,_tmpInPhoneBook,_tmpHasConversation,_tmpUnreadCount,_tmpLastMessageTime,_tmpUpdatedAt,_tmpIsGroup,_tmpMemberCount)
          _result.add(_item)
        }
        // The list is the value of the block, and the Flow emits it.
        _result
      } finally {
        // Closing in finally frees the statement even when a column lookup or a conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-off read-only lookup with no transaction. Returns null when no contact has this id.
   */
  public override suspend fun getContact(contactId: Int): ChatContactEntity? {
    val _sql: String = "SELECT * FROM chat_contacts WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is the id, widened to Long.
        _stmt.bindLong(_argIndex, contactId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfOrganizationName: Int = getColumnIndexOrThrow(_stmt, "organizationName")
        val _columnIndexOfIsExternal: Int = getColumnIndexOrThrow(_stmt, "isExternal")
        val _columnIndexOfInPhoneBook: Int = getColumnIndexOrThrow(_stmt, "inPhoneBook")
        val _columnIndexOfHasConversation: Int = getColumnIndexOrThrow(_stmt, "hasConversation")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfLastMessageTime: Int = getColumnIndexOrThrow(_stmt, "lastMessageTime")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "memberCount")
        // A single step is enough because of LIMIT 1. If the first step finds no row, the result
        // is null.
        val _result: ChatContactEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAvatar: String
          _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          val _tmpLastMessage: String?
          if (_stmt.isNull(_columnIndexOfLastMessage)) {
            _tmpLastMessage = null
          } else {
            _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpOrganizationId: Int?
          if (_stmt.isNull(_columnIndexOfOrganizationId)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          }
          val _tmpOrganizationName: String?
          if (_stmt.isNull(_columnIndexOfOrganizationName)) {
            _tmpOrganizationName = null
          } else {
            _tmpOrganizationName = _stmt.getText(_columnIndexOfOrganizationName)
          }
          val _tmpIsExternal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsExternal).toInt()
          _tmpIsExternal = _tmp != 0
          val _tmpInPhoneBook: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfInPhoneBook).toInt()
          _tmpInPhoneBook = _tmp_1 != 0
          val _tmpHasConversation: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasConversation).toInt()
          _tmpHasConversation = _tmp_2 != 0
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastMessageTime: String?
          if (_stmt.isNull(_columnIndexOfLastMessageTime)) {
            _tmpLastMessageTime = null
          } else {
            _tmpLastMessageTime = _stmt.getText(_columnIndexOfLastMessageTime)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpIsGroup: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp_3 != 0
          val _tmpMemberCount: Int
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          _result =
              ChatContactEntity(_tmpId,_tmpName,_tmpEmail,_tmpAvatar,_tmpLastMessage,_tmpPhone,_tmpOrganizationId,_tmpOrganizationName,_tmpIsExternal,_tmpInPhoneBook,_tmpHasConversation,_tmpUnreadCount,_tmpLastMessageTime,_tmpUpdatedAt,_tmpIsGroup,_tmpMemberCount)
        } else {
          // No row matched the id.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists each contactId that has at least one message. DISTINCT removes duplicates, and with no
   * ORDER BY the order of the ids is not fixed.
   */
  public override suspend fun getContactIdsWithMessages(): List<Int> {
    // The query selects a single column, so the reader uses index 0 and skips any name lookup.
    val _sql: String = "SELECT DISTINCT contactId FROM chat_messages"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          // contactId is narrowed to Int like the other ids.
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as observeContacts, but it reads once and returns, without watching for
   * changes.
   */
  public override suspend fun getContacts(): List<ChatContactEntity> {
    // The order matches observeContacts: lastMessageTime as text, newest first, then name.
    val _sql: String = "SELECT * FROM chat_contacts ORDER BY lastMessageTime DESC, name ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfOrganizationName: Int = getColumnIndexOrThrow(_stmt, "organizationName")
        val _columnIndexOfIsExternal: Int = getColumnIndexOrThrow(_stmt, "isExternal")
        val _columnIndexOfInPhoneBook: Int = getColumnIndexOrThrow(_stmt, "inPhoneBook")
        val _columnIndexOfHasConversation: Int = getColumnIndexOrThrow(_stmt, "hasConversation")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfLastMessageTime: Int = getColumnIndexOrThrow(_stmt, "lastMessageTime")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "memberCount")
        val _result: MutableList<ChatContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatContactEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAvatar: String
          _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          val _tmpLastMessage: String?
          if (_stmt.isNull(_columnIndexOfLastMessage)) {
            _tmpLastMessage = null
          } else {
            _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpOrganizationId: Int?
          if (_stmt.isNull(_columnIndexOfOrganizationId)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          }
          val _tmpOrganizationName: String?
          if (_stmt.isNull(_columnIndexOfOrganizationName)) {
            _tmpOrganizationName = null
          } else {
            _tmpOrganizationName = _stmt.getText(_columnIndexOfOrganizationName)
          }
          val _tmpIsExternal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsExternal).toInt()
          _tmpIsExternal = _tmp != 0
          val _tmpInPhoneBook: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfInPhoneBook).toInt()
          _tmpInPhoneBook = _tmp_1 != 0
          val _tmpHasConversation: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasConversation).toInt()
          _tmpHasConversation = _tmp_2 != 0
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastMessageTime: String?
          if (_stmt.isNull(_columnIndexOfLastMessageTime)) {
            _tmpLastMessageTime = null
          } else {
            _tmpLastMessageTime = _stmt.getText(_columnIndexOfLastMessageTime)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpIsGroup: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp_3 != 0
          val _tmpMemberCount: Int
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          _item =
              ChatContactEntity(_tmpId,_tmpName,_tmpEmail,_tmpAvatar,_tmpLastMessage,_tmpPhone,_tmpOrganizationId,_tmpOrganizationName,_tmpIsExternal,_tmpInPhoneBook,_tmpHasConversation,_tmpUnreadCount,_tmpLastMessageTime,_tmpUpdatedAt,_tmpIsGroup,_tmpMemberCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only lookup by message id. Returns null when the message does not exist, for example
   * after deleteMessage.
   */
  public override suspend fun getMessageById(messageId: Long): ChatMessageEntity? {
    val _sql: String = "SELECT * FROM chat_messages WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // messageId is already a Long, so no widening is needed.
        _stmt.bindLong(_argIndex, messageId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsFromMe: Int = getColumnIndexOrThrow(_stmt, "isFromMe")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyPreview: Int = getColumnIndexOrThrow(_stmt, "replyPreview")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfIsOfficial: Int = getColumnIndexOrThrow(_stmt, "isOfficial")
        // Assigned once, in either the found or the not-found branch below.
        val _result: ChatMessageEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          // The message id stays a Long, while contactId, senderId and receiverId are narrowed to
          // Int.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContactId: Int
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpTimestamp: String
          // timestamp and status are read with getText and no NULL check, matching their non-null
          // entity fields.
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsFromMe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
          _tmpIsFromMe = _tmp != 0
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileType: String?
          if (_stmt.isNull(_columnIndexOfFileType)) {
            _tmpFileType = null
          } else {
            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          }
          val _tmpReplyToId: Long?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getLong(_columnIndexOfReplyToId)
          }
          val _tmpReplyPreview: String?
          if (_stmt.isNull(_columnIndexOfReplyPreview)) {
            _tmpReplyPreview = null
          } else {
            _tmpReplyPreview = _stmt.getText(_columnIndexOfReplyPreview)
          }
          val _tmpEditedAt: String?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt)
          }
          val _tmpIsOfficial: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOfficial).toInt()
          _tmpIsOfficial = _tmp_1 != 0
          _result =
              ChatMessageEntity(_tmpId,_tmpContactId,_tmpSenderId,_tmpReceiverId,_tmpText,_tmpTimestamp,_tmpStatus,_tmpIsFromMe,_tmpFilePath,_tmpFileType,_tmpReplyToId,_tmpReplyPreview,_tmpEditedAt,_tmpIsOfficial)
        } else {
          // No message has this id.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts one contact's incoming messages that are not marked 'read'. The same WHERE clause is
   * used by markIncomingMessagesRead, so right after that update this count is 0 unless new
   * messages arrive. Example: incoming statuses 'sent', NULL and 'read' give 2.
   */
  public override suspend fun countUnreadIncoming(contactId: Int): Int {
    // IFNULL turns a NULL status into '' before the comparison. Without it, NULL != 'read' gives
    // NULL, and such rows would not be counted. trimMargin only strips the leading margin; the
    // leftover blank lines do not affect the SQL.
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM chat_messages
        |        WHERE contactId = ? AND isFromMe = 0 AND IFNULL(status, '') != 'read'
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, contactId.toLong())
        val _result: Int
        // COUNT(*) returns one row even when nothing matches, so the 0 branch is only a fallback.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Reached only if the statement gives no row at all.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits a contact's messages in timestamp order and runs the query again after any change to
   * chat_messages, including changes that only touch other contacts.
   */
  public override fun observeMessages(contactId: Int): Flow<List<ChatMessageEntity>> {
    // Ascending timestamp, compared as text, puts the oldest message first.
    val _sql: String = "SELECT * FROM chat_messages WHERE contactId = ? ORDER BY timestamp ASC"
    // As in observeContacts, this runs without a transaction and watches only chat_messages.
    return createFlow(__db, false, arrayOf("chat_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // contactId is bound per call, so each Flow is tied to the contact it was created for.
        _stmt.bindLong(_argIndex, contactId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsFromMe: Int = getColumnIndexOrThrow(_stmt, "isFromMe")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyPreview: Int = getColumnIndexOrThrow(_stmt, "replyPreview")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfIsOfficial: Int = getColumnIndexOrThrow(_stmt, "isOfficial")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContactId: Int
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsFromMe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
          _tmpIsFromMe = _tmp != 0
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileType: String?
          if (_stmt.isNull(_columnIndexOfFileType)) {
            _tmpFileType = null
          } else {
            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          }
          val _tmpReplyToId: Long?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getLong(_columnIndexOfReplyToId)
          }
          val _tmpReplyPreview: String?
          if (_stmt.isNull(_columnIndexOfReplyPreview)) {
            _tmpReplyPreview = null
          } else {
            _tmpReplyPreview = _stmt.getText(_columnIndexOfReplyPreview)
          }
          val _tmpEditedAt: String?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt)
          }
          val _tmpIsOfficial: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOfficial).toInt()
          _tmpIsOfficial = _tmp_1 != 0
          _item =
              ChatMessageEntity(_tmpId,_tmpContactId,_tmpSenderId,_tmpReceiverId,_tmpText,_tmpTimestamp,_tmpStatus,_tmpIsFromMe,_tmpFilePath,_tmpFileType,_tmpReplyToId,_tmpReplyPreview,_tmpEditedAt,_tmpIsOfficial)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-off form of observeMessages, with the same filter, order and mapping.
   */
  public override suspend fun getMessages(contactId: Int): List<ChatMessageEntity> {
    // Same SQL as observeMessages, so both return the same order.
    val _sql: String = "SELECT * FROM chat_messages WHERE contactId = ? ORDER BY timestamp ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, contactId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsFromMe: Int = getColumnIndexOrThrow(_stmt, "isFromMe")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyPreview: Int = getColumnIndexOrThrow(_stmt, "replyPreview")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfIsOfficial: Int = getColumnIndexOrThrow(_stmt, "isOfficial")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContactId: Int
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsFromMe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
          _tmpIsFromMe = _tmp != 0
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileType: String?
          if (_stmt.isNull(_columnIndexOfFileType)) {
            _tmpFileType = null
          } else {
            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          }
          val _tmpReplyToId: Long?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getLong(_columnIndexOfReplyToId)
          }
          val _tmpReplyPreview: String?
          if (_stmt.isNull(_columnIndexOfReplyPreview)) {
            _tmpReplyPreview = null
          } else {
            _tmpReplyPreview = _stmt.getText(_columnIndexOfReplyPreview)
          }
          val _tmpEditedAt: String?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt)
          }
          val _tmpIsOfficial: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOfficial).toInt()
          _tmpIsOfficial = _tmp_1 != 0
          _item =
              ChatMessageEntity(_tmpId,_tmpContactId,_tmpSenderId,_tmpReceiverId,_tmpText,_tmpTimestamp,_tmpStatus,_tmpIsFromMe,_tmpFilePath,_tmpFileType,_tmpReplyToId,_tmpReplyPreview,_tmpEditedAt,_tmpIsOfficial)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Substring search within one contact, newest first. LIKE still treats % and _ inside the query
   * as wildcards, so "a_c" also matches "abc". SQLite's LIKE ignores case only for ASCII letters.
   * An empty query matches every message with non-null text.
   */
  public override suspend fun searchMessages(contactId: Int, query: String): List<ChatMessageEntity> {
    // The '%' characters are joined to the bound value inside SQL, so the query string reaches
    // SQLite as a parameter and is not spliced into the statement text.
    val _sql: String = "SELECT * FROM chat_messages WHERE contactId = ? AND text LIKE '%' || ? || '%' ORDER BY timestamp DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, contactId.toLong())
        // The second placeholder is the search text; its position follows the contactId
        // placeholder.
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsFromMe: Int = getColumnIndexOrThrow(_stmt, "isFromMe")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyPreview: Int = getColumnIndexOrThrow(_stmt, "replyPreview")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfIsOfficial: Int = getColumnIndexOrThrow(_stmt, "isOfficial")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContactId: Int
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsFromMe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
          _tmpIsFromMe = _tmp != 0
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileType: String?
          if (_stmt.isNull(_columnIndexOfFileType)) {
            _tmpFileType = null
          } else {
            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          }
          val _tmpReplyToId: Long?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getLong(_columnIndexOfReplyToId)
          }
          val _tmpReplyPreview: String?
          if (_stmt.isNull(_columnIndexOfReplyPreview)) {
            _tmpReplyPreview = null
          } else {
            _tmpReplyPreview = _stmt.getText(_columnIndexOfReplyPreview)
          }
          val _tmpEditedAt: String?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt)
          }
          val _tmpIsOfficial: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOfficial).toInt()
          _tmpIsOfficial = _tmp_1 != 0
          _item =
              ChatMessageEntity(_tmpId,_tmpContactId,_tmpSenderId,_tmpReceiverId,_tmpText,_tmpTimestamp,_tmpStatus,_tmpIsFromMe,_tmpFilePath,_tmpFileType,_tmpReplyToId,_tmpReplyPreview,_tmpEditedAt,_tmpIsOfficial)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same substring match as searchMessages but across all contacts, so a caller can group results
   * by contactId.
   */
  public override suspend fun searchGlobal(query: String): List<ChatMessageEntity> {
    // Only one placeholder here, so the query text is bound at index 1.
    val _sql: String = "SELECT * FROM chat_messages WHERE text LIKE '%' || ? || '%' ORDER BY timestamp DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsFromMe: Int = getColumnIndexOrThrow(_stmt, "isFromMe")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyPreview: Int = getColumnIndexOrThrow(_stmt, "replyPreview")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfIsOfficial: Int = getColumnIndexOrThrow(_stmt, "isOfficial")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContactId: Int
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsFromMe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
          _tmpIsFromMe = _tmp != 0
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileType: String?
          if (_stmt.isNull(_columnIndexOfFileType)) {
            _tmpFileType = null
          } else {
            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          }
          val _tmpReplyToId: Long?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getLong(_columnIndexOfReplyToId)
          }
          val _tmpReplyPreview: String?
          if (_stmt.isNull(_columnIndexOfReplyPreview)) {
            _tmpReplyPreview = null
          } else {
            _tmpReplyPreview = _stmt.getText(_columnIndexOfReplyPreview)
          }
          val _tmpEditedAt: String?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt)
          }
          val _tmpIsOfficial: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOfficial).toInt()
          _tmpIsOfficial = _tmp_1 != 0
          _item =
              ChatMessageEntity(_tmpId,_tmpContactId,_tmpSenderId,_tmpReceiverId,_tmpText,_tmpTimestamp,_tmpStatus,_tmpIsFromMe,_tmpFilePath,_tmpFileType,_tmpReplyToId,_tmpReplyPreview,_tmpEditedAt,_tmpIsOfficial)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most 30 queued items in status 'pending' or 'failed', oldest createdAt first. An
   * item is returned again on every call until its status changes to something else or it is
   * deleted. Example: with 45 pending items, the first call returns the oldest 30, and the rest
   * come only after some of those leave the two statuses.
   */
  public override suspend fun getPendingOutbox(): List<ChatOutboxEntity> {
    // LIMIT 30 caps one batch; countPendingOutbox has no limit and can report more.
    val _sql: String = "SELECT * FROM chat_outbox WHERE status IN ('pending', 'failed') ORDER BY createdAt ASC LIMIT 30"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfClientMessageId: Int = getColumnIndexOrThrow(_stmt, "clientMessageId")
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfIsOfficial: Int = getColumnIndexOrThrow(_stmt, "isOfficial")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attemptCount")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _result: MutableList<ChatOutboxEntity> = mutableListOf()
        // Each row becomes one ChatOutboxEntity in createdAt order.
        while (_stmt.step()) {
          val _item: ChatOutboxEntity
          val _tmpId: Long
          // The outbox id comes back as a Long; it is the key that deleteOutbox and
          // updateOutboxStatus use.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpClientMessageId: String
          _tmpClientMessageId = _stmt.getText(_columnIndexOfClientMessageId)
          val _tmpContactId: Int
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpReplyToId: Long?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getLong(_columnIndexOfReplyToId)
          }
          val _tmpIsOfficial: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsOfficial).toInt()
          _tmpIsOfficial = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpAttemptCount: Int
          // attemptCount holds whatever updateOutboxStatus last stored.
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          // Arguments are passed by position in the same order as the outbox INSERT columns.
          _item =
              ChatOutboxEntity(_tmpId,_tmpClientMessageId,_tmpContactId,_tmpReceiverId,_tmpText,_tmpReplyToId,_tmpIsOfficial,_tmpStatus,_tmpCreatedAt,_tmpAttemptCount,_tmpLastError)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every 'pending' or 'failed' outbox item with no limit, so it can be larger than the 30
   * that getPendingOutbox returns.
   */
  public override suspend fun countPendingOutbox(): Int {
    // The status filter must stay in step with getPendingOutbox, or the count and the batch would
    // describe different rows.
    val _sql: String = "SELECT COUNT(*) FROM chat_outbox WHERE status IN ('pending', 'failed')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always gives one row; the else branch is a fallback.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Reached only if the statement gives no row at all.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets one contact's unreadCount to 0 in a write transaction. Message statuses stay as they are;
   * markIncomingMessagesRead handles those. An unknown id updates nothing.
   */
  public override suspend fun clearUnread(contactId: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "UPDATE chat_contacts SET unreadCount = 0 WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, contactId.toLong())
      // For an UPDATE, step() runs the statement. Its result is ignored, so the caller does not
      // learn how many rows changed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores an exact unread count for one contact, for example one taken from countUnreadIncoming.
   * It does not add to the old value.
   */
  public override suspend fun setUnread(contactId: Int, count: Int): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE chat_contacts SET unreadCount = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The count fills the first placeholder (unreadCount = ?) and the id fills the second (WHERE
      // id = ?); swapping them would write the id as the count.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, count.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, contactId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marks every incoming, not-yet-read message of one contact as 'read', using the same filter as
   * countUnreadIncoming. The contact's unreadCount column stays unchanged; clearUnread or
   * setUnread update it.
   */
  public override suspend fun markIncomingMessagesRead(contactId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE chat_messages SET status = 'read'
        |        WHERE contactId = ? AND isFromMe = 0 AND IFNULL(status, '') != 'read'
        |        
        """.trimMargin()
    // Runs inside the write transaction opened by performSuspending, so the rows change together.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, contactId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Moves one contact's outgoing messages to 'delivered' only when their status is NULL, '',
   * 'sending' or 'sent'. 'read' is never moved back to 'delivered', and any other value stays as
   * it is. Example: 'sent' becomes 'delivered', while 'read' and 'failed' are left alone.
   */
  public override suspend fun markOutgoingMessagesDelivered(contactId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE chat_messages SET status = 'delivered'
        |        WHERE contactId = ? AND isFromMe = 1
        |          AND IFNULL(status, '') IN ('', 'sending', 'sent')
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, contactId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marks every outgoing message of one contact as 'read' when it is not already, whatever its
   * current status. A 'sending' message jumps straight to 'read'.
   */
  public override suspend fun markOutgoingMessagesRead(contactId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE chat_messages SET status = 'read'
        |        WHERE contactId = ? AND isFromMe = 1
        |          AND IFNULL(status, '') != 'read'
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, contactId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes one message by id; a missing id changes nothing. getMessageById returns null for it
   * afterwards.
   */
  public override suspend fun deleteMessage(messageId: Long): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM chat_messages WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, messageId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every message of one contact. The contact row stays, so the contact still shows in
   * observeContacts.
   */
  public override suspend fun deleteMessagesForContact(contactId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM chat_messages WHERE contactId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, contactId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * This statement removes only the chat_contacts row. Messages in chat_messages are not touched
   * by it; deleteMessagesForContact removes those.
   */
  public override suspend fun deleteContact(contactId: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM chat_contacts WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, contactId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes an outbox item by its row id, the value upsertOutbox returned; a missing id changes
   * nothing.
   */
  public override suspend fun deleteOutbox(id: Long): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM chat_outbox WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites attemptCount, status and lastError of one outbox item. Example: attempts 3, status
   * 'failed' and error "timeout" keep the item in getPendingOutbox. Any status other than
   * 'pending' or 'failed' removes it from getPendingOutbox and countPendingOutbox.
   */
  public override suspend fun updateOutboxStatus(
    id: Long,
    attempts: Int,
    status: String,
    error: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE chat_outbox SET attemptCount = ?, status = ?, lastError = ? WHERE id = ?"
    // The four placeholders follow the order of the SQL text: attempts, status, error, then id in
    // the WHERE clause.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, attempts.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, status)
      _argIndex = 3
      // A null error is written as SQL NULL, which clears a previously recorded lastError.
      if (error == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, error)
      }
      // The id is bound last because its placeholder is in the WHERE clause after the three SET
      // values.
      _argIndex = 4
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The empty list says this class needs no type converters; every column maps directly to a Long,
   * a String or a Boolean stored as 0/1.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
