/*
 * Backs ProductDao on the products table. Every query, update and delete filters on the orgId text
 * column, while inserts take orgId from the entity itself. Two flows, all products by name and
 * low-stock products, re-run after any write to products. Lookups by id, name or barcode return
 * the first matching row or null. Updates change one column of one product, or vatPercent for a
 * whole organization. deleteMissing builds its NOT IN list for each call, and replaceAllForOrg
 * runs the interface's own body in one transaction. Each read maps columns by name into the
 * sixteen-argument ProductEntity constructor.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of ProductDao, written by hand in the shape Room 2.7 generates. Reads map
 * rows to ProductEntity by column name; statements are closed in finally.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProductDao_Impl(
  private val __db: RoomDatabase,
) : ProductDao {
  /**
   * Both upserts go through the INSERT OR REPLACE adapter, so a row with the same id is replaced
   * as a whole.
   */
  private val __insertAdapterOfProductEntity: EntityInsertAdapter<ProductEntity> = ProductEntityInsertAdapter()

  /**
   * Emits the organization's products ordered by name under SQLite's default binary collation, so
   * names starting with uppercase letters sort before lowercase ones. Invalidation is by table, so
   * a write for any organization re-runs this query, even when this organization's list is
   * unchanged.
   */
  public override fun observeAll(orgId: String): Flow<List<ProductEntity>> {
    val _sql: String = "SELECT * FROM products WHERE orgId = ? ORDER BY name ASC"
    // false: each emission runs its query outside a transaction and reads the table as it is at
    // that moment.
    return createFlow(__db, false, arrayOf("products")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // orgId is bound as text. Rows match only when their stored orgId equals this string
        // exactly; for example "42" does not match " 42".
        _stmt.bindText(_argIndex, orgId)
        // Column indexes are resolved by name once, before the row loop, and reused for every row.
        // A renamed or missing column throws here rather than filling the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfBuyPrice: Int = getColumnIndexOrThrow(_stmt, "buyPrice")
        val _columnIndexOfSellPrice: Int = getColumnIndexOrThrow(_stmt, "sellPrice")
        val _columnIndexOfVatPercent: Int = getColumnIndexOrThrow(_stmt, "vatPercent")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_stmt, "minStock")
        val _columnIndexOfReceiptBatchId: Int = getColumnIndexOrThrow(_stmt, "receiptBatchId")
        val _columnIndexOfReceiptBatchLabel: Int = getColumnIndexOrThrow(_stmt, "receiptBatchLabel")
        val _columnIndexOfReceiptSourcePath: Int = getColumnIndexOrThrow(_stmt, "receiptSourcePath")
        val _columnIndexOfReceiptDocumentOwnerId: Int = getColumnIndexOrThrow(_stmt, "receiptDocumentOwnerId")
        val _result: MutableList<ProductEntity> = mutableListOf()
        // step() advances one row at a time until it returns false. Each pass builds one entity.
        while (_stmt.step()) {
          val _item: ProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStock: Float
          // stock is read as a double and narrowed to Float. A fractional quantity such as 2.5 is
          // kept exactly, while digits beyond Float precision are lost.
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          val _tmpBuyPrice: Long
          // Both prices are whole Long values, read without conversion.
          _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice)
          val _tmpSellPrice: Long
          _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice)
          val _tmpVatPercent: Int
          _tmpVatPercent = _stmt.getLong(_columnIndexOfVatPercent).toInt()
          // Nullable text columns are checked with isNull first, so SQL NULL becomes Kotlin null
          // rather than being read as text.
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsLocked: Boolean
          val _tmp_isLocked: Int
          _tmp_isLocked = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          // isLocked is stored as an integer; 0 means unlocked and any other value locked.
          _tmpIsLocked = _tmp_isLocked != 0
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpMinStock: Float
          // minStock is a Float read from a double, like stock. observeLowStock compares these two
          // columns.
          _tmpMinStock = _stmt.getDouble(_columnIndexOfMinStock).toFloat()
          val _tmpReceiptBatchId: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchId)) {
            _tmpReceiptBatchId = null
          } else {
            _tmpReceiptBatchId = _stmt.getText(_columnIndexOfReceiptBatchId)
          }
          val _tmpReceiptBatchLabel: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchLabel)) {
            _tmpReceiptBatchLabel = null
          } else {
            _tmpReceiptBatchLabel = _stmt.getText(_columnIndexOfReceiptBatchLabel)
          }
          val _tmpReceiptSourcePath: String?
          if (_stmt.isNull(_columnIndexOfReceiptSourcePath)) {
            _tmpReceiptSourcePath = null
          } else {
            _tmpReceiptSourcePath = _stmt.getText(_columnIndexOfReceiptSourcePath)
          }
          val _tmpReceiptDocumentOwnerId: String?
          if (_stmt.isNull(_columnIndexOfReceiptDocumentOwnerId)) {
            _tmpReceiptDocumentOwnerId = null
          } else {
            _tmpReceiptDocumentOwnerId = _stmt.getText(_columnIndexOfReceiptDocumentOwnerId)
          }
          // Arguments are positional and follow ProductEntity's constructor order. Adding a column
          // means adding its value here in the matching position.
          _item = ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock,_tmpReceiptBatchId,_tmpReceiptBatchLabel,_tmpReceiptSourcePath,_tmpReceiptDocumentOwnerId)
          _result.add(_item)
        }
        // No matching rows gives an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The whole list goes through the shared insert adapter in one write transaction, so a failure
   * on any row rolls back all of them.
   */
  public override suspend fun upsertAll(entities: List<ProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductEntity.insert(_connection, entities)
  }

  /**
   * The single-entity counterpart of upsertAll, in its own transaction and through the same
   * adapter.
   */
  public override suspend fun upsert(entity: ProductEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductEntity.insert(_connection, entity)
  }

  public override suspend fun getById(orgId: String, id: String): ProductEntity? {
    val _sql: String = "SELECT * FROM products WHERE orgId = ? AND id = ?"
    // Read-only, no transaction. The same id stored under another orgId is not returned.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        // Placeholders bind in order: 1 is orgId and 2 is id. Swapping them would match no row.
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfBuyPrice: Int = getColumnIndexOrThrow(_stmt, "buyPrice")
        val _columnIndexOfSellPrice: Int = getColumnIndexOrThrow(_stmt, "sellPrice")
        val _columnIndexOfVatPercent: Int = getColumnIndexOrThrow(_stmt, "vatPercent")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_stmt, "minStock")
        val _columnIndexOfReceiptBatchId: Int = getColumnIndexOrThrow(_stmt, "receiptBatchId")
        val _columnIndexOfReceiptBatchLabel: Int = getColumnIndexOrThrow(_stmt, "receiptBatchLabel")
        val _columnIndexOfReceiptSourcePath: Int = getColumnIndexOrThrow(_stmt, "receiptSourcePath")
        val _columnIndexOfReceiptDocumentOwnerId: Int = getColumnIndexOrThrow(_stmt, "receiptDocumentOwnerId")
        // Only the first step is read. No match gives null.
        val _result: ProductEntity?
        if (_stmt.step()) {
          val _item: ProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStock: Float
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          val _tmpBuyPrice: Long
          _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice)
          val _tmpSellPrice: Long
          _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice)
          val _tmpVatPercent: Int
          _tmpVatPercent = _stmt.getLong(_columnIndexOfVatPercent).toInt()
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsLocked: Boolean
          val _tmp_isLocked: Int
          _tmp_isLocked = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_isLocked != 0
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpMinStock: Float
          _tmpMinStock = _stmt.getDouble(_columnIndexOfMinStock).toFloat()
          val _tmpReceiptBatchId: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchId)) {
            _tmpReceiptBatchId = null
          } else {
            _tmpReceiptBatchId = _stmt.getText(_columnIndexOfReceiptBatchId)
          }
          val _tmpReceiptBatchLabel: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchLabel)) {
            _tmpReceiptBatchLabel = null
          } else {
            _tmpReceiptBatchLabel = _stmt.getText(_columnIndexOfReceiptBatchLabel)
          }
          val _tmpReceiptSourcePath: String?
          if (_stmt.isNull(_columnIndexOfReceiptSourcePath)) {
            _tmpReceiptSourcePath = null
          } else {
            _tmpReceiptSourcePath = _stmt.getText(_columnIndexOfReceiptSourcePath)
          }
          val _tmpReceiptDocumentOwnerId: String?
          if (_stmt.isNull(_columnIndexOfReceiptDocumentOwnerId)) {
            _tmpReceiptDocumentOwnerId = null
          } else {
            _tmpReceiptDocumentOwnerId = _stmt.getText(_columnIndexOfReceiptDocumentOwnerId)
          }
          _item = ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock,_tmpReceiptBatchId,_tmpReceiptBatchLabel,_tmpReceiptSourcePath,_tmpReceiptDocumentOwnerId)
          _result = _item
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByName(orgId: String, name: String): ProductEntity? {
    // lower() on both sides makes the comparison ignore case as far as SQLite's lower() folds it;
    // for example, "Milk" finds "MILK". Several names that differ only in case can match, and
    // LIMIT 1 then returns one of them with no ORDER BY to choose which.
    val _sql: String = "SELECT * FROM products WHERE orgId = ? AND lower(name) = lower(?) LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        // The name is bound as given, without trimming, so surrounding spaces must match the
        // stored name.
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfBuyPrice: Int = getColumnIndexOrThrow(_stmt, "buyPrice")
        val _columnIndexOfSellPrice: Int = getColumnIndexOrThrow(_stmt, "sellPrice")
        val _columnIndexOfVatPercent: Int = getColumnIndexOrThrow(_stmt, "vatPercent")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_stmt, "minStock")
        val _columnIndexOfReceiptBatchId: Int = getColumnIndexOrThrow(_stmt, "receiptBatchId")
        val _columnIndexOfReceiptBatchLabel: Int = getColumnIndexOrThrow(_stmt, "receiptBatchLabel")
        val _columnIndexOfReceiptSourcePath: Int = getColumnIndexOrThrow(_stmt, "receiptSourcePath")
        val _columnIndexOfReceiptDocumentOwnerId: Int = getColumnIndexOrThrow(_stmt, "receiptDocumentOwnerId")
        // No match gives null.
        val _result: ProductEntity?
        if (_stmt.step()) {
          val _item: ProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStock: Float
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          val _tmpBuyPrice: Long
          _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice)
          val _tmpSellPrice: Long
          _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice)
          val _tmpVatPercent: Int
          _tmpVatPercent = _stmt.getLong(_columnIndexOfVatPercent).toInt()
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsLocked: Boolean
          val _tmp_isLocked: Int
          _tmp_isLocked = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_isLocked != 0
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpMinStock: Float
          _tmpMinStock = _stmt.getDouble(_columnIndexOfMinStock).toFloat()
          val _tmpReceiptBatchId: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchId)) {
            _tmpReceiptBatchId = null
          } else {
            _tmpReceiptBatchId = _stmt.getText(_columnIndexOfReceiptBatchId)
          }
          val _tmpReceiptBatchLabel: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchLabel)) {
            _tmpReceiptBatchLabel = null
          } else {
            _tmpReceiptBatchLabel = _stmt.getText(_columnIndexOfReceiptBatchLabel)
          }
          val _tmpReceiptSourcePath: String?
          if (_stmt.isNull(_columnIndexOfReceiptSourcePath)) {
            _tmpReceiptSourcePath = null
          } else {
            _tmpReceiptSourcePath = _stmt.getText(_columnIndexOfReceiptSourcePath)
          }
          val _tmpReceiptDocumentOwnerId: String?
          if (_stmt.isNull(_columnIndexOfReceiptDocumentOwnerId)) {
            _tmpReceiptDocumentOwnerId = null
          } else {
            _tmpReceiptDocumentOwnerId = _stmt.getText(_columnIndexOfReceiptDocumentOwnerId)
          }
          _item = ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock,_tmpReceiptBatchId,_tmpReceiptBatchLabel,_tmpReceiptSourcePath,_tmpReceiptDocumentOwnerId)
          _result = _item
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByBarcode(orgId: String, barcode: String): ProductEntity? {
    // Exact match on barcode, case included, within the organization. A product whose barcode is
    // NULL never matches, because NULL = ? is never true. When several products share a barcode,
    // LIMIT 1 returns one of them.
    val _sql: String = "SELECT * FROM products WHERE orgId = ? AND barcode = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        _stmt.bindText(_argIndex, barcode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfBuyPrice: Int = getColumnIndexOrThrow(_stmt, "buyPrice")
        val _columnIndexOfSellPrice: Int = getColumnIndexOrThrow(_stmt, "sellPrice")
        val _columnIndexOfVatPercent: Int = getColumnIndexOrThrow(_stmt, "vatPercent")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_stmt, "minStock")
        val _columnIndexOfReceiptBatchId: Int = getColumnIndexOrThrow(_stmt, "receiptBatchId")
        val _columnIndexOfReceiptBatchLabel: Int = getColumnIndexOrThrow(_stmt, "receiptBatchLabel")
        val _columnIndexOfReceiptSourcePath: Int = getColumnIndexOrThrow(_stmt, "receiptSourcePath")
        val _columnIndexOfReceiptDocumentOwnerId: Int = getColumnIndexOrThrow(_stmt, "receiptDocumentOwnerId")
        // Only the first matching row is mapped. No match gives null.
        val _result: ProductEntity?
        if (_stmt.step()) {
          val _item: ProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStock: Float
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          val _tmpBuyPrice: Long
          _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice)
          val _tmpSellPrice: Long
          _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice)
          val _tmpVatPercent: Int
          _tmpVatPercent = _stmt.getLong(_columnIndexOfVatPercent).toInt()
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsLocked: Boolean
          val _tmp_isLocked: Int
          _tmp_isLocked = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_isLocked != 0
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpMinStock: Float
          _tmpMinStock = _stmt.getDouble(_columnIndexOfMinStock).toFloat()
          val _tmpReceiptBatchId: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchId)) {
            _tmpReceiptBatchId = null
          } else {
            _tmpReceiptBatchId = _stmt.getText(_columnIndexOfReceiptBatchId)
          }
          val _tmpReceiptBatchLabel: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchLabel)) {
            _tmpReceiptBatchLabel = null
          } else {
            _tmpReceiptBatchLabel = _stmt.getText(_columnIndexOfReceiptBatchLabel)
          }
          val _tmpReceiptSourcePath: String?
          if (_stmt.isNull(_columnIndexOfReceiptSourcePath)) {
            _tmpReceiptSourcePath = null
          } else {
            _tmpReceiptSourcePath = _stmt.getText(_columnIndexOfReceiptSourcePath)
          }
          val _tmpReceiptDocumentOwnerId: String?
          if (_stmt.isNull(_columnIndexOfReceiptDocumentOwnerId)) {
            _tmpReceiptDocumentOwnerId = null
          } else {
            _tmpReceiptDocumentOwnerId = _stmt.getText(_columnIndexOfReceiptDocumentOwnerId)
          }
          _item = ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock,_tmpReceiptBatchId,_tmpReceiptBatchLabel,_tmpReceiptSourcePath,_tmpReceiptDocumentOwnerId)
          _result = _item
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(orgId: String, id: String) {
    val _sql: String = "DELETE FROM products WHERE orgId = ? AND id = ?"
    // Removes one product of one organization in a write transaction. An unknown id changes
    // nothing.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // A DELETE returns no rows, so a single step runs it and its result is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built for each call because the placeholder count depends on remainingIds. Example:
   * orgId "7" and ids ["a", "b"] give "DELETE FROM products WHERE orgId = ? AND id NOT IN (?,?)",
   * and every product of organization "7" whose id is neither "a" nor "b" is removed.
   */
  public override suspend fun deleteMissing(orgId: String, remainingIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM products WHERE orgId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id NOT IN ")
    _stringBuilder.append("(")
    val _inputSize: Int = remainingIds.size
    // One placeholder per id, separated by commas. With an empty list the clause is NOT IN (),
    // which SQLite treats as always true, so every product of the organization is deleted. A list
    // longer than SQLite's limit on bound parameters makes prepare throw.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // orgId takes index 1, so the ids start at index 2 and the last one lands at
        // remainingIds.size + 1, matching the placeholders appended above.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        for (_item: String in remainingIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(orgId: String) {
    val _sql: String = "DELETE FROM products WHERE orgId = ?"
    // Clears one organization's products and leaves other organizations' rows untouched.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStock(orgId: String, id: String, delta: Float) {
    // The addition happens in SQL, so the result builds on the stored stock rather than on a value
    // the caller read earlier. For example, stock 10 with delta -3.5 becomes 6.5. Nothing clamps
    // the result, so a large negative delta takes stock below zero.
    val _sql: String = "UPDATE products SET stock = stock + ? WHERE orgId = ? AND id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // delta is widened to double for binding. SQLite adds in double precision, and the next
        // read narrows the sum back to Float.
        _stmt.bindDouble(_argIndex, delta.toDouble())
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setStock(orgId: String, id: String, newStock: Float) {
    // Writes an absolute value, unlike updateStock, which adds to the stored one.
    val _sql: String = "UPDATE products SET stock = ? WHERE orgId = ? AND id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, newStock.toDouble())
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateMinStock(orgId: String, id: String, minStock: Float) {
    // Setting minStock to 0 or below takes the product out of observeLowStock, whose query
    // requires minStock > 0.
    val _sql: String = "UPDATE products SET minStock = ? WHERE orgId = ? AND id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, minStock.toDouble())
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateLock(orgId: String, id: String, lock: Boolean) {
    val _sql: String = "UPDATE products SET isLocked = ? WHERE orgId = ? AND id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // true is stored as 1 and false as 0, matching how the reads decode isLocked.
        val _tmp: Int = if (lock) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateVatForOrg(orgId: String, newVat: Int) {
    // One statement sets the same rate on every product of the organization and overwrites any
    // rate set per product. An organization with no products changes nothing.
    val _sql: String = "UPDATE products SET vatPercent = ? WHERE orgId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newVat.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeLowStock(orgId: String): Flow<List<ProductEntity>> {
    // A product is listed when stock <= minStock and minStock > 0, lowest stock first. Example:
    // with minStock 5, stock 5 is listed and stock 5.5 is not. A product with minStock 0 is never
    // listed, however low its stock.
    val _sql: String = "SELECT * FROM products WHERE orgId = ? AND stock <= minStock AND minStock > 0 ORDER BY stock ASC"
    // Like observeAll, it re-runs after every write to products, whichever organization the write
    // touched.
    return createFlow(__db, false, arrayOf("products")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfBuyPrice: Int = getColumnIndexOrThrow(_stmt, "buyPrice")
        val _columnIndexOfSellPrice: Int = getColumnIndexOrThrow(_stmt, "sellPrice")
        val _columnIndexOfVatPercent: Int = getColumnIndexOrThrow(_stmt, "vatPercent")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_stmt, "minStock")
        val _columnIndexOfReceiptBatchId: Int = getColumnIndexOrThrow(_stmt, "receiptBatchId")
        val _columnIndexOfReceiptBatchLabel: Int = getColumnIndexOrThrow(_stmt, "receiptBatchLabel")
        val _columnIndexOfReceiptSourcePath: Int = getColumnIndexOrThrow(_stmt, "receiptSourcePath")
        val _columnIndexOfReceiptDocumentOwnerId: Int = getColumnIndexOrThrow(_stmt, "receiptDocumentOwnerId")
        val _result: MutableList<ProductEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStock: Float
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          val _tmpBuyPrice: Long
          _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice)
          val _tmpSellPrice: Long
          _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice)
          val _tmpVatPercent: Int
          _tmpVatPercent = _stmt.getLong(_columnIndexOfVatPercent).toInt()
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsLocked: Boolean
          val _tmp_isLocked: Int
          _tmp_isLocked = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_isLocked != 0
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpMinStock: Float
          _tmpMinStock = _stmt.getDouble(_columnIndexOfMinStock).toFloat()
          val _tmpReceiptBatchId: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchId)) {
            _tmpReceiptBatchId = null
          } else {
            _tmpReceiptBatchId = _stmt.getText(_columnIndexOfReceiptBatchId)
          }
          val _tmpReceiptBatchLabel: String?
          if (_stmt.isNull(_columnIndexOfReceiptBatchLabel)) {
            _tmpReceiptBatchLabel = null
          } else {
            _tmpReceiptBatchLabel = _stmt.getText(_columnIndexOfReceiptBatchLabel)
          }
          val _tmpReceiptSourcePath: String?
          if (_stmt.isNull(_columnIndexOfReceiptSourcePath)) {
            _tmpReceiptSourcePath = null
          } else {
            _tmpReceiptSourcePath = _stmt.getText(_columnIndexOfReceiptSourcePath)
          }
          val _tmpReceiptDocumentOwnerId: String?
          if (_stmt.isNull(_columnIndexOfReceiptDocumentOwnerId)) {
            _tmpReceiptDocumentOwnerId = null
          } else {
            _tmpReceiptDocumentOwnerId = _stmt.getText(_columnIndexOfReceiptDocumentOwnerId)
          }
          _item = ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock,_tmpReceiptBatchId,_tmpReceiptBatchLabel,_tmpReceiptSourcePath,_tmpReceiptDocumentOwnerId)
          _result.add(_item)
        }
        // Empty when no product of the organization is at or below its minimum.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun replaceAllForOrg(orgId: String, entities: List<ProductEntity>, remoteIds: List<String>): Unit = performInTransactionSuspending(__db) {
    // Calls the replaceAllForOrg declared in ProductDao through super, passing orgId, entities and
    // remoteIds unchanged, inside performInTransactionSuspending. Its writes commit as one unit,
    // so a failure partway leaves the table as it was. The products flows are invalidated once the
    // transaction commits, not at each step inside it.
    super@ProductDao_Impl.replaceAllForOrg(orgId, entities, remoteIds)
  }

  public companion object {
    /**
     * No type converters are needed, because every field is a String, number or Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
