/*
 * Implements TenderDao on top of Room's RoomDatabase, storing TenderEntity rows in the tenders
 * table. Writes go through performSuspending on a writable connection inside a transaction, and
 * reads are exposed as Flows built by createFlow. Those Flows re-run their query whenever the
 * tenders table changes. Booleans are stored as the integers 1 and 0, and nullable text fields
 * become SQL NULL. Writing and reading must agree on that encoding, because getFavorites and
 * clearCache filter on the literal values 1 and 0. The insert adapter is built once in init and
 * reused for every upsertAll call.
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

@Suppress("UNCHECKED_CAST")
public class TenderDao_Impl(
  __db: RoomDatabase,
) : TenderDao {
  /**
   * The database handle shared by every query here, used to open connections, run transactions and
   * watch the tenders table for changes.
   */
  private val __db: RoomDatabase

  /**
   * Holds the fixed INSERT statement text and the binding logic that upsertAll hands each entity
   * to.
   */
  private val __insertAdapterOfTenderEntity: EntityInsertAdapter<TenderEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTenderEntity = object : EntityInsertAdapter<TenderEntity>() {
      // With OR REPLACE, a row that clashes with an existing one on a primary or unique key is
      // deleted and the new one is written whole. Every column, including isFavorite and mark,
      // therefore takes the incoming entity's value.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tenders` (`id`,`law`,`title`,`price`,`deadline`,`description`,`region`,`isFavorite`,`customer`,`mark`,`stage`,`hasAdvance`,`hasBidSecurity`,`hasContractSecurity`,`publishedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The bind positions 1 to 15 must follow the column order of the INSERT text exactly,
      // because a column added or reordered there shifts every later index.
      protected override fun bind(statement: SQLiteStatement, entity: TenderEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.law)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.price)
        statement.bindText(5, entity.deadline)
        statement.bindText(6, entity.description)
        // Nullable text is bound with bindNull instead of an empty string, so the column holds SQL
        // NULL and reads back as null.
        val _tmpRegion: String? = entity.region
        if (_tmpRegion == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRegion)
        }
        // true is stored as 1 and false as 0. getFavorites selects isFavorite = 1, and clearCache
        // deletes isFavorite = 0.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpCustomer: String? = entity.customer
        if (_tmpCustomer == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCustomer)
        }
        val _tmpMark: String? = entity.mark
        if (_tmpMark == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpMark)
        }
        val _tmpStage: String? = entity.stage
        if (_tmpStage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpStage)
        }
        val _tmp_1: Int = if (entity.hasAdvance) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.hasBidSecurity) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.hasContractSecurity) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        val _tmpPublishedDate: String? = entity.publishedDate
        if (_tmpPublishedDate == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPublishedDate)
        }
      }
    }
  }

  /**
   * The last two arguments ask for a writable connection and a transaction, so all entities in the
   * list are written together. Within one list, a later entity with the same key replaces an
   * earlier one, and an empty list writes nothing.
   */
  public override suspend fun upsertAll(tenders: List<TenderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTenderEntity.insert(_connection, tenders)
  }

  public override fun getAll(): Flow<List<TenderEntity>> {
    // SQLite sorts NULL as the smallest value, so rows without a publishedDate come last. Because
    // the column is text, the order follows string comparison and not calendar order.
    val _sql: String = "SELECT * FROM tenders ORDER BY publishedDate DESC"
    // Watches only the tenders table: each committed write to it, including those made by this
    // DAO, makes the block run again and emit a fresh list. The false argument means the read is
    // not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("tenders")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once per run of the query, and a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLaw: Int = getColumnIndexOrThrow(_stmt, "law")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfMark: Int = getColumnIndexOrThrow(_stmt, "mark")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _columnIndexOfHasAdvance: Int = getColumnIndexOrThrow(_stmt, "hasAdvance")
        val _columnIndexOfHasBidSecurity: Int = getColumnIndexOrThrow(_stmt, "hasBidSecurity")
        val _columnIndexOfHasContractSecurity: Int = getColumnIndexOrThrow(_stmt, "hasContractSecurity")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _result: MutableList<TenderEntity> = mutableListOf()
        // step returns false once the rows are used up, so an empty table yields an empty list and
        // not null.
        while (_stmt.step()) {
          val _item: TenderEntity
          val _tmpId: String
          // Columns treated as non-null are read directly with getText, with no isNull check
          // before them.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLaw: String
          _tmpLaw = _stmt.getText(_columnIndexOfLaw)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpDeadline: String
          _tmpDeadline = _stmt.getText(_columnIndexOfDeadline)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          // Each nullable column is checked with isNull first, so SQL NULL becomes Kotlin null.
          val _tmpRegion: String?
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // Any non-zero stored integer reads as true, not only 1.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpCustomer: String?
          if (_stmt.isNull(_columnIndexOfCustomer)) {
            _tmpCustomer = null
          } else {
            _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          }
          val _tmpMark: String?
          if (_stmt.isNull(_columnIndexOfMark)) {
            _tmpMark = null
          } else {
            _tmpMark = _stmt.getText(_columnIndexOfMark)
          }
          val _tmpStage: String?
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmpStage = null
          } else {
            _tmpStage = _stmt.getText(_columnIndexOfStage)
          }
          val _tmpHasAdvance: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasAdvance).toInt()
          _tmpHasAdvance = _tmp_1 != 0
          val _tmpHasBidSecurity: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasBidSecurity).toInt()
          _tmpHasBidSecurity = _tmp_2 != 0
          val _tmpHasContractSecurity: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasContractSecurity).toInt()
          _tmpHasContractSecurity = _tmp_3 != 0
          val _tmpPublishedDate: String?
          if (_stmt.isNull(_columnIndexOfPublishedDate)) {
            _tmpPublishedDate = null
          } else {
            _tmpPublishedDate = _stmt.getText(_columnIndexOfPublishedDate)
          }
          // The arguments are positional and must follow the parameter order of TenderEntity's
          // constructor.
          _item = TenderEntity(_tmpId,_tmpLaw,_tmpTitle,_tmpPrice,_tmpDeadline,_tmpDescription,_tmpRegion,_tmpIsFavorite,_tmpCustomer,_tmpMark,_tmpStage,_tmpHasAdvance,_tmpHasBidSecurity,_tmpHasContractSecurity,_tmpPublishedDate)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when a column lookup or a read throws, so a
        // prepared statement is not left open on the connection.
        _stmt.close()
      }
    }
  }

  public override fun getFavorites(): Flow<List<TenderEntity>> {
    // Matches only rows whose isFavorite is exactly 1, which is what the insert and updateFavorite
    // write for true. The Flow still emits again after any write to tenders, even one that touches
    // no favourite.
    val _sql: String = "SELECT * FROM tenders WHERE isFavorite = 1 ORDER BY publishedDate DESC"
    return createFlow(__db, false, arrayOf("tenders")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLaw: Int = getColumnIndexOrThrow(_stmt, "law")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfMark: Int = getColumnIndexOrThrow(_stmt, "mark")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _columnIndexOfHasAdvance: Int = getColumnIndexOrThrow(_stmt, "hasAdvance")
        val _columnIndexOfHasBidSecurity: Int = getColumnIndexOrThrow(_stmt, "hasBidSecurity")
        val _columnIndexOfHasContractSecurity: Int = getColumnIndexOrThrow(_stmt, "hasContractSecurity")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _result: MutableList<TenderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TenderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLaw: String
          _tmpLaw = _stmt.getText(_columnIndexOfLaw)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpDeadline: String
          _tmpDeadline = _stmt.getText(_columnIndexOfDeadline)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRegion: String?
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpCustomer: String?
          if (_stmt.isNull(_columnIndexOfCustomer)) {
            _tmpCustomer = null
          } else {
            _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          }
          val _tmpMark: String?
          if (_stmt.isNull(_columnIndexOfMark)) {
            _tmpMark = null
          } else {
            _tmpMark = _stmt.getText(_columnIndexOfMark)
          }
          val _tmpStage: String?
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmpStage = null
          } else {
            _tmpStage = _stmt.getText(_columnIndexOfStage)
          }
          val _tmpHasAdvance: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasAdvance).toInt()
          _tmpHasAdvance = _tmp_1 != 0
          val _tmpHasBidSecurity: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasBidSecurity).toInt()
          _tmpHasBidSecurity = _tmp_2 != 0
          val _tmpHasContractSecurity: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasContractSecurity).toInt()
          _tmpHasContractSecurity = _tmp_3 != 0
          val _tmpPublishedDate: String?
          if (_stmt.isNull(_columnIndexOfPublishedDate)) {
            _tmpPublishedDate = null
          } else {
            _tmpPublishedDate = _stmt.getText(_columnIndexOfPublishedDate)
          }
          _item = TenderEntity(_tmpId,_tmpLaw,_tmpTitle,_tmpPrice,_tmpDeadline,_tmpDescription,_tmpRegion,_tmpIsFavorite,_tmpCustomer,_tmpMark,_tmpStage,_tmpHasAdvance,_tmpHasBidSecurity,_tmpHasContractSecurity,_tmpPublishedDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flag is changed in place without rewriting the other columns. An id with no row updates
   * nothing and raises no error.
   */
  public override suspend fun updateFavorite(id: String, isFavorite: Boolean) {
    val _sql: String = "UPDATE tenders SET isFavorite = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: Int = if (isFavorite) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        _stmt.bindText(2, id)
        // A single step executes the UPDATE. Its result is not checked, so the number of rows
        // affected is not reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Passing null binds SQL NULL, which clears the mark. A later upsertAll of the same tender
   * overwrites the mark with the entity's value.
   */
  public override suspend fun updateMark(id: String, mark: String?) {
    val _sql: String = "UPDATE tenders SET mark = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (mark == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, mark)
        }
        _stmt.bindText(2, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row not marked as a favourite. Favourites stay, so after this call getAll emits
   * only the favourite tenders.
   */
  public override suspend fun clearCache() {
    val _sql: String = "DELETE FROM tenders WHERE isFavorite = 0"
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
     * No type converters are needed, because each column is bound and read as text or as an
     * integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
