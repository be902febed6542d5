/*
 * Holds two separate pieces of code. The first is a set of static composable lambda constants plus
 * a static routine that moves one group, its slots and its anchors from one gap buffer to another.
 * The second is the instance side, which inserts entity objects into SQLite tables; entityType
 * picks both the SQL text and the matching binding branch. Each insert method prepares
 * getInsertSql(), calls bind to fill the placeholders, steps the statement and closes it on
 * success and on failure. insertAll reuses one statement and resets it between rows.
 */
package unnamed;

import com.seltezo.control.data.db.CounterpartyEntity;
import com.seltezo.control.data.db.LocalDocumentFileEntity;
import com.seltezo.control.data.db.LocalDocumentFolderEntity;
import com.seltezo.control.data.db.NotificationEntity;
import com.seltezo.control.data.db.OperationEntity;
import com.seltezo.control.data.db.OrganizationEntity;
import com.seltezo.control.data.db.ProductEntity;
import com.seltezo.control.data.db.SyncActionEntity;
import com.seltezo.control.data.db.TaskEntity;
import com.seltezo.control.data.db.TenderEntity;
import com.seltezo.control.data.db.WarehouseDocumentEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EntityInsertionAdapter {
    /**
     * Every constant is built once, at class load, from an int key, a small lambda object chosen
     * by a case index, and false; the keys are not used anywhere else in this class.
     */
    public static final ComposableLambda counterpartyType;
    public static final ComposableLambda folderType;
    /**
     * Fixed at construction. Values 0 to 9 each choose one entity class and table, and any other
     * value falls into the default branch for warehouse documents. For example, new
     * EntityInsertionAdapter(6) casts to ProductEntity and writes to products.
     */
    public final int entityType;
    public static final ComposableLambda fileType = new ComposableLambda(1618023677, new ComposeContentLambda5(27), false);
    public static final ComposableLambda notificationType = new ComposableLambda(-583396980, new ComposeContentLambda5(28), false);
    public static final ComposableLambda operationType = new ComposableLambda(582810152, new ComposeContentLambda5(29), false);
    public static final ComposableLambda organizationType = new ComposableLambda(-867981999, new LabelComposable(0), false);
    public static final ComposableLambda productType = new ComposableLambda(-715035531, new LabelComposable(1), false);

    static {
        counterpartyType = new ComposableLambda(1424667281, new ContentSwitchLambda(23), false);
        folderType = new ComposableLambda(-948704286, new ContentSwitchLambda(24), false);
    }

    /**
     * No range check is done; an out-of-range type silently behaves as the warehouse-document
     * adapter.
     */
    public EntityInsertionAdapter(int i) {
        this.entityType = i;
    }

    // Moves a group with its slots and anchors from the source buffer into the target buffer.
    // Each group takes five ints: +1 holds flags and node count, +2 the parent, +4 the data anchor.
    public static List moveRange(GapBuffer source, int index, GapBuffer target, boolean useCursor, boolean advanceTarget, boolean removeSource) {
        // endIndex is one past the last moved group. For example, index 3 with groupSize 4 moves
        // groups 3 to 6, and endIndex is 7.
        int groupSize = source.groupSize(index);
        int endIndex = index + groupSize;
        // The slot range runs from the data index of the first group to that of endIndex, so
        // dataLength counts every slot owned by the moved groups.
        int dataStart = source.dataIndex(source.groups, source.address(index));
        int dataEnd = source.dataIndex(source.groups, source.address(endIndex));
        int dataLength = dataEnd - dataStart;
        // Read before anything moves, because the source group may be removed below; the result
        // decides the markGroup call at the end.
        boolean hasMark = index >= 0 && (source.groups[source.address(index) * 5 + 1] & 0xc000000) != 0;
        // Room is opened in the target at currentGroup and at the matching slot position before
        // any copy, so the copies below write into free space.
        target.insertGroups(groupSize);
        target.insertSlots(dataLength, target.currentGroup);
        // Pushing both source gaps past the moved range makes the groups and slots contiguous in
        // their arrays; otherwise the single block copies below would pick up gap cells.
        if (source.groupGapStart < endIndex) {
            source.moveGroupGapTo(endIndex);
        }
        if (source.slotsGapStart < dataEnd) {
            source.moveSlotGapTo(dataEnd, endIndex);
        }
        int[] targetGroups = target.groups;
        int[] sourceGroups = source.groups;
        // Copies five ints per group, from index*5 up to endIndex*5, into the target starting at
        // currentGroup*5.
        ArrayCopy.copyInto(target.currentGroup * 5, index * 5, endIndex * 5, sourceGroups, targetGroups);
        int targetSlot = target.currentSlot;
        // targetSlot is kept because currentSlot is only advanced at the end, when advanceTarget
        // is set.
        System.arraycopy(source.slots, dataStart, target.slots, targetSlot, dataLength);
        int parent = target.parent;
        int[] groups = target.groups;
        int start = target.currentGroup;
        // The moved root gets the target's current parent directly; its descendants are fixed by
        // offset in the loop instead.
        groups[(start * 5) + 2] = parent;
        // Shifts every internal group reference. For example, moving index 3 to target position 10
        // gives indexDelta 7, so a child whose parent field was 3 becomes 10.
        int indexDelta = start - index;
        int end = groupSize + start;
        // The copied anchors still describe source slot positions. dataDelta is the distance
        // between where the slots actually landed and where the copied root's anchor points, and
        // it is added to each group's data index.
        int dataDelta = target.currentSlot - target.dataIndex(groups, start);
        int gapOwner = target.slotsGapOwner;
        int gapLength = target.slotsGapLen;
        Object[] slots = target.slots;
        int capacity = slots.length;
        int current = start;
        int owner = gapOwner;
        // For each copied group this rewrites the parent of non-root groups and re-encodes the
        // data anchor against the target's slot gap and capacity.
        while (current < end) {
            if (current != start) {
                int[] currentGroups = target.groups;
                int parentSlot = (current * 5) + 2;
                currentGroups[parentSlot] = currentGroups[parentSlot] + indexDelta;
            }
            int dataIndex = dataDelta + target.dataIndex(groups, current);
            // Groups after the current slot-gap owner are encoded with a gap start of 0, and the
            // rest with the real slotsGapStart.
            int gapStart = owner < current ? 0 : target.slotsGapStart;
            groups[(current * 5) + 4] = GapBuffer.dataIndexToDataAnchor(dataIndex, gapStart, gapLength, capacity);
            // Ownership of the slot gap follows the run of copied groups: whenever the loop
            // reaches the owner, the owner moves one step forward. The final value is written back
            // after the loop.
            if (current == owner) {
                owner++;
            }
            current++;
        }
        target.slotsGapOwner = owner;
        // Binary search in the source's anchor list by group position; anchors at positions first
        // up to last belong to the moved range.
        int first = ListIndex.search(source.anchors, index, source.size());
        int last = ListIndex.search(source.anchors, endIndex, source.size());
        // With no anchors in range, the shared EMPTY list is returned unchanged and nothing is
        // moved between anchor lists.
        List anchors = first < last ? source.anchors : CharsetHolder.EMPTY;
        if (first < last) {
            ArrayList moved = new ArrayList(last - first);
            for (int position = first; position < last; position++) {
                BufferNode node = (BufferNode) anchors.get(position);
                // The same node objects are moved, not copied, so anyone holding an anchor sees
                // its new target location; the shift happens before insertion so the target list
                // stays ordered by location.
                node.location += indexDelta;
                moved.add(node);
            }
            // The moved anchors are spliced into the target's anchor list at its currentGroup
            // position and then cleared from the source, so each anchor lives in exactly one
            // buffer.
            int insertAt = ListIndex.search(target.anchors, target.currentGroup, target.size());
            target.anchors.addAll(insertAt, moved);
            anchors.subList(first, last).clear();
            anchors = moved;
        }
        if (!anchors.isEmpty()) {
            HashMap sourceStates = source.nodeStates;
            HashMap targetStates = target.nodeStates;
            if (sourceStates != null && targetStates != null) {
                int size = anchors.size();
                for (int position = 0; position < size; position++) {
                    NodeState nodeState = (NodeState) sourceStates.get((BufferNode) anchors.get(position));
                }
            }
        }
        int targetParent = target.parent;
        HashMap parentStates = target.nodeStates;
        if (parentStates != null) {
            BufferNode parentNode = target.findAnchor(targetParent);
            if (parentNode != null) {
                NodeState parentState = (NodeState) parentStates.get(parentNode);
            }
        }
        // The parent is taken from the source before removal, while the group is still there to
        // look up.
        int parentIndex = source.parentOf(source.groups, index);
        boolean removedAnchors = false;
        // With removeSource false the source keeps its groups and slots, and only the anchors have
        // been taken.
        if (removeSource) {
            // The cursor path enters the parent, seeks to the group, removes it through the
            // cursor, and then closes both opened levels. The direct path removes the group range
            // and its slots by position, with index - 1 as the slots' owning group.
            if (useCursor) {
                boolean hasParent = parentIndex >= 0;
                if (hasParent) {
                    source.startGroup();
                    source.advanceBy(parentIndex - source.currentGroup);
                    source.startGroup();
                }
                source.advanceBy(index - source.currentGroup);
                removedAnchors = source.removeGroup();
                if (hasParent) {
                    source.skipToGroupEnd();
                    source.endGroup();
                    source.skipToGroupEnd();
                    source.endGroup();
                }
            } else {
                removedAnchors = source.removeGroups(index, groupSize);
                source.removeSlots(dataStart, dataLength, index - 1);
            }
        }
        // The anchors were already moved out above, so a true result from removal means some were
        // left behind; it is only logged.
        if (removedAnchors) {
            Logger2.error("Unexpectedly removed anchors");
        }
        int nodeCount = target.nodeCount;
        int groupInfo = groups[(start * 5) + 1];
        // Adds one node when the root's 0x40000000 bit is set, otherwise the count held in the
        // bits masked by 67108863.
        target.nodeCount = nodeCount + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 67108863);
        // Leaves the target cursor just past the inserted block. For example, start 10 with
        // groupSize 4 and 6 slots from targetSlot 20 gives currentGroup 14 and currentSlot 26.
        if (advanceTarget) {
            target.currentGroup = end;
            target.currentSlot = targetSlot + dataLength;
        }
        if (hasMark) {
            // Uses the parent captured before the loop, that is, the group the block was inserted
            // under.
            target.markGroup(parent);
        }
        // Returns the moved anchors in their new list, or EMPTY when none fell inside the range.
        return anchors;
    }

    /**
     * Placeholder positions follow the column order of getInsertSql() for the same entityType,
     * starting at 1. Nullable fields bind NULL explicitly, and booleans are stored as 1 or 0.
     */
    public final void bind(PreparedStatementWrapper statement, Object obj) {
        switch (this.entityType) {
            case 0: {
                CounterpartyEntity entity = (CounterpartyEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.organizationId);
                statement.bindText(3, entity.name);
                String inn = entity.inn;
                if (inn == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, inn);
                }
                String kpp = entity.kpp;
                if (kpp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, kpp);
                }
                String address = entity.address;
                if (address == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, address);
                }
                String phone = entity.phone;
                if (phone == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, phone);
                }
                String email = entity.email;
                if (email == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, email);
                }
                // isSynced is written as 1 for true and 0 for false, the usual SQLite form for
                // booleans.
                statement.bindLong(9, entity.isSynced ? 1L : 0L);
                return;
            }
            case 1: {
                LocalDocumentFolderEntity entity = (LocalDocumentFolderEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindText(2, entity.orgId);
                statement.bindText(3, entity.name);
                statement.bindLong(4, entity.createdAt);
                // An id of 0 is turned into NULL by the SQL for this type, so the database assigns
                // the key when the column is an integer primary key.
                statement.bindLong(5, entity.parentId);
                return;
            }
            case 2: {
                LocalDocumentFileEntity entity = (LocalDocumentFileEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.folderId);
                statement.bindText(3, entity.orgId);
                statement.bindText(4, entity.displayName);
                statement.bindText(5, entity.mimeType);
                statement.bindText(6, entity.storedName);
                statement.bindLong(7, entity.sizeBytes);
                statement.bindLong(8, entity.createdAt);
                return;
            }
            case 3: {
                NotificationEntity entity = (NotificationEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindText(2, entity.title);
                statement.bindText(3, entity.message);
                statement.bindLong(4, entity.timestamp);
                statement.bindLong(5, entity.isRead ? 1L : 0L);
                statement.bindText(6, entity.type);
                return;
            }
            case 4: {
                OperationEntity entity = (OperationEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.orgId);
                statement.bindText(3, entity.productName);
                // bindDouble takes the value first and the position second, unlike bindLong and
                // bindText.
                statement.bindDouble(entity.quantity, 4);
                statement.bindText(5, entity.type);
                statement.bindText(6, entity.date);
                statement.bindDouble(entity.price, 7);
                statement.bindDouble(entity.total, 8);
                String customer = entity.customer;
                if (customer == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, customer);
                }
                Float remainingQuantity = entity.remainingQuantity;
                if (remainingQuantity == null) {
                    statement.bindNull(10);
                } else {
                    // The boxed Float is widened to double only when it is present; null becomes
                    // SQL NULL.
                    statement.bindDouble(remainingQuantity.floatValue(), 10);
                }
                statement.bindLong(11, entity.isSynced ? 1L : 0L);
                return;
            }
            case 5: {
                OrganizationEntity entity = (OrganizationEntity) obj;
                statement.bindLong(1, entity.id);
                Integer userId = entity.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    // Boxed Integer values bind through bindLong, with null mapped to SQL NULL.
                    statement.bindLong(2, userId.intValue());
                }
                statement.bindText(3, entity.name);
                String legalForm = entity.legalForm;
                if (legalForm == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, legalForm);
                }
                String inn = entity.inn;
                if (inn == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, inn);
                }
                String kpp = entity.kpp;
                if (kpp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, kpp);
                }
                String ogrn = entity.ogrn;
                if (ogrn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, ogrn);
                }
                String taxSystem = entity.taxSystem;
                if (taxSystem == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, taxSystem);
                }
                String inviteCode = entity.inviteCode;
                if (inviteCode == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, inviteCode);
                }
                String phone = entity.phone;
                if (phone == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, phone);
                }
                String email = entity.email;
                if (email == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, email);
                }
                Integer usersCount = entity.usersCount;
                if (usersCount == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, usersCount.intValue());
                }
                statement.bindLong(13, entity.vatRegistered ? 1L : 0L);
                statement.bindLong(14, entity.vatRate);
                statement.bindLong(15, entity.employeesCount);
                String legalAddress = entity.legalAddress;
                if (legalAddress == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, legalAddress);
                }
                String actualAddress = entity.actualAddress;
                if (actualAddress == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, actualAddress);
                }
                String bankAccount = entity.bankAccount;
                if (bankAccount == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, bankAccount);
                }
                String bankName = entity.bankName;
                if (bankName == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, bankName);
                }
                String bik = entity.bik;
                if (bik == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, bik);
                }
                String contact = entity.contact;
                if (contact == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, contact);
                }
                String address = entity.address;
                if (address == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, address);
                }
                String createdAt = entity.createdAt;
                if (createdAt == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, createdAt);
                }
                return;
            }
            case 6: {
                ProductEntity entity = (ProductEntity) obj;
                // Product ids are bound as text, so the replace key here is a string, unlike the
                // numeric ids of most other types.
                statement.bindText(1, entity.id);
                statement.bindText(2, entity.orgId);
                statement.bindText(3, entity.name);
                statement.bindDouble(entity.stock, 4);
                statement.bindLong(5, entity.buyPrice);
                statement.bindLong(6, entity.sellPrice);
                statement.bindLong(7, entity.vatPercent);
                String supplier = entity.supplier;
                if (supplier == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, supplier);
                }
                statement.bindLong(9, entity.isLocked ? 1L : 0L);
                String image = entity.image;
                if (image == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, image);
                }
                String barcode = entity.barcode;
                if (barcode == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, barcode);
                }
                statement.bindDouble(entity.minStock, 12);
                return;
            }
            case 7: {
                SyncActionEntity entity = (SyncActionEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindText(2, entity.type);
                statement.bindText(3, entity.payloadJson);
                statement.bindLong(4, entity.createdAt);
                statement.bindLong(5, entity.attemptCount);
                return;
            }
            case 8: {
                TaskEntity entity = (TaskEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindText(2, entity.title);
                String description = entity.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, description);
                }
                String dueDate = entity.dueDate;
                if (dueDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, dueDate);
                }
                statement.bindText(5, entity.status);
                Integer organizationId = entity.organizationId;
                if (organizationId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, organizationId.intValue());
                }
                return;
            }
            case 9: {
                TenderEntity entity = (TenderEntity) obj;
                statement.bindText(1, entity.id);
                statement.bindText(2, entity.law);
                statement.bindText(3, entity.title);
                // Tender price is bound as text, not as a number.
                statement.bindText(4, entity.price);
                statement.bindText(5, entity.deadline);
                statement.bindText(6, entity.description);
                String region = entity.region;
                if (region == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, region);
                }
                statement.bindLong(8, entity.isFavorite ? 1L : 0L);
                String customer = entity.customer;
                if (customer == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, customer);
                }
                String mark = entity.mark;
                if (mark == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, mark);
                }
                String stage = entity.stage;
                if (stage == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, stage);
                }
                statement.bindLong(12, entity.hasAdvance ? 1L : 0L);
                statement.bindLong(13, entity.hasBidSecurity ? 1L : 0L);
                statement.bindLong(14, entity.hasContractSecurity ? 1L : 0L);
                String publishedDate = entity.publishedDate;
                if (publishedDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, publishedDate);
                }
                return;
            }
            // Any entityType outside 0 to 9 lands here; passing an object that is not a
            // WarehouseDocumentEntity raises ClassCastException from the cast.
            default: {
                WarehouseDocumentEntity entity = (WarehouseDocumentEntity) obj;
                statement.bindLong(1, entity.id);
                statement.bindText(2, entity.orgId);
                statement.bindText(3, entity.docType);
                statement.bindText(4, entity.status);
                statement.bindText(5, entity.documentNumber);
                statement.bindText(6, entity.documentDate);
                statement.bindText(7, entity.counterpartyJson);
                statement.bindText(8, entity.itemsJson);
                statement.bindDouble(entity.totalAmount, 9);
                String operationRef = entity.operationRef;
                if (operationRef == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, operationRef);
                }
                statement.bindLong(11, entity.createdAt);
                statement.bindLong(12, entity.updatedAt);
                return;
            }
        }
    }

    /**
     * INSERT OR REPLACE makes SQLite delete a row that conflicts on a unique key and insert the
     * new one. INSERT OR ABORT fails the statement on such a conflict. nullif(?, 0) sends NULL for
     * an id of 0, so a folder bound with id 0 gets a new key, while one bound with id 5 keeps 5.
     */
    public final String getInsertSql() {
        switch (this.entityType) {
            case 0:
                return "INSERT OR REPLACE INTO `counterparties` (`id`,`organizationId`,`name`,`inn`,`kpp`,`address`,`phone`,`email`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `local_document_folders` (`id`,`orgId`,`name`,`createdAt`,`parentId`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `local_document_files` (`id`,`folderId`,`orgId`,`displayName`,`mimeType`,`storedName`,`sizeBytes`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `notifications` (`id`,`title`,`message`,`timestamp`,`isRead`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `operations` (`id`,`orgId`,`productName`,`quantity`,`type`,`date`,`price`,`total`,`customer`,`remainingQuantity`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `organizations` (`id`,`userId`,`name`,`legalForm`,`inn`,`kpp`,`ogrn`,`taxSystem`,`inviteCode`,`phone`,`email`,`usersCount`,`vatRegistered`,`vatRate`,`employeesCount`,`legalAddress`,`actualAddress`,`bankAccount`,`bankName`,`bik`,`contact`,`address`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `products` (`id`,`orgId`,`name`,`stock`,`buyPrice`,`sellPrice`,`vatPercent`,`supplier`,`isLocked`,`image`,`barcode`,`minStock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR ABORT INTO `sync_actions` (`id`,`type`,`payloadJson`,`createdAt`,`attemptCount`) VALUES (nullif(?, 0),?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `tasks` (`id`,`title`,`description`,`dueDate`,`status`,`organizationId`) VALUES (?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `tenders` (`id`,`law`,`title`,`price`,`deadline`,`description`,`region`,`isFavorite`,`customer`,`mark`,`stage`,`hasAdvance`,`hasBidSecurity`,`hasContractSecurity`,`publishedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `warehouse_documents` (`id`,`orgId`,`docType`,`status`,`documentNumber`,`documentDate`,`counterpartyJson`,`itemsJson`,`totalAmount`,`operationRef`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * A null object is ignored. The statement is closed on both paths, and a failure is rethrown
     * after closing.
     */
    public void insert(Database database, Object obj) {
        if (obj == null) {
            return;
        }
        PreparedStatementWrapper statement = database.prepare(getInsertSql());
        try {
            bind(statement, obj);
            statement.step();
        } catch (Throwable th) {
            Closeables.closeFinally(statement, th);
            throw th;
        }
        Closeables.closeFinally(statement, null);
    }

    /**
     * Returns -1 when the insert changed no rows. Otherwise it runs last_insert_rowid() on the
     * same connection, so it must run before any other insert there. Unlike insert, a null object
     * is passed on to bind.
     */
    public long insertAndGetId(Database database, Object obj) {
        PreparedStatementWrapper statement = database.prepare(getInsertSql());
        try {
            bind(statement, obj);
            statement.step();
        } catch (Throwable th) {
            Closeables.closeFinally(statement, th);
            throw th;
        }
        Closeables.closeFinally(statement, null);
        if (DatabaseUtil.changedRows(database) == 0) {
            return -1L;
        }
        PreparedStatementWrapper idStatement = database.prepare("SELECT last_insert_rowid()");
        long id;
        try {
            idStatement.step();
            id = idStatement.getLong(0);
        } catch (Throwable th) {
            Closeables.closeFinally(idStatement, th);
            throw th;
        }
        Closeables.closeFinally(idStatement, null);
        return id;
    }

    /**
     * One prepared statement serves every element. reset() after each step readies it for the next
     * bind, and null elements are skipped without touching it.
     */
    public void insertAll(Database database, Iterable iterable) {
        if (iterable == null) {
            return;
        }
        PreparedStatementWrapper statement = database.prepare(getInsertSql());
        try {
            for (Object next : iterable) {
                if (next != null) {
                    bind(statement, next);
                    statement.step();
                    statement.reset();
                }
            }
        } catch (Throwable th) {
            Closeables.closeFinally(statement, th);
            throw th;
        }
        Closeables.closeFinally(statement, null);
    }
}
