/*
 * Implements TaskDao over a RoomDatabase. One shared insert adapter serves both upsert methods.
 * Reads map each result row into a TaskEntity by looking up column indexes by name, and writes
 * prepare a statement, bind it and step it. Writes run through performSuspending as writable
 * transactions, getById runs read-only outside a transaction, and getTasks wraps its query in
 * createFlow so it runs again whenever the tasks table is invalidated. Every prepared statement is
 * closed after use.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TaskDao_Impl(
  __db: RoomDatabase,
) : TaskDao {
  /**
   * Database whose connections every method borrows. createFlow also watches it for table
   * invalidations.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by upsertAll and upsert, so both write with the same INSERT OR
   * REPLACE statement.
   */
  private val __insertAdapterOfTaskEntity: EntityInsertAdapter<TaskEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTaskEntity = object : EntityInsertAdapter<TaskEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tasks` (`id`,`title`,`description`,`dueDate`,`status`,`organizationId`,`assignedToUserId`,`assignedToUserName`,`startedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds the nine TaskEntity fields to placeholders 1 to 9 in the same order as the column
      // list above, and nullable fields bind NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: TaskEntity) {
        // The Int id is widened to Long because integers are bound as 64-bit values.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpDueDate: String? = entity.dueDate
        if (_tmpDueDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDueDate)
        }
        statement.bindText(5, entity.status)
        // organizationId and assignedToUserId are nullable Ints, so a null stays NULL in the row
        // instead of becoming 0.
        val _tmpOrganizationId: Int? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpOrganizationId.toLong())
        }
        val _tmpAssignedToUserId: Int? = entity.assignedToUserId
        if (_tmpAssignedToUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAssignedToUserId.toLong())
        }
        val _tmpAssignedToUserName: String? = entity.assignedToUserName
        if (_tmpAssignedToUserName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAssignedToUserName)
        }
        val _tmpStartedAt: String? = entity.startedAt
        if (_tmpStartedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStartedAt)
        }
      }
    }
  }

  /**
   * The arguments false, true make this a writable call run inside a transaction, so if an insert
   * throws, none of the list is kept.
   */
  public override suspend fun upsertAll(tasks: List<TaskEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfTaskEntity.insert(_connection, tasks)
  }

  /**
   * Same as upsertAll for a single entity, also inside a write transaction.
   */
  public override suspend fun upsert(task: TaskEntity): Unit = performSuspending(__db, false, true)
      { _connection ->
    __insertAdapterOfTaskEntity.insert(_connection, task)
  }

  /**
   * Returns a Flow that runs the query when collected and again each time the tasks table, named
   * in the array, changes, emitting a fresh list each time.
   */
  public override fun getTasks(orgId: Int): Flow<List<TaskEntity>> {
    val _sql: String = "SELECT * FROM tasks WHERE organizationId = ? ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("tasks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        // Column positions are resolved by name and throw if a column is missing, so the mapping
        // does not depend on the column order that SELECT * returns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfAssignedToUserId: Int = getColumnIndexOrThrow(_stmt, "assignedToUserId")
        val _columnIndexOfAssignedToUserName: Int = getColumnIndexOrThrow(_stmt,
            "assignedToUserName")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _result: MutableList<TaskEntity> = mutableListOf()
        // Each step advances to the next row until none remain, so an org with no tasks yields an
        // empty list, not null.
        while (_stmt.step()) {
          val _item: TaskEntity
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt because the entity holds Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpOrganizationId: Int?
          if (_stmt.isNull(_columnIndexOfOrganizationId)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          }
          val _tmpAssignedToUserId: Int?
          if (_stmt.isNull(_columnIndexOfAssignedToUserId)) {
            _tmpAssignedToUserId = null
          } else {
            _tmpAssignedToUserId = _stmt.getLong(_columnIndexOfAssignedToUserId).toInt()
          }
          val _tmpAssignedToUserName: String?
          if (_stmt.isNull(_columnIndexOfAssignedToUserName)) {
            _tmpAssignedToUserName = null
          } else {
            _tmpAssignedToUserName = _stmt.getText(_columnIndexOfAssignedToUserName)
          }
          val _tmpStartedAt: String?
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmpStartedAt = null
          } else {
            _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          }
          // Arguments are positional and must follow the TaskEntity constructor order.
          _item = TaskEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDueDate,_tmpStatus,_tmpOrganizationId,_tmpAssignedToUserId,_tmpAssignedToUserName,_tmpStartedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally so that an exception during mapping does not leave it
        // open.
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(taskId: Int): TaskEntity? {
    // LIMIT 1 stops at the first row matching the id.
    val _sql: String = "SELECT * FROM tasks WHERE id = ? LIMIT 1"
    // Runs as a read-only call without a transaction, since it only reads one row.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfAssignedToUserId: Int = getColumnIndexOrThrow(_stmt, "assignedToUserId")
        val _columnIndexOfAssignedToUserName: Int = getColumnIndexOrThrow(_stmt,
            "assignedToUserName")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _result: TaskEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpOrganizationId: Int?
          if (_stmt.isNull(_columnIndexOfOrganizationId)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          }
          val _tmpAssignedToUserId: Int?
          if (_stmt.isNull(_columnIndexOfAssignedToUserId)) {
            _tmpAssignedToUserId = null
          } else {
            _tmpAssignedToUserId = _stmt.getLong(_columnIndexOfAssignedToUserId).toInt()
          }
          val _tmpAssignedToUserName: String?
          if (_stmt.isNull(_columnIndexOfAssignedToUserName)) {
            _tmpAssignedToUserName = null
          } else {
            _tmpAssignedToUserName = _stmt.getText(_columnIndexOfAssignedToUserName)
          }
          val _tmpStartedAt: String?
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmpStartedAt = null
          } else {
            _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          }
          _result = TaskEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDueDate,_tmpStatus,_tmpOrganizationId,_tmpAssignedToUserId,_tmpAssignedToUserName,_tmpStartedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStatus(taskId: Int, status: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE tasks SET status = ? WHERE id = ?"
    // use closes the statement even if binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      // Placeholders are numbered by their position in the SQL, so status is 1 and the id in the
      // WHERE clause is 2.
      _argIndex = 2
      _stmt.bindLong(_argIndex, taskId.toLong())
      // A single step executes the update, and no result rows are read. An id with no row changes
      // nothing.
      _stmt.step()
    }
  }

  public override suspend fun deleteById(taskId: Int): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM tasks WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, taskId.toLong())
      _stmt.step()
    }
  }

  /**
   * The SQL is built on each call because the IN list needs one placeholder per id. For
   * remainingIds [4, 7] the text ends in NOT IN (?,?), with orgId bound to 1, 4 to 2 and 7 to 3.
   */
  public override suspend fun deleteMissing(orgId: Int, remainingIds: List<Int>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // orgId always takes placeholder 1, ahead of the id list.
    _stringBuilder.append("DELETE FROM tasks WHERE organizationId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id > 0 AND id NOT IN (")
    val _inputSize: Int = remainingIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, orgId.toLong())
      _argIndex = 2
      // Ids are bound from index 2 onward in list order, matching the placeholders appended above.
      for (_item: Int in remainingIds) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      _stmt.step()
    }
  }

  public companion object {
    /**
     * The empty list means these queries need no type converters registered.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
