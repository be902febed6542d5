package com.seltezo.control.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppDatabase2;
import unnamed.CallbackBase;
import unnamed.ClassRefs;
import unnamed.Collections2;
import unnamed.CounterpartyDao;
import unnamed.DaoHolderFactory;
import unnamed.DatabaseHolder;
import unnamed.DatabaseSchemaCallback;
import unnamed.FolderDao;
import unnamed.NotificationDao;
import unnamed.OperationDao;
import unnamed.ProductDao;
import unnamed.ProductLookup;
import unnamed.SyncActionDao;
import unnamed.SyncQueue;
import unnamed.SynchronizedLazy;
import unnamed.TableSchema;

/**
 * Every DAO accessor casts its holder's value to its own return type, so the index given to
 * DaoHolderFactory in that holder must produce that type, or the call throws ClassCastException.
 * Indexes 0 to 9 are each used once.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each holder is created with the database, but its DAO is only built through the holder's
     * getValue. Any new DAO needs an unused index here and a matching accessor below.
     */
    public final SynchronizedLazy organizationDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 0));
    public final SynchronizedLazy productDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 1));
    public final SynchronizedLazy notificationDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 2));
    public final SynchronizedLazy counterpartyDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 3));
    public final SynchronizedLazy operationDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 4));
    public final SynchronizedLazy syncActionDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 5));
    public final SynchronizedLazy taskDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 6));
    public final SynchronizedLazy localDocumentDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 7));
    public final SynchronizedLazy warehouseDocumentDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 8));
    public final SynchronizedLazy tenderDaoHolder = new SynchronizedLazy(new DaoHolderFactory(this, 9));

    @Override
    public final TableSchema createTableSchema() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Eleven table names for ten DAOs, because local_document_folders and local_document_files
        // are listed separately. Both maps are passed in empty.
        return new TableSchema(this, linkedHashMap, linkedHashMap2, "products", "organizations", "notifications", "counterparties", "sync_actions", "tenders", "tasks", "warehouse_documents", "operations", "local_document_folders", "local_document_files");
    }

    @Override
    public final CallbackBase createCallback() {
        return new DatabaseSchemaCallback(this);
    }

    @Override
    public final List createList(LinkedHashMap linkedHashMap) {
        // The map argument is not read. Each call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public final Set createSet() {
        // Each call returns a new empty set. LinkedHashSet keeps insertion order.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap createDaoClassMap() {
        // There is one key per DAO type, each mapped to Collections2.EMPTY. The keys follow the
        // holder index order from 0 to 9, and LinkedHashMap keeps that order.
        LinkedHashMap map = new LinkedHashMap();
        map.put(ClassRefs.keyOf(ProductLookup.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(ProductDao.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(NotificationDao.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(CounterpartyDao.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(SyncQueue.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(SyncActionDao.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(AppDatabase2.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(OperationDao.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(DatabaseHolder.class), Collections2.EMPTY);
        map.put(ClassRefs.keyOf(FolderDao.class), Collections2.EMPTY);
        return map;
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final ProductDao productDao() {
        return (ProductDao) this.productDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final ProductLookup organizationDao() {
        return (ProductLookup) this.organizationDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final SyncQueue operationDao() {
        return (SyncQueue) this.operationDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final AppDatabase2 taskDao() {
        return (AppDatabase2) this.taskDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final SyncActionDao syncActionDao() {
        return (SyncActionDao) this.syncActionDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final DatabaseHolder warehouseDocumentDao() {
        return (DatabaseHolder) this.warehouseDocumentDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final CounterpartyDao counterpartyDao() {
        return (CounterpartyDao) this.counterpartyDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final FolderDao tenderDao() {
        return (FolderDao) this.tenderDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final NotificationDao notificationDao() {
        return (NotificationDao) this.notificationDaoHolder.getValue();
    }

    @Override // com.seltezo.control.data.db.AppDatabase
    public final OperationDao localDocumentDao() {
        return (OperationDao) this.localDocumentDaoHolder.getValue();
    }
}
