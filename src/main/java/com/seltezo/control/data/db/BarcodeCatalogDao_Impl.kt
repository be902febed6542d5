/*
 * Backs the barcode catalogue with SQL on Room's connection API. It provides a count flow that
 * re-queries on each change to barcode_catalog, a one-row lookup by barcode, a batch
 * insert-or-replace, and a full clear. Reads run through performSuspending as read-only without a
 * transaction, and writes run in a write transaction. Every prepared statement is closed in
 * finally, even when a step or a read throws.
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
 * Room implementation of BarcodeCatalogDao, in the shape Room 2.7 generates.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BarcodeCatalogDao_Impl(
  private val __db: RoomDatabase,
) : BarcodeCatalogDao {
  /**
   * OR REPLACE lets a later entry for the same barcode overwrite the cached one.
   */
  private val __insertAdapterOfBarcodeCatalogEntity: EntityInsertAdapter<BarcodeCatalogEntity> = object : EntityInsertAdapter<BarcodeCatalogEntity>() {
    // The column list fixes the bind indexes used below: 1 barcode, 2 name, 3 brand, 4 category, 5
    // source, 6 updatedAt. Reordering one side without the other puts values in the wrong columns.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `barcode_catalog` (`barcode`,`name`,`brand`,`category`,`source`,`updatedAt`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: BarcodeCatalogEntity) {
      statement.bindText(1, entity.barcode)
      statement.bindText(2, entity.name)
      // brand and category are nullable in the entity, so they are bound as SQL NULL rather than
      // as text. The other four columns are always bound with a value.
      val _tmpBrand: String? = entity.brand
      if (_tmpBrand == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpBrand)
      }
      val _tmpCategory: String? = entity.category
      if (_tmpCategory == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpCategory)
      }
      statement.bindText(5, entity.source)
      // updatedAt comes from the entity. Its default is the wall-clock time at construction, so
      // re-importing a barcode with a fresh entity refreshes the stored time.
      statement.bindLong(6, entity.updatedAt)
    }
  }

  public override fun observeCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM barcode_catalog"
    // The table-name array makes the flow re-run the query each time a write invalidates
    // barcode_catalog, so every insert or clear emits the new count.
    return createFlow(__db, false, arrayOf("barcode_catalog")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns one row. The 0 branch only covers a statement that yields none.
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

  public override suspend fun getByBarcode(barcode: String): BarcodeCatalogEntity? {
    val _sql: String = "SELECT * FROM barcode_catalog WHERE barcode = ? LIMIT 1"
    // Read-only, no transaction. Columns are looked up by name, so the column order of SELECT *
    // does not matter, and a missing column throws from getColumnIndexOrThrow.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, barcode)
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // barcode is the primary key, so at most one row matches. An unknown barcode gives null.
        val _result: BarcodeCatalogEntity?
        if (_stmt.step()) {
          val _item: BarcodeCatalogEntity
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = BarcodeCatalogEntity(_tmpBarcode,_tmpName,_tmpBrand,_tmpCategory,_tmpSource,_tmpUpdatedAt)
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

  /**
   * The whole list is written in one transaction, so a failure on any row rolls back the batch.
   * Within a list, a later entry replaces an earlier one with the same barcode; for example, two
   * entries for the same code leave only the second. An empty list writes nothing.
   */
  public override suspend fun upsertAll(entities: List<BarcodeCatalogEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBarcodeCatalogEntity.insert(_connection, entities)
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM barcode_catalog"
    // Removes every row regardless of source, after which observeCount emits 0.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every field is a String or Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
