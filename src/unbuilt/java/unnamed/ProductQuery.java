/*
 * Performs one of six operations chosen by op, using text and key as its two string arguments. Op
 * 0 stages a token and an optional user id on a SharedPreferences editor. Ops 1, 2 and 4 look up
 * one product row within an org by id, barcode or name and map it to a ProductEntity or null. Op 3
 * deletes a product, and any other op sets or clears a tender's mark. Each database branch
 * prepares, binds, steps and closes its statement in a finally block, so the statement is released
 * even on failure.
 */
package unnamed;

import android.content.SharedPreferences;

import com.seltezo.control.data.db.ProductEntity;

public final class ProductQuery implements ValueCallback {
    /**
     * Chooses the branch; any value other than 0 to 4 reaches the tender update.
     */
    public final int op;
    /**
     * First argument: the token for op 0, the org id for ops 1, 2 and 4, the product id for op 3,
     * and the mark otherwise.
     */
    public final String text;
    /**
     * Second argument: the user id for op 0, the product id, barcode or name for ops 1, 2 and 4,
     * the org id for op 3, and the tender id otherwise.
     */
    public final String key;

    public ProductQuery(int op, String text, String key) {
        this.op = op;
        this.text = text;
        this.key = key;
    }


    /**
     * The argument must be a SharedPreferences.Editor for op 0 and a Database for every other op;
     * a mismatch fails the cast.
     */
    @Override
    public final Object invoke(Object _this__useResult) {
        switch (this.op) {
            case 0: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) _this__useResult;
                // getClass serves as a null check, so a null editor throws NullPointerException
                // before anything is put.
                editor.getClass();
                editor.putString("auth_token", this.text);
                String userId = this.key;
                // user_id is put only when a user id is given; a null key leaves any stored
                // user_id unchanged.
                if (userId != null) {
                    editor.putString("user_id", userId);
                }
                // The values are only put on the editor here; nothing in this branch commits or
                // applies them.
                return VoidResult.INSTANCE;
            }

            case 1: {
                Database __db = (Database) _this__useResult;
                String orgId = this.text;
                String id = this.key;

                __db.getClass();
                // LIMIT 1 with no ORDER BY: if several rows match, the database chooses which one
                // comes back.
                PreparedStatementWrapper _stmt = __db.prepare("SELECT * FROM products WHERE orgId = ? AND id = ? LIMIT 1");
                try {
                    // Parameters follow placeholder order: org id first, product id second.
                    _stmt.bindText(1, orgId);
                    _stmt.bindText(2, id);
                    // Positions are found by column name once per call, so the mapping does not
                    // depend on the table's column order.
                    int _columnIndexOfId = CursorUtil.columnIndexOf(_stmt, "id");
                    int _columnIndexOfOrgId = CursorUtil.columnIndexOf(_stmt, "orgId");
                    int _columnIndexOfName = CursorUtil.columnIndexOf(_stmt, "name");
                    int _columnIndexOfStock = CursorUtil.columnIndexOf(_stmt, "stock");
                    int _columnIndexOfBuyPrice = CursorUtil.columnIndexOf(_stmt, "buyPrice");
                    int _columnIndexOfSellPrice = CursorUtil.columnIndexOf(_stmt, "sellPrice");
                    int _columnIndexOfVatPercent = CursorUtil.columnIndexOf(_stmt, "vatPercent");
                    int _columnIndexOfSupplier = CursorUtil.columnIndexOf(_stmt, "supplier");
                    int _columnIndexOfIsLocked = CursorUtil.columnIndexOf(_stmt, "isLocked");
                    int _columnIndexOfImage = CursorUtil.columnIndexOf(_stmt, "image");
                    int _columnIndexOfBarcode = CursorUtil.columnIndexOf(_stmt, "barcode");
                    int _columnIndexOfMinStock = CursorUtil.columnIndexOf(_stmt, "minStock");
                    Object _result = null;
                    // No matching row leaves _result null, which is what this branch returns.
                    if (_stmt.step()) {
                        String _tmpId = _stmt.getText(_columnIndexOfId);
                        String _tmpOrgId = _stmt.getText(_columnIndexOfOrgId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        // stock is read as a double and narrowed to float, keeping about seven
                        // significant digits.
                        float _tmpStock = (float)(_stmt.getDouble(_columnIndexOfStock));
                        // Prices are read as long values with no conversion.
                        long _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice);
                        long _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice);
                        // vatPercent is read as a long and narrowed to int; values within int
                        // range pass unchanged.
                        int _tmpVatPercent = (int) (_stmt.getLong(_columnIndexOfVatPercent));
                        String _tmpSupplier;
                        // supplier, image and barcode may be SQL NULL, so each is tested with
                        // isNull before getText; id, org id and name are read directly.
                        if (_stmt.isNull(_columnIndexOfSupplier)) {
                            _tmpSupplier = null;
                        } else {
                            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier);
                        }
                        boolean _tmpIsLocked;
                        int _tmp = (int) (_stmt.getLong(_columnIndexOfIsLocked));
                        // Stored as an integer: 0 maps to false, and any other value, such as 1 or
                        // 2, maps to true.
                        _tmpIsLocked = _tmp != 0;
                        String _tmpImage;
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage);
                        }
                        String _tmpBarcode;
                        if (_stmt.isNull(_columnIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
                        }
                        float _tmpMinStock = (float)(_stmt.getDouble(_columnIndexOfMinStock));
                        // Argument order here must match the ProductEntity constructor: id, org
                        // id, name, stock, buy price, sell price, VAT percent, supplier, locked
                        // flag, image, barcode, minimum stock.
                        _result = new ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock);
                    }
                    return _result;
                } finally {
                    // Runs on every exit, including exceptions while binding or decoding, so the
                    // statement is never left open.
                    _stmt.close();
                }
            }

            case 2: {
                Database __db = (Database) _this__useResult;
                String orgId = this.text;
                String barcode = this.key;

                __db.getClass();
                // Same lookup and row mapping as op 1, but keyed on barcode within the org instead
                // of id.
                PreparedStatementWrapper _stmt = __db.prepare("SELECT * FROM products WHERE orgId = ? AND barcode = ? LIMIT 1");
                try {
                    _stmt.bindText(1, orgId);
                    // Binds key as the barcode; the query matches only rows whose barcode equals
                    // it.
                    _stmt.bindText(2, barcode);
                    int _columnIndexOfId = CursorUtil.columnIndexOf(_stmt, "id");
                    int _columnIndexOfOrgId = CursorUtil.columnIndexOf(_stmt, "orgId");
                    int _columnIndexOfName = CursorUtil.columnIndexOf(_stmt, "name");
                    int _columnIndexOfStock = CursorUtil.columnIndexOf(_stmt, "stock");
                    int _columnIndexOfBuyPrice = CursorUtil.columnIndexOf(_stmt, "buyPrice");
                    int _columnIndexOfSellPrice = CursorUtil.columnIndexOf(_stmt, "sellPrice");
                    int _columnIndexOfVatPercent = CursorUtil.columnIndexOf(_stmt, "vatPercent");
                    int _columnIndexOfSupplier = CursorUtil.columnIndexOf(_stmt, "supplier");
                    int _columnIndexOfIsLocked = CursorUtil.columnIndexOf(_stmt, "isLocked");
                    int _columnIndexOfImage = CursorUtil.columnIndexOf(_stmt, "image");
                    int _columnIndexOfBarcode = CursorUtil.columnIndexOf(_stmt, "barcode");
                    int _columnIndexOfMinStock = CursorUtil.columnIndexOf(_stmt, "minStock");
                    Object _result = null;
                    // As in op 1, no match gives null rather than an exception.
                    if (_stmt.step()) {
                        String _tmpId = _stmt.getText(_columnIndexOfId);
                        String _tmpOrgId = _stmt.getText(_columnIndexOfOrgId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        float _tmpStock = (float)(_stmt.getDouble(_columnIndexOfStock));
                        long _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice);
                        long _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice);
                        int _tmpVatPercent = (int) (_stmt.getLong(_columnIndexOfVatPercent));
                        String _tmpSupplier;
                        if (_stmt.isNull(_columnIndexOfSupplier)) {
                            _tmpSupplier = null;
                        } else {
                            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier);
                        }
                        boolean _tmpIsLocked;
                        int _tmp = (int) (_stmt.getLong(_columnIndexOfIsLocked));
                        _tmpIsLocked = _tmp != 0;
                        String _tmpImage;
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage);
                        }
                        String _tmpBarcode;
                        if (_stmt.isNull(_columnIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
                        }
                        float _tmpMinStock = (float)(_stmt.getDouble(_columnIndexOfMinStock));
                        _result = new ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

            case 3: {
                Database __db = (Database) _this__useResult;
                String id = this.text;
                String orgId = this.key;

                __db.getClass();
                // Argument order is reversed from the lookups: text is the product id and key is
                // the org id, and both must match for a row to be deleted.
                PreparedStatementWrapper _stmt = __db.prepare("DELETE FROM products WHERE id = ? AND orgId = ?");
                try {
                    _stmt.bindText(1, id);
                    _stmt.bindText(2, orgId);
                    // One step executes the delete; a pair with no matching row deletes nothing
                    // and raises no error.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Returns VoidResult.INSTANCE so the write branches still hand back a non-null
                // value.
                VoidResult _tmp = VoidResult.INSTANCE;
                return _tmp;
            }

            case 4: {
                Database __db = (Database) _this__useResult;
                String orgId = this.text;
                String name = this.key;

                __db.getClass();
                // Lookup by exact product name within the org; with LIMIT 1, duplicate names still
                // yield a single entity.
                PreparedStatementWrapper _stmt = __db.prepare("SELECT * FROM products WHERE orgId = ? AND name = ? LIMIT 1");
                try {
                    _stmt.bindText(1, orgId);
                    _stmt.bindText(2, name);
                    int _columnIndexOfId = CursorUtil.columnIndexOf(_stmt, "id");
                    int _columnIndexOfOrgId = CursorUtil.columnIndexOf(_stmt, "orgId");
                    int _columnIndexOfName = CursorUtil.columnIndexOf(_stmt, "name");
                    int _columnIndexOfStock = CursorUtil.columnIndexOf(_stmt, "stock");
                    int _columnIndexOfBuyPrice = CursorUtil.columnIndexOf(_stmt, "buyPrice");
                    int _columnIndexOfSellPrice = CursorUtil.columnIndexOf(_stmt, "sellPrice");
                    int _columnIndexOfVatPercent = CursorUtil.columnIndexOf(_stmt, "vatPercent");
                    int _columnIndexOfSupplier = CursorUtil.columnIndexOf(_stmt, "supplier");
                    int _columnIndexOfIsLocked = CursorUtil.columnIndexOf(_stmt, "isLocked");
                    int _columnIndexOfImage = CursorUtil.columnIndexOf(_stmt, "image");
                    int _columnIndexOfBarcode = CursorUtil.columnIndexOf(_stmt, "barcode");
                    int _columnIndexOfMinStock = CursorUtil.columnIndexOf(_stmt, "minStock");
                    Object _result = null;
                    // Decoding below is the same as in op 1: nullable columns go through isNull,
                    // and isLocked maps nonzero to true.
                    if (_stmt.step()) {
                        String _tmpId = _stmt.getText(_columnIndexOfId);
                        String _tmpOrgId = _stmt.getText(_columnIndexOfOrgId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        float _tmpStock = (float)(_stmt.getDouble(_columnIndexOfStock));
                        long _tmpBuyPrice = _stmt.getLong(_columnIndexOfBuyPrice);
                        long _tmpSellPrice = _stmt.getLong(_columnIndexOfSellPrice);
                        int _tmpVatPercent = (int) (_stmt.getLong(_columnIndexOfVatPercent));
                        String _tmpSupplier;
                        if (_stmt.isNull(_columnIndexOfSupplier)) {
                            _tmpSupplier = null;
                        } else {
                            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier);
                        }
                        boolean _tmpIsLocked;
                        int _tmp = (int) (_stmt.getLong(_columnIndexOfIsLocked));
                        _tmpIsLocked = _tmp != 0;
                        String _tmpImage;
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage);
                        }
                        String _tmpBarcode;
                        if (_stmt.isNull(_columnIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
                        }
                        float _tmpMinStock = (float)(_stmt.getDouble(_columnIndexOfMinStock));
                        _result = new ProductEntity(_tmpId,_tmpOrgId,_tmpName,_tmpStock,_tmpBuyPrice,_tmpSellPrice,_tmpVatPercent,_tmpSupplier,_tmpIsLocked,_tmpImage,_tmpBarcode,_tmpMinStock);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

            default: {
                // Reached by every op outside 0 to 4, so a new op value needs its own case or it
                // will update tenders.
                Database __db = (Database) _this__useResult;
                String mark = this.text;
                String id = this.key;

                __db.getClass();
                PreparedStatementWrapper _stmt = __db.prepare("UPDATE tenders SET mark = ? WHERE id = ?");
                try {
                    // A null mark is bound as SQL NULL, clearing the column, rather than passed to
                    // bindText.
                    if (mark == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, mark);
                    }
                    // key is the tender id; an id with no row updates nothing.
                    _stmt.bindText(2, id);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Like the delete branch, returns VoidResult.INSTANCE after the statement is
                // closed.
                VoidResult _tmp = VoidResult.INSTANCE;
                return _tmp;
            }
        }
    }
}
