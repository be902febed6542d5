/*
 * Keeps a queue of sync actions in the sync_actions table on top of Room's connection API. Callers
 * add actions with insert, read them oldest first with getAll, bump attemptCount with
 * incrementAttempt and remove handled actions with delete. observePendingCount gives a live count
 * of rows still queued. Every query runs on a connection that Room supplies, and each prepared
 * statement is closed in a finally block.
 */
package com.seltezo.control.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of SyncActionDao, in the shape Room 2.7 generates. Actions are deleted by
 * primary key only.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SyncActionDao_Impl(
  private val __db: RoomDatabase,
) : SyncActionDao {
  /**
   * id 0 becomes NULL through nullif, so a new action gets the next AUTOINCREMENT id.
   */
  private val __insertAdapterOfSyncActionEntity: EntityInsertAdapter<SyncActionEntity> = object : EntityInsertAdapter<SyncActionEntity>() {
    // OR REPLACE makes an action whose non-zero id already exists overwrite that row instead of
    // failing on the key.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `sync_actions` (`id`,`type`,`payloadJson`,`createdAt`,`attemptCount`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SyncActionEntity) {
      // Bind positions follow the column list, so the id at position 1 is the value nullif checks.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.payloadJson)
      statement.bindLong(4, entity.createdAt)
      // SQLite binds integers as 64-bit, so the Int count is widened here and narrowed again when
      // read.
      statement.bindLong(5, entity.attemptCount.toLong())
    }
  }

  private val __deleteAdapterOfSyncActionEntity: EntityDeleteOrUpdateAdapter<SyncActionEntity> = object : EntityDeleteOrUpdateAdapter<SyncActionEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `sync_actions` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SyncActionEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  public override fun observePendingCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM sync_actions"
    // Room runs the block again after any write it tracks on sync_actions, so collectors get a new
    // count after each insert or delete.
    return createFlow(__db, false, arrayOf("sync_actions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns one row, so the else branch only guards against an empty result.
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

  public override suspend fun getAll(): List<SyncActionEntity> {
    // Oldest first means callers replay actions in the order they were queued; rows with equal
    // createdAt have no fixed order.
    val _sql: String = "SELECT * FROM sync_actions ORDER BY createdAt ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name, so SELECT * works whatever the table's column order; a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attemptCount")
        val _result: MutableList<SyncActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SyncActionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPayloadJson: String
          _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          _item = SyncActionEntity(_tmpId,_tmpType,_tmpPayloadJson,_tmpCreatedAt,_tmpAttemptCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(action: SyncActionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSyncActionEntity.insert(_connection, action)
  }

  public override suspend fun incrementAttempt(id: Long) {
    // Incrementing inside SQL avoids a read-then-write step; an unknown id updates zero rows
    // without error.
    val _sql: String = "UPDATE sync_actions SET attemptCount = attemptCount + 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the entity's id is bound, so its other fields are ignored, and a row that is already gone
   * deletes nothing.
   */
  public override suspend fun delete(action: SyncActionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSyncActionEntity.handle(_connection, action)
  }

  public companion object {
    /**
     * No type converters are needed, because every field is a Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
