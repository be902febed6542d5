package com.seltezo.control.data.db;

import unnamed.AppDatabase2;
import unnamed.CoroutineContextHolder;
import unnamed.CounterpartyDao;
import unnamed.DatabaseHolder;
import unnamed.FolderDao;
import unnamed.NotificationDao;
import unnamed.OperationDao;
import unnamed.ProductDao;
import unnamed.ProductLookup;
import unnamed.SyncActionDao;
import unnamed.SyncQueue;

/**
 * Each method returns one DAO. The subclass decides how each DAO is created and whether it is
 * reused.
 */
public abstract class AppDatabase extends CoroutineContextHolder {
    public abstract ProductDao productDao();

    public abstract ProductLookup organizationDao();

    public abstract NotificationDao notificationDao();

    public abstract CounterpartyDao counterpartyDao();

    public abstract SyncQueue operationDao();

    public abstract SyncActionDao syncActionDao();

    public abstract AppDatabase2 taskDao();

    public abstract OperationDao localDocumentDao();

    public abstract DatabaseHolder warehouseDocumentDao();

    public abstract FolderDao tenderDao();
}
