/*
 * Declares the app database's SQLite schema and runs it through hooks that take a Database
 * connection. onStart creates eleven tables, their indices and room_master_table with an identity
 * hash. onStop drops those eleven tables. onResume turns on foreign-key enforcement and then
 * passes the connection to the AppDatabase_Impl held in the database field. onDestroy hands the
 * connection to SchemaCleanup. createHandle rebuilds the same eleven tables in memory and compares
 * each, in creation order, with what TableReader reads from the connection, so the SQL in onStart
 * and the definitions in createHandle describe one schema twice.
 */
package unnamed;

import com.seltezo.control.data.db.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of CallbackBase; every overridden hook first rejects a null connection and then runs
 * fixed SQL or delegates. Its only field is the database reference.
 */
public final class DatabaseSchemaCallback extends CallbackBase {
  /**
   * The object told about each connection in onResume, after foreign keys are on. It is final, so
   * it keeps the value set in the constructor.
   */
  public final AppDatabase_Impl database;

  /**
   * A null database is not checked here; it would only fail with a NullPointerException when
   * onResume calls onConnectionOpened.
   */
  public DatabaseSchemaCallback(final AppDatabase_Impl database) {
    // The first hash string is the same literal that onStart writes into room_master_table, so
    // keep the two equal when either changes.
    super(17,"3be9cb1101d9e95d7351f6a27290c5ef","8fee42d8e8573c59c7e8545e9afb48ab");
    this.database=database;
  }

  /**
   * Builds the schema. Each statement uses IF NOT EXISTS, so on a database that already has some
   * of these tables it creates only the missing ones and leaves the columns of existing tables
   * unchanged.
   */
  @Override
  public final void onStart(final Database connection) {
    // Calling getClass() on a null argument throws NullPointerException, so a null connection
    // fails here before any SQL runs. The same guard opens each hook in this class.
    connection.getClass();
    // products is keyed by a TEXT id that the caller supplies, because SQLite generates values
    // only for INTEGER primary keys. buyPrice and sellPrice are stored as INTEGER, while stock and
    // minStock are REAL.
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `orgId` TEXT NOT NULL, `name` TEXT NOT NULL, `stock` REAL NOT NULL, `buyPrice` INTEGER NOT NULL, `sellPrice` INTEGER NOT NULL, `vatPercent` INTEGER NOT NULL, `supplier` TEXT, `isLocked` INTEGER NOT NULL, `image` TEXT, `barcode` TEXT, `minStock` REAL NOT NULL, PRIMARY KEY(`id`))");
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `organizations` (`id` INTEGER NOT NULL, `userId` INTEGER, `name` TEXT NOT NULL, `legalForm` TEXT, `inn` TEXT, `kpp` TEXT, `ogrn` TEXT, `taxSystem` TEXT, `inviteCode` TEXT, `phone` TEXT, `email` TEXT, `usersCount` INTEGER, `vatRegistered` INTEGER NOT NULL, `vatRate` INTEGER NOT NULL, `employeesCount` INTEGER NOT NULL, `legalAddress` TEXT, `actualAddress` TEXT, `bankAccount` TEXT, `bankName` TEXT, `bik` TEXT, `contact` TEXT, `address` TEXT, `createdAt` TEXT, PRIMARY KEY(`id`))");
    // AUTOINCREMENT makes SQLite assign ids that are never reused, even after the highest row is
    // deleted. notifications, sync_actions, warehouse_documents and both local_document tables
    // declare it; tables using a plain PRIMARY KEY(`id`) clause do not.
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `type` TEXT NOT NULL)");
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `counterparties` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `inn` TEXT, `kpp` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // sync_actions keeps each action as a type string plus a JSON text payload, with integer
    // createdAt and attemptCount. It has no key or index linking it to another table.
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `sync_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `attemptCount` INTEGER NOT NULL)");
    // tenders also uses a caller-supplied TEXT id. price and deadline are TEXT columns, so SQLite
    // compares them as strings, not as numbers or dates.
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `tenders` (`id` TEXT NOT NULL, `law` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `deadline` TEXT NOT NULL, `description` TEXT NOT NULL, `region` TEXT, `isFavorite` INTEGER NOT NULL, `customer` TEXT, `mark` TEXT, `stage` TEXT, `hasAdvance` INTEGER NOT NULL, `hasBidSecurity` INTEGER NOT NULL, `hasContractSecurity` INTEGER NOT NULL, `publishedDate` TEXT, PRIMARY KEY(`id`))");
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `dueDate` TEXT, `status` TEXT NOT NULL, `organizationId` INTEGER, PRIMARY KEY(`id`))");
    // warehouse_documents stores its counterparty and its items as JSON text rather than as
    // references to counterparties or operations, so no foreign key links these tables.
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `warehouse_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `docType` TEXT NOT NULL, `status` TEXT NOT NULL, `documentNumber` TEXT NOT NULL, `documentDate` TEXT NOT NULL, `counterpartyJson` TEXT NOT NULL, `itemsJson` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `operationRef` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
    // operations declares orgId as INTEGER. products, warehouse_documents and both local_document
    // tables declare it as TEXT, and createHandle expects the same split.
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `operations` (`id` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `quantity` REAL NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `customer` TEXT, `remainingQuantity` REAL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Folders nest through parentId, which is NOT NULL but has no foreign key. SQLite therefore
    // does not check that the parent row exists and does not cascade deletes down the folder tree.
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `local_document_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `parentId` INTEGER NOT NULL)");
    // The unique index rejects a second folder with the same orgId, parentId and name. For
    // example, inserting orgId "A", parentId 5, name "Invoices" twice fails on the second insert,
    // while the same name under parentId 6 succeeds.
    ContextSwitcher.execute(connection,"CREATE UNIQUE INDEX IF NOT EXISTS `index_local_document_folders_orgId_parentId_name` ON `local_document_folders` (`orgId`, `parentId`, `name`)");
    // parentId gets its own index because the unique index begins with orgId and so cannot serve a
    // lookup by parentId alone.
    ContextSwitcher.execute(connection,"CREATE INDEX IF NOT EXISTS `index_local_document_folders_parentId` ON `local_document_folders` (`parentId`)");
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS `local_document_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` INTEGER NOT NULL, `orgId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `storedName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`folderId`) REFERENCES `local_document_folders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // folderId and orgId are indexed separately, so lookups by folder and by organization each
    // avoid a full scan. The folderId index also serves the cascade when a folder is deleted.
    ContextSwitcher.execute(connection,"CREATE INDEX IF NOT EXISTS `index_local_document_files_folderId` ON `local_document_files` (`folderId`)");
    ContextSwitcher.execute(connection,"CREATE INDEX IF NOT EXISTS `index_local_document_files_orgId` ON `local_document_files` (`orgId`)");
    ContextSwitcher.execute(connection,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id 42 overwrites that one row each time onStart runs instead
    // of adding another. The hash written here is the literal passed to the constructor.
    ContextSwitcher.execute(connection,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3be9cb1101d9e95d7351f6a27290c5ef')");
  }

  /**
   * Drops the eleven tables that onStart creates; SQLite removes a table's indices along with it.
   * room_master_table is not dropped here.
   */
  @Override
  public final void onStop(final Database connection) {
    connection.getClass();
    // IF EXISTS lets each drop run without error on a database where that table is already gone.
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `products`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `organizations`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `notifications`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `counterparties`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `sync_actions`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `tenders`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `tasks`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `warehouse_documents`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `operations`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `local_document_folders`");
    ContextSwitcher.execute(connection,"DROP TABLE IF EXISTS `local_document_files`");
  }

  /**
   * Does nothing beyond the null check on its argument.
   */
  @Override
  public final void onPause(final Database connection) {
    connection.getClass();
  }

  /**
   * Prepares a connection in two steps: it switches on foreign-key enforcement, then notifies the
   * owning database.
   */
  @Override
  public final void onResume(final Database connection) {
    connection.getClass();
    ContextSwitcher.execute(connection,"PRAGMA foreign_keys = ON");
    this.database.onConnectionOpened(connection);
  }

  /**
   * Performs no work beyond rejecting a null db.
   */
  @Override
  public final void onCreate(final Database db) {
    db.getClass();
  }

  /**
   * Rejects a null db, then passes it to SchemaCleanup.clean; it does nothing else.
   */
  @Override
  public final void onDestroy(final Database db) {
    db.getClass();
    SchemaCleanup.clean(db);
  }

  // Compares every table's expected schema with the one found in the database.
  @Override
  public final SchemaCheckResult createHandle(final Database connection) {
    // Returns at the first table that differs, so a report names only one table even when several
    // are wrong. SchemaCheckResult(true, null) is returned only after all eleven tables match.
    connection.getClass();
    // LinkedHashMap and LinkedHashSet keep insertion order, so a mismatch message prints columns
    // in declaration order. Map and Set equality itself does not depend on order.
    final Map _columnsProducts=new LinkedHashMap();
    // The TableColumn arguments are: name, declared type, NOT NULL flag, 1 for the id primary key
    // and 0 elsewhere, a null fifth argument, and a constant 1. The type and NOT NULL flag mirror
    // onStart's SQL; for example, supplier is nullable TEXT there and false here.
    _columnsProducts.put("id",new TableColumn("id","TEXT",true,1,null,1));
    _columnsProducts.put("orgId",new TableColumn("orgId","TEXT",true,0,null,1));
    _columnsProducts.put("name",new TableColumn("name","TEXT",true,0,null,1));
    _columnsProducts.put("stock",new TableColumn("stock","REAL",true,0,null,1));
    _columnsProducts.put("buyPrice",new TableColumn("buyPrice","INTEGER",true,0,null,1));
    _columnsProducts.put("sellPrice",new TableColumn("sellPrice","INTEGER",true,0,null,1));
    _columnsProducts.put("vatPercent",new TableColumn("vatPercent","INTEGER",true,0,null,1));
    _columnsProducts.put("supplier",new TableColumn("supplier","TEXT",false,0,null,1));
    _columnsProducts.put("isLocked",new TableColumn("isLocked","INTEGER",true,0,null,1));
    _columnsProducts.put("image",new TableColumn("image","TEXT",false,0,null,1));
    _columnsProducts.put("barcode",new TableColumn("barcode","TEXT",false,0,null,1));
    _columnsProducts.put("minStock",new TableColumn("minStock","REAL",true,0,null,1));
    // products declares no foreign keys or indices, so both sets stay empty.
    final Set _foreignKeysProducts=new LinkedHashSet();
    final Set _indicesProducts=new LinkedHashSet();
    final TableDefinition _infoProducts=new TableDefinition("products",_columnsProducts,_foreignKeysProducts,_indicesProducts);
    // TableReader.read builds a TableDefinition from the live table on this connection. equals
    // then compares it with the expected definition built above.
    final TableDefinition _existingProducts=TableReader.read(connection,"products");
    if(!_infoProducts.equals(_existingProducts)) {
      // The message gives the table name, the entity class it maps to, and then the Expected and
      // Found definitions. For example, a products table missing minStock returns false with text
      // beginning "products(...ProductEntity).\n Expected:".
      return new SchemaCheckResult(false,"products(com.seltezo.control.data.db.ProductEntity).\n Expected:\n"+_infoProducts+"\n"+" Found:\n"+_existingProducts);
    }
    // Besides id, only name, vatRegistered, vatRate and employeesCount are NOT NULL in
    // organizations; every other column is nullable, as in the CREATE statement.
    final Map _columnsOrganizations=new LinkedHashMap();
    _columnsOrganizations.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsOrganizations.put("userId",new TableColumn("userId","INTEGER",false,0,null,1));
    _columnsOrganizations.put("name",new TableColumn("name","TEXT",true,0,null,1));
    _columnsOrganizations.put("legalForm",new TableColumn("legalForm","TEXT",false,0,null,1));
    _columnsOrganizations.put("inn",new TableColumn("inn","TEXT",false,0,null,1));
    _columnsOrganizations.put("kpp",new TableColumn("kpp","TEXT",false,0,null,1));
    _columnsOrganizations.put("ogrn",new TableColumn("ogrn","TEXT",false,0,null,1));
    _columnsOrganizations.put("taxSystem",new TableColumn("taxSystem","TEXT",false,0,null,1));
    _columnsOrganizations.put("inviteCode",new TableColumn("inviteCode","TEXT",false,0,null,1));
    _columnsOrganizations.put("phone",new TableColumn("phone","TEXT",false,0,null,1));
    _columnsOrganizations.put("email",new TableColumn("email","TEXT",false,0,null,1));
    _columnsOrganizations.put("usersCount",new TableColumn("usersCount","INTEGER",false,0,null,1));
    _columnsOrganizations.put("vatRegistered",new TableColumn("vatRegistered","INTEGER",true,0,null,1));
    _columnsOrganizations.put("vatRate",new TableColumn("vatRate","INTEGER",true,0,null,1));
    _columnsOrganizations.put("employeesCount",new TableColumn("employeesCount","INTEGER",true,0,null,1));
    _columnsOrganizations.put("legalAddress",new TableColumn("legalAddress","TEXT",false,0,null,1));
    _columnsOrganizations.put("actualAddress",new TableColumn("actualAddress","TEXT",false,0,null,1));
    _columnsOrganizations.put("bankAccount",new TableColumn("bankAccount","TEXT",false,0,null,1));
    _columnsOrganizations.put("bankName",new TableColumn("bankName","TEXT",false,0,null,1));
    _columnsOrganizations.put("bik",new TableColumn("bik","TEXT",false,0,null,1));
    _columnsOrganizations.put("contact",new TableColumn("contact","TEXT",false,0,null,1));
    _columnsOrganizations.put("address",new TableColumn("address","TEXT",false,0,null,1));
    _columnsOrganizations.put("createdAt",new TableColumn("createdAt","TEXT",false,0,null,1));
    final Set _foreignKeysOrganizations=new LinkedHashSet();
    final Set _indicesOrganizations=new LinkedHashSet();
    final TableDefinition _infoOrganizations=new TableDefinition("organizations",_columnsOrganizations,_foreignKeysOrganizations,_indicesOrganizations);
    final TableDefinition _existingOrganizations=TableReader.read(connection,"organizations");
    if(!_infoOrganizations.equals(_existingOrganizations)) {
      return new SchemaCheckResult(false,"organizations(com.seltezo.control.data.db.OrganizationEntity).\n Expected:\n"+_infoOrganizations+"\n"+" Found:\n"+_existingOrganizations);
    }
    // notifications' id is AUTOINCREMENT in the SQL, but no argument here carries that keyword.
    // The expected column records only INTEGER, NOT NULL and the primary-key position.
    final Map _columnsNotifications=new LinkedHashMap();
    _columnsNotifications.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsNotifications.put("title",new TableColumn("title","TEXT",true,0,null,1));
    _columnsNotifications.put("message",new TableColumn("message","TEXT",true,0,null,1));
    _columnsNotifications.put("timestamp",new TableColumn("timestamp","INTEGER",true,0,null,1));
    _columnsNotifications.put("isRead",new TableColumn("isRead","INTEGER",true,0,null,1));
    _columnsNotifications.put("type",new TableColumn("type","TEXT",true,0,null,1));
    final Set _foreignKeysNotifications=new LinkedHashSet();
    final Set _indicesNotifications=new LinkedHashSet();
    final TableDefinition _infoNotifications=new TableDefinition("notifications",_columnsNotifications,_foreignKeysNotifications,_indicesNotifications);
    final TableDefinition _existingNotifications=TableReader.read(connection,"notifications");
    if(!_infoNotifications.equals(_existingNotifications)) {
      return new SchemaCheckResult(false,"notifications(com.seltezo.control.data.db.NotificationEntity).\n Expected:\n"+_infoNotifications+"\n"+" Found:\n"+_existingNotifications);
    }
    final Map _columnsCounterparties=new LinkedHashMap();
    _columnsCounterparties.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsCounterparties.put("organizationId",new TableColumn("organizationId","INTEGER",true,0,null,1));
    _columnsCounterparties.put("name",new TableColumn("name","TEXT",true,0,null,1));
    _columnsCounterparties.put("inn",new TableColumn("inn","TEXT",false,0,null,1));
    _columnsCounterparties.put("kpp",new TableColumn("kpp","TEXT",false,0,null,1));
    _columnsCounterparties.put("address",new TableColumn("address","TEXT",false,0,null,1));
    _columnsCounterparties.put("phone",new TableColumn("phone","TEXT",false,0,null,1));
    _columnsCounterparties.put("email",new TableColumn("email","TEXT",false,0,null,1));
    _columnsCounterparties.put("isSynced",new TableColumn("isSynced","INTEGER",true,0,null,1));
    final Set _foreignKeysCounterparties=new LinkedHashSet();
    final Set _indicesCounterparties=new LinkedHashSet();
    final TableDefinition _infoCounterparties=new TableDefinition("counterparties",_columnsCounterparties,_foreignKeysCounterparties,_indicesCounterparties);
    final TableDefinition _existingCounterparties=TableReader.read(connection,"counterparties");
    if(!_infoCounterparties.equals(_existingCounterparties)) {
      return new SchemaCheckResult(false,"counterparties(com.seltezo.control.data.db.CounterpartyEntity).\n Expected:\n"+_infoCounterparties+"\n"+" Found:\n"+_existingCounterparties);
    }
    // All five sync_actions columns are NOT NULL, and the table has no foreign keys or indices.
    final Map _columnsSyncActions=new LinkedHashMap();
    _columnsSyncActions.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsSyncActions.put("type",new TableColumn("type","TEXT",true,0,null,1));
    _columnsSyncActions.put("payloadJson",new TableColumn("payloadJson","TEXT",true,0,null,1));
    _columnsSyncActions.put("createdAt",new TableColumn("createdAt","INTEGER",true,0,null,1));
    _columnsSyncActions.put("attemptCount",new TableColumn("attemptCount","INTEGER",true,0,null,1));
    final Set _foreignKeysSyncActions=new LinkedHashSet();
    final Set _indicesSyncActions=new LinkedHashSet();
    final TableDefinition _infoSyncActions=new TableDefinition("sync_actions",_columnsSyncActions,_foreignKeysSyncActions,_indicesSyncActions);
    final TableDefinition _existingSyncActions=TableReader.read(connection,"sync_actions");
    if(!_infoSyncActions.equals(_existingSyncActions)) {
      return new SchemaCheckResult(false,"sync_actions(com.seltezo.control.data.db.SyncActionEntity).\n Expected:\n"+_infoSyncActions+"\n"+" Found:\n"+_existingSyncActions);
    }
    final Map _columnsTenders=new LinkedHashMap();
    _columnsTenders.put("id",new TableColumn("id","TEXT",true,1,null,1));
    _columnsTenders.put("law",new TableColumn("law","TEXT",true,0,null,1));
    _columnsTenders.put("title",new TableColumn("title","TEXT",true,0,null,1));
    _columnsTenders.put("price",new TableColumn("price","TEXT",true,0,null,1));
    _columnsTenders.put("deadline",new TableColumn("deadline","TEXT",true,0,null,1));
    _columnsTenders.put("description",new TableColumn("description","TEXT",true,0,null,1));
    _columnsTenders.put("region",new TableColumn("region","TEXT",false,0,null,1));
    _columnsTenders.put("isFavorite",new TableColumn("isFavorite","INTEGER",true,0,null,1));
    _columnsTenders.put("customer",new TableColumn("customer","TEXT",false,0,null,1));
    _columnsTenders.put("mark",new TableColumn("mark","TEXT",false,0,null,1));
    _columnsTenders.put("stage",new TableColumn("stage","TEXT",false,0,null,1));
    _columnsTenders.put("hasAdvance",new TableColumn("hasAdvance","INTEGER",true,0,null,1));
    _columnsTenders.put("hasBidSecurity",new TableColumn("hasBidSecurity","INTEGER",true,0,null,1));
    _columnsTenders.put("hasContractSecurity",new TableColumn("hasContractSecurity","INTEGER",true,0,null,1));
    _columnsTenders.put("publishedDate",new TableColumn("publishedDate","TEXT",false,0,null,1));
    final Set _foreignKeysTenders=new LinkedHashSet();
    final Set _indicesTenders=new LinkedHashSet();
    final TableDefinition _infoTenders=new TableDefinition("tenders",_columnsTenders,_foreignKeysTenders,_indicesTenders);
    final TableDefinition _existingTenders=TableReader.read(connection,"tenders");
    if(!_infoTenders.equals(_existingTenders)) {
      return new SchemaCheckResult(false,"tenders(com.seltezo.control.data.db.TenderEntity).\n Expected:\n"+_infoTenders+"\n"+" Found:\n"+_existingTenders);
    }
    // In tasks, description, dueDate and organizationId are nullable. organizationId has no
    // foreign key to organizations, either in the SQL or here.
    final Map _columnsTasks=new LinkedHashMap();
    _columnsTasks.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsTasks.put("title",new TableColumn("title","TEXT",true,0,null,1));
    _columnsTasks.put("description",new TableColumn("description","TEXT",false,0,null,1));
    _columnsTasks.put("dueDate",new TableColumn("dueDate","TEXT",false,0,null,1));
    _columnsTasks.put("status",new TableColumn("status","TEXT",true,0,null,1));
    _columnsTasks.put("organizationId",new TableColumn("organizationId","INTEGER",false,0,null,1));
    final Set _foreignKeysTasks=new LinkedHashSet();
    final Set _indicesTasks=new LinkedHashSet();
    final TableDefinition _infoTasks=new TableDefinition("tasks",_columnsTasks,_foreignKeysTasks,_indicesTasks);
    final TableDefinition _existingTasks=TableReader.read(connection,"tasks");
    if(!_infoTasks.equals(_existingTasks)) {
      return new SchemaCheckResult(false,"tasks(com.seltezo.control.data.db.TaskEntity).\n Expected:\n"+_infoTasks+"\n"+" Found:\n"+_existingTasks);
    }
    // warehouse_documents expects twelve columns. operationRef is the only nullable one, and
    // totalAmount is REAL.
    final Map _columnsWarehouseDocuments=new LinkedHashMap();
    _columnsWarehouseDocuments.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsWarehouseDocuments.put("orgId",new TableColumn("orgId","TEXT",true,0,null,1));
    _columnsWarehouseDocuments.put("docType",new TableColumn("docType","TEXT",true,0,null,1));
    _columnsWarehouseDocuments.put("status",new TableColumn("status","TEXT",true,0,null,1));
    _columnsWarehouseDocuments.put("documentNumber",new TableColumn("documentNumber","TEXT",true,0,null,1));
    _columnsWarehouseDocuments.put("documentDate",new TableColumn("documentDate","TEXT",true,0,null,1));
    _columnsWarehouseDocuments.put("counterpartyJson",new TableColumn("counterpartyJson","TEXT",true,0,null,1));
    _columnsWarehouseDocuments.put("itemsJson",new TableColumn("itemsJson","TEXT",true,0,null,1));
    _columnsWarehouseDocuments.put("totalAmount",new TableColumn("totalAmount","REAL",true,0,null,1));
    _columnsWarehouseDocuments.put("operationRef",new TableColumn("operationRef","TEXT",false,0,null,1));
    _columnsWarehouseDocuments.put("createdAt",new TableColumn("createdAt","INTEGER",true,0,null,1));
    _columnsWarehouseDocuments.put("updatedAt",new TableColumn("updatedAt","INTEGER",true,0,null,1));
    final Set _foreignKeysWarehouseDocuments=new LinkedHashSet();
    final Set _indicesWarehouseDocuments=new LinkedHashSet();
    final TableDefinition _infoWarehouseDocuments=new TableDefinition("warehouse_documents",_columnsWarehouseDocuments,_foreignKeysWarehouseDocuments,_indicesWarehouseDocuments);
    final TableDefinition _existingWarehouseDocuments=TableReader.read(connection,"warehouse_documents");
    if(!_infoWarehouseDocuments.equals(_existingWarehouseDocuments)) {
      return new SchemaCheckResult(false,"warehouse_documents(com.seltezo.control.data.db.WarehouseDocumentEntity).\n Expected:\n"+_infoWarehouseDocuments+"\n"+" Found:\n"+_existingWarehouseDocuments);
    }
    // In operations, customer and remainingQuantity are the only nullable columns. orgId is
    // expected as INTEGER to match its CREATE statement.
    final Map _columnsOperations=new LinkedHashMap();
    _columnsOperations.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsOperations.put("orgId",new TableColumn("orgId","INTEGER",true,0,null,1));
    _columnsOperations.put("productName",new TableColumn("productName","TEXT",true,0,null,1));
    _columnsOperations.put("quantity",new TableColumn("quantity","REAL",true,0,null,1));
    _columnsOperations.put("type",new TableColumn("type","TEXT",true,0,null,1));
    _columnsOperations.put("date",new TableColumn("date","TEXT",true,0,null,1));
    _columnsOperations.put("price",new TableColumn("price","REAL",true,0,null,1));
    _columnsOperations.put("total",new TableColumn("total","REAL",true,0,null,1));
    _columnsOperations.put("customer",new TableColumn("customer","TEXT",false,0,null,1));
    _columnsOperations.put("remainingQuantity",new TableColumn("remainingQuantity","REAL",false,0,null,1));
    _columnsOperations.put("isSynced",new TableColumn("isSynced","INTEGER",true,0,null,1));
    final Set _foreignKeysOperations=new LinkedHashSet();
    final Set _indicesOperations=new LinkedHashSet();
    final TableDefinition _infoOperations=new TableDefinition("operations",_columnsOperations,_foreignKeysOperations,_indicesOperations);
    final TableDefinition _existingOperations=TableReader.read(connection,"operations");
    if(!_infoOperations.equals(_existingOperations)) {
      return new SchemaCheckResult(false,"operations(com.seltezo.control.data.db.OperationEntity).\n Expected:\n"+_infoOperations+"\n"+" Found:\n"+_existingOperations);
    }
    // local_document_folders is the first table here whose expected definition includes indices.
    // Each entry matches its CREATE INDEX statement in onStart by name, uniqueness, column list
    // and order.
    final Map _columnsLocalDocumentFolders=new LinkedHashMap();
    _columnsLocalDocumentFolders.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsLocalDocumentFolders.put("orgId",new TableColumn("orgId","TEXT",true,0,null,1));
    _columnsLocalDocumentFolders.put("name",new TableColumn("name","TEXT",true,0,null,1));
    _columnsLocalDocumentFolders.put("createdAt",new TableColumn("createdAt","INTEGER",true,0,null,1));
    _columnsLocalDocumentFolders.put("parentId",new TableColumn("parentId","INTEGER",true,0,null,1));
    final Set _foreignKeysLocalDocumentFolders=new LinkedHashSet();
    final Set _indicesLocalDocumentFolders=new LinkedHashSet();
    // The true flag marks the index unique. Its columns are listed as orgId, parentId, name, each
    // ascending, in the same order as the SQL.
    _indicesLocalDocumentFolders.add(new TableIndex("index_local_document_folders_orgId_parentId_name",true,ListUtils.fromArray(new String[] {"orgId","parentId","name"}),ListUtils.fromArray(new String[] {"ASC","ASC","ASC"})));
    // ListUtils.single wraps one value, for a single-column index. The false flag matches the
    // plain CREATE INDEX.
    _indicesLocalDocumentFolders.add(new TableIndex("index_local_document_folders_parentId",false,ListUtils.single("parentId"),ListUtils.single("ASC")));
    final TableDefinition _infoLocalDocumentFolders=new TableDefinition("local_document_folders",_columnsLocalDocumentFolders,_foreignKeysLocalDocumentFolders,_indicesLocalDocumentFolders);
    final TableDefinition _existingLocalDocumentFolders=TableReader.read(connection,"local_document_folders");
    if(!_infoLocalDocumentFolders.equals(_existingLocalDocumentFolders)) {
      return new SchemaCheckResult(false,"local_document_folders(com.seltezo.control.data.db.LocalDocumentFolderEntity).\n Expected:\n"+_infoLocalDocumentFolders+"\n"+" Found:\n"+_existingLocalDocumentFolders);
    }
    final Map _columnsLocalDocumentFiles=new LinkedHashMap();
    _columnsLocalDocumentFiles.put("id",new TableColumn("id","INTEGER",true,1,null,1));
    _columnsLocalDocumentFiles.put("folderId",new TableColumn("folderId","INTEGER",true,0,null,1));
    _columnsLocalDocumentFiles.put("orgId",new TableColumn("orgId","TEXT",true,0,null,1));
    _columnsLocalDocumentFiles.put("displayName",new TableColumn("displayName","TEXT",true,0,null,1));
    _columnsLocalDocumentFiles.put("mimeType",new TableColumn("mimeType","TEXT",true,0,null,1));
    _columnsLocalDocumentFiles.put("storedName",new TableColumn("storedName","TEXT",true,0,null,1));
    _columnsLocalDocumentFiles.put("sizeBytes",new TableColumn("sizeBytes","INTEGER",true,0,null,1));
    _columnsLocalDocumentFiles.put("createdAt",new TableColumn("createdAt","INTEGER",true,0,null,1));
    final Set _foreignKeysLocalDocumentFiles=new LinkedHashSet();
    // The arguments give the referenced table, the ON DELETE action CASCADE, the ON UPDATE action
    // NO ACTION, the local column folderId and the referenced column id. Together they match the
    // REFERENCES clause in onStart.
    _foreignKeysLocalDocumentFiles.add(new TableForeignKey("local_document_folders","CASCADE","NO ACTION",ListUtils.single("folderId"),ListUtils.single("id")));
    final Set _indicesLocalDocumentFiles=new LinkedHashSet();
    // Both local_document_files indices are single-column, ascending and not unique, matching the
    // two CREATE INDEX statements for the table.
    _indicesLocalDocumentFiles.add(new TableIndex("index_local_document_files_folderId",false,ListUtils.single("folderId"),ListUtils.single("ASC")));
    _indicesLocalDocumentFiles.add(new TableIndex("index_local_document_files_orgId",false,ListUtils.single("orgId"),ListUtils.single("ASC")));
    final TableDefinition _infoLocalDocumentFiles=new TableDefinition("local_document_files",_columnsLocalDocumentFiles,_foreignKeysLocalDocumentFiles,_indicesLocalDocumentFiles);
    final TableDefinition _existingLocalDocumentFiles=TableReader.read(connection,"local_document_files");
    if(!_infoLocalDocumentFiles.equals(_existingLocalDocumentFiles)) {
      return new SchemaCheckResult(false,"local_document_files(com.seltezo.control.data.db.LocalDocumentFileEntity).\n Expected:\n"+_infoLocalDocumentFiles+"\n"+" Found:\n"+_existingLocalDocumentFiles);
    }
    // Reached only when all eleven tables equal their expected definitions; the null message means
    // there is nothing to report.
    return new SchemaCheckResult(true,null);
  }
}
