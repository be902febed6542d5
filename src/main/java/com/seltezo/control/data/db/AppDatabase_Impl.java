/*
 * Supplies Room with everything it needs to open the database file. createOpenDelegate returns the
 * version, the identity hash and the callbacks Room runs when the file is created, opened,
 * migrated or validated. createInvalidationTracker and clearAllTables name the same sixteen tables
 * that createAllTables builds. The lazily built DAO getters each pass this instance to their
 * DAO_Impl, so every DAO shares one connection pool and one invalidation tracker. Room calls the
 * delegate itself; application code only calls the DAO getters and clearAllTables.
 */
package com.seltezo.control.data.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Room 2.7's generated implementation of AppDatabase (version 30), written by hand because the
 * build runs no annotation processing. Room.databaseBuilder finds it by the name
 * AppDatabase_Impl. The schema stands in three places: createAllTables creates the tables and
 * indexes, dropAllTables drops them, and onValidateSchema checks an opened or migrated database
 * against the same definitions; a schema change has to touch all three and the identity hash.
 * Every DAO is built on first use and then reused.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO caches stay null until their getters first run. They are volatile so that a thread
  // reading a non-null value on a getter's unlocked fast path also sees the DAO's constructor
  // writes.
  private volatile ProductDao _productDao;

  private volatile OrganizationDao _organizationDao;

  private volatile OrgUserDao _orgUserDao;

  private volatile NotificationDao _notificationDao;

  private volatile CounterpartyDao _counterpartyDao;

  private volatile OperationDao _operationDao;

  private volatile SyncActionDao _syncActionDao;

  private volatile TaskDao _taskDao;

  private volatile WarehouseDocumentDao _warehouseDocumentDao;

  private volatile TenderDao _tenderDao;

  private volatile EdmDocumentDao _edmDocumentDao;

  private volatile ChatDao _chatDao;

  private volatile BarcodeCatalogDao _barcodeCatalogDao;

  private volatile CustomerOrderDao _customerOrderDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 30 matches the @Database annotation. The first hash is compared with the one stored
    // in room_master_table, and the second is the fallback Room also accepts; here both are equal.
    // If the stored hash matches neither, Room refuses to open the file, so a schema change must
    // update both arguments and the INSERT at the end of createAllTables together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(30, "0dc723e46608e89cc0a514ec344e9c44", "0dc723e46608e89cc0a514ec344e9c44") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The products key is a TEXT id, so SQLite does not generate product ids and the inserting
        // code must supply them. stock and minStock are REAL, while buyPrice, sellPrice and
        // vatPercent are INTEGER, so any fractions in those three are not carried by their column
        // type.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `orgId` TEXT NOT NULL, `name` TEXT NOT NULL, `stock` REAL NOT NULL, `buyPrice` INTEGER NOT NULL, `sellPrice` INTEGER NOT NULL, `vatPercent` INTEGER NOT NULL, `supplier` TEXT, `isLocked` INTEGER NOT NULL, `image` TEXT, `barcode` TEXT, `minStock` REAL NOT NULL, `receiptBatchId` TEXT, `receiptBatchLabel` TEXT, `receiptSourcePath` TEXT, `receiptDocumentOwnerId` TEXT, PRIMARY KEY(`id`))");
        // The organizations table has 26 columns, the widest here. Its INTEGER id has no
        // AUTOINCREMENT, so rows keep whatever id they are inserted with. Apart from name, the
        // only text column declared NOT NULL is verificationStatus.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `organizations` (`id` INTEGER NOT NULL, `userId` INTEGER, `name` TEXT NOT NULL, `legalForm` TEXT, `inn` TEXT, `kpp` TEXT, `ogrn` TEXT, `taxSystem` TEXT, `inviteCode` TEXT, `phone` TEXT, `email` TEXT, `usersCount` INTEGER, `vatRegistered` INTEGER NOT NULL, `vatRate` INTEGER NOT NULL, `employeesCount` INTEGER NOT NULL, `legalAddress` TEXT, `actualAddress` TEXT, `bankAccount` TEXT, `bankName` TEXT, `bik` TEXT, `corrAccount` TEXT, `contact` TEXT, `address` TEXT, `createdAt` TEXT, `verified` INTEGER NOT NULL, `verificationStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite gives a row inserted with a NULL id a fresh id. That id is
        // larger than any id used before in this table, including ids of deleted rows, so ids are
        // never reused.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `type` TEXT NOT NULL)");
        // The counterparties key is the caller's INTEGER id. organizationId is NOT NULL but has no
        // index, so a filter on it scans the table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `counterparties` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `inn` TEXT, `kpp` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `bik` TEXT, `bankName` TEXT, `corrAccount` TEXT, `bankAccount` TEXT, `isSynced` INTEGER NOT NULL, `verified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // sync_actions stores payloadJson as opaque TEXT next to an INTEGER attemptCount and
        // createdAt. The AUTOINCREMENT id gives rows a strictly increasing insertion order.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sync_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `attemptCount` INTEGER NOT NULL)");
        // In tenders, price and deadline are TEXT NOT NULL, so SQL comparisons and ORDER BY on
        // them are string comparisons. For example, '9' sorts after '10'.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tenders` (`id` TEXT NOT NULL, `law` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `deadline` TEXT NOT NULL, `description` TEXT NOT NULL, `region` TEXT, `isFavorite` INTEGER NOT NULL, `customer` TEXT, `mark` TEXT, `stage` TEXT, `hasAdvance` INTEGER NOT NULL, `hasBidSecurity` INTEGER NOT NULL, `hasContractSecurity` INTEGER NOT NULL, `publishedDate` TEXT, PRIMARY KEY(`id`))");
        // In tasks, organizationId and assignedToUserId are nullable INTEGERs without indexes. A
        // task may have neither an organization nor an assignee.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `dueDate` TEXT, `status` TEXT NOT NULL, `organizationId` INTEGER, `assignedToUserId` INTEGER, `assignedToUserName` TEXT, `startedAt` TEXT, PRIMARY KEY(`id`))");
        // warehouse_documents keeps orgId as TEXT, unlike the INTEGER orgId in operations, so
        // queries here must bind a string. The counterparty and the item list live as JSON text in
        // counterpartyJson and itemsJson.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `warehouse_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `docType` TEXT NOT NULL, `status` TEXT NOT NULL, `documentNumber` TEXT NOT NULL, `documentDate` TEXT NOT NULL, `counterpartyJson` TEXT NOT NULL, `itemsJson` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `operationRef` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        // In operations, quantity, price and total are REAL NOT NULL. remainingQuantity is the
        // only nullable numeric column, so NULL there is distinct from 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `operations` (`id` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `quantity` REAL NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `customer` TEXT, `remainingQuantity` REAL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // chat_contacts has 16 columns. name, email and avatar are NOT NULL, so a contact row
        // needs at least empty strings for them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_contacts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT NOT NULL, `lastMessage` TEXT, `phone` TEXT, `organizationId` INTEGER, `organizationName` TEXT, `isExternal` INTEGER NOT NULL, `inPhoneBook` INTEGER NOT NULL, `hasConversation` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `lastMessageTime` TEXT, `updatedAt` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `memberCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // chat_messages uses the caller's INTEGER id as key. replyToId is a nullable INTEGER with
        // no foreign key, so SQLite does not check that the referenced message exists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `text` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `status` TEXT NOT NULL, `isFromMe` INTEGER NOT NULL, `filePath` TEXT, `fileType` TEXT, `replyToId` INTEGER, `replyPreview` TEXT, `editedAt` TEXT, `isOfficial` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This index and the next serve lookups by contactId and by timestamp. Because timestamp
        // is TEXT, the index keeps string order.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_contactId` ON `chat_messages` (`contactId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_timestamp` ON `chat_messages` (`timestamp`)");
        // edm_documents holds each document whole in documentJson. pendingSync is an INTEGER flag
        // next to the INTEGER createdAt.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `edm_documents` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `documentJson` TEXT NOT NULL, `pendingSync` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the only index on edm_documents; onValidateSchema expects it under exactly this
        // name.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_edm_documents_organizationId` ON `edm_documents` (`organizationId`)");
        // barcode_catalog is keyed by the barcode text itself, so each barcode has at most one
        // row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `barcode_catalog` (`barcode` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `category` TEXT, `source` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`barcode`))");
        // The PRIMARY KEY already makes barcode unique. This named unique index still has to exist
        // because onValidateSchema lists it, and without it validation fails.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_barcode_catalog_barcode` ON `barcode_catalog` (`barcode`)");
        // customer_orders stores its items as itemsJson text. The assignee and creator columns are
        // nullable, while the client fields and comment are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `customer_orders` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `clientInn` TEXT NOT NULL, `clientKpp` TEXT NOT NULL, `clientAddress` TEXT NOT NULL, `itemsJson` TEXT NOT NULL, `comment` TEXT NOT NULL, `documentPath` TEXT, `documentFileName` TEXT, `assignedToUserId` INTEGER, `assignedToUserName` TEXT, `createdByUserId` INTEGER, `createdByUserName` TEXT, `status` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // chat_outbox uses an AUTOINCREMENT local id. clientMessageId is the caller's key, and
        // status, attemptCount and lastError hold each entry's send state.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_outbox` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientMessageId` TEXT NOT NULL, `contactId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `text` TEXT NOT NULL, `replyToId` INTEGER, `isOfficial` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `attemptCount` INTEGER NOT NULL, `lastError` TEXT)");
        // Inserting a second row with an existing clientMessageId violates this unique index. The
        // result then depends on the conflict strategy of the inserting DAO method.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_outbox_clientMessageId` ON `chat_outbox` (`clientMessageId`)");
        // The non-unique status index supports lookups of outbox rows by status.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_outbox_status` ON `chat_outbox` (`status`)");
        // org_users has a composite key (organizationId, id), so the same user id can appear once
        // per organization. For example, rows (5, 12) and (6, 12) both fit, but a second (5, 12)
        // conflicts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `org_users` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `role` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`organizationId`, `id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_org_users_organizationId` ON `org_users` (`organizationId`)");
        // Room's bookkeeping table holds the identity hash of the schema that built this file.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single bookkeeping row whatever the number of runs. The hash
        // literal must equal the hashes passed to RoomOpenDelegate above.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dc723e46608e89cc0a514ec344e9c44')");
      }

      // Drops the same sixteen tables that createAllTables creates. room_master_table is left in
      // place, and createAllTables later overwrites its row. A table added to the schema must be
      // added here too, or a destructive reset keeps its old rows.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `products`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `organizations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `counterparties`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sync_actions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tenders`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tasks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `warehouse_documents`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `operations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_contacts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `edm_documents`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `barcode_catalog`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `customer_orders`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_outbox`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `org_users`");
      }

      // Nothing runs after the tables are first created, so a new database starts with every table
      // empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Each opened connection is attached to the invalidation tracker, so observable queries
      // learn when rows in the tracked tables change.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Removes the triggers Room uses to keep FTS tables in sync before migration steps run.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing runs after migrations; Room validates the result through onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the sixteen tables in a fixed order, starting with products and ending with
      // org_users. For each one it builds the expected TableInfo, reads the live one with
      // TableInfo.read and stops at the first difference with an invalid result. When that
      // happens, Room rejects the database and reports the message.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Each map's capacity equals its table's column count, for example 16 here. Column
        // arguments are name, affinity, not-null flag, primary-key position and default value. The
        // position is 0 outside the key and 1 for a single key column, and the default is null
        // throughout. Each not-null flag must mirror the CREATE statement: supplier is false
        // because its column has no NOT NULL.
        final Map<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(16);
        _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("stock", new TableInfo.Column("stock", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("buyPrice", new TableInfo.Column("buyPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("sellPrice", new TableInfo.Column("sellPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("vatPercent", new TableInfo.Column("vatPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("supplier", new TableInfo.Column("supplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("minStock", new TableInfo.Column("minStock", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("receiptBatchId", new TableInfo.Column("receiptBatchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("receiptBatchLabel", new TableInfo.Column("receiptBatchLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("receiptSourcePath", new TableInfo.Column("receiptSourcePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("receiptDocumentOwnerId", new TableInfo.Column("receiptDocumentOwnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // products declares no foreign keys or indexes, so both expected sets are empty. An index
        // created on this table in SQL would make the comparison fail.
        final Set<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        // TableInfo.read inspects the table as it exists in the file. equals then compares name,
        // columns, foreign keys and indexes, so an extra column on disk fails the check just as a
        // missing one does.
        final TableInfo _existingProducts = TableInfo.read(connection, "products");
        if (!_infoProducts.equals(_existingProducts)) {
          // The message names the table and its entity class, then prints the expected and found
          // definitions one after the other so they can be compared.
          return new RoomOpenDelegate.ValidationResult(false, "products(com.seltezo.control.data.db.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // organizations has 26 expected columns. The booleans vatRegistered and verified and the
        // ints vatRate and employeesCount are not-null INTEGER, while userId and usersCount are
        // nullable INTEGER.
        final Map<String, TableInfo.Column> _columnsOrganizations = new HashMap<String, TableInfo.Column>(26);
        _columnsOrganizations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("legalForm", new TableInfo.Column("legalForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("ogrn", new TableInfo.Column("ogrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("taxSystem", new TableInfo.Column("taxSystem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("usersCount", new TableInfo.Column("usersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("vatRegistered", new TableInfo.Column("vatRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("vatRate", new TableInfo.Column("vatRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("employeesCount", new TableInfo.Column("employeesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("legalAddress", new TableInfo.Column("legalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("actualAddress", new TableInfo.Column("actualAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("bankAccount", new TableInfo.Column("bankAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("bik", new TableInfo.Column("bik", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("corrAccount", new TableInfo.Column("corrAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("verificationStatus", new TableInfo.Column("verificationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // organizations has no foreign keys or indexes, matching its CREATE statement.
        final Set<TableInfo.ForeignKey> _foreignKeysOrganizations = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOrganizations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizations = new TableInfo("organizations", _columnsOrganizations, _foreignKeysOrganizations, _indicesOrganizations);
        final TableInfo _existingOrganizations = TableInfo.read(connection, "organizations");
        if (!_infoOrganizations.equals(_existingOrganizations)) {
          return new RoomOpenDelegate.ValidationResult(false, "organizations(com.seltezo.control.data.db.OrganizationEntity).\n"
                  + " Expected:\n" + _infoOrganizations + "\n"
                  + " Found:\n" + _existingOrganizations);
        }
        // The notifications key is at position 1 like any single key. AUTOINCREMENT is not part of
        // the comparison, so only the column type, nullability and key position are checked.
        final Map<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(6);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(connection, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenDelegate.ValidationResult(false, "notifications(com.seltezo.control.data.db.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // counterparties has 14 columns, with isSynced and verified as not-null INTEGER flags. The
        // expected index set is empty, so any index added in SQL on organizationId must also be
        // listed here.
        final Map<String, TableInfo.Column> _columnsCounterparties = new HashMap<String, TableInfo.Column>(14);
        _columnsCounterparties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("bik", new TableInfo.Column("bik", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("corrAccount", new TableInfo.Column("corrAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("bankAccount", new TableInfo.Column("bankAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterparties.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCounterparties = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCounterparties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCounterparties = new TableInfo("counterparties", _columnsCounterparties, _foreignKeysCounterparties, _indicesCounterparties);
        final TableInfo _existingCounterparties = TableInfo.read(connection, "counterparties");
        if (!_infoCounterparties.equals(_existingCounterparties)) {
          return new RoomOpenDelegate.ValidationResult(false, "counterparties(com.seltezo.control.data.db.CounterpartyEntity).\n"
                  + " Expected:\n" + _infoCounterparties + "\n"
                  + " Found:\n" + _existingCounterparties);
        }
        // sync_actions is checked with 5 columns, none of them nullable.
        final Map<String, TableInfo.Column> _columnsSyncActions = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncActions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncActions.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncActions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncActions.put("attemptCount", new TableInfo.Column("attemptCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSyncActions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSyncActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncActions = new TableInfo("sync_actions", _columnsSyncActions, _foreignKeysSyncActions, _indicesSyncActions);
        final TableInfo _existingSyncActions = TableInfo.read(connection, "sync_actions");
        if (!_infoSyncActions.equals(_existingSyncActions)) {
          return new RoomOpenDelegate.ValidationResult(false, "sync_actions(com.seltezo.control.data.db.SyncActionEntity).\n"
                  + " Expected:\n" + _infoSyncActions + "\n"
                  + " Found:\n" + _existingSyncActions);
        }
        // tenders has 15 columns, with a TEXT key at position 1. region, customer, mark, stage and
        // publishedDate are nullable, and its three has* flags are not-null INTEGER.
        final Map<String, TableInfo.Column> _columnsTenders = new HashMap<String, TableInfo.Column>(15);
        _columnsTenders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("law", new TableInfo.Column("law", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("deadline", new TableInfo.Column("deadline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("hasAdvance", new TableInfo.Column("hasAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("hasBidSecurity", new TableInfo.Column("hasBidSecurity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("hasContractSecurity", new TableInfo.Column("hasContractSecurity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenders.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTenders = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTenders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTenders = new TableInfo("tenders", _columnsTenders, _foreignKeysTenders, _indicesTenders);
        final TableInfo _existingTenders = TableInfo.read(connection, "tenders");
        if (!_infoTenders.equals(_existingTenders)) {
          return new RoomOpenDelegate.ValidationResult(false, "tenders(com.seltezo.control.data.db.TenderEntity).\n"
                  + " Expected:\n" + _infoTenders + "\n"
                  + " Found:\n" + _existingTenders);
        }
        // tasks has 9 columns. title and status are the only required text columns apart from the
        // key.
        final Map<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(9);
        _columnsTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("assignedToUserId", new TableInfo.Column("assignedToUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("assignedToUserName", new TableInfo.Column("assignedToUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("startedAt", new TableInfo.Column("startedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
        final TableInfo _existingTasks = TableInfo.read(connection, "tasks");
        if (!_infoTasks.equals(_existingTasks)) {
          return new RoomOpenDelegate.ValidationResult(false, "tasks(com.seltezo.control.data.db.TaskEntity).\n"
                  + " Expected:\n" + _infoTasks + "\n"
                  + " Found:\n" + _existingTasks);
        }
        // warehouse_documents has 12 columns. orgId is expected as TEXT and totalAmount as REAL,
        // and operationRef is the only nullable column.
        final Map<String, TableInfo.Column> _columnsWarehouseDocuments = new HashMap<String, TableInfo.Column>(12);
        _columnsWarehouseDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("docType", new TableInfo.Column("docType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("documentNumber", new TableInfo.Column("documentNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("documentDate", new TableInfo.Column("documentDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("counterpartyJson", new TableInfo.Column("counterpartyJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("itemsJson", new TableInfo.Column("itemsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("operationRef", new TableInfo.Column("operationRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouseDocuments.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWarehouseDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWarehouseDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWarehouseDocuments = new TableInfo("warehouse_documents", _columnsWarehouseDocuments, _foreignKeysWarehouseDocuments, _indicesWarehouseDocuments);
        final TableInfo _existingWarehouseDocuments = TableInfo.read(connection, "warehouse_documents");
        if (!_infoWarehouseDocuments.equals(_existingWarehouseDocuments)) {
          return new RoomOpenDelegate.ValidationResult(false, "warehouse_documents(com.seltezo.control.data.db.WarehouseDocumentEntity).\n"
                  + " Expected:\n" + _infoWarehouseDocuments + "\n"
                  + " Found:\n" + _existingWarehouseDocuments);
        }
        // operations has 11 columns. remainingQuantity is REAL with the not-null flag false,
        // matching its nullable SQL column.
        final Map<String, TableInfo.Column> _columnsOperations = new HashMap<String, TableInfo.Column>(11);
        _columnsOperations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("remainingQuantity", new TableInfo.Column("remainingQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperations.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOperations = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOperations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperations = new TableInfo("operations", _columnsOperations, _foreignKeysOperations, _indicesOperations);
        final TableInfo _existingOperations = TableInfo.read(connection, "operations");
        if (!_infoOperations.equals(_existingOperations)) {
          return new RoomOpenDelegate.ValidationResult(false, "operations(com.seltezo.control.data.db.OperationEntity).\n"
                  + " Expected:\n" + _infoOperations + "\n"
                  + " Found:\n" + _existingOperations);
        }
        // chat_contacts has 16 columns. The text columns lastMessage, phone, organizationName and
        // lastMessageTime are nullable, and organizationId is a nullable INTEGER.
        final Map<String, TableInfo.Column> _columnsChatContacts = new HashMap<String, TableInfo.Column>(16);
        _columnsChatContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("isExternal", new TableInfo.Column("isExternal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("inPhoneBook", new TableInfo.Column("inPhoneBook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("hasConversation", new TableInfo.Column("hasConversation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("lastMessageTime", new TableInfo.Column("lastMessageTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatContacts.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatContacts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatContacts = new TableInfo("chat_contacts", _columnsChatContacts, _foreignKeysChatContacts, _indicesChatContacts);
        final TableInfo _existingChatContacts = TableInfo.read(connection, "chat_contacts");
        if (!_infoChatContacts.equals(_existingChatContacts)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_contacts(com.seltezo.control.data.db.ChatContactEntity).\n"
                  + " Expected:\n" + _infoChatContacts + "\n"
                  + " Found:\n" + _existingChatContacts);
        }
        // chat_messages has 14 columns. filePath, fileType, replyToId, replyPreview and editedAt
        // are nullable.
        final Map<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(14);
        _columnsChatMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("receiverId", new TableInfo.Column("receiverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isFromMe", new TableInfo.Column("isFromMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("replyToId", new TableInfo.Column("replyToId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("replyPreview", new TableInfo.Column("replyPreview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("editedAt", new TableInfo.Column("editedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isOfficial", new TableInfo.Column("isOfficial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        // Two non-unique single-column indexes are expected, each in ASC order. Their names must
        // match the CREATE INDEX statements, since the names are part of the comparison.
        final Set<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(2);
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_contactId", false, Arrays.asList("contactId"), Arrays.asList("ASC")));
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(connection, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_messages(com.seltezo.control.data.db.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // edm_documents is checked with 5 not-null columns.
        final Map<String, TableInfo.Column> _columnsEdmDocuments = new HashMap<String, TableInfo.Column>(5);
        _columnsEdmDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEdmDocuments.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEdmDocuments.put("documentJson", new TableInfo.Column("documentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEdmDocuments.put("pendingSync", new TableInfo.Column("pendingSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEdmDocuments.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEdmDocuments = new HashSet<TableInfo.ForeignKey>(0);
        // A single non-unique index on organizationId is expected.
        final Set<TableInfo.Index> _indicesEdmDocuments = new HashSet<TableInfo.Index>(1);
        _indicesEdmDocuments.add(new TableInfo.Index("index_edm_documents_organizationId", false, Arrays.asList("organizationId"), Arrays.asList("ASC")));
        final TableInfo _infoEdmDocuments = new TableInfo("edm_documents", _columnsEdmDocuments, _foreignKeysEdmDocuments, _indicesEdmDocuments);
        final TableInfo _existingEdmDocuments = TableInfo.read(connection, "edm_documents");
        if (!_infoEdmDocuments.equals(_existingEdmDocuments)) {
          return new RoomOpenDelegate.ValidationResult(false, "edm_documents(com.seltezo.control.data.db.EdmDocumentEntity).\n"
                  + " Expected:\n" + _infoEdmDocuments + "\n"
                  + " Found:\n" + _existingEdmDocuments);
        }
        // The barcode_catalog key is the TEXT barcode column at position 1. brand and category are
        // the nullable columns.
        final Map<String, TableInfo.Column> _columnsBarcodeCatalog = new HashMap<String, TableInfo.Column>(6);
        _columnsBarcodeCatalog.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeCatalog.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeCatalog.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeCatalog.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeCatalog.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeCatalog.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBarcodeCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBarcodeCatalog = new HashSet<TableInfo.Index>(1);
        // The true flag marks this index as unique. It has to match CREATE UNIQUE INDEX, and a
        // plain index under the same name would fail the check.
        _indicesBarcodeCatalog.add(new TableInfo.Index("index_barcode_catalog_barcode", true, Arrays.asList("barcode"), Arrays.asList("ASC")));
        final TableInfo _infoBarcodeCatalog = new TableInfo("barcode_catalog", _columnsBarcodeCatalog, _foreignKeysBarcodeCatalog, _indicesBarcodeCatalog);
        final TableInfo _existingBarcodeCatalog = TableInfo.read(connection, "barcode_catalog");
        if (!_infoBarcodeCatalog.equals(_existingBarcodeCatalog)) {
          return new RoomOpenDelegate.ValidationResult(false, "barcode_catalog(com.seltezo.control.data.db.BarcodeCatalogEntity).\n"
                  + " Expected:\n" + _infoBarcodeCatalog + "\n"
                  + " Found:\n" + _existingBarcodeCatalog);
        }
        // customer_orders has 17 columns. Its createdAt and updatedAt are nullable TEXT, unlike
        // the INTEGER timestamps in several other tables.
        final Map<String, TableInfo.Column> _columnsCustomerOrders = new HashMap<String, TableInfo.Column>(17);
        _columnsCustomerOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("clientName", new TableInfo.Column("clientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("clientInn", new TableInfo.Column("clientInn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("clientKpp", new TableInfo.Column("clientKpp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("clientAddress", new TableInfo.Column("clientAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("itemsJson", new TableInfo.Column("itemsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("documentPath", new TableInfo.Column("documentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("documentFileName", new TableInfo.Column("documentFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("assignedToUserId", new TableInfo.Column("assignedToUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("assignedToUserName", new TableInfo.Column("assignedToUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("createdByUserId", new TableInfo.Column("createdByUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("createdByUserName", new TableInfo.Column("createdByUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerOrders.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCustomerOrders = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCustomerOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerOrders = new TableInfo("customer_orders", _columnsCustomerOrders, _foreignKeysCustomerOrders, _indicesCustomerOrders);
        final TableInfo _existingCustomerOrders = TableInfo.read(connection, "customer_orders");
        if (!_infoCustomerOrders.equals(_existingCustomerOrders)) {
          return new RoomOpenDelegate.ValidationResult(false, "customer_orders(com.seltezo.control.data.db.CustomerOrderEntity).\n"
                  + " Expected:\n" + _infoCustomerOrders + "\n"
                  + " Found:\n" + _existingCustomerOrders);
        }
        // chat_outbox has 11 columns. replyToId and lastError are the nullable ones.
        final Map<String, TableInfo.Column> _columnsChatOutbox = new HashMap<String, TableInfo.Column>(11);
        _columnsChatOutbox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("clientMessageId", new TableInfo.Column("clientMessageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("receiverId", new TableInfo.Column("receiverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("replyToId", new TableInfo.Column("replyToId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("isOfficial", new TableInfo.Column("isOfficial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("attemptCount", new TableInfo.Column("attemptCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatOutbox.put("lastError", new TableInfo.Column("lastError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatOutbox = new HashSet<TableInfo.ForeignKey>(0);
        // Two indexes are expected: clientMessageId as unique and status as non-unique.
        final Set<TableInfo.Index> _indicesChatOutbox = new HashSet<TableInfo.Index>(2);
        _indicesChatOutbox.add(new TableInfo.Index("index_chat_outbox_clientMessageId", true, Arrays.asList("clientMessageId"), Arrays.asList("ASC")));
        _indicesChatOutbox.add(new TableInfo.Index("index_chat_outbox_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        final TableInfo _infoChatOutbox = new TableInfo("chat_outbox", _columnsChatOutbox, _foreignKeysChatOutbox, _indicesChatOutbox);
        final TableInfo _existingChatOutbox = TableInfo.read(connection, "chat_outbox");
        if (!_infoChatOutbox.equals(_existingChatOutbox)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_outbox(com.seltezo.control.data.db.ChatOutboxEntity).\n"
                  + " Expected:\n" + _infoChatOutbox + "\n"
                  + " Found:\n" + _existingChatOutbox);
        }
        // The key positions follow the order of PRIMARY KEY(organizationId, id), so organizationId
        // is 1 and id is 2. Swapping either the positions here or the column order in SQL makes
        // validation fail.
        final Map<String, TableInfo.Column> _columnsOrgUsers = new HashMap<String, TableInfo.Column>(8);
        _columnsOrgUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgUsers.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgUsers.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgUsers.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgUsers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrgUsers = new HashSet<TableInfo.ForeignKey>(0);
        // The separate organizationId index is expected even though organizationId also leads the
        // composite key.
        final Set<TableInfo.Index> _indicesOrgUsers = new HashSet<TableInfo.Index>(1);
        _indicesOrgUsers.add(new TableInfo.Index("index_org_users_organizationId", false, Arrays.asList("organizationId"), Arrays.asList("ASC")));
        final TableInfo _infoOrgUsers = new TableInfo("org_users", _columnsOrgUsers, _foreignKeysOrgUsers, _indicesOrgUsers);
        final TableInfo _existingOrgUsers = TableInfo.read(connection, "org_users");
        if (!_infoOrgUsers.equals(_existingOrgUsers)) {
          return new RoomOpenDelegate.ValidationResult(false, "org_users(com.seltezo.control.data.db.OrgUserEntity).\n"
                  + " Expected:\n" + _infoOrgUsers + "\n"
                  + " Found:\n" + _existingOrgUsers);
        }
        // Reached only after all sixteen tables have matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // The shadow-table and view maps are empty because the schema has no FTS tables or views. The
  // table list has to name every table that observable queries read, or those queries are not
  // notified when rows change.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products", "organizations", "notifications", "counterparties", "sync_actions", "tenders", "tasks", "warehouse_documents", "operations", "chat_contacts", "chat_messages", "edm_documents", "barcode_catalog", "customer_orders", "chat_outbox", "org_users");
  }

  // performClear deletes the rows of the listed tables but keeps the tables themselves. The false
  // argument says no foreign keys need handling, which fits the empty foreign key sets in
  // onValidateSchema.
  @Override
  public void clearAllTables() {
    super.performClear(false, "products", "organizations", "notifications", "counterparties", "sync_actions", "tenders", "tasks", "warehouse_documents", "operations", "chat_contacts", "chat_messages", "edm_documents", "barcode_catalog", "customer_orders", "chat_outbox", "org_users");
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room checks the
  // converters supplied to the builder against these lists.
  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(ProductDao.class), ProductDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(OrganizationDao.class), OrganizationDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(OrgUserDao.class), OrgUserDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(NotificationDao.class), NotificationDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(CounterpartyDao.class), CounterpartyDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(OperationDao.class), OperationDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(SyncActionDao.class), SyncActionDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(TaskDao.class), TaskDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(WarehouseDocumentDao.class), WarehouseDocumentDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(TenderDao.class), TenderDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(EdmDocumentDao.class), EdmDocumentDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(ChatDao.class), ChatDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(BarcodeCatalogDao.class), BarcodeCatalogDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(CustomerOrderDao.class), CustomerOrderDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The empty set means no auto-migration spec classes are required.
  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are defined here, so the only upgrade paths are migrations supplied to the
  // builder.
  @Override
  @NonNull
  public List<Migration> createAutoMigrations(@NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns the cached DAO once it exists. The second
  // null check inside synchronized(this) ensures two threads racing on the first call construct
  // ProductDao_Impl only once. The other getters repeat this pattern, each with its own field.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          // The DAO receives this database instance, through which it reaches connections and the
          // invalidation tracker.
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  @Override
  public OrgUserDao orgUserDao() {
    if (_orgUserDao != null) {
      return _orgUserDao;
    } else {
      synchronized(this) {
        if(_orgUserDao == null) {
          _orgUserDao = new OrgUserDao_Impl(this);
        }
        return _orgUserDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public CounterpartyDao counterpartyDao() {
    if (_counterpartyDao != null) {
      return _counterpartyDao;
    } else {
      synchronized(this) {
        if(_counterpartyDao == null) {
          _counterpartyDao = new CounterpartyDao_Impl(this);
        }
        return _counterpartyDao;
      }
    }
  }

  @Override
  public OperationDao operationDao() {
    if (_operationDao != null) {
      return _operationDao;
    } else {
      synchronized(this) {
        if(_operationDao == null) {
          _operationDao = new OperationDao_Impl(this);
        }
        return _operationDao;
      }
    }
  }

  @Override
  public SyncActionDao syncActionDao() {
    if (_syncActionDao != null) {
      return _syncActionDao;
    } else {
      synchronized(this) {
        if(_syncActionDao == null) {
          _syncActionDao = new SyncActionDao_Impl(this);
        }
        return _syncActionDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public WarehouseDocumentDao warehouseDocumentDao() {
    if (_warehouseDocumentDao != null) {
      return _warehouseDocumentDao;
    } else {
      synchronized(this) {
        if(_warehouseDocumentDao == null) {
          _warehouseDocumentDao = new WarehouseDocumentDao_Impl(this);
        }
        return _warehouseDocumentDao;
      }
    }
  }

  @Override
  public TenderDao tenderDao() {
    if (_tenderDao != null) {
      return _tenderDao;
    } else {
      synchronized(this) {
        if(_tenderDao == null) {
          _tenderDao = new TenderDao_Impl(this);
        }
        return _tenderDao;
      }
    }
  }

  @Override
  public EdmDocumentDao edmDocumentDao() {
    if (_edmDocumentDao != null) {
      return _edmDocumentDao;
    } else {
      synchronized(this) {
        if(_edmDocumentDao == null) {
          _edmDocumentDao = new EdmDocumentDao_Impl(this);
        }
        return _edmDocumentDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public BarcodeCatalogDao barcodeCatalogDao() {
    if (_barcodeCatalogDao != null) {
      return _barcodeCatalogDao;
    } else {
      synchronized(this) {
        if(_barcodeCatalogDao == null) {
          _barcodeCatalogDao = new BarcodeCatalogDao_Impl(this);
        }
        return _barcodeCatalogDao;
      }
    }
  }

  @Override
  public CustomerOrderDao customerOrderDao() {
    if (_customerOrderDao != null) {
      return _customerOrderDao;
    } else {
      synchronized(this) {
        if(_customerOrderDao == null) {
          _customerOrderDao = new CustomerOrderDao_Impl(this);
        }
        return _customerOrderDao;
      }
    }
  }
}
