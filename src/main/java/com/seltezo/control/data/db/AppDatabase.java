/*
 * Declares the Room database for schema version 30. The @Database annotation lists the sixteen
 * entity classes whose tables make up the schema. Each abstract method hands out one of fourteen
 * DAOs, which AppDatabase_Impl implements.
 */
package com.seltezo.control.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The version here has to match the version given to the open delegate in AppDatabase_Impl. If an
 * existing file has a lower version, opening it needs a migration registered on the builder or a
 * destructive fallback. exportSchema = false keeps Room from writing a schema JSON file.
 */
@Database(
        entities = {
                ProductEntity.class,
                OrganizationEntity.class,
                NotificationEntity.class,
                CounterpartyEntity.class,
                SyncActionEntity.class,
                TenderEntity.class,
                TaskEntity.class,
                WarehouseDocumentEntity.class,
                OperationEntity.class,
                ChatContactEntity.class,
                ChatMessageEntity.class,
                EdmDocumentEntity.class,
                BarcodeCatalogEntity.class,
                CustomerOrderEntity.class,
                ChatOutboxEntity.class,
                OrgUserEntity.class
        },
        version = 30,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {
    // In AppDatabase_Impl each accessor builds its DAO on the first call and returns that same
    // instance on every later call.
    public abstract ProductDao productDao();

    public abstract OrganizationDao organizationDao();

    public abstract OrgUserDao orgUserDao();

    public abstract NotificationDao notificationDao();

    public abstract CounterpartyDao counterpartyDao();

    public abstract OperationDao operationDao();

    public abstract SyncActionDao syncActionDao();

    public abstract TaskDao taskDao();

    public abstract WarehouseDocumentDao warehouseDocumentDao();

    public abstract TenderDao tenderDao();

    public abstract EdmDocumentDao edmDocumentDao();

    public abstract ChatDao chatDao();

    public abstract BarcodeCatalogDao barcodeCatalogDao();

    public abstract CustomerOrderDao customerOrderDao();
}
