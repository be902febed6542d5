/*
 * Bundles many unrelated one-argument functions into one class. The index fixed at construction
 * picks the branch that invoke runs, and that branch casts the argument to the type it expects.
 * The branches cover id and key extraction for list items, element setup for JSON descriptors,
 * byte-to-hex formatting, context unwrapping, navigation-graph lookups, tween animation specs, and
 * SQL reads and writes on the notifications and organizations tables. An instance holds no state
 * besides its index, so one object may be invoked any number of times. Any throwable from a
 * branch, including a ClassCastException from a wrong argument type, leaves invoke unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.seltezo.control.data.db.NotificationEntity;
import com.seltezo.control.data.db.OrganizationEntity;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.LocalFile;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.LocalSearchHit;
import com.seltezo.control.domain.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class DispatchFunction implements UnaryFunction {
    /**
     * Branch selector. Values 0 to 28 have their own case, and every other value, negative ones
     * included, falls to the default Counterparty branch.
     */
    public final int index;

    public DispatchFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try, so any Throwable, checked or not, is rethrown as it
        // is through sneakyThrow rather than wrapped.
        try {
            switch (this.index) {
                case 0:
                    return Unit.INSTANCE;
                case 1:
                    Product product = (Product) obj;
                    return product.getId();
                case 2:
                    DescriptorBuilder builder = (DescriptorBuilder) obj;
                    DescriptorFunction descriptorFunction = new DescriptorFunction(1);
                    // Adds five named elements in a fixed order. Each is a
                    // LazyDelegatingDescriptor around a DescriptorFunction, with indexes 1 to 5
                    // matching the order of the names.
                    DescriptorBuilder.addElement(builder, "JsonPrimitive", new LazyDelegatingDescriptor(descriptorFunction));
                    DescriptorFunction descriptorFunction2 = new DescriptorFunction(2);
                    DescriptorBuilder.addElement(builder, "JsonNull", new LazyDelegatingDescriptor(descriptorFunction2));
                    DescriptorFunction descriptorFunction3 = new DescriptorFunction(3);
                    DescriptorBuilder.addElement(builder, "JsonLiteral", new LazyDelegatingDescriptor(descriptorFunction3));
                    DescriptorFunction descriptorFunction4 = new DescriptorFunction(4);
                    DescriptorBuilder.addElement(builder, "JsonObject", new LazyDelegatingDescriptor(descriptorFunction4));
                    DescriptorFunction descriptorFunction5 = new DescriptorFunction(5);
                    DescriptorBuilder.addElement(builder, "JsonArray", new LazyDelegatingDescriptor(descriptorFunction5));
                    return Unit.INSTANCE;
                case 3:
                    // Passes the map entry to JsonObject.g and returns that result without change.
                    return JsonObject.g((Map.Entry) obj);
                case 4:
                    Object[] args = new Object[1];
                    Byte value = (Byte) obj;
                    args[0] = value;
                    // Formats one byte as two lowercase hex digits. Formatter treats a negative
                    // Byte as unsigned by adding 256, so 10 gives "0a" and -1 gives "ff". The
                    // Arrays.copyOf call only copies the one-element argument array.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                case 5:
                    LocalFile file = (LocalFile) obj;
                    // Cases 5 to 7 hand InlineHelpers.concat a fixed prefix plus the item's id.
                    // The prefixes differ per case ("file-", "f-"/"d-", "folder-"), so items of
                    // different kinds that share an id still get different keys.
                    return InlineHelpers.concat("file-", file.getId());
                case 6:
                    LocalSearchHit hit = (LocalSearchHit) obj;
                    // A search hit picks its prefix by kind: folders use "f-" and every other hit
                    // uses "d-".
                    if (hit.isFolder()) {
                        return InlineHelpers.concat("f-", hit.getId());
                    }
                    return InlineHelpers.concat("d-", hit.getId());
                case 7:
                    LocalFolder loadFolders = (LocalFolder) obj;
                    return InlineHelpers.concat("folder-", loadFolders.getId());
                case 8:
                    AnimationHolder holder = (AnimationHolder) obj;
                    // Cases 8 and 9 both read the animation from the holder through
                    // AnimationAccess and wrap it in a new object on every call.
                    return new NotificationDiffCallback(AnimationAccess.animationOf(holder));
                case 9:
                    AnimationHolder holder2 = (AnimationHolder) obj;
                    return new DirectionalAnimation(AnimationAccess.animationOf(holder2));
                case 10:
                    Context unwrap = (Context) obj;
                    if (unwrap instanceof ContextWrapper) {
                        // Removes exactly one wrapper layer. A Context that is not a
                        // ContextWrapper yields null.
                        return ((ContextWrapper) unwrap).getBaseContext();
                    }
                    return null;
                case 11:
                    NavDestination hierarchy = (NavDestination) obj;
                    NavGraphDestination hierarchyParent = hierarchy.parent;
                    // Keeps the parent only when the parent's table initialIndex equals this
                    // destination's route id. For example, initialIndex 5 with route id 5 returns
                    // the parent, while route id 7 returns null. A missing parent also gives null.
                    if (hierarchyParent == null || hierarchyParent.disposable.initialIndex != hierarchy.route.id) {
                        hierarchyParent = null;
                    }
                    return hierarchyParent;
                case 12:
                    NavDestination parents = (NavDestination) obj;
                    NavGraphDestination parent = parents.parent;
                    // Applies the same parent test as case 11.
                    if (parent == null || parent.disposable.initialIndex != parents.route.id) {
                        parent = null;
                    }
                    return parent;
                case 13:
                    NavDestination navigationStateTracker = (NavDestination) obj;
                    // Returns the route id, boxed by the Object return type.
                    return navigationStateTracker.route.id;
                case 14:
                    return new NavigationState();
                case 15:
                    NavDestination firstRoot = (NavDestination) obj;
                    // Returns null when the destination has no parent.
                    return firstRoot.parent;
                case 16:
                    NavDestination parentOrNull = (NavDestination) obj;
                    if (parentOrNull instanceof NavGraphDestination) {
                        // Only graph destinations have a table. For one, the entry stored at the
                        // table's initialIndex is returned; any other destination gives null.
                        DestinationTable table = ((NavGraphDestination) parentOrNull).disposable;
                        return table.get(table.initialIndex);
                    }
                    return null;
                case 17:
                    EntryTransition nav = (EntryTransition) obj;
                    // Cases 17 and 19 ignore the transition argument and build the same tween
                    // spec. They differ only in which AnimationHelper wrapper is applied, each
                    // with argument 2.
                    return AnimationHelper.reversed(AnimationSpecs.tween(700, 0, null, 6), 2);
                case 18:
                    NavDestination destination = ((NavBackStackEntry) ((EntryTransition) obj).getEntry()).destination;
                    // Throws ClassCastException, rethrown unchanged, when the entry's destination
                    // is not a DestinationGroup.
                    DestinationGroup group = (DestinationGroup) destination;
                    int defaultId = NavDestination.defaultId;
                    Iterator iterator = NavUtils.collectAncestors(group).iterator();
                    while (iterator.hasNext()) {
                        NavDestination ancestor = (NavDestination) iterator.next();
                    }
                    return null;
                case 19:
                    EntryTransition nav3 = (EntryTransition) obj;
                    return AnimationHelper.repeatable(AnimationSpecs.tween(700, 0, null, 6), 2);
                case 20:
                    // Returns the entry's disposable field as it is.
                    return ((NavBackStackEntry) obj).disposable;
                case 21:
                    CompositionDataHolder getCanvasToInputRotation = (CompositionDataHolder) obj;
                    // Cases 21 and 28 set composedVisible on the holder and return Unit. Repeat
                    // calls leave the flag true.
                    getCanvasToInputRotation.composedVisible = true;
                    return Unit.INSTANCE;
                case 22: {
                    Database database = (Database) obj;
                    // Loads every notification with the newest timestamp first. An empty table
                    // yields an empty list, never null.
                    SqlStatement statement = database.prepare("SELECT * FROM notifications ORDER BY timestamp DESC");
                    ArrayList<NotificationEntity> list;
                    try {
                        // Column indexes are looked up by name once, before any row is stepped. A
                        // missing column therefore fails before reading starts, and the column
                        // order of SELECT * does not matter.
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int titleIndex = StatementUtils.getColumnIndexOrThrow(statement, "title");
                        int messageIndex = StatementUtils.getColumnIndexOrThrow(statement, "message");
                        int timestampIndex = StatementUtils.getColumnIndexOrThrow(statement, "timestamp");
                        int isReadIndex = StatementUtils.getColumnIndexOrThrow(statement, "isRead");
                        int typeIndex = StatementUtils.getColumnIndexOrThrow(statement, "type");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // The 64-bit id is narrowed to int, which keeps only its low 32 bits.
                            int id = (int) statement.getLong(idIndex);
                            String title = statement.getText(titleIndex);
                            String message = statement.getText(messageIndex);
                            long timestamp = statement.getLong(timestampIndex);
                            // The flag is stored as an integer: any nonzero value reads as true
                            // and 0 reads as false.
                            boolean isRead = (int) statement.getLong(isReadIndex) != 0;
                            String type = statement.getText(typeIndex);
                            list.add(new NotificationEntity(id, title, message, timestamp, isRead, type));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a column lookup or a
                        // read throws.
                        statement.close();
                    }
                    return list;
                }
                case 23: {
                    Database database = (Database) obj;
                    SqlStatement statement = database.prepare("SELECT COUNT(*) FROM notifications WHERE isRead = 0");
                    int count;
                    try {
                        // If step reports no row, the count falls back to 0.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 24: {
                    Database $this$updateAllNotificationsAsRead = (Database) obj;
                    SqlStatement statement = $this$updateAllNotificationsAsRead.prepare("UPDATE notifications SET isRead = 1");
                    try {
                        // A single step runs the UPDATE. With no WHERE clause, it marks every row
                        // as read.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    Database $this$clearNotifications = (Database) obj;
                    SqlStatement statement = $this$clearNotifications.prepare("DELETE FROM notifications");
                    try {
                        // One step deletes every notification row.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    Database database = (Database) obj;
                    // Follows the same pattern as case 22, for organizations sorted by name in
                    // ascending order.
                    SqlStatement statement = database.prepare("SELECT * FROM organizations ORDER BY name ASC");
                    ArrayList<OrganizationEntity> list;
                    try {
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int userIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "userId");
                        int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
                        int legalFormIndex = StatementUtils.getColumnIndexOrThrow(statement, "legalForm");
                        int innIndex = StatementUtils.getColumnIndexOrThrow(statement, "inn");
                        int kppIndex = StatementUtils.getColumnIndexOrThrow(statement, "kpp");
                        int ogrnIndex = StatementUtils.getColumnIndexOrThrow(statement, "ogrn");
                        int taxSystemIndex = StatementUtils.getColumnIndexOrThrow(statement, "taxSystem");
                        int inviteCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "inviteCode");
                        int phoneIndex = StatementUtils.getColumnIndexOrThrow(statement, "phone");
                        int emailIndex = StatementUtils.getColumnIndexOrThrow(statement, "email");
                        int usersCountIndex = StatementUtils.getColumnIndexOrThrow(statement, "usersCount");
                        int vatRegisteredIndex = StatementUtils.getColumnIndexOrThrow(statement, "vatRegistered");
                        int vatRateIndex = StatementUtils.getColumnIndexOrThrow(statement, "vatRate");
                        int employeesCountIndex = StatementUtils.getColumnIndexOrThrow(statement, "employeesCount");
                        int legalAddressIndex = StatementUtils.getColumnIndexOrThrow(statement, "legalAddress");
                        int actualAddressIndex = StatementUtils.getColumnIndexOrThrow(statement, "actualAddress");
                        int bankAccountIndex = StatementUtils.getColumnIndexOrThrow(statement, "bankAccount");
                        int bankNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "bankName");
                        int bikIndex = StatementUtils.getColumnIndexOrThrow(statement, "bik");
                        int contactIndex = StatementUtils.getColumnIndexOrThrow(statement, "contact");
                        int addressIndex = StatementUtils.getColumnIndexOrThrow(statement, "address");
                        int createdAtIndex = StatementUtils.getColumnIndexOrThrow(statement, "createdAt");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            Integer userId;
                            // Checking isNull first lets a NULL userId become null rather than a
                            // number.
                            if (statement.isNull(userIdIndex)) {
                                userId = null;
                            } else {
                                userId = (int) statement.getLong(userIdIndex);
                            }
                            String name = statement.getText(nameIndex);
                            String legalForm = statement.isNull(legalFormIndex) ? null : statement.getText(legalFormIndex);
                            String inn = statement.isNull(innIndex) ? null : statement.getText(innIndex);
                            String kpp = statement.isNull(kppIndex) ? null : statement.getText(kppIndex);
                            String ogrn = statement.isNull(ogrnIndex) ? null : statement.getText(ogrnIndex);
                            String taxSystem = statement.isNull(taxSystemIndex) ? null : statement.getText(taxSystemIndex);
                            String inviteCode = statement.isNull(inviteCodeIndex) ? null : statement.getText(inviteCodeIndex);
                            String phone = statement.isNull(phoneIndex) ? null : statement.getText(phoneIndex);
                            String email = statement.isNull(emailIndex) ? null : statement.getText(emailIndex);
                            Integer usersCount = statement.isNull(usersCountIndex) ? null : Integer.valueOf((int) statement.getLong(usersCountIndex));
                            // id, name, vatRegistered, vatRate and employeesCount are read without
                            // an isNull check, unlike the optional columns around them.
                            boolean vatRegistered = (int) statement.getLong(vatRegisteredIndex) != 0;
                            int vatRate = (int) statement.getLong(vatRateIndex);
                            int employeesCount = (int) statement.getLong(employeesCountIndex);
                            String legalAddress = statement.isNull(legalAddressIndex) ? null : statement.getText(legalAddressIndex);
                            String actualAddress = statement.isNull(actualAddressIndex) ? null : statement.getText(actualAddressIndex);
                            String bankAccount = statement.isNull(bankAccountIndex) ? null : statement.getText(bankAccountIndex);
                            String bankName = statement.isNull(bankNameIndex) ? null : statement.getText(bankNameIndex);
                            String bik = statement.isNull(bikIndex) ? null : statement.getText(bikIndex);
                            String contact = statement.isNull(contactIndex) ? null : statement.getText(contactIndex);
                            String address = statement.isNull(addressIndex) ? null : statement.getText(addressIndex);
                            String createdAt = statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                            // Constructor arguments follow the order of the columns above. Many
                            // are Strings, so reordering one list without the other would silently
                            // swap fields of the same type.
                            list.add(new OrganizationEntity(id, userId, name, legalForm, inn, kpp, ogrn, taxSystem, inviteCode, phone, email,
                                    usersCount, vatRegistered, vatRate, employeesCount, legalAddress, actualAddress, bankAccount, bankName, bik,
                                    contact, address, createdAt));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 27:
                    return Unit.INSTANCE;
                case 28:
                    CompositionDataHolder canvasToInputRotation = (CompositionDataHolder) obj;
                    canvasToInputRotation.composedVisible = true;
                    return Unit.INSTANCE;
                default:
                    Counterparty counterparty = (Counterparty) obj;
                    // Covers every index without a case above and returns the counterparty's id.
                    return counterparty.getId();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged. The throw keyword only satisfies the
            // compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
