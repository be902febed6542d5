/*
 * Room schema migrations from version 13 up to 30, each object moving the database one version up.
 * Added columns go through safeAddColumn, and new tables and indexes use IF NOT EXISTS, so a step
 * does not fail when its column, table or index is already present. Room chains these objects by
 * their start and end versions, so a database at 20 passes through 20→21, 21→22 and onward in
 * order. Columns declared NOT NULL always come with a DEFAULT so that rows already in the table
 * get a value.
 */
package com.seltezo.control.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0 is
        // required here and existing products get minStock 0.
        safeAddColumn(db, "products", "minStock", "REAL NOT NULL", "DEFAULT 0")

        // Counterparty and line items are stored as JSON text in the row itself rather than in
        // child tables. AUTOINCREMENT makes SQLite never reuse an id after its row is deleted.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS warehouse_documents (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    orgId TEXT NOT NULL,
    docType TEXT NOT NULL,
    status TEXT NOT NULL,
    documentNumber TEXT NOT NULL,
    documentDate TEXT NOT NULL,
    counterpartyJson TEXT NOT NULL,
    itemsJson TEXT NOT NULL,
    totalAmount REAL NOT NULL DEFAULT 0,
    operationRef TEXT,
    createdAt INTEGER NOT NULL,
    updatedAt INTEGER NOT NULL
)"""
        )
    }
}

val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Actions already queued start with attemptCount 0.
        safeAddColumn(db, "sync_actions", "attemptCount", "INTEGER NOT NULL", "DEFAULT 0")
    }
}

/** Чат: локальный кеш контактов и сообщений */
val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Flag columns such as isExternal, inPhoneBook and hasConversation are INTEGER, the form
        // Room uses to store Boolean fields as 0 or 1.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS chat_contacts (
    id INTEGER NOT NULL PRIMARY KEY,
    name TEXT NOT NULL,
    email TEXT NOT NULL,
    avatar TEXT NOT NULL,
    lastMessage TEXT,
    phone TEXT,
    organizationId INTEGER,
    organizationName TEXT,
    isExternal INTEGER NOT NULL,
    inPhoneBook INTEGER NOT NULL,
    hasConversation INTEGER NOT NULL,
    unreadCount INTEGER NOT NULL,
    lastMessageTime TEXT,
    updatedAt INTEGER NOT NULL
)"""
        )
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS chat_messages (
    id INTEGER NOT NULL PRIMARY KEY,
    contactId INTEGER NOT NULL,
    senderId INTEGER NOT NULL,
    receiverId INTEGER NOT NULL,
    text TEXT NOT NULL,
    timestamp TEXT NOT NULL,
    status TEXT NOT NULL,
    isFromMe INTEGER NOT NULL,
    filePath TEXT,
    fileType TEXT,
    replyToId INTEGER,
    replyPreview TEXT,
    editedAt TEXT
)"""
        )
        // This index serves lookups of one contact's messages. The next one serves ordering by
        // timestamp, which is TEXT, so that order is string order.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_chat_messages_contactId ON chat_messages(contactId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_chat_messages_timestamp ON chat_messages(timestamp)")
    }
}

val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Nullable TEXT columns need no default, so existing products get NULL in all three.
        safeAddColumn(db, "products", "receiptBatchId", "TEXT")
        safeAddColumn(db, "products", "receiptBatchLabel", "TEXT")
        safeAddColumn(db, "products", "receiptSourcePath", "TEXT")
    }
}

val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        safeAddColumn(db, "products", "receiptDocumentOwnerId", "TEXT")
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Each document is kept whole as JSON text, and pendingSync is an INTEGER flag alongside
        // it.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS edm_documents (
    id INTEGER NOT NULL PRIMARY KEY,
    organizationId INTEGER NOT NULL,
    documentJson TEXT NOT NULL,
    pendingSync INTEGER NOT NULL,
    createdAt INTEGER NOT NULL
)"""
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_edm_documents_organizationId ON edm_documents(organizationId)")
    }
}

val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        safeAddColumn(db, "organizations", "corrAccount", "TEXT")
    }
}

/** Задачи: назначенный исполнитель */
val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Both columns are nullable, so existing tasks get NULL for the assignee id and name.
        safeAddColumn(db, "tasks", "assignedToUserId", "INTEGER")
        safeAddColumn(db, "tasks", "assignedToUserName", "TEXT")
    }
}

val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // All four bank columns are nullable TEXT, so existing counterparties get NULL in each.
        safeAddColumn(db, "counterparties", "bik", "TEXT")
        safeAddColumn(db, "counterparties", "bankName", "TEXT")
        safeAddColumn(db, "counterparties", "corrAccount", "TEXT")
        safeAddColumn(db, "counterparties", "bankAccount", "TEXT")
    }
}

val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // barcode is the primary key, so the catalog holds at most one row per barcode string.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS barcode_catalog (
    barcode TEXT NOT NULL PRIMARY KEY,
    name TEXT NOT NULL,
    brand TEXT,
    category TEXT,
    source TEXT NOT NULL,
    updatedAt INTEGER NOT NULL
)"""
        )
        db.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_barcode_catalog_barcode ON barcode_catalog(barcode)"
        )
    }
}

val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // createdAt and updatedAt are TEXT here, unlike the INTEGER timestamps of
        // warehouse_documents and chat_outbox.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS customer_orders (
    id INTEGER NOT NULL PRIMARY KEY,
    organizationId INTEGER NOT NULL,
    clientName TEXT NOT NULL,
    clientInn TEXT NOT NULL,
    clientKpp TEXT NOT NULL,
    clientAddress TEXT NOT NULL,
    itemsJson TEXT NOT NULL,
    comment TEXT NOT NULL,
    documentPath TEXT,
    documentFileName TEXT,
    assignedToUserId INTEGER,
    assignedToUserName TEXT,
    createdByUserId INTEGER,
    createdByUserName TEXT,
    status TEXT NOT NULL,
    createdAt TEXT,
    updatedAt TEXT
)"""
        )
    }
}

val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        safeAddColumn(db, "tasks", "startedAt", "TEXT")
        // This is the same definition as in MIGRATION_23_24. IF NOT EXISTS leaves an existing
        // table untouched, so the statement only creates customer_orders when it is absent at this
        // point.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS customer_orders (
    id INTEGER NOT NULL PRIMARY KEY,
    organizationId INTEGER NOT NULL,
    clientName TEXT NOT NULL,
    clientInn TEXT NOT NULL,
    clientKpp TEXT NOT NULL,
    clientAddress TEXT NOT NULL,
    itemsJson TEXT NOT NULL,
    comment TEXT NOT NULL,
    documentPath TEXT,
    documentFileName TEXT,
    assignedToUserId INTEGER,
    assignedToUserName TEXT,
    createdByUserId INTEGER,
    createdByUserName TEXT,
    status TEXT NOT NULL,
    createdAt TEXT,
    updatedAt TEXT
)"""
        )
    }
}

/** Официальные сообщения */
val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing messages get isOfficial 0.
        safeAddColumn(db, "chat_messages", "isOfficial", "INTEGER NOT NULL", "DEFAULT 0")
    }
}

/** Исходящие сообщения: очередь отправки */
val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // This is the local send queue. id is generated by SQLite, while clientMessageId is the
        // key that the unique index below guards.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS chat_outbox (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    clientMessageId TEXT NOT NULL,
    contactId INTEGER NOT NULL,
    receiverId INTEGER NOT NULL,
    text TEXT NOT NULL,
    replyToId INTEGER,
    isOfficial INTEGER NOT NULL,
    status TEXT NOT NULL,
    createdAt INTEGER NOT NULL,
    attemptCount INTEGER NOT NULL DEFAULT 0,
    lastError TEXT
)"""
        )
        // A second row with the same clientMessageId is rejected by SQLite unless the insert names
        // a conflict action such as REPLACE or IGNORE.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_chat_outbox_clientMessageId ON chat_outbox(clientMessageId)")
        // This index supports picking queued rows by their status value.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_chat_outbox_status ON chat_outbox(status)")
    }
}

/** Групповые чаты в контактах */
val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing contacts get isGroup 0 and memberCount 0.
        safeAddColumn(db, "chat_contacts", "isGroup", "INTEGER NOT NULL", "DEFAULT 0")
        safeAddColumn(db, "chat_contacts", "memberCount", "INTEGER NOT NULL", "DEFAULT 0")
    }
}

/** Кэш списка сотрудников организации */
val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The key is the pair (organizationId, id), so one user id can appear once per
        // organization. For example, user 7 in org 1 and user 7 in org 2 are two rows.
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS org_users (
    id INTEGER NOT NULL,
    organizationId INTEGER NOT NULL,
    email TEXT NOT NULL,
    name TEXT NOT NULL,
    phone TEXT,
    role TEXT NOT NULL,
    createdAt TEXT,
    updatedAt INTEGER NOT NULL,
    PRIMARY KEY(organizationId, id)
)"""
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_org_users_organizationId ON org_users(organizationId)")
    }
}

/** Признак верификации организаций и контрагентов */
val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        safeAddColumn(db, "organizations", "verified", "INTEGER NOT NULL", "DEFAULT 0")
        // A TEXT NOT NULL column also needs a non-null default, so existing organizations get
        // verificationStatus 'none'.
        safeAddColumn(db, "organizations", "verificationStatus", "TEXT NOT NULL", "DEFAULT 'none'")
        safeAddColumn(db, "counterparties", "verified", "INTEGER NOT NULL", "DEFAULT 0")
    }
}
