/*
 * Holds one warehouse document as an immutable value. It has a long id, the organization, document
 * type, status, number and date as strings, counterparty and item data kept as raw JSON strings, a
 * float total, an optional operation reference, and creation and update times as longs. equals and
 * hashCode cover all twelve fields, including both timestamps. Two snapshots of one document that
 * differ only in updatedAt therefore compare unequal.
 */
package com.seltezo.control.data.db;

import unnamed.Hashing;
import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class WarehouseDocumentEntity {
    public final long id;

    public final String orgId;

    public final String docType;

    public final String status;

    public final String documentNumber;

    public final String documentDate;

    public final String counterpartyJson;

    public final String itemsJson;

    public final float totalAmount;

    public final String operationRef;

    public final long createdAt;

    public final long updatedAt;

    public WarehouseDocumentEntity(long id, String orgId, String docType, String status, String documentNumber, String documentDate, String counterpartyJson, String itemsJson, float totalAmount, String operationRef, long createdAt, long updatedAt) {
        // orgId, docType, status, documentNumber and documentDate go to the HashFold check.
        // counterpartyJson, itemsJson and operationRef are not passed to it and may be null.
        HashFold.checkAllNotNull(orgId, docType, status, documentNumber, documentDate);
        this.id = id;
        this.orgId = orgId;
        this.docType = docType;
        this.status = status;
        this.documentNumber = documentNumber;
        this.documentDate = documentDate;
        this.counterpartyJson = counterpartyJson;
        this.itemsJson = itemsJson;
        this.totalAmount = totalAmount;
        this.operationRef = operationRef;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id) and folds each following field with multiplier 31 in
        // declaration order. A null operationRef adds 0.
        int hash = Hashing.foldFloat(HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(Long.hashCode(id) * 31, 31, orgId), 31, docType), 31, status), 31, documentNumber), 31, documentDate), 31, counterpartyJson), 31, itemsJson), 31, totalAmount);
        hash = HashFold.foldLong((hash + (operationRef == null ? 0 : operationRef.hashCode())) * 31, 31, createdAt);
        // updatedAt is added last, with no further multiply.
        return Long.hashCode(updatedAt) + hash;
    }

    @Override
    public final String toString() {
        // Builds the text with a plain StringBuilder, and each helper call receives a value
        // followed by the next labels. The JSON strings are printed as stored, so large item data
        // gives long output.
        StringBuilder sb = new StringBuilder("WarehouseDocumentEntity(id=");
        sb.append(id);
        sb.append(", orgId=");
        sb.append(this.orgId);
        sb.append(", docType=");
        Hashing2.appendAll(sb, docType, ", status=", status, ", documentNumber=");
        Hashing2.appendAll(sb, documentNumber, ", documentDate=", documentDate, ", counterpartyJson=");
        Hashing2.appendAll(sb, counterpartyJson, ", itemsJson=", itemsJson, ", totalAmount=");
        sb.append(totalAmount);
        sb.append(", operationRef=");
        sb.append(operationRef);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WarehouseDocumentEntity)) {
            return false;
        }
        WarehouseDocumentEntity warehouseDocumentEntity = (WarehouseDocumentEntity) obj;
        // totalAmount is compared with Float.compare, so two NaN totals match and 0.0f differs
        // from -0.0f. Every other field uses != or Objects2.areEqual, and the first mismatch ends
        // the check.
        if (id != warehouseDocumentEntity.id || !Objects2.areEqual(orgId, warehouseDocumentEntity.orgId) || !Objects2.areEqual(docType, warehouseDocumentEntity.docType) || !Objects2.areEqual(status, warehouseDocumentEntity.status) || !Objects2.areEqual(documentNumber, warehouseDocumentEntity.documentNumber) || !Objects2.areEqual(documentDate, warehouseDocumentEntity.documentDate) || !Objects2.areEqual(counterpartyJson, warehouseDocumentEntity.counterpartyJson) || !Objects2.areEqual(itemsJson, warehouseDocumentEntity.itemsJson) || Float.compare(totalAmount, warehouseDocumentEntity.totalAmount) != 0 || !Objects2.areEqual(operationRef, warehouseDocumentEntity.operationRef) || createdAt != warehouseDocumentEntity.createdAt || updatedAt != warehouseDocumentEntity.updatedAt) {
            return false;
        }
        return true;
    }
}
