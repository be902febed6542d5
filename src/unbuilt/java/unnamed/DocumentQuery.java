/*
 * Runs one of seven fixed statements against the Database passed to invoke, chosen by op, with id
 * as the only bound parameter. Ops 0, 1 and 5 fetch a single row by id from the local document
 * files, local document folders and warehouse documents tables and map it to an entity or null. Op
 * 2 counts a folder's files, op 3 lists them, op 4 bumps a sync action's attempt count, and any
 * other op deletes a warehouse document. Every branch closes its statement in a finally block, so
 * it is released even when reading throws.
 */
package unnamed;

import com.seltezo.control.data.db.LocalDocumentFileEntity;
import com.seltezo.control.data.db.LocalDocumentFolderEntity;
import com.seltezo.control.data.db.WarehouseDocumentEntity;

import java.util.ArrayList;

public final class DocumentQuery implements ValueCallback {
    /**
     * Selects the branch in invoke; values outside 0 to 5, including negatives, reach the delete
     * branch.
     */
    public final int op;
    /**
     * Row id for ops 0, 1, 4, 5 and the default, or folder id for ops 2 and 3.
     */
    public final long id;

    public DocumentQuery(int op, long id) {
        this.op = op;
        this.id = id;
    }

    /**
     * The argument must be a Database in every branch; anything else fails the cast with
     * ClassCastException. The return is an entity or null, a boxed int, a list, or
     * VoidResult.INSTANCE, depending on op.
     */
    @Override
    public final Object invoke(Object _this__useResult) {
        switch (this.op) {
            case 0: {
                Database database = (Database) _this__useResult;
                long id = this.id;

                // Null check on the database; a null argument throws NullPointerException before
                // any statement is prepared.
                database.getClass();
                PreparedStatementWrapper _stmt = database.prepare("SELECT * FROM local_document_files WHERE id = ? LIMIT 1");
                try {
                    // Binds id to the single placeholder; binding has to happen before the first
                    // step.
                    _stmt.bindLong(1, id);
                    // Column positions are looked up by name once, so the mapping holds whatever
                    // order SELECT * returns the columns in.
                    int _columnIndexOfId = CursorUtil.columnIndexOf(_stmt, "id");
                    int _columnIndexOfFolderId = CursorUtil.columnIndexOf(_stmt, "folderId");
                    int _columnIndexOfOrgId = CursorUtil.columnIndexOf(_stmt, "orgId");
                    int _columnIndexOfDisplayName = CursorUtil.columnIndexOf(_stmt, "displayName");
                    int _columnIndexOfMimeType = CursorUtil.columnIndexOf(_stmt, "mimeType");
                    int _columnIndexOfStoredName = CursorUtil.columnIndexOf(_stmt, "storedName");
                    int _columnIndexOfSizeBytes = CursorUtil.columnIndexOf(_stmt, "sizeBytes");
                    int _columnIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "createdAt");
                    LocalDocumentFileEntity _result = null;
                    // LIMIT 1 means at most one row; with no match, step returns false and the
                    // method returns null.
                    if (_stmt.step()) {
                        long _tmpId = _stmt.getLong(_columnIndexOfId);
                        long _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId);
                        String _tmpOrgId = _stmt.getText(_columnIndexOfOrgId);
                        String _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
                        String _tmpMimeType = _stmt.getText(_columnIndexOfMimeType);
                        String _tmpStoredName = _stmt.getText(_columnIndexOfStoredName);
                        long _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
                        long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                        _result = new LocalDocumentFileEntity(_tmpId,_tmpFolderId,_tmpOrgId,_tmpDisplayName,_tmpMimeType,_tmpStoredName,_tmpSizeBytes,_tmpCreatedAt);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the statement both on the normal return and on
                    // any exception from binding or reading.
                    _stmt.close();
                }
            }

            case 1: {
                Database database = (Database) _this__useResult;
                long id = this.id;

                database.getClass();
                // Same single-row pattern as op 0, for folders; returns null when no folder has
                // this id.
                PreparedStatementWrapper _stmt = database.prepare("SELECT * FROM local_document_folders WHERE id = ? LIMIT 1");
                try {
                    _stmt.bindLong(1, id);
                    int _columnIndexOfId = CursorUtil.columnIndexOf(_stmt, "id");
                    int _columnIndexOfOrgId = CursorUtil.columnIndexOf(_stmt, "orgId");
                    int _columnIndexOfName = CursorUtil.columnIndexOf(_stmt, "name");
                    int _columnIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "createdAt");
                    int _columnIndexOfParentId = CursorUtil.columnIndexOf(_stmt, "parentId");
                    LocalDocumentFolderEntity _result = null;
                    if (_stmt.step()) {
                        long _tmpId = _stmt.getLong(_columnIndexOfId);
                        String _tmpOrgId = _stmt.getText(_columnIndexOfOrgId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                        long _tmpParentId = _stmt.getLong(_columnIndexOfParentId);
                        _result = new LocalDocumentFolderEntity(_tmpId,_tmpOrgId,_tmpName,_tmpCreatedAt,_tmpParentId);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

            case 2: {
                Database database = (Database) _this__useResult;
                long folderId = this.id;

                database.getClass();
                // COUNT(*) always yields exactly one row, even for a folder with no files, in
                // which case the count is 0.
                PreparedStatementWrapper _stmt = database.prepare("SELECT COUNT(*) FROM local_document_files WHERE folderId = ?");
                try {
                    _stmt.bindLong(1, folderId);
                    // Starts at 0 so that a statement returning no row still yields 0.
                    int _result = 0;
                    if (_stmt.step()) {
                        // Index 0 is the only result column, the count itself. It is read as a
                        // long and narrowed to int, which keeps counts up to 2147483647 unchanged.
                        long _tmp = _stmt.getLong(0);
                        _result = (int) (_tmp);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

            case 3: {
                Database database = (Database) _this__useResult;
                long folderId = this.id;

                database.getClass();
                // No LIMIT: every file in the folder is mapped, in the order the database returns
                // them.
                PreparedStatementWrapper _stmt = database.prepare("SELECT * FROM local_document_files WHERE folderId = ?");
                try {
                    _stmt.bindLong(1, folderId);
                    int _columnIndexOfId = CursorUtil.columnIndexOf(_stmt, "id");
                    int _columnIndexOfFolderId = CursorUtil.columnIndexOf(_stmt, "folderId");
                    int _columnIndexOfOrgId = CursorUtil.columnIndexOf(_stmt, "orgId");
                    int _columnIndexOfDisplayName = CursorUtil.columnIndexOf(_stmt, "displayName");
                    int _columnIndexOfMimeType = CursorUtil.columnIndexOf(_stmt, "mimeType");
                    int _columnIndexOfStoredName = CursorUtil.columnIndexOf(_stmt, "storedName");
                    int _columnIndexOfSizeBytes = CursorUtil.columnIndexOf(_stmt, "sizeBytes");
                    int _columnIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "createdAt");
                    // A new list is built on each call; a folder with no files gives an empty
                    // list, never null.
                    final ArrayList<LocalDocumentFileEntity> _result = new ArrayList<LocalDocumentFileEntity>();
                    // Each step moves to the next matching row until none remain.
                    while (_stmt.step()) {
                        final long _tmpId = _stmt.getLong(_columnIndexOfId);
                        final long _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId);
                        final String _tmpOrgId = _stmt.getText(_columnIndexOfOrgId);
                        final String _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
                        final String _tmpMimeType = _stmt.getText(_columnIndexOfMimeType);
                        final String _tmpStoredName = _stmt.getText(_columnIndexOfStoredName);
                        final long _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
                        final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                        _result.add(new LocalDocumentFileEntity(_tmpId,_tmpFolderId,_tmpOrgId,_tmpDisplayName,_tmpMimeType,_tmpStoredName,_tmpSizeBytes,_tmpCreatedAt));
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

            case 4: {
                Database database = (Database) _this__useResult;
                long id = this.id;

                database.getClass();
                // Increments the counter inside SQL, so the current value never has to be read
                // first; an id with no row changes nothing and raises no error.
                PreparedStatementWrapper _stmt = database.prepare("UPDATE sync_actions SET attemptCount = attemptCount + 1 WHERE id = ?");
                try {
                    _stmt.bindLong(1, id);
                    // A single step executes the update; its boolean result is not needed because
                    // UPDATE returns no rows.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Write branches return VoidResult.INSTANCE so that invoke always hands back a
                // non-null value for them.
                VoidResult _tmp = VoidResult.INSTANCE;
                return _tmp;
            }

            case 5: {
                Database database = (Database) _this__useResult;
                long id = this.id;

                database.getClass();
                // Same single-row pattern as op 0, against warehouse documents, with twelve mapped
                // columns.
                PreparedStatementWrapper _stmt = database.prepare("SELECT * FROM warehouse_documents WHERE id = ? LIMIT 1");
                try {
                    _stmt.bindLong(1, id);
                    int _columnIndexOfId = CursorUtil.columnIndexOf(_stmt, "id");
                    int _columnIndexOfOrgId = CursorUtil.columnIndexOf(_stmt, "orgId");
                    int _columnIndexOfDocType = CursorUtil.columnIndexOf(_stmt, "docType");
                    int _columnIndexOfStatus = CursorUtil.columnIndexOf(_stmt, "status");
                    int _columnIndexOfDocumentNumber = CursorUtil.columnIndexOf(_stmt, "documentNumber");
                    int _columnIndexOfDocumentDate = CursorUtil.columnIndexOf(_stmt, "documentDate");
                    int _columnIndexOfCounterpartyJson = CursorUtil.columnIndexOf(_stmt, "counterpartyJson");
                    int _columnIndexOfItemsJson = CursorUtil.columnIndexOf(_stmt, "itemsJson");
                    int _columnIndexOfTotalAmount = CursorUtil.columnIndexOf(_stmt, "totalAmount");
                    int _columnIndexOfOperationRef = CursorUtil.columnIndexOf(_stmt, "operationRef");
                    int _columnIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "createdAt");
                    int _columnIndexOfUpdatedAt = CursorUtil.columnIndexOf(_stmt, "updatedAt");
                    WarehouseDocumentEntity _result = null;
                    if (_stmt.step()) {
                        final long _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpOrgId = _stmt.getText(_columnIndexOfOrgId);
                        final String _tmpDocType = _stmt.getText(_columnIndexOfDocType);
                        final String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                        final String _tmpDocumentNumber = _stmt.getText(_columnIndexOfDocumentNumber);
                        final String _tmpDocumentDate = _stmt.getText(_columnIndexOfDocumentDate);
                        final String _tmpCounterpartyJson = _stmt.getText(_columnIndexOfCounterpartyJson);
                        final String _tmpItemsJson = _stmt.getText(_columnIndexOfItemsJson);
                        // totalAmount is read as a double and narrowed to float, which keeps about
                        // seven significant digits; for example, 16777217.0 becomes 16777216.0.
                        final float _tmpTotalAmount = (float)(_stmt.getDouble(_columnIndexOfTotalAmount));
                        final String _tmpOperationRef;
                        // operationRef is the only column in this branch checked with isNull, so a
                        // SQL NULL there becomes a Java null instead of being read as text.
                        if (_stmt.isNull(_columnIndexOfOperationRef)) {
                            _tmpOperationRef = null;
                        } else {
                            _tmpOperationRef = _stmt.getText(_columnIndexOfOperationRef);
                        }
                        final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                        final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                        _result = new WarehouseDocumentEntity(_tmpId,_tmpOrgId,_tmpDocType,_tmpStatus,_tmpDocumentNumber,_tmpDocumentDate,_tmpCounterpartyJson,_tmpItemsJson,_tmpTotalAmount,_tmpOperationRef,_tmpCreatedAt,_tmpUpdatedAt);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

            // Reached by every op not listed above, so any new op value needs its own case before
            // this branch or it will delete by id.
            default: {
                Database database = (Database) _this__useResult;
                long id = this.id;

                database.getClass();
                // Deletes only the rows with this id; an id with no row is not an error.
                PreparedStatementWrapper _stmt = database.prepare("DELETE FROM warehouse_documents WHERE id = ?");
                try {
                    _stmt.bindLong(1, id);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                VoidResult _tmp = VoidResult.INSTANCE;
                return _tmp;
            }
        }
    }
}
