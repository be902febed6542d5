/*
 * Reads and writes rows of the `operations` SQLite table for OperationDao through a RoomDatabase.
 * One insert adapter is built once in init and serves both insert methods. It turns an
 * OperationEntity into the eleven bound values of an INSERT OR REPLACE. Both read methods run the
 * same newest-first query filtered by organization and rebuild each entity column by column. One
 * reads once, and the other returns a Flow that re-runs when the table changes. Each statement is
 * prepared on the connection lent to the block and closed in a finally.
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
 * Keeps the database passed to the constructor and uses it for every call; its only state is the
 * two fields set once in init.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class OperationDao_Impl(
  __db: RoomDatabase,
) : OperationDao {
  private val __db: RoomDatabase

  /**
   * Reused by insert and insertAll; the column list in createQuery fixes which index each field is
   * bound to in bind.
   */
  private val __insertAdapterOfOperationEntity: EntityInsertAdapter<OperationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfOperationEntity = object : EntityInsertAdapter<OperationEntity>() {
      // With OR REPLACE, a new row that collides with a stored one on a primary-key or unique
      // constraint makes SQLite delete the old row and write the new one, so writing the same row
      // again overwrites it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `operations` (`id`,`orgId`,`productName`,`quantity`,`type`,`date`,`price`,`total`,`customer`,`remainingQuantity`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes 1 to 11 follow the column list in createQuery; changing one order without the
      // other puts values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: OperationEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.orgId.toLong())
        statement.bindText(3, entity.productName)
        // Float fields are widened to double, SQLite's real type, and toFloat on reading restores
        // the same Float, e.g. 0.1f is stored as 0.10000000149011612 and comes back as 0.1f.
        statement.bindDouble(4, entity.quantity.toDouble())
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.date)
        statement.bindDouble(7, entity.price.toDouble())
        statement.bindDouble(8, entity.total.toDouble())
        // customer and remainingQuantity are the only nullable fields, so only they need a
        // bindNull branch.
        val _tmpCustomer: String? = entity.customer
        if (_tmpCustomer == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCustomer)
        }
        val _tmpRemainingQuantity: Float? = entity.remainingQuantity
        if (_tmpRemainingQuantity == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpRemainingQuantity.toDouble())
        }
        // Stored as integer 1 for true and 0 for false; the readers treat any non-zero value as
        // true.
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(11, _tmp.toLong())
      }
    }
  }

  /**
   * Runs on a read-write connection inside one transaction, so a failure part way leaves none of
   * the list written; an empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<OperationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOperationEntity.insert(_connection, entities)
  }

  public override suspend fun insert(entity: OperationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOperationEntity.insert(_connection, entity)
  }

  /**
   * Same query as getAll, but createFlow watches the `operations` table and re-runs the block
   * after each write to it, emitting a new list each time, empty rather than null when the
   * organization has no rows.
   */
  public override fun observeAll(orgId: Int): Flow<List<OperationEntity>> {
    // Newest first by comparing the date text as strings; rows with equal date come larger id
    // first, e.g. ids 7 and 9 on the same date yield 9 then 7.
    val _sql: String = "SELECT * FROM operations WHERE orgId = ? ORDER BY date DESC, id DESC"
    return createFlow(__db, false, arrayOf("operations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        // Positions are looked up by name because SELECT * fixes no column order; a missing column
        // throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfRemainingQuantity: Int = getColumnIndexOrThrow(_stmt, "remainingQuantity")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _result: MutableList<OperationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OperationEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrgId: Int
          // orgId is kept as a 64-bit integer and narrowed back to Int here.
          _tmpOrgId = _stmt.getLong(_columnIndexOfOrgId).toInt()
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpPrice: Float
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          val _tmpTotal: Float
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal).toFloat()
          // isNull is checked first so a NULL column becomes null rather than being read as text.
          val _tmpCustomer: String?
          if (_stmt.isNull(_columnIndexOfCustomer)) {
            _tmpCustomer = null
          } else {
            _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          }
          val _tmpRemainingQuantity: Float?
          if (_stmt.isNull(_columnIndexOfRemainingQuantity)) {
            _tmpRemainingQuantity = null
          } else {
            _tmpRemainingQuantity = _stmt.getDouble(_columnIndexOfRemainingQuantity).toFloat()
          }
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          _item = OperationEntity(_tmpId,_tmpOrgId,_tmpProductName,_tmpQuantity,_tmpType,_tmpDate,_tmpPrice,_tmpTotal,_tmpCustomer,_tmpRemainingQuantity,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when a getter throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read on a read-only connection without a transaction; it returns a snapshot that does
   * not update, with the same order and mapping as observeAll.
   */
  public override suspend fun getAll(orgId: Int): List<OperationEntity> {
    val _sql: String = "SELECT * FROM operations WHERE orgId = ? ORDER BY date DESC, id DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfRemainingQuantity: Int = getColumnIndexOrThrow(_stmt, "remainingQuantity")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _result: MutableList<OperationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OperationEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrgId: Int
          _tmpOrgId = _stmt.getLong(_columnIndexOfOrgId).toInt()
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpPrice: Float
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          val _tmpTotal: Float
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal).toFloat()
          val _tmpCustomer: String?
          if (_stmt.isNull(_columnIndexOfCustomer)) {
            _tmpCustomer = null
          } else {
            _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          }
          val _tmpRemainingQuantity: Float?
          if (_stmt.isNull(_columnIndexOfRemainingQuantity)) {
            _tmpRemainingQuantity = null
          } else {
            _tmpRemainingQuantity = _stmt.getDouble(_columnIndexOfRemainingQuantity).toFloat()
          }
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          _item = OperationEntity(_tmpId,_tmpOrgId,_tmpProductName,_tmpQuantity,_tmpType,_tmpDate,_tmpPrice,_tmpTotal,_tmpCustomer,_tmpRemainingQuantity,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every operation of one organization in a single write transaction; one step() runs the
   * DELETE, and an organization with no rows is not an error.
   */
  public override suspend fun deleteAll(orgId: Int) {
    val _sql: String = "DELETE FROM operations WHERE orgId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every field maps straight to an integer, real or text column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
