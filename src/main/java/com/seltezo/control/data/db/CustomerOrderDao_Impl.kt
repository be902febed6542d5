/*
 * Stores, reads and deletes customer order rows in the SQLite table customer_orders through Room,
 * mapping each row to a CustomerOrderEntity with seventeen columns. Both upsert and upsertAll use
 * one shared insert adapter. Its INSERT OR REPLACE overwrites conflicting rows, and each write
 * runs in a writable transaction. Each read prepares a statement, binds its 1-based parameters,
 * resolves column indexes by name, steps through the rows and closes the statement in a finally
 * block. observeOrders wraps the same per-organization query as getOrders in a Flow that Room
 * re-runs whenever customer_orders changes, so the upserts and deletes below refresh its
 * collectors.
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

/**
 * Implements CustomerOrderDao over the RoomDatabase passed in as __db. Every method borrows a
 * connection through performSuspending or createFlow instead of holding one, so the only state
 * kept between calls is the reusable insert adapter.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CustomerOrderDao_Impl(
  private val __db: RoomDatabase,
) : CustomerOrderDao {
  /**
   * Reusable writer for CustomerOrderEntity: createQuery supplies the SQL and bind fills its
   * seventeen placeholders, while upsert and upsertAll supply the connection.
   */
  private val __insertAdapterOfCustomerOrderEntity: EntityInsertAdapter<CustomerOrderEntity> = object : EntityInsertAdapter<CustomerOrderEntity>() {
    // With INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary-key
    // constraint first deletes the old row and then inserts the new one. Writing an entity twice
    // with the same key therefore leaves one row with the latest values instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `customer_orders` (`id`,`organizationId`,`clientName`,`clientInn`,`clientKpp`,`clientAddress`,`itemsJson`,`comment`,`documentPath`,`documentFileName`,`assignedToUserId`,`assignedToUserName`,`createdByUserId`,`createdByUserName`,`status`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds fields by 1-based position in exactly the order of the column list in createQuery.
    // Adding, removing or reordering a column means changing both places together, or values land
    // in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: CustomerOrderEntity) {
      // Int values are widened to Long for bindLong, which loses nothing; the read paths narrow
      // them back with toInt.
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.organizationId.toLong())
      statement.bindText(3, entity.clientName)
      statement.bindText(4, entity.clientInn)
      statement.bindText(5, entity.clientKpp)
      statement.bindText(6, entity.clientAddress)
      statement.bindText(7, entity.itemsJson)
      statement.bindText(8, entity.comment)
      // Each nullable field is copied into a local before the check, so the value tested is the
      // value bound. A null becomes SQL NULL rather than text, which the isNull checks in the
      // readers rely on.
      val _tmpDocumentPath: String? = entity.documentPath
      if (_tmpDocumentPath == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDocumentPath)
      }
      val _tmpDocumentFileName: String? = entity.documentFileName
      if (_tmpDocumentFileName == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpDocumentFileName)
      }
      // The same null handling applies to the integer columns: a missing user id is stored as
      // NULL, not as 0.
      val _tmpAssignedToUserId: Int? = entity.assignedToUserId
      if (_tmpAssignedToUserId == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpAssignedToUserId.toLong())
      }
      val _tmpAssignedToUserName: String? = entity.assignedToUserName
      if (_tmpAssignedToUserName == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpAssignedToUserName)
      }
      val _tmpCreatedByUserId: Int? = entity.createdByUserId
      if (_tmpCreatedByUserId == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpCreatedByUserId.toLong())
      }
      val _tmpCreatedByUserName: String? = entity.createdByUserName
      if (_tmpCreatedByUserName == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpCreatedByUserName)
      }
      // status is non-nullable and bound directly, unlike the nullable timestamps that follow.
      statement.bindText(15, entity.status)
      val _tmpCreatedAt: String? = entity.createdAt
      if (_tmpCreatedAt == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpCreatedAt)
      }
      val _tmpUpdatedAt: String? = entity.updatedAt
      if (_tmpUpdatedAt == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpUpdatedAt)
      }
    }
  }

  /**
   * Runs writable (isReadOnly false) and inside a transaction (inTransaction true); the adapter
   * executes the INSERT OR REPLACE once for this entity.
   */
  public override suspend fun upsert(entity: CustomerOrderEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomerOrderEntity.insert(_connection, entity)
  }

  /**
   * Inserts every entity in list order inside one transaction, so a failure part way rolls back
   * the whole batch instead of leaving some rows written. An empty list writes nothing, and a
   * later entry sharing a key with an earlier one replaces it, so the last one wins.
   */
  public override suspend fun upsertAll(entities: List<CustomerOrderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomerOrderEntity.insert(_connection, entities)
  }

  /**
   * Returns a Flow whose query block runs when collected and again each time Room sees
   * customer_orders change, preparing a fresh statement and emitting a new list each time. The SQL
   * and row mapping are identical to getOrders, so a change to one must be made in both.
   */
  public override fun observeOrders(orgId: Int): Flow<List<CustomerOrderEntity>> {
    // updatedAt and createdAt are compared as text, character by character, so newest-first order
    // holds only while all values share one sortable format. SQLite treats NULL as smaller than
    // any value, so rows with a NULL updatedAt sort after all dated rows, and createdAt breaks
    // ties, including between two NULL updatedAt rows.
    val _sql: String = "SELECT * FROM customer_orders WHERE organizationId = ? ORDER BY updatedAt DESC, createdAt DESC"
    // The array names the tables whose changes trigger a re-query; the false flag runs the read
    // outside a transaction.
    return createFlow(__db, false, arrayOf("customer_orders")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are numbered from 1, and the single ? is the organization id.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        // Indexes are looked up by name once per run, before stepping. getColumnIndexOrThrow
        // throws if the result lacks a column, so SELECT * only works while the table has every
        // field the entity expects.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfClientName: Int = getColumnIndexOrThrow(_stmt, "clientName")
        val _columnIndexOfClientInn: Int = getColumnIndexOrThrow(_stmt, "clientInn")
        val _columnIndexOfClientKpp: Int = getColumnIndexOrThrow(_stmt, "clientKpp")
        val _columnIndexOfClientAddress: Int = getColumnIndexOrThrow(_stmt, "clientAddress")
        val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_stmt, "itemsJson")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfDocumentPath: Int = getColumnIndexOrThrow(_stmt, "documentPath")
        val _columnIndexOfDocumentFileName: Int = getColumnIndexOrThrow(_stmt, "documentFileName")
        val _columnIndexOfAssignedToUserId: Int = getColumnIndexOrThrow(_stmt, "assignedToUserId")
        val _columnIndexOfAssignedToUserName: Int = getColumnIndexOrThrow(_stmt, "assignedToUserName")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedByUserName: Int = getColumnIndexOrThrow(_stmt, "createdByUserName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // An organization with no orders yields an empty list rather than null.
        val _result: MutableList<CustomerOrderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerOrderEntity
          val _tmpId: Int
          // getLong followed by toInt keeps only the low 32 bits, so a stored value outside Int
          // range would come back altered. Values written by bind always fit, because they start
          // as Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrganizationId: Int
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpClientName: String
          // Non-null text columns are read without an isNull check, so this mapping assumes these
          // columns never hold NULL.
          _tmpClientName = _stmt.getText(_columnIndexOfClientName)
          val _tmpClientInn: String
          _tmpClientInn = _stmt.getText(_columnIndexOfClientInn)
          val _tmpClientKpp: String
          _tmpClientKpp = _stmt.getText(_columnIndexOfClientKpp)
          val _tmpClientAddress: String
          _tmpClientAddress = _stmt.getText(_columnIndexOfClientAddress)
          val _tmpItemsJson: String
          _tmpItemsJson = _stmt.getText(_columnIndexOfItemsJson)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          // Each nullable column is tested with isNull first, so SQL NULL maps to Kotlin null
          // instead of being read as text.
          val _tmpDocumentPath: String?
          if (_stmt.isNull(_columnIndexOfDocumentPath)) {
            _tmpDocumentPath = null
          } else {
            _tmpDocumentPath = _stmt.getText(_columnIndexOfDocumentPath)
          }
          val _tmpDocumentFileName: String?
          if (_stmt.isNull(_columnIndexOfDocumentFileName)) {
            _tmpDocumentFileName = null
          } else {
            _tmpDocumentFileName = _stmt.getText(_columnIndexOfDocumentFileName)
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
          val _tmpCreatedByUserId: Int?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getLong(_columnIndexOfCreatedByUserId).toInt()
          }
          val _tmpCreatedByUserName: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserName)) {
            _tmpCreatedByUserName = null
          } else {
            _tmpCreatedByUserName = _stmt.getText(_columnIndexOfCreatedByUserName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          // Constructor arguments are positional and must follow CustomerOrderEntity's parameter
          // order. Swapping two String fields would still compile and silently mix up the values.
          _item =
              CustomerOrderEntity(_tmpId,_tmpOrganizationId,_tmpClientName,_tmpClientInn,_tmpClientKpp,_tmpClientAddress,_tmpItemsJson,_tmpComment,_tmpDocumentPath,_tmpDocumentFileName,_tmpAssignedToUserId,_tmpAssignedToUserName,_tmpCreatedByUserId,_tmpCreatedByUserName,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws,
        // before the result or exception leaves the block.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of observeOrders that returns the current snapshot instead of a stream.
   * It runs read-only (true) and without a transaction (false).
   */
  public override suspend fun getOrders(orgId: Int): List<CustomerOrderEntity> {
    val _sql: String = "SELECT * FROM customer_orders WHERE organizationId = ? ORDER BY updatedAt DESC, createdAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfClientName: Int = getColumnIndexOrThrow(_stmt, "clientName")
        val _columnIndexOfClientInn: Int = getColumnIndexOrThrow(_stmt, "clientInn")
        val _columnIndexOfClientKpp: Int = getColumnIndexOrThrow(_stmt, "clientKpp")
        val _columnIndexOfClientAddress: Int = getColumnIndexOrThrow(_stmt, "clientAddress")
        val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_stmt, "itemsJson")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfDocumentPath: Int = getColumnIndexOrThrow(_stmt, "documentPath")
        val _columnIndexOfDocumentFileName: Int = getColumnIndexOrThrow(_stmt, "documentFileName")
        val _columnIndexOfAssignedToUserId: Int = getColumnIndexOrThrow(_stmt, "assignedToUserId")
        val _columnIndexOfAssignedToUserName: Int = getColumnIndexOrThrow(_stmt, "assignedToUserName")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedByUserName: Int = getColumnIndexOrThrow(_stmt, "createdByUserName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<CustomerOrderEntity> = mutableListOf()
        // Each step advances one row, and the loop ends when step returns false.
        while (_stmt.step()) {
          val _item: CustomerOrderEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrganizationId: Int
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpClientName: String
          _tmpClientName = _stmt.getText(_columnIndexOfClientName)
          val _tmpClientInn: String
          _tmpClientInn = _stmt.getText(_columnIndexOfClientInn)
          val _tmpClientKpp: String
          _tmpClientKpp = _stmt.getText(_columnIndexOfClientKpp)
          val _tmpClientAddress: String
          _tmpClientAddress = _stmt.getText(_columnIndexOfClientAddress)
          val _tmpItemsJson: String
          _tmpItemsJson = _stmt.getText(_columnIndexOfItemsJson)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpDocumentPath: String?
          if (_stmt.isNull(_columnIndexOfDocumentPath)) {
            _tmpDocumentPath = null
          } else {
            _tmpDocumentPath = _stmt.getText(_columnIndexOfDocumentPath)
          }
          val _tmpDocumentFileName: String?
          if (_stmt.isNull(_columnIndexOfDocumentFileName)) {
            _tmpDocumentFileName = null
          } else {
            _tmpDocumentFileName = _stmt.getText(_columnIndexOfDocumentFileName)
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
          val _tmpCreatedByUserId: Int?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getLong(_columnIndexOfCreatedByUserId).toInt()
          }
          val _tmpCreatedByUserName: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserName)) {
            _tmpCreatedByUserName = null
          } else {
            _tmpCreatedByUserName = _stmt.getText(_columnIndexOfCreatedByUserName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item =
              CustomerOrderEntity(_tmpId,_tmpOrganizationId,_tmpClientName,_tmpClientInn,_tmpClientKpp,_tmpClientAddress,_tmpItemsJson,_tmpComment,_tmpDocumentPath,_tmpDocumentFileName,_tmpAssignedToUserId,_tmpAssignedToUserName,_tmpCreatedByUserId,_tmpCreatedByUserName,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this id, or null. LIMIT 1 lets SQLite stop at the first match, and only
   * one step is taken.
   */
  public override suspend fun getById(id: Int): CustomerOrderEntity? {
    val _sql: String = "SELECT * FROM customer_orders WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfClientName: Int = getColumnIndexOrThrow(_stmt, "clientName")
        val _columnIndexOfClientInn: Int = getColumnIndexOrThrow(_stmt, "clientInn")
        val _columnIndexOfClientKpp: Int = getColumnIndexOrThrow(_stmt, "clientKpp")
        val _columnIndexOfClientAddress: Int = getColumnIndexOrThrow(_stmt, "clientAddress")
        val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_stmt, "itemsJson")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfDocumentPath: Int = getColumnIndexOrThrow(_stmt, "documentPath")
        val _columnIndexOfDocumentFileName: Int = getColumnIndexOrThrow(_stmt, "documentFileName")
        val _columnIndexOfAssignedToUserId: Int = getColumnIndexOrThrow(_stmt, "assignedToUserId")
        val _columnIndexOfAssignedToUserName: Int = getColumnIndexOrThrow(_stmt, "assignedToUserName")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedByUserName: Int = getColumnIndexOrThrow(_stmt, "createdByUserName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: CustomerOrderEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrganizationId: Int
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpClientName: String
          _tmpClientName = _stmt.getText(_columnIndexOfClientName)
          val _tmpClientInn: String
          _tmpClientInn = _stmt.getText(_columnIndexOfClientInn)
          val _tmpClientKpp: String
          _tmpClientKpp = _stmt.getText(_columnIndexOfClientKpp)
          val _tmpClientAddress: String
          _tmpClientAddress = _stmt.getText(_columnIndexOfClientAddress)
          val _tmpItemsJson: String
          _tmpItemsJson = _stmt.getText(_columnIndexOfItemsJson)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpDocumentPath: String?
          if (_stmt.isNull(_columnIndexOfDocumentPath)) {
            _tmpDocumentPath = null
          } else {
            _tmpDocumentPath = _stmt.getText(_columnIndexOfDocumentPath)
          }
          val _tmpDocumentFileName: String?
          if (_stmt.isNull(_columnIndexOfDocumentFileName)) {
            _tmpDocumentFileName = null
          } else {
            _tmpDocumentFileName = _stmt.getText(_columnIndexOfDocumentFileName)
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
          val _tmpCreatedByUserId: Int?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getLong(_columnIndexOfCreatedByUserId).toInt()
          }
          val _tmpCreatedByUserName: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserName)) {
            _tmpCreatedByUserName = null
          } else {
            _tmpCreatedByUserName = _stmt.getText(_columnIndexOfCreatedByUserName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _result =
              CustomerOrderEntity(_tmpId,_tmpOrganizationId,_tmpClientName,_tmpClientInn,_tmpClientKpp,_tmpClientAddress,_tmpItemsJson,_tmpComment,_tmpDocumentPath,_tmpDocumentFileName,_tmpAssignedToUserId,_tmpAssignedToUserName,_tmpCreatedByUserId,_tmpCreatedByUserName,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the DELETE in a writable transaction and ignores the Boolean from step. A missing id is
   * therefore not reported; the call simply deletes nothing.
   */
  public override suspend fun deleteById(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM customer_orders WHERE id = ?"
    // use closes the statement whether or not step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * Deletes the organization's rows whose id is not in ids, keeping only the listed ones; rows of
   * other organizations are untouched. Example: orgId 5 and ids [3, 7] build "... organizationId =
   * ? AND id NOT IN (?,?)", bind 5, 3 and 7 at positions 1, 2 and 3, and remove every
   * organization-5 row except ids 3 and 7.
   */
  public override suspend fun deleteMissing(orgId: Int, ids: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM customer_orders WHERE organizationId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id NOT IN (")
    val _inputSize: Int = ids.size
    // Appends one comma-separated ? per id, so the placeholder count always equals ids.size. With
    // an empty list the clause becomes NOT IN (), which SQLite accepts and treats as true,
    // deleting every row of the organization.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The SQL text depends on ids.size, so it is rebuilt on every call, before the connection is
    // acquired.
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        // Position 1 holds orgId, so the ids start at 2 and advance in list order, matching the
        // placeholders. A repeated id only repeats a value in the list and does not change which
        // rows are deleted.
        _argIndex = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // A single step executes the DELETE, which, as in deleteById, runs in a writable
        // transaction and returns no row count.
        _stmt.step()
      }
    }
  }

  /**
   * Lists the type-converter classes this implementation needs. The list is empty because every
   * column maps directly to an Int, a String or their nullable forms.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
