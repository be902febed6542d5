/*
 * Stores and reads warehouse documents in the `warehouse_documents` SQLite table through a Room
 * database. An insert-or-replace adapter handles upserts. A table-watching Flow lists one
 * organisation's documents. There are also a single-row lookup by id, a status update and a
 * delete. Every method runs on connections obtained from the one `RoomDatabase`, and each maps
 * columns by name onto the twelve-field `WarehouseDocumentEntity` constructor. Writes run as
 * writable transactions, while `getById` uses a read-only connection.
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
 * Implements `WarehouseDocumentDao` on top of the given database; it holds no state beyond the
 * database and the prepared insert adapter.
 */
public class WarehouseDocumentDao_Impl(
  db: RoomDatabase,
) : WarehouseDocumentDao {
  /**
   * Shared by every method here; statements are prepared on connections it hands out and are
   * closed before each block returns.
   */
  private val __db: RoomDatabase

  /**
   * Built once in `init` and reused for every `upsert`, so the insert SQL and binding logic are
   * not recreated per call.
   */
  private val __insertAdapterOfWarehouseDocumentEntity: EntityInsertAdapter<WarehouseDocumentEntity>
  init {
    this.__db = db
    this.__insertAdapterOfWarehouseDocumentEntity = object : EntityInsertAdapter<WarehouseDocumentEntity>() {
      // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns a fresh rowid. A nonzero id
      // such as 7 conflicts with the existing row 7, and OR REPLACE deletes that row and inserts
      // the new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `warehouse_documents` (`id`,`orgId`,`docType`,`status`,`documentNumber`,`documentDate`,`counterpartyJson`,`itemsJson`,`totalAmount`,`operationRef`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes 1 to 12 must follow the column order in `createQuery`; reordering
      // either side silently writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: WarehouseDocumentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.orgId)
        statement.bindText(3, entity.docType)
        statement.bindText(4, entity.status)
        statement.bindText(5, entity.documentNumber)
        statement.bindText(6, entity.documentDate)
        statement.bindText(7, entity.counterpartyJson)
        statement.bindText(8, entity.itemsJson)
        // The Float is widened to Double for storage and narrowed back with `toFloat()` on read,
        // so a stored Float comes back unchanged.
        statement.bindDouble(9, entity.totalAmount.toDouble())
        val _tmpOperationRef: String? = entity.operationRef
        // `operationRef` is the only nullable field, so it alone needs an explicit NULL bind.
        if (_tmpOperationRef == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOperationRef)
        }
        statement.bindLong(11, entity.createdAt)
        statement.bindLong(12, entity.updatedAt)
      }
    }
  }

  /**
   * Returns the rowid reported by `insertAndReturnId`. For an entity with id 0 this is the newly
   * assigned id, and for an existing id it is that same id after replacement.
   */
  public override suspend fun upsert(doc: WarehouseDocumentEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfWarehouseDocumentEntity.insertAndReturnId(_connection, doc)
    _result
  }

  public override fun observeByOrg(orgId: String): Flow<List<WarehouseDocumentEntity>> {
    // Documents are matched on exact `orgId`, with the most recently updated first.
    val _sql: String = "SELECT * FROM warehouse_documents WHERE orgId = ? ORDER BY updatedAt DESC"
    // `createFlow` reruns this block whenever `warehouse_documents` is invalidated by a write, and
    // emits a freshly built list each time.
    return createFlow(__db, false, arrayOf("warehouse_documents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        // Indexes are resolved by column name, so the mapping does not depend on the column order
        // of `SELECT *`; a missing column throws instead of misreading.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
        val _columnIndexOfDocumentDate: Int = getColumnIndexOrThrow(_stmt, "documentDate")
        val _columnIndexOfCounterpartyJson: Int = getColumnIndexOrThrow(_stmt, "counterpartyJson")
        val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_stmt, "itemsJson")
        val _columnIndexOfTotalAmount: Int = getColumnIndexOrThrow(_stmt, "totalAmount")
        val _columnIndexOfOperationRef: Int = getColumnIndexOrThrow(_stmt, "operationRef")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<WarehouseDocumentEntity> = mutableListOf()
        // `step()` returns false once rows are exhausted, so an organisation with no documents
        // yields an empty list, not null.
        while (_stmt.step()) {
          val _item: WarehouseDocumentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDocumentNumber: String
          _tmpDocumentNumber = _stmt.getText(_columnIndexOfDocumentNumber)
          val _tmpDocumentDate: String
          _tmpDocumentDate = _stmt.getText(_columnIndexOfDocumentDate)
          val _tmpCounterpartyJson: String
          _tmpCounterpartyJson = _stmt.getText(_columnIndexOfCounterpartyJson)
          val _tmpItemsJson: String
          _tmpItemsJson = _stmt.getText(_columnIndexOfItemsJson)
          val _tmpTotalAmount: Float
          // The value is read as Double and narrowed to match the Float field written by the
          // insert adapter.
          _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount).toFloat()
          // The NULL check must come before `getText`, because a nullable column is read only when
          // it holds a value.
          val _tmpOperationRef: String?
          if (_stmt.isNull(_columnIndexOfOperationRef)) {
            _tmpOperationRef = null
          } else {
            _tmpOperationRef = _stmt.getText(_columnIndexOfOperationRef)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = WarehouseDocumentEntity(_tmpId,_tmpOrgId,_tmpDocType,_tmpStatus,_tmpDocumentNumber,_tmpDocumentDate,_tmpCounterpartyJson,_tmpItemsJson,_tmpTotalAmount,_tmpOperationRef,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: Long): WarehouseDocumentEntity? {
    // `LIMIT 1` stops after the first match, and only one row is ever read below.
    val _sql: String = "SELECT * FROM warehouse_documents WHERE id = ? LIMIT 1"
    // The `true, false` arguments request a read-only connection without a transaction, unlike the
    // writing methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "documentNumber")
        val _columnIndexOfDocumentDate: Int = getColumnIndexOrThrow(_stmt, "documentDate")
        val _columnIndexOfCounterpartyJson: Int = getColumnIndexOrThrow(_stmt, "counterpartyJson")
        val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_stmt, "itemsJson")
        val _columnIndexOfTotalAmount: Int = getColumnIndexOrThrow(_stmt, "totalAmount")
        val _columnIndexOfOperationRef: Int = getColumnIndexOrThrow(_stmt, "operationRef")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: WarehouseDocumentEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDocumentNumber: String
          _tmpDocumentNumber = _stmt.getText(_columnIndexOfDocumentNumber)
          val _tmpDocumentDate: String
          _tmpDocumentDate = _stmt.getText(_columnIndexOfDocumentDate)
          val _tmpCounterpartyJson: String
          _tmpCounterpartyJson = _stmt.getText(_columnIndexOfCounterpartyJson)
          val _tmpItemsJson: String
          _tmpItemsJson = _stmt.getText(_columnIndexOfItemsJson)
          val _tmpTotalAmount: Float
          _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount).toFloat()
          val _tmpOperationRef: String?
          if (_stmt.isNull(_columnIndexOfOperationRef)) {
            _tmpOperationRef = null
          } else {
            _tmpOperationRef = _stmt.getText(_columnIndexOfOperationRef)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = WarehouseDocumentEntity(_tmpId,_tmpOrgId,_tmpDocType,_tmpStatus,_tmpDocumentNumber,_tmpDocumentDate,_tmpCounterpartyJson,_tmpItemsJson,_tmpTotalAmount,_tmpOperationRef,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStatus(
    id: Long,
    status: String,
    operationRef: String?,
    updatedAt: Long,
  ) {
    // Only status, operationRef and updatedAt change; the other columns keep their stored values.
    // An id with no matching row changes nothing and raises no error.
    val _sql: String = "UPDATE warehouse_documents SET status = ?, operationRef = ?, updatedAt = ? WHERE id = ?"
    // The `false, true` arguments request a writable connection inside a transaction, the same as
    // `upsert` and `delete`.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        // Each argument index matches its `?` position in the SQL: status, operationRef,
        // updatedAt, then id.
        _argIndex = 2
        // A null `operationRef` clears the stored reference to SQL NULL rather than leaving the
        // old value.
        if (operationRef == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, operationRef)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        // One step executes the UPDATE; the number of affected rows is not read or returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(id: Long) {
    // Deleting an id that does not exist is a no-op, with no error.
    val _sql: String = "DELETE FROM warehouse_documents WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // The single step runs the DELETE, and its result is discarded.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to a Long, String, Double or nullable
     * String without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
