/*
 * Implements OrgUserDao over the org_users table of a RoomDatabase. An insert adapter built in
 * init binds an OrgUserEntity to the eight values of an INSERT OR REPLACE for upsertAll. getByOrg
 * and observeByOrg share one name-ordered query and rebuild each entity column by column, and
 * observeByOrg re-runs it whenever org_users changes. Writes run in a transaction on a read-write
 * connection and reads on a read-only one, with each statement closed in a finally. deleteMissing
 * builds its SQL at call time because the number of placeholders depends on the list size.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class OrgUserDao_Impl(
  __db: RoomDatabase,
) : OrgUserDao {
  private val __db: RoomDatabase

  /**
   * Reused by upsertAll; the column list in createQuery sets the bind index of each field.
   */
  private val __insertAdapterOfOrgUserEntity: EntityInsertAdapter<OrgUserEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfOrgUserEntity = object : EntityInsertAdapter<OrgUserEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `org_users` (`id`,`organizationId`,`email`,`name`,`phone`,`role`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OrgUserEntity) {
        // id and organizationId are Int values widened to Long; the readers narrow them back with
        // toInt.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.organizationId.toLong())
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.name)
        // phone and createdAt are nullable and get bindNull; email, name and role are always bound
        // as text.
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhone)
        }
        statement.bindText(6, entity.role)
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAt)
        }
        // updatedAt is already a Long and is bound without conversion, unlike the text createdAt.
        statement.bindLong(8, entity.updatedAt)
      }
    }
  }

  /**
   * One write transaction: a row conflicting on a key or unique constraint replaces the stored
   * one, and a failure part way leaves none of the list written.
   */
  public override suspend fun upsertAll(entities: List<OrgUserEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOrgUserEntity.insert(_connection, entities)
  }

  public override suspend fun getByOrg(orgId: Int): List<OrgUserEntity> {
    val _sql: String = "SELECT * FROM org_users WHERE organizationId = ? ORDER BY name COLLATE NOCASE ASC"
    // Read-only connection without a transaction; the list is a snapshot and is empty when the
    // organization has no users.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        // Positions are taken by name since SELECT * fixes no column order; a missing column
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<OrgUserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrgUserEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrganizationId: Int
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = OrgUserEntity(_tmpId,_tmpOrganizationId,_tmpEmail,_tmpName,_tmpPhone,_tmpRole,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByOrg(orgId: Int): Flow<List<OrgUserEntity>> {
    val _sql: String = "SELECT * FROM org_users WHERE organizationId = ? ORDER BY name COLLATE NOCASE ASC"
    // createFlow re-runs the query after any write to org_users, including writes for other
    // organizations, and emits a new list each time.
    return createFlow(__db, false, arrayOf("org_users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<OrgUserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrgUserEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrganizationId: Int
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = OrgUserEntity(_tmpId,_tmpOrganizationId,_tmpEmail,_tmpName,_tmpPhone,_tmpRole,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears all users of one organization; a single step() runs the DELETE, and zero matching rows
   * is not an error.
   */
  public override suspend fun deleteByOrg(orgId: Int) {
    val _sql: String = "DELETE FROM org_users WHERE organizationId = ?"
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

  /**
   * Deletes the organization's users whose id is not listed, leaving only the listed ones; users
   * of other organizations are untouched.
   */
  public override suspend fun deleteMissing(orgId: Int, keepIds: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM org_users WHERE organizationId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id NOT IN (")
    val _inputSize: Int = keepIds.size
    // Appends one comma-separated ? per id, e.g. keepIds [3, 5] gives NOT IN (?,?); an empty list
    // gives NOT IN (), which SQLite accepts as an empty set, so every user of the organization is
    // deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, orgId.toLong())
        // Index 1 holds orgId, so the ids fill indexes 2 to keepIds.size + 1 in list order, e.g. 3
        // at index 2 and 5 at index 3.
        _argIndex = 2
        for (_item: Int in keepIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every field binds directly as integer or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
