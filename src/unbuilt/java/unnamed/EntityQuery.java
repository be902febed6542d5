/*
 * Runs one database action against the SqlConnection passed to invoke, chosen by kind and
 * parameterised by id. Kinds 0 and 3 delete a single row and return Unit. Kinds 1, 2 and every
 * other value run a SELECT and map each row into an entity list. Every prepared statement is
 * closed in a finally block. Any throwable is rethrown unchanged and undeclared.
 */
package unnamed;

import com.seltezo.control.data.db.CounterpartyEntity;
import com.seltezo.control.data.db.OperationEntity;
import com.seltezo.control.data.db.TaskEntity;

import java.util.ArrayList;

public final class EntityQuery implements ValueCallback {
   /**
    * 0 deletes a counterparty, 1 lists counterparties, 2 lists operations, 3 deletes an
    * organization, and any other value lists tasks.
    */
   public final int kind;
   /**
    * Bound as the only ? parameter: a row id for the two deletes, an organization id for the three
    * queries.
    */
   public final int id;

   /**
    * Takes id before kind, the reverse of the field order, so swapped arguments silently run a
    * different statement.
    */
   public EntityQuery(int id, int kind) {
      this.kind = kind;
      this.id = id;
   }

   @Override
   public final Object invoke(Object arg) {
      // Wraps every branch so that casts, SQL errors and mapping failures all reach sneakyThrow.
      try {
         int kind = this.kind;
         Unit unit = Unit.INSTANCE;
         int id = this.id;
         switch (kind) {
            case 0: {
               SqlConnection connection = (SqlConnection)arg;
               SqlStatement statement = connection.prepare("DELETE FROM counterparties WHERE id = ?");
               long key = id;
               try {
                  statement.bindLong(1, key);
                  // One step runs the DELETE; its return value is not checked.
                  statement.step();
               } finally {
                  // Closing in finally releases the statement even when binding or stepping
                  // throws.
                  statement.close();
               }

               return unit;
            }
            case 1: {
               SqlConnection connection = (SqlConnection)arg;
               SqlStatement statement = connection.prepare("SELECT * FROM counterparties WHERE organizationId = ?");
               long key = id;
               ArrayList list;
               try {
                  statement.bindLong(1, key);
                  // Column positions are resolved once, by name, before the row loop, so the
                  // mapping does not depend on the column order that SELECT * returns.
                  int idColumn = StatementColumns.indexOf(statement, "id");
                  int organizationColumn = StatementColumns.indexOf(statement, "organizationId");
                  int nameColumn = StatementColumns.indexOf(statement, "name");
                  int fourthColumn = StatementColumns.indexOf(statement, "inn");
                  int fifthColumn = StatementColumns.indexOf(statement, "kpp");
                  int addressColumn = StatementColumns.indexOf(statement, "address");
                  int phoneColumn = StatementColumns.indexOf(statement, "phone");
                  int emailColumn = StatementColumns.indexOf(statement, "email");
                  int syncedColumn = StatementColumns.indexOf(statement, "isSynced");
                  list = new ArrayList<>();
                  // Each step advances one row; a query with no matching rows returns an empty
                  // list.
                  while (statement.step()) {
                     int rowId = (int)statement.getLong(idColumn);
                     int organizationId = (int)statement.getLong(organizationColumn);
                     String name = statement.getText(nameColumn);
                     // Nullable columns are checked with isNull before reading, while name is read
                     // without a check.
                     String fourth = statement.isNull(fourthColumn) ? null : statement.getText(fourthColumn);
                     String fifth = statement.isNull(fifthColumn) ? null : statement.getText(fifthColumn);
                     String address = statement.isNull(addressColumn) ? null : statement.getText(addressColumn);
                     String phone = statement.isNull(phoneColumn) ? null : statement.getText(phoneColumn);
                     String email = statement.isNull(emailColumn) ? null : statement.getText(emailColumn);
                     // isSynced is stored as an integer: 0 maps to false, and 1 or any other
                     // non-zero value maps to true.
                     boolean synced = (int)statement.getLong(syncedColumn) != 0;
                     list.add(new CounterpartyEntity(rowId, organizationId, name, fourth, fifth, address, phone, email, synced));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            case 2: {
               SqlConnection connection = (SqlConnection)arg;
               // Newest date first; rows with the same date are ordered by higher id first.
               SqlStatement statement = connection.prepare("SELECT * FROM operations WHERE orgId = ? ORDER BY date DESC, id DESC");
               ArrayList list;
               try {
                  statement.bindLong(1, id);
                  int idColumn = StatementColumns.indexOf(statement, "id");
                  int orgColumn = StatementColumns.indexOf(statement, "orgId");
                  int productColumn = StatementColumns.indexOf(statement, "productName");
                  int quantityColumn = StatementColumns.indexOf(statement, "quantity");
                  int typeColumn = StatementColumns.indexOf(statement, "type");
                  int dateColumn = StatementColumns.indexOf(statement, "date");
                  int priceColumn = StatementColumns.indexOf(statement, "price");
                  int totalColumn = StatementColumns.indexOf(statement, "total");
                  int customerColumn = StatementColumns.indexOf(statement, "customer");
                  int remainingColumn = StatementColumns.indexOf(statement, "remainingQuantity");
                  int syncedColumn = StatementColumns.indexOf(statement, "isSynced");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     // The operation id stays a long, whereas the other entities narrow their ids
                     // to int.
                     long rowId = statement.getLong(idColumn);
                     int orgId = (int)statement.getLong(orgColumn);
                     String productName = statement.getText(productColumn);
                     // Numeric columns are read as double and narrowed to float, which can lose
                     // precision for large or very exact values.
                     float quantity = (float)statement.getDouble(quantityColumn);
                     String type = statement.getText(typeColumn);
                     String date = statement.getText(dateColumn);
                     float price = (float)statement.getDouble(priceColumn);
                     float total = (float)statement.getDouble(totalColumn);
                     String customer = statement.isNull(customerColumn) ? null : statement.getText(customerColumn);
                     // A boxed Float keeps SQL NULL distinct from a stored 0.
                     Float remaining;
                     if (statement.isNull(remainingColumn)) {
                        remaining = null;
                     } else {
                        remaining = (float)statement.getDouble(remainingColumn);
                     }

                     boolean synced = (int)statement.getLong(syncedColumn) != 0;
                     list.add(new OperationEntity(rowId, orgId, productName, quantity, type, date, price, total, customer, remaining, synced));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            case 3: {
               SqlConnection connection = (SqlConnection)arg;
               SqlStatement statement = connection.prepare("DELETE FROM organizations WHERE id = ?");
               long key = id;
               try {
                  statement.bindLong(1, key);
                  statement.step();
               } finally {
                  statement.close();
               }

               return unit;
            }
            // Covers kind 4 and any other value outside 0 to 3.
            default: {
               SqlConnection connection = (SqlConnection)arg;
               SqlStatement statement = connection.prepare("SELECT * FROM tasks WHERE organizationId = ? ORDER BY id DESC");
               ArrayList list;
               try {
                  statement.bindLong(1, id);
                  int idColumn = StatementColumns.indexOf(statement, "id");
                  int titleColumn = StatementColumns.indexOf(statement, "title");
                  int descriptionColumn = StatementColumns.indexOf(statement, "description");
                  int fourthColumn = StatementColumns.indexOf(statement, "dueDate");
                  int statusColumn = StatementColumns.indexOf(statement, "status");
                  int organizationColumn = StatementColumns.indexOf(statement, "organizationId");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     int rowId = (int)statement.getLong(idColumn);
                     String title = statement.getText(titleColumn);
                     String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                     String fourth = statement.isNull(fourthColumn) ? null : statement.getText(fourthColumn);
                     String status = statement.getText(statusColumn);
                     // A task's organizationId may be NULL, so it is boxed to Integer rather than
                     // read as an int.
                     Integer organizationId = statement.isNull(organizationColumn) ? null : Integer.valueOf((int)statement.getLong(organizationColumn));
                     list.add(new TaskEntity(rowId, title, description, fourth, status, organizationId));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns, and the throw keyword only satisfies the compiler's need for
         // a returned value.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so checked exceptions pass through undeclared and
      // unwrapped.
      throw (T)thrown;
   }
}
