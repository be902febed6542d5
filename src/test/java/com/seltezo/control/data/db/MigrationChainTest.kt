/*
 * Builds a version-13 SQLite file by hand, lets the app's Room database open it, and checks that
 * each seeded row survives the upgrade to 30, with the columns the chain adds at their defaults.
 * createVersion13 must run before AppModule.provideDb, because the migrations only run when Room
 * opens an existing file whose user_version is below 30. The test then reads every seeded table
 * back through the app's DAOs and writes to tables the chain adds. It closes the database in a
 * finally block, so the handle is released even when an assertion fails.
 */
package com.seltezo.control.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.seltezo.control.di.AppModule

/**
 * The migration chain upgrades a version-13 "goc.db" to 30 with its rows kept. The v13 tables are
 * the ones the app's older schema (the decompiled Room callback) creates, without what
 * MIGRATION_13_14 and MIGRATION_14_15 add (products.minStock, warehouse_documents,
 * sync_actions.attemptCount); 13 is the earliest version Migrations.kt starts from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationChainTest {
    /**
     * Writes the old schema with raw SQLiteDatabase rather than Room, so no migration or schema
     * check runs yet. It uses the same file whose rows the test later reads through the DAOs.
     */
    private fun createVersion13(ctx: Context) {
        // mkdirs creates the databases folder, which a fresh Robolectric sandbox may not have yet;
        // openOrCreateDatabase cannot create a file in a missing folder.
        val file = ctx.getDatabasePath("goc.db").apply { parentFile?.mkdirs() }
        // use closes this handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE `products` (`id` TEXT NOT NULL, `orgId` TEXT NOT NULL, `name` TEXT NOT NULL, `stock` REAL NOT NULL, `buyPrice` INTEGER NOT NULL, `sellPrice` INTEGER NOT NULL, `vatPercent` INTEGER NOT NULL, `supplier` TEXT, `isLocked` INTEGER NOT NULL, `image` TEXT, `barcode` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `organizations` (`id` INTEGER NOT NULL, `userId` INTEGER, `name` TEXT NOT NULL, `legalForm` TEXT, `inn` TEXT, `kpp` TEXT, `ogrn` TEXT, `taxSystem` TEXT, `inviteCode` TEXT, `phone` TEXT, `email` TEXT, `usersCount` INTEGER, `vatRegistered` INTEGER NOT NULL, `vatRate` INTEGER NOT NULL, `employeesCount` INTEGER NOT NULL, `legalAddress` TEXT, `actualAddress` TEXT, `bankAccount` TEXT, `bankName` TEXT, `bik` TEXT, `contact` TEXT, `address` TEXT, `createdAt` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `type` TEXT NOT NULL)",
                "CREATE TABLE `counterparties` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `inn` TEXT, `kpp` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `sync_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
                "CREATE TABLE `tenders` (`id` TEXT NOT NULL, `law` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `deadline` TEXT NOT NULL, `description` TEXT NOT NULL, `region` TEXT, `isFavorite` INTEGER NOT NULL, `customer` TEXT, `mark` TEXT, `stage` TEXT, `hasAdvance` INTEGER NOT NULL, `hasBidSecurity` INTEGER NOT NULL, `hasContractSecurity` INTEGER NOT NULL, `publishedDate` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `tasks` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `dueDate` TEXT, `status` TEXT NOT NULL, `organizationId` INTEGER, PRIMARY KEY(`id`))",
                "CREATE TABLE `operations` (`id` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `quantity` REAL NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `customer` TEXT, `remainingQuantity` REAL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'v13')",
                "INSERT INTO products VALUES ('p1', '2', 'Бумага', 4.5, 100, 150, 20, NULL, 1, NULL, '460')",
                "INSERT INTO organizations (id, userId, name, inn, vatRegistered, vatRate, employeesCount, bik) VALUES (2, 5, 'Альфа', '7700', 1, 20, 3, '0445')",
                "INSERT INTO counterparties VALUES (9, 2, 'ООО Ромашка', '7701', NULL, NULL, NULL, NULL, 0)",
                "INSERT INTO sync_actions (type, payloadJson, createdAt) VALUES ('ADD_PRODUCT', '{\"id\":\"p1\"}', 1)",
                "INSERT INTO notifications (title, message, timestamp, isRead, type) VALUES ('Срок', 'Налог', 1, 0, 'deadline')",
                "INSERT INTO tasks VALUES (3, 'Отчёт', NULL, '2026-03-01', 'pending', 2)",
                "INSERT INTO operations VALUES (11, 2, 'Бумага', 2, 'receipt', '2026-01-01', 10, 20, NULL, NULL, 1)",
                "INSERT INTO tenders VALUES ('t1', '44-ФЗ', 'Бумага', '100', '2026-05-01', '', NULL, 1, NULL, 'важно', NULL, 0, 0, 0, NULL)",
            ).forEach(db::execSQL)
            // Room reads the start version from the file's user_version and runs each migration
            // from 13 upward; the room_master_table row with id 42 is where Room keeps its
            // identity hash.
            db.version = 13
        }
    }

    @Test
    fun upgradesVersion13To30KeepingRows() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Order matters: if the v13 file did not exist here, Room would create a v30 database from
        // scratch and no migration would be exercised.
        createVersion13(ctx)
        val db = AppModule.provideDb(ctx)
        try {
            // Opening runs 13→30 and Room's schema check against the v30 entities.
            db.productDao().getById("2", "p1")!!.let {
                assertEquals(4.5f, it.stock); assertEquals(0f, it.minStock); assertNull(it.receiptBatchId); assertEquals("460", it.barcode)
            }
            // single() also shows the upgrade neither duplicated nor dropped the organization.
            // corrAccount, verified and verificationStatus are not in the v13 table, so null,
            // false and 'none' are the values the chain gives old rows.
            db.organizationDao().getAll().single().let {
                assertEquals("0445", it.bik); assertNull(it.corrAccount); assertFalse(it.verified); assertEquals("none", it.verificationStatus)
            }
            // getUnsynced finds the counterparty because it was seeded with isSynced 0.
            db.counterpartyDao().getUnsynced().single().let { assertEquals("ООО Ромашка", it.name); assertNull(it.bankAccount); assertFalse(it.verified) }
            // attemptCount is 0 for an action that was queued before the column existed.
            db.syncActionDao().getAll().single().let { assertEquals("ADD_PRODUCT", it.type); assertEquals(0, it.attemptCount) }
            // The only notification was seeded with isRead 0, so the unread count is 1.
            assertEquals(1, db.notificationDao().getUnreadCount().first())
            // assignedToUserId and startedAt are not in the v13 tasks table, so they come back
            // null.
            db.taskDao().getById(3)!!.let { assertEquals("Отчёт", it.title); assertNull(it.assignedToUserId); assertNull(it.startedAt) }
            // Operations are read for orgId 2, and the seeded id 11 comes back as a Long.
            assertEquals(listOf(11L), db.operationDao().getAll(2).map { it.id })
            // The tender was seeded with isFavorite 1, so it is the single favorite, and its mark
            // text is kept.
            assertEquals("важно", db.tenderDao().getFavorites().first().single().mark)
            // Reads user_version from the underlying file, which shows the whole chain ran up to
            // 30, not only that the DAOs can read.
            assertEquals(30, db.openHelper.readableDatabase.version)

            // Tables the chain creates take rows.
            db.barcodeCatalogDao().upsertAll(listOf(BarcodeCatalogEntity("460", "Бумага", null, null, "import")))
            // None of these three tables exists in v13. Inserting one row into each and counting
            // it shows the chain created them with columns that match the entities.
            db.orgUserDao().upsertAll(listOf(OrgUserEntity(7, 2, "a@x", "Анна")))
            db.chatDao().upsertOutbox(ChatOutboxEntity(clientMessageId = "c-1", contactId = 5, receiverId = 5, text = "привет", replyToId = null, isOfficial = false, status = "pending", createdAt = 1))
            assertEquals(1, db.barcodeCatalogDao().observeCount().first())
            assertEquals(1, db.orgUserDao().getByOrg(2).size)
            assertEquals(1, db.chatDao().countPendingOutbox())
        } finally {
            // Closing releases the database file that the test opened through provideDb.
            db.close()
        }
    }
}
