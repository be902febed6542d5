/*
 * Maps CounterpartyEntity objects to and from rows of the counterparties table for the
 * CounterpartyDao interface, using Room's RoomDatabase and androidx.sqlite statements. Writes go
 * through one shared insert adapter, whose INSERT OR REPLACE statement binds the fourteen columns
 * by position. Each read method prepares its own SELECT, looks up column indexes by name, then
 * walks the rows and rebuilds entities field by field. Every suspend method runs its block on a
 * connection obtained through performSuspending: inserts and deletes run as transactional writes,
 * and reads run as read-only work outside a transaction. observeAll instead returns a Flow that
 * runs its query again whenever the counterparties table changes.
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
 * Implements CounterpartyDao against the database passed to the constructor. Apart from that
 * database and the insert adapter built once in init, it holds no state between calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CounterpartyDao_Impl(
  `__db`: RoomDatabase,
) : CounterpartyDao {
  /**
   * Database that every method borrows connections from. performSuspending and createFlow receive
   * it to run each query, and createFlow also uses it to track table changes for observeAll.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by insert and insertAll. It supplies the SQL text and the per-row
   * binding, while EntityInsertAdapter.insert prepares and runs the statement.
   */
  private val __insertAdapterOfCounterpartyEntity: EntityInsertAdapter<CounterpartyEntity>
  /**
   * The constructor parameter and the field share the name __db, so this.__db is needed to assign
   * the field. Both fields are set here before any method can use them.
   */
  init {
    this.__db = `__db`
    // Anonymous subclass that only supplies SQL text and bindings. It keeps no reference to __db,
    // because the connection arrives with each insert call.
    this.__insertAdapterOfCounterpartyEntity = object : EntityInsertAdapter<CounterpartyEntity>() {
      // OR REPLACE means an inserted row that clashes with an existing one on a primary-key or
      // unique constraint deletes that row and takes its place, instead of failing. So
      // re-inserting an entity overwrites the stored copy. The fourteen placeholders are numbered
      // 1 to 14 in the column order listed here, and bind must use the same numbering.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `counterparties` (`id`,`organizationId`,`name`,`inn`,`kpp`,`address`,`phone`,`email`,`bik`,`bankName`,`corrAccount`,`bankAccount`,`isSynced`,`verified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders by 1-based position. If a column moves in createQuery but its bind call
      // here does not move with it, values land in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: CounterpartyEntity) {
        // id and organizationId are Int fields widened to Long for SQLite. The id is bound exactly
        // as the entity carries it, so the caller's value decides the stored id.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.organizationId.toLong())
        statement.bindText(3, entity.name)
        // Each nullable text field follows the same pattern: a Kotlin null becomes SQL NULL
        // through bindNull, and any other string is bound as text.
        val _tmpInn: String? = entity.inn
        if (_tmpInn == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpInn)
        }
        val _tmpKpp: String? = entity.kpp
        if (_tmpKpp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpKpp)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEmail)
        }
        val _tmpBik: String? = entity.bik
        if (_tmpBik == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBik)
        }
        val _tmpBankName: String? = entity.bankName
        if (_tmpBankName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpBankName)
        }
        val _tmpCorrAccount: String? = entity.corrAccount
        if (_tmpCorrAccount == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCorrAccount)
        }
        val _tmpBankAccount: String? = entity.bankAccount
        if (_tmpBankAccount == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBankAccount)
        }
        // Booleans are stored as integers, with true bound as 1 and false as 0. The read methods
        // decode this with a non-zero test.
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        val _tmp_1: Int = if (entity.verified) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
      }
    }
  }

  /**
   * Writes one entity through the shared adapter. performSuspending is called with read-only false
   * and in-transaction true, so the write runs inside a transaction on a writable connection.
   */
  public override suspend fun insert(entity: CounterpartyEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCounterpartyEntity.insert(_connection, entity)
  }

  /**
   * Inserts the whole list inside the single transaction opened by performSuspending, so a failure
   * partway rolls back the earlier rows of the same call. An empty list inserts nothing. If two
   * entities in the list clash, for example both with id 5, first named A and then B, OR REPLACE
   * leaves one row named B.
   */
  public override suspend fun insertAll(entities: List<CounterpartyEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCounterpartyEntity.insert(_connection, entities)
  }

  /**
   * Returns a Flow of one organization's counterparties sorted by name, unlike getAll, which gives
   * no order. No query runs until the Flow is collected.
   */
  public override fun observeAll(orgId: Int): Flow<List<CounterpartyEntity>> {
    val _sql: String = "SELECT * FROM counterparties WHERE organizationId = ? ORDER BY name ASC"
    // The table-name array tells Room which table to watch. A committed change to counterparties
    // makes the block below run again and emit a fresh list; changes to other tables do not. The
    // false argument means the query does not run inside a transaction.
    return createFlow(__db, false, arrayOf("counterparties")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally on every run of this block, whether the mapping
      // succeeds or throws.
      try {
        var _argIndex: Int = 1
        // Binding happens inside the block, so every re-run of the query uses the same orgId that
        // was captured when observeAll was called.
        _stmt.bindLong(_argIndex, orgId.toLong())
        // Indexes are looked up by column name once per query rather than assumed by position. If
        // a column is missing from the SELECT * result, getColumnIndexOrThrow throws before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfInn: Int = getColumnIndexOrThrow(_stmt, "inn")
        val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_stmt, "kpp")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBik: Int = getColumnIndexOrThrow(_stmt, "bik")
        val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
        val _columnIndexOfCorrAccount: Int = getColumnIndexOrThrow(_stmt, "corrAccount")
        val _columnIndexOfBankAccount: Int = getColumnIndexOrThrow(_stmt, "bankAccount")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
        // Stays empty when no row matches, so an organization with no counterparties emits an
        // empty list rather than nothing.
        val _result: MutableList<CounterpartyEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: CounterpartyEntity
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt to fit the entity's Int
          // fields.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrganizationId: Int
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // A SQL NULL in a nullable column maps back to a Kotlin null. isNull is checked first so
          // that getText is only called for values that are present.
          val _tmpInn: String?
          if (_stmt.isNull(_columnIndexOfInn)) {
            _tmpInn = null
          } else {
            _tmpInn = _stmt.getText(_columnIndexOfInn)
          }
          val _tmpKpp: String?
          if (_stmt.isNull(_columnIndexOfKpp)) {
            _tmpKpp = null
          } else {
            _tmpKpp = _stmt.getText(_columnIndexOfKpp)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpBik: String?
          if (_stmt.isNull(_columnIndexOfBik)) {
            _tmpBik = null
          } else {
            _tmpBik = _stmt.getText(_columnIndexOfBik)
          }
          val _tmpBankName: String?
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName)
          }
          val _tmpCorrAccount: String?
          if (_stmt.isNull(_columnIndexOfCorrAccount)) {
            _tmpCorrAccount = null
          } else {
            _tmpCorrAccount = _stmt.getText(_columnIndexOfCorrAccount)
          }
          val _tmpBankAccount: String?
          if (_stmt.isNull(_columnIndexOfBankAccount)) {
            _tmpBankAccount = null
          } else {
            _tmpBankAccount = _stmt.getText(_columnIndexOfBankAccount)
          }
          // Decodes the 0/1 encoding written by bind: any non-zero value reads as true. So 1 gives
          // true, 0 gives false, and a stored 2 would also give true.
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          val _tmpVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
          _tmpVerified = _tmp_1 != 0
          // Constructor arguments are positional and follow the table's column order. If
          // CounterpartyEntity's parameters are reordered, this call must change with them.
          _item = CounterpartyEntity(_tmpId,_tmpOrganizationId,_tmpName,_tmpInn,_tmpKpp,_tmpAddress,_tmpPhone,_tmpEmail,_tmpBik,_tmpBankName,_tmpCorrAccount,_tmpBankAccount,_tmpIsSynced,_tmpVerified)
          _result.add(_item)
        }
        // The list is the lambda's last expression, so it becomes the value the Flow emits for
        // this run.
        _result
      } finally {
        // Runs even when a column lookup throws, so a failed run does not leave the statement
        // open.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a one-off snapshot of one organization's counterparties, run by performSuspending as
   * read-only work outside a transaction. The SQL has no ORDER BY, so, unlike observeAll, row
   * order is not fixed.
   */
  public override suspend fun getAll(orgId: Int): List<CounterpartyEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM counterparties WHERE organizationId = ?"
    // A fresh statement is prepared on the borrowed connection for each call.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // orgId fills the only placeholder, so rows of other organizations are never returned.
      _stmt.bindLong(_argIndex, orgId.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfInn: Int = getColumnIndexOrThrow(_stmt, "inn")
      val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_stmt, "kpp")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfBik: Int = getColumnIndexOrThrow(_stmt, "bik")
      val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
      val _columnIndexOfCorrAccount: Int = getColumnIndexOrThrow(_stmt, "corrAccount")
      val _columnIndexOfBankAccount: Int = getColumnIndexOrThrow(_stmt, "bankAccount")
      val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
      val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
      val _result: MutableList<CounterpartyEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CounterpartyEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpOrganizationId: Int
        _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpInn: String?
        if (_stmt.isNull(_columnIndexOfInn)) {
          _tmpInn = null
        } else {
          _tmpInn = _stmt.getText(_columnIndexOfInn)
        }
        val _tmpKpp: String?
        if (_stmt.isNull(_columnIndexOfKpp)) {
          _tmpKpp = null
        } else {
          _tmpKpp = _stmt.getText(_columnIndexOfKpp)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpPhone: String?
        if (_stmt.isNull(_columnIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        val _tmpBik: String?
        if (_stmt.isNull(_columnIndexOfBik)) {
          _tmpBik = null
        } else {
          _tmpBik = _stmt.getText(_columnIndexOfBik)
        }
        val _tmpBankName: String?
        if (_stmt.isNull(_columnIndexOfBankName)) {
          _tmpBankName = null
        } else {
          _tmpBankName = _stmt.getText(_columnIndexOfBankName)
        }
        val _tmpCorrAccount: String?
        if (_stmt.isNull(_columnIndexOfCorrAccount)) {
          _tmpCorrAccount = null
        } else {
          _tmpCorrAccount = _stmt.getText(_columnIndexOfCorrAccount)
        }
        val _tmpBankAccount: String?
        if (_stmt.isNull(_columnIndexOfBankAccount)) {
          _tmpBankAccount = null
        } else {
          _tmpBankAccount = _stmt.getText(_columnIndexOfBankAccount)
        }
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
        _tmpIsSynced = _tmp != 0
        val _tmpVerified: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
        _tmpVerified = _tmp_1 != 0
        _item = CounterpartyEntity(_tmpId,_tmpOrganizationId,_tmpName,_tmpInn,_tmpKpp,_tmpAddress,_tmpPhone,_tmpEmail,_tmpBik,_tmpBankName,_tmpCorrAccount,_tmpBankAccount,_tmpIsSynced,_tmpVerified)
        _result.add(_item)
      }
      // An empty list is returned when the organization has no rows.
      _result
    } finally {
      // Closing here also covers the path where reading a row throws partway through the loop.
      _stmt.close()
    }
  }

  /**
   * Looks up a counterparty by exact inn match within one organization and returns null when there
   * is none. If several rows share the inn, LIMIT 1 returns just one, and the SQL sets no order
   * that decides which.
   */
  public override suspend fun findByInn(orgId: Int, inn: String): CounterpartyEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM counterparties WHERE organizationId = ? AND inn = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, orgId.toLong())
      // Placeholders are numbered left to right in the SQL: 1 is organizationId and 2 is inn.
      _argIndex = 2
      _stmt.bindText(_argIndex, inn)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfInn: Int = getColumnIndexOrThrow(_stmt, "inn")
      val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_stmt, "kpp")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfBik: Int = getColumnIndexOrThrow(_stmt, "bik")
      val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
      val _columnIndexOfCorrAccount: Int = getColumnIndexOrThrow(_stmt, "corrAccount")
      val _columnIndexOfBankAccount: Int = getColumnIndexOrThrow(_stmt, "bankAccount")
      val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
      val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
      // Only one step is taken. With LIMIT 1 there is at most one row, and a false first step
      // means no match, which leads to the null branch.
      val _result: CounterpartyEntity?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpOrganizationId: Int
        _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpInn: String?
        if (_stmt.isNull(_columnIndexOfInn)) {
          _tmpInn = null
        } else {
          _tmpInn = _stmt.getText(_columnIndexOfInn)
        }
        val _tmpKpp: String?
        if (_stmt.isNull(_columnIndexOfKpp)) {
          _tmpKpp = null
        } else {
          _tmpKpp = _stmt.getText(_columnIndexOfKpp)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpPhone: String?
        if (_stmt.isNull(_columnIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        val _tmpBik: String?
        if (_stmt.isNull(_columnIndexOfBik)) {
          _tmpBik = null
        } else {
          _tmpBik = _stmt.getText(_columnIndexOfBik)
        }
        val _tmpBankName: String?
        if (_stmt.isNull(_columnIndexOfBankName)) {
          _tmpBankName = null
        } else {
          _tmpBankName = _stmt.getText(_columnIndexOfBankName)
        }
        val _tmpCorrAccount: String?
        if (_stmt.isNull(_columnIndexOfCorrAccount)) {
          _tmpCorrAccount = null
        } else {
          _tmpCorrAccount = _stmt.getText(_columnIndexOfCorrAccount)
        }
        val _tmpBankAccount: String?
        if (_stmt.isNull(_columnIndexOfBankAccount)) {
          _tmpBankAccount = null
        } else {
          _tmpBankAccount = _stmt.getText(_columnIndexOfBankAccount)
        }
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
        _tmpIsSynced = _tmp != 0
        val _tmpVerified: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
        _tmpVerified = _tmp_1 != 0
        _result = CounterpartyEntity(_tmpId,_tmpOrganizationId,_tmpName,_tmpInn,_tmpKpp,_tmpAddress,_tmpPhone,_tmpEmail,_tmpBik,_tmpBankName,_tmpCorrAccount,_tmpBankAccount,_tmpIsSynced,_tmpVerified)
      } else {
        // No row matched, so the caller gets null rather than an exception.
        _result = null
      }
      _result
    } finally {
      // The statement is closed whether a row was found or not.
      _stmt.close()
    }
  }

  /**
   * Matches the name while ignoring letter case by applying SQLite's lower to both the column and
   * the argument, so 'acme' finds a row stored as 'ACME'. When several names fold to the same
   * text, only one row is returned, and which one is not specified.
   */
  public override suspend fun findByName(orgId: Int, name: String): CounterpartyEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM counterparties WHERE organizationId = ? AND lower(name) = lower(?) LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, orgId.toLong())
      _argIndex = 2
      // name is bound exactly as given. The lowering happens in SQL, so callers do not need to
      // normalize case first.
      _stmt.bindText(_argIndex, name)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfInn: Int = getColumnIndexOrThrow(_stmt, "inn")
      val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_stmt, "kpp")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfBik: Int = getColumnIndexOrThrow(_stmt, "bik")
      val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
      val _columnIndexOfCorrAccount: Int = getColumnIndexOrThrow(_stmt, "corrAccount")
      val _columnIndexOfBankAccount: Int = getColumnIndexOrThrow(_stmt, "bankAccount")
      val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
      val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
      val _result: CounterpartyEntity?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpOrganizationId: Int
        _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpInn: String?
        if (_stmt.isNull(_columnIndexOfInn)) {
          _tmpInn = null
        } else {
          _tmpInn = _stmt.getText(_columnIndexOfInn)
        }
        val _tmpKpp: String?
        if (_stmt.isNull(_columnIndexOfKpp)) {
          _tmpKpp = null
        } else {
          _tmpKpp = _stmt.getText(_columnIndexOfKpp)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpPhone: String?
        if (_stmt.isNull(_columnIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        val _tmpBik: String?
        if (_stmt.isNull(_columnIndexOfBik)) {
          _tmpBik = null
        } else {
          _tmpBik = _stmt.getText(_columnIndexOfBik)
        }
        val _tmpBankName: String?
        if (_stmt.isNull(_columnIndexOfBankName)) {
          _tmpBankName = null
        } else {
          _tmpBankName = _stmt.getText(_columnIndexOfBankName)
        }
        val _tmpCorrAccount: String?
        if (_stmt.isNull(_columnIndexOfCorrAccount)) {
          _tmpCorrAccount = null
        } else {
          _tmpCorrAccount = _stmt.getText(_columnIndexOfCorrAccount)
        }
        val _tmpBankAccount: String?
        if (_stmt.isNull(_columnIndexOfBankAccount)) {
          _tmpBankAccount = null
        } else {
          _tmpBankAccount = _stmt.getText(_columnIndexOfBankAccount)
        }
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
        _tmpIsSynced = _tmp != 0
        val _tmpVerified: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
        _tmpVerified = _tmp_1 != 0
        _result = CounterpartyEntity(_tmpId,_tmpOrganizationId,_tmpName,_tmpInn,_tmpKpp,_tmpAddress,_tmpPhone,_tmpEmail,_tmpBik,_tmpBankName,_tmpCorrAccount,_tmpBankAccount,_tmpIsSynced,_tmpVerified)
      } else {
        // null when no name in the organization matches after lowering.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Collects rows whose isSynced is stored as 0, across every organization, because the query has
   * no organizationId filter. Rows written with isSynced true never appear here, and the result
   * has no defined order.
   */
  public override suspend fun getUnsynced(): List<CounterpartyEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM counterparties WHERE isSynced = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // No arguments are bound because the query has no placeholders.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfInn: Int = getColumnIndexOrThrow(_stmt, "inn")
      val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_stmt, "kpp")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfBik: Int = getColumnIndexOrThrow(_stmt, "bik")
      val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
      val _columnIndexOfCorrAccount: Int = getColumnIndexOrThrow(_stmt, "corrAccount")
      val _columnIndexOfBankAccount: Int = getColumnIndexOrThrow(_stmt, "bankAccount")
      val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
      val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
      val _result: MutableList<CounterpartyEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CounterpartyEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpOrganizationId: Int
        _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpInn: String?
        if (_stmt.isNull(_columnIndexOfInn)) {
          _tmpInn = null
        } else {
          _tmpInn = _stmt.getText(_columnIndexOfInn)
        }
        val _tmpKpp: String?
        if (_stmt.isNull(_columnIndexOfKpp)) {
          _tmpKpp = null
        } else {
          _tmpKpp = _stmt.getText(_columnIndexOfKpp)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpPhone: String?
        if (_stmt.isNull(_columnIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        val _tmpBik: String?
        if (_stmt.isNull(_columnIndexOfBik)) {
          _tmpBik = null
        } else {
          _tmpBik = _stmt.getText(_columnIndexOfBik)
        }
        val _tmpBankName: String?
        if (_stmt.isNull(_columnIndexOfBankName)) {
          _tmpBankName = null
        } else {
          _tmpBankName = _stmt.getText(_columnIndexOfBankName)
        }
        val _tmpCorrAccount: String?
        if (_stmt.isNull(_columnIndexOfCorrAccount)) {
          _tmpCorrAccount = null
        } else {
          _tmpCorrAccount = _stmt.getText(_columnIndexOfCorrAccount)
        }
        val _tmpBankAccount: String?
        if (_stmt.isNull(_columnIndexOfBankAccount)) {
          _tmpBankAccount = null
        } else {
          _tmpBankAccount = _stmt.getText(_columnIndexOfBankAccount)
        }
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
        _tmpIsSynced = _tmp != 0
        val _tmpVerified: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
        _tmpVerified = _tmp_1 != 0
        _item = CounterpartyEntity(_tmpId,_tmpOrganizationId,_tmpName,_tmpInn,_tmpKpp,_tmpAddress,_tmpPhone,_tmpEmail,_tmpBik,_tmpBankName,_tmpCorrAccount,_tmpBankAccount,_tmpIsSynced,_tmpVerified)
        _result.add(_item)
      }
      // Empty when every row is already marked as synced.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the row with this id inside a write transaction. An id that matches no row deletes
   * nothing and raises no error.
   */
  public override suspend fun deleteById(id: Int): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM counterparties WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // A single step runs the DELETE. The number of removed rows is not read, so the caller is
      // not told whether anything was deleted.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every counterparty of one organization in a write transaction and leaves other
   * organizations' rows untouched. For an organization with no rows it does nothing.
   */
  public override suspend fun deleteAll(orgId: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM counterparties WHERE organizationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, orgId.toLong())
      // Because the change is committed to the watched table, observeAll collectors then get a
      // fresh query result, which for this organization is an empty list.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Companion used by Room to ask which type converters this DAO depends on.
   */
  public companion object {
    /**
     * Returns an empty list, since every column maps directly to an Int, String or Boolean field
     * and no conversion class is involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
