/*
 * Backs EdmDocumentDao on the edm_documents table. It offers a one-row upsert through
 * EdmDocumentEntityInsertAdapter, reads by organization and by id, deletion by id, and an id swap.
 * Each row keeps documentJson as raw text, a pendingSync flag stored as an integer, and createdAt.
 * replaceId runs the interface's own replaceId body inside one transaction, so its reads and
 * writes commit together or not at all.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room implementation of EdmDocumentDao, in the shape Room 2.7 generates. upsert goes through
 * the INSERT OR REPLACE adapter.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EdmDocumentDao_Impl(
  private val __db: RoomDatabase,
) : EdmDocumentDao {
  /**
   * Built once per DAO and reused for every upsert call.
   */
  private val __insertAdapterOfEdmDocumentEntity: EntityInsertAdapter<EdmDocumentEntity> = EdmDocumentEntityInsertAdapter()

  /**
   * A single-row write in its own write transaction.
   */
  public override suspend fun upsert(doc: EdmDocumentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEdmDocumentEntity.insert(_connection, doc)
  }

  public override suspend fun getByOrg(orgId: Int): List<EdmDocumentEntity> {
    val _sql: String = "SELECT * FROM edm_documents WHERE organizationId = ?"
    // Read-only, no transaction. There is no ORDER BY, so the list comes back in whatever order
    // SQLite returns.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // orgId is widened to Long for binding because SQLite stores integers as 64-bit.
        _stmt.bindLong(_argIndex, orgId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfDocumentJson: Int = getColumnIndexOrThrow(_stmt, "documentJson")
        val _columnIndexOfPendingSync: Int = getColumnIndexOrThrow(_stmt, "pendingSync")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<EdmDocumentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EdmDocumentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrganizationId: Int
          // organizationId is read as a Long and narrowed with toInt() to match the entity's Int
          // field.
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpDocumentJson: String
          _tmpDocumentJson = _stmt.getText(_columnIndexOfDocumentJson)
          val _tmpPendingSync: Boolean
          val _tmp_pendingSync: Int
          _tmp_pendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt()
          // pendingSync is stored as an integer; 0 reads as false and any other value as true.
          _tmpPendingSync = _tmp_pendingSync != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = EdmDocumentEntity(_tmpId,_tmpOrganizationId,_tmpDocumentJson,_tmpPendingSync,_tmpCreatedAt)
          _result.add(_item)
        }
        // An organization with no documents yields an empty list, never null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: Long): EdmDocumentEntity? {
    val _sql: String = "SELECT * FROM edm_documents WHERE id = ?"
    // Read-only lookup by primary key.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfDocumentJson: Int = getColumnIndexOrThrow(_stmt, "documentJson")
        val _columnIndexOfPendingSync: Int = getColumnIndexOrThrow(_stmt, "pendingSync")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // Only the first step is read; when no row has this id the result is null.
        val _result: EdmDocumentEntity?
        if (_stmt.step()) {
          val _item: EdmDocumentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrganizationId: Int
          _tmpOrganizationId = _stmt.getLong(_columnIndexOfOrganizationId).toInt()
          val _tmpDocumentJson: String
          _tmpDocumentJson = _stmt.getText(_columnIndexOfDocumentJson)
          val _tmpPendingSync: Boolean
          val _tmp_pendingSync: Int
          _tmp_pendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt()
          _tmpPendingSync = _tmp_pendingSync != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = EdmDocumentEntity(_tmpId,_tmpOrganizationId,_tmpDocumentJson,_tmpPendingSync,_tmpCreatedAt)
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

  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM edm_documents WHERE id = ?"
    // Runs in a write transaction. Deleting an id that does not exist changes nothing and does not
    // throw.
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
   * Calls the replaceId declared in EdmDocumentDao through super, wrapped in
   * performInTransactionSuspending. Whatever that body reads or writes for oldId and newEntity is
   * applied as one unit, and an exception partway rolls all of it back.
   */
  public override suspend fun replaceId(oldId: Long, newEntity: EdmDocumentEntity): Unit = performInTransactionSuspending(__db) {
    super@EdmDocumentDao_Impl.replaceId(oldId, newEntity)
  }

  public companion object {
    /**
     * No type converters are needed, because every field is a Long, Int, String or Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
