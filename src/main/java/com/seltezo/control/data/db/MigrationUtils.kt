package com.seltezo.control.data.db

import androidx.sqlite.db.SupportSQLiteDatabase

fun tableHasColumn(db: SupportSQLiteDatabase, table: String, column: String): Boolean {
    db.query("PRAGMA table_info(`$table`)").use { cursor ->
        val nameIndex = cursor.getColumnIndex("name")
        // If the cursor has no name column, the result is false and safeAddColumn goes on to
        // attempt the ALTER.
        if (nameIndex < 0) return false
        while (cursor.moveToNext()) {
            if (column == cursor.getString(nameIndex)) return true
        }
    }
    return false
}

/** Adds the column only if the table does not have it yet. */
fun safeAddColumn(
    db: SupportSQLiteDatabase,
    table: String,
    column: String,
    sqlType: String,
    defaultClause: String = ""
) {
    if (tableHasColumn(db, table, column)) return
    // trim() removes the trailing space left when defaultClause is empty, as in the nullable TEXT
    // columns.
    db.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` $sqlType $defaultClause".trim())
}
