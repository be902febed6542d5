/*
 * Binds an EdmDocumentEntity into an insert-or-replace statement on edm_documents.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class EdmDocumentEntityInsertAdapter : EntityInsertAdapter<EdmDocumentEntity>() {
  /**
   * OR REPLACE overwrites an existing row with the same id instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `edm_documents` (`id`,`organizationId`,`documentJson`,`pendingSync`,`createdAt`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EdmDocumentEntity) {
    // Placeholder indexes start at 1 and follow the column order in createQuery.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.organizationId.toLong())
    statement.bindText(3, entity.documentJson)
    // pendingSync is stored as 1 for true and 0 for false.
    statement.bindLong(4, if (entity.pendingSync) 1L else 0L)
    statement.bindLong(5, entity.createdAt)
  }
}
