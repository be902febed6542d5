/*
 * Applies one of many single-field updates chosen by an integer, using a string as the new value,
 * the search text or the filter. The type of state that invoke receives depends on the id: a
 * SharedPreferences.Editor for 0, a CounterpartyFormState for 1 to 9 and an EdmRequisitesForm for
 * 10 to 18. It is a database connection for 19 to 22, a FormState for 23 to 27, and an
 * OrganizationFormState for 28 and every other value. Form branches return the result of
 * copy$default, while database branches run one query filtered by the string and return the rows
 * or a count.
 */
package unnamed;

import android.content.SharedPreferences;

import com.seltezo.control.data.db.LocalDocumentFileEntity;
import com.seltezo.control.data.db.LocalDocumentFolderEntity;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.Product;

import java.util.ArrayList;
import java.util.List;

public final class StateUpdateAction implements kr1 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28 falls through to the default branch,
     * so no id is rejected.
     */
    public final int actionId;
    /**
     * Depending on actionId, this is the value written, the search text, text filtered down to
     * digits, or the orgId bound into the SQL.
     */
    public final String query;

    public StateUpdateAction(String query, int actionId) {
        this.actionId = actionId;
        this.query = query;
    }

    @Override
    public final Object invoke(Object state) {
        List counterparties;
        List products;
        switch (this.actionId) {
            case 0:
                ((SharedPreferences.Editor) state).putString("app_theme", this.query);
                return v05.a;
            case 1: {
                String search = this.query;
                // An empty search skips filtering and stores he1.K as the product list.
                if (search.length() >= 1) {
                    Iterable allProducts = ((CounterpartyFormState) state).getProducts();
                    ArrayList matches = new ArrayList();
                    for (Object product : allProducts) {
                        // Keeps each product whose name passes lh4.w together with the search text
                        // and the flag true, in the original order.
                        if (lh4.w(((Product) product).getName(), search, true)) {
                            matches.add(product);
                        }
                    }
                    // The matches are given to zg0.Q with the count 10 to form the stored list;
                    // case 2 passes 5 for counterparties instead.
                    products = zg0.Q(matches, 10);
                } else {
                    products = he1.K;
                }
                // Each set bit in the mask keeps that parameter's current value. 16769015 is 24
                // one-bits minus 8200 = 2^13 + 2^3, so only position 3 (products) and position 13
                // (search) take the new values.
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, products, null, null, null, null, null, null, null, null, null, search, null, null, null, null, null, false, false, null, 16769015);
            }
            case 2: {
                String search = this.query;
                if (search.length() >= 1) {
                    Iterable allCounterparties = ((CounterpartyFormState) state).getCounterparties();
                    ArrayList matches = new ArrayList();
                    for (Object counterparty : allCounterparties) {
                        if (lh4.w(((Counterparty) counterparty).getName(), search, true)) {
                            matches.add(counterparty);
                        }
                    }
                    // Same filter as case 1, but over counterparties and with 5 passed to zg0.Q.
                    counterparties = zg0.Q(matches, 5);
                } else {
                    counterparties = he1.K;
                }
                // 16777215 - 16776639 = 576 = 2^9 + 2^6, which frees only the counterparty list at
                // position 6 and the search text at position 9.
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, counterparties, null, null, search, null, null, null, null, null, null, null, null, null, false, false, null, 16776639);
            }
            case 3:
                // 16777215 - 16773119 = 4096 = 2^12, so only position 12 takes the query and every
                // other field keeps its value.
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, null, null, null, null, null, null, this.query, null, null, null, null, null, null, false, false, null, 16773119);
            case 4: {
                String input = this.query;
                // Keeps only the characters for which Character.isDigit is true, so "12 34-5"
                // becomes "12345"; non-ASCII Unicode digits also pass.
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int index = 0; index < length; index++) {
                    char c = input.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // The digits go through lh4.U with 12 and are stored at position 10, the only bit
                // cleared in 16776191 (1024 = 2^10).
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, null, null, null, null, lh4.U(12, digits.toString()), null, null, null, null, null, null, null, null, false, false, null, 16776191);
            }
            case 5:
                // Mask 16776959 clears bit 8 (256), matching the query at position 8.
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, null, null, this.query, null, null, null, null, null, null, null, null, null, null, false, false, null, 16776959);
            case 6:
                // Mask 16777087 clears bit 7 (128), matching position 7.
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, null, this.query, null, null, null, null, null, null, null, null, null, null, null, false, false, null, 16777087);
            case 7:
                // Mask 16760831 clears bit 14 (16384), matching position 14.
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this.query, null, null, null, null, false, false, null, 16760831);
            case 8:
                // Mask 16744447 clears bit 15 (32768), matching position 15.
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this.query, null, null, null, false, false, null, 16744447);
            case 9: {
                String input = this.query;
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int index = 0; index < length; index++) {
                    char c = input.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // Uses the same digit filter as case 4, but passes 9 to lh4.U and stores at
                // position 11 (the mask clears 2048 = 2^11).
                return CounterpartyFormState.copy$default((CounterpartyFormState) state, null, null, null, null, null, null, null, null, null, null, null, lh4.U(9, digits.toString()), null, null, null, null, null, null, null, false, false, null, 16775167);
            }
            case 10:
                // EdmRequisitesForm masks count down from 1023, the ten parameter bits. 1023 - 959
                // = 64 = 2^6, so only position 6 takes the query.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, null, null, null, null, this.query, null, null, null, 959);
            case 11: {
                String input = this.query;
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int index = 0; index < length; index++) {
                    char c = input.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // Unlike the CounterpartyFormState digit cases, these digits are stored unchanged,
                // with no lh4.U step; mask 1021 frees position 1.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, digits.toString(), null, null, null, null, null, null, null, null, 1021);
            }
            case 12:
                // 1023 - 991 = 32, which is bit 5, matching position 5.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, null, null, null, this.query, null, null, null, null, 991);
            case 13: {
                String input = this.query;
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int index = 0; index < length; index++) {
                    char c = input.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // Stores the digits unchanged at position 2 (1023 - 1019 = 4).
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, digits.toString(), null, null, null, null, null, null, null, 1019);
            }
            case 14:
                // 1023 - 1015 = 8, which is bit 3, matching position 3.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, null, this.query, null, null, null, null, null, null, 1015);
            case 15:
                // 1023 - 767 = 256, which is bit 8, matching position 8.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, null, null, null, null, null, null, this.query, null, 767);
            case 16:
                // 1023 - 895 = 128, which is bit 7, matching position 7.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, null, null, null, null, null, this.query, null, null, 895);
            case 17:
                // 1023 - 1007 = 16, which is bit 4, matching position 4.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, null, null, this.query, null, null, null, null, null, 1007);
            case 18:
                // 1023 - 511 = 512, which is bit 9, the last of the ten positions.
                return EdmRequisitesForm.copy$default((EdmRequisitesForm) state, null, null, null, null, null, null, null, null, null, this.query, 511);
            case 19: {
                j14 connection = (j14) state;
                // The query string is given to statement.M with index 1, for the single
                // placeholder, so only rows for that orgId come back; the SQL sets no order.
                p14 statement = connection.i0("SELECT * FROM local_document_files WHERE orgId = ?");
                try {
                    statement.M(1, this.query);
                    // Each column name is passed to if6.c once, before the row loop, and the
                    // result is reused for every row.
                    int idIndex = if6.c(statement, "id");
                    int folderIdIndex = if6.c(statement, "folderId");
                    int orgIdIndex = if6.c(statement, "orgId");
                    int displayNameIndex = if6.c(statement, "displayName");
                    int mimeTypeIndex = if6.c(statement, "mimeType");
                    int storedNameIndex = if6.c(statement, "storedName");
                    int sizeBytesIndex = if6.c(statement, "sizeBytes");
                    int createdAtIndex = if6.c(statement, "createdAt");
                    ArrayList files = new ArrayList();
                    // Reads rows while statement.Y returns true. An orgId with no rows gives an
                    // empty list, not null.
                    while (statement.Y()) {
                        files.add(new LocalDocumentFileEntity(statement.getLong(idIndex), statement.getLong(folderIdIndex), statement.n(orgIdIndex), statement.n(displayNameIndex), statement.n(mimeTypeIndex), statement.n(storedNameIndex), statement.getLong(sizeBytesIndex), statement.getLong(createdAtIndex)));
                    }
                    return files;
                } finally {
                    // Closing in finally releases the statement even if binding or reading a row
                    // throws.
                    statement.close();
                }
            }
            case 20: {
                j14 connection = (j14) state;
                // COLLATE NOCASE ignores ASCII letter case when sorting, so "alpha" comes before
                // "Beta".
                p14 statement = connection.i0("SELECT * FROM local_document_folders WHERE orgId = ? ORDER BY name COLLATE NOCASE");
                try {
                    statement.M(1, this.query);
                    int idIndex = if6.c(statement, "id");
                    int orgIdIndex = if6.c(statement, "orgId");
                    int nameIndex = if6.c(statement, "name");
                    int createdAtIndex = if6.c(statement, "createdAt");
                    int parentIdIndex = if6.c(statement, "parentId");
                    ArrayList folders = new ArrayList();
                    while (statement.Y()) {
                        folders.add(new LocalDocumentFolderEntity(statement.getLong(idIndex), statement.n(orgIdIndex), statement.n(nameIndex), statement.getLong(createdAtIndex), statement.getLong(parentIdIndex)));
                    }
                    return folders;
                } finally {
                    statement.close();
                }
            }
            case 21: {
                j14 connection = (j14) state;
                p14 statement = connection.i0("SELECT COUNT(*) FROM local_document_folders WHERE orgId = ?");
                try {
                    statement.M(1, this.query);
                    // If statement.Y reports no row, the count is 0; otherwise the first column is
                    // read as a long and narrowed to int.
                    return Integer.valueOf(statement.Y() ? (int) statement.getLong(0) : 0);
                } finally {
                    statement.close();
                }
            }
            case 22: {
                j14 connection = (j14) state;
                // Same query and row mapping as case 20, so both ids return the org's folders
                // sorted by name.
                p14 statement = connection.i0("SELECT * FROM local_document_folders WHERE orgId = ? ORDER BY name COLLATE NOCASE");
                try {
                    statement.M(1, this.query);
                    int idIndex = if6.c(statement, "id");
                    int orgIdIndex = if6.c(statement, "orgId");
                    int nameIndex = if6.c(statement, "name");
                    int createdAtIndex = if6.c(statement, "createdAt");
                    int parentIdIndex = if6.c(statement, "parentId");
                    ArrayList folders = new ArrayList();
                    while (statement.Y()) {
                        folders.add(new LocalDocumentFolderEntity(statement.getLong(idIndex), statement.n(orgIdIndex), statement.n(nameIndex), statement.getLong(createdAtIndex), statement.getLong(parentIdIndex)));
                    }
                    return folders;
                } finally {
                    statement.close();
                }
            }
            case 23: {
                String input = this.query;
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int index = 0; index < length; index++) {
                    char c = input.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // FormState masks count down from 63, the six bits. 61 clears bit 1, so the
                // digits, passed through lh4.U with 12, land at position 1.
                return FormState.copy$default((FormState) state, null, lh4.U(12, digits.toString()), null, null, null, null, 61);
            }
            case 24:
                // 63 - 31 = 32, which is bit 5, matching position 5.
                return FormState.copy$default((FormState) state, null, null, null, null, null, this.query, 31);
            case 25:
                // 62 clears only bit 0, so the query replaces the first parameter.
                return FormState.copy$default((FormState) state, this.query, null, null, null, null, null, 62);
            case 26:
                // 63 - 47 = 16, which is bit 4, matching position 4.
                return FormState.copy$default((FormState) state, null, null, null, null, this.query, null, 47);
            case 27:
                // 63 - 55 = 8, which is bit 3, matching position 3.
                return FormState.copy$default((FormState) state, null, null, null, this.query, null, null, 55);
            case 28:
                // Passes the query unchanged into an OrganizationFormState.
                return OrganizationFormState.copy$default((OrganizationFormState) state, null, null, null, null, null, null, false, null, null, null, null, this.query, null, null, null, null, null, null, 2093055);
            default: {
                // Reached for 29 and any other unmatched id. The digits go through lh4.U with 20
                // and into an OrganizationFormState.
                String input = this.query;
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int index = 0; index < length; index++) {
                    char c = input.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                return OrganizationFormState.copy$default((OrganizationFormState) state, null, null, null, null, null, null, false, null, null, null, lh4.U(20, digits.toString()), null, null, null, null, null, null, null, 2095103);
            }
        }
    }
}
