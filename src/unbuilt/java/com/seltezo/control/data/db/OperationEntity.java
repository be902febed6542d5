/*
 * Holds one stock operation as an immutable value: an id and orgId, the product name, a quantity,
 * type, date and price data, an optional customer and remainingQuantity, and an isSynced flag. The
 * shorter constructor creates an operation with no remaining quantity and not yet synced. equals
 * and hashCode both cover all eleven fields. The float fields are compared with Float.compare, not
 * ==.
 */
package com.seltezo.control.data.db;

import unnamed.Hashing;
import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class OperationEntity {

    public final long id;
    public final int orgId;
    public final String productName;
    public final float quantity;
    public final String type;
    public final String date;
    public final float price;
    public final float total;
    public final String customer;
    /**
     * remainingQuantity is a boxed Float, so null means no value, as distinct from 0f. It matches
     * the one nullable REAL column of the operations table.
     */
    public final Float remainingQuantity;
    public final boolean isSynced;

    public OperationEntity(long id, int orgId, String productName, float quantity, String type, String date, float price, float total, String customer, Float remainingQuantity, boolean isSynced) {
        this.id = id;
        this.orgId = orgId;
        this.productName = productName;
        this.quantity = quantity;
        this.type = type;
        this.date = date;
        this.price = price;
        this.total = total;
        this.customer = customer;
        this.remainingQuantity = remainingQuantity;
        this.isSynced = isSynced;
    }

    /**
     * Delegates to the full constructor with remainingQuantity null and isSynced false. For
     * example, a new sale built this way compares unequal to the same sale once isSynced is true.
     */
    public OperationEntity(long id, int orgId, String productName, float quantity, String type, String date, float price, float total, String customer) {
        this(id, orgId, productName, quantity, type, date, price, total, customer, null, false);
    }

    @Override
    public final int hashCode() {
        // The hash starts from Long.hashCode(id) times 31. orgId, productName, quantity, type,
        // date, price and total are then folded in, in that order.
        int hash = Long.hashCode(this.id) * 31;
        int hash2 = Hashing.foldFloat(Hashing.foldFloat(HashFold.foldString(HashFold.foldString(Hashing.foldFloat(HashFold.foldString(Hashing.foldInt(this.orgId, hash, 31), 31, this.productName), 31, this.quantity), 31, this.type), 31, this.date), 31, this.price), 31, this.total);
        String customer = this.customer;
        // A null customer adds 0 before the multiply by 31. The same holds for a null
        // remainingQuantity on the final line.
        int hash3 = (hash2 + (customer == null ? 0 : customer.hashCode())) * 31;
        Float remainingQuantity = this.remainingQuantity;
        // Boolean.hashCode(isSynced) is added last: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isSynced) + ((hash3 + (remainingQuantity != null ? remainingQuantity.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OperationEntity(id=");
        builder.append(this.id);
        builder.append(", orgId=");
        builder.append(this.orgId);
        builder.append(", productName=");
        builder.append(this.productName);
        builder.append(", quantity=");
        builder.append(this.quantity);
        // The output lists the fields in declaration order. A null remainingQuantity prints as
        // null, not as 0.0.
        Hashing2.appendAll(builder, ", type=", this.type, ", date=", this.date);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", customer=");
        builder.append(this.customer);
        builder.append(", remainingQuantity=");
        builder.append(this.remainingQuantity);
        builder.append(", isSynced=");
        builder.append(this.isSynced);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationEntity)) {
            return false;
        }
        OperationEntity operationEntity = (OperationEntity) obj;
        if (this.id != operationEntity.id) {
            return false;
        }
        if (this.orgId != operationEntity.orgId) {
            return false;
        }
        if (!Objects2.areEqual(this.productName, operationEntity.productName)) {
            return false;
        }
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself. So an
        // operation with quantity -0.0f does not equal one with 0.0f, while two with NaN
        // quantities can be equal.
        if (Float.compare(this.quantity, operationEntity.quantity) != 0) {
            return false;
        }
        if (!Objects2.areEqual(this.type, operationEntity.type)) {
            return false;
        }
        if (!Objects2.areEqual(this.date, operationEntity.date)) {
            return false;
        }
        if (Float.compare(this.price, operationEntity.price) != 0) {
            return false;
        }
        if (Float.compare(this.total, operationEntity.total) != 0) {
            return false;
        }
        // customer and remainingQuantity are compared through Objects2.areEqual, which is how the
        // boxed Float is checked as well.
        if (!Objects2.areEqual(this.customer, operationEntity.customer) || !Objects2.areEqual(this.remainingQuantity, operationEntity.remainingQuantity)) {
            return false;
        }
        return this.isSynced == operationEntity.isSynced;
    }
}
