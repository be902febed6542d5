/*
 * Backs NotificationDao on the notifications table. An insert whose id is 0 lets SQLite pick the
 * id. Two observing flows, all rows newest first and the unread count, re-query after any write to
 * the table. A bulk mark-read and a full clear complete the set. Every write, including insert,
 * therefore pushes fresh values into both flows.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of NotificationDao, in the shape Room 2.7 generates. Both flows re-run
 * their query whenever the notifications table changes.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NotificationDao_Impl(
  private val __db: RoomDatabase,
) : NotificationDao {
  /**
   * OR REPLACE overwrites a row with the same id; id 0 becomes NULL through nullif, so the
   * database assigns a new id.
   */
  private val __insertAdapterOfNotificationEntity: EntityInsertAdapter<NotificationEntity> = object : EntityInsertAdapter<NotificationEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`message`,`timestamp`,`isRead`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)"

    // Bind indexes follow the column list above: id, title, message, timestamp, isRead, type.
    protected override fun bind(statement: SQLiteStatement, entity: NotificationEntity) {
      // Worked example: a NotificationEntity built from title, message and type only has id 0.
      // nullif(0, 0) binds NULL, so the row gets a new id. A copy of a stored row keeps its
      // nonzero id and so replaces that row, for instance to save it with isRead true.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.message)
      statement.bindLong(4, entity.timestamp)
      // Booleans are stored as 1 or 0, which is what the unread count query compares against.
      val _tmp: Int = if (entity.isRead) 1 else 0
      statement.bindLong(5, _tmp.toLong())
      statement.bindText(6, entity.type)
    }
  }

  public override fun getAll(): Flow<List<NotificationEntity>> {
    val _sql: String = "SELECT * FROM notifications ORDER BY timestamp DESC"
    // Newest first by timestamp. Rows with equal timestamps come back in no fixed order.
    return createFlow(__db, false, arrayOf("notifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<NotificationEntity> = mutableListOf()
        // Each step reads one row. An empty table gives an empty list.
        while (_stmt.step()) {
          val _item: NotificationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRead: Boolean
          val _tmp_isRead: Int
          _tmp_isRead = _stmt.getLong(_columnIndexOfIsRead).toInt()
          // Any nonzero isRead reads as true.
          _tmpIsRead = _tmp_isRead != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item = NotificationEntity(_tmpId,_tmpTitle,_tmpMessage,_tmpTimestamp,_tmpIsRead,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single-row write in a transaction. Both flows re-emit after it commits.
   */
  public override suspend fun insert(notification: NotificationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationEntity.insert(_connection, notification)
  }

  public override suspend fun markAllAsRead() {
    // No WHERE clause: every row, read or not, gets isRead = 1. getUnreadCount then emits 0 and
    // getAll re-emits with every flag set.
    val _sql: String = "UPDATE notifications SET isRead = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    // Removes every notification. getAll then emits an empty list and getUnreadCount emits 0.
    val _sql: String = "DELETE FROM notifications"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getUnreadCount(): Flow<Int> {
    // Counts rows with isRead = 0. Writes through this DAO store only 0 or 1, so this is exactly
    // the unread rows.
    val _sql: String = "SELECT COUNT(*) FROM notifications WHERE isRead = 0"
    return createFlow(__db, false, arrayOf("notifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns a row. The 0 fallback is only reached if none comes back.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every field is an Int, Long, String or Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
