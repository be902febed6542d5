/*
 * Holds one tender listing as an immutable value. It has an id, the law, title, price and deadline
 * as strings, optional text fields such as description, region, customer, mark, stage and
 * published date, and four boolean flags for favorite, advance, bid security and contract
 * security. The constructor stores values only after its initial check, and hashCode, equals and
 * toString each walk all fifteen fields in declaration order. Because isFavorite takes part in
 * equals and hashCode, two instances that differ only in that flag are unequal.
 */
package com.seltezo.control.data.db;

import unnamed.Hashing;
import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class TenderEntity {
    public final String id;

    public final String law;

    public final String title;

    public final String price;

    public final String deadline;

    public final String description;

    public final String region;

    public final boolean isFavorite;

    public final String customer;

    public final String mark;

    public final String stage;

    public final boolean hasAdvance;

    public final boolean hasBidSecurity;

    public final boolean hasContractSecurity;

    public final String publishedDate;
    public TenderEntity(String id, String law, String title, String price, String deadline, String description, String region, boolean isFavorite, String customer, String mark, String stage, boolean hasAdvance, boolean hasBidSecurity, boolean hasContractSecurity, String publishedDate) {
        // id, law, title, price and deadline go to the HashFold check. The remaining strings are
        // stored as given and may be null.
        HashFold.checkAllNotNull(id, law, title, price, deadline);

        this.id = id;
        this.law = law;
        this.title = title;
        this.price = price;
        this.deadline = deadline;
        this.description = description;
        this.region = region;
        this.isFavorite = isFavorite;
        this.customer = customer;
        this.mark = mark;
        this.stage = stage;
        this.hasAdvance = hasAdvance;
        this.hasBidSecurity = hasBidSecurity;
        this.hasContractSecurity = hasContractSecurity;
        this.publishedDate = publishedDate;
    }


    @Override
    public final int hashCode() {
        // Calls id.hashCode() directly, so it depends on id being non-null. It then folds the
        // other fields with multiplier 31.
        int hash = HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(HashFold.foldObject(id.hashCode() * 31, 31, law), 31, title), 31, price), 31, deadline), 31, description);
        // Each nullable string adds 0 when null, and the boolean flags are folded by the Hashing2
        // helper within the same 31-step chain.
        hash = Hashing2.foldBoolean((hash + (region == null ? 0 : region.hashCode())) * 31, 31, isFavorite);
        hash = (hash + (customer == null ? 0 : customer.hashCode())) * 31;
        hash = (hash + (mark == null ? 0 : mark.hashCode())) * 31;
        hash = Hashing2.foldBoolean(Hashing2.foldBoolean(Hashing2.foldBoolean((hash + (stage == null ? 0 : stage.hashCode())) * 31, 31, hasAdvance), 31, hasBidSecurity), 31, hasContractSecurity);
        // publishedDate is added with no final multiply because it is the last field.
        return hash + (publishedDate != null ? publishedDate.hashCode() : 0);
    }


    @Override
    public final String toString() {
        // The two helpers receive values and labels in alternating order, following field order.
        // The remaining fields are appended directly, ending with the closing parenthesis.
        StringBuilder m = Hashing.newBuilder("TenderEntity(id=", id, ", law=", law, ", title=");
        Hashing2.appendAll(m, title, ", price=", price, ", deadline=");
        Hashing2.appendAll(m, deadline, ", description=", description, ", region=");
        m.append(region);
        m.append(", isFavorite=");
        m.append(isFavorite);
        m.append(", customer=");
        Hashing2.appendAll(m, customer, ", mark=", mark, ", stage=");
        m.append(stage);
        m.append(", hasAdvance=");
        m.append(hasAdvance);
        m.append(", hasBidSecurity=");
        m.append(hasBidSecurity);
        m.append(", hasContractSecurity=");
        m.append(hasContractSecurity);
        m.append(", publishedDate=");
        m.append(publishedDate);
        m.append(")");
        return m.toString();
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TenderEntity)) {
            return false;
        }
        TenderEntity tenderEntity = (TenderEntity) obj;
        // Fields are compared one at a time in declaration order, and the method returns false at
        // the first mismatch.
        if (!Objects2.areEqual(id, tenderEntity.id)) {

            return false;

        }
        if (!Objects2.areEqual(law, tenderEntity.law)) {

            return false;

        }
        if (!Objects2.areEqual(title, tenderEntity.title)) {

            return false;

        }
        if (!Objects2.areEqual(price, tenderEntity.price)) {

            return false;

        }
        if (!Objects2.areEqual(deadline, tenderEntity.deadline)) {

            return false;

        }
        if (!Objects2.areEqual(description, tenderEntity.description)) {

            return false;

        }
        if (!Objects2.areEqual(region, tenderEntity.region)) {

            return false;

        }
        if (isFavorite != tenderEntity.isFavorite) {

            return false;

        }
        if (!Objects2.areEqual(customer, tenderEntity.customer)) {

            return false;

        }
        if (!Objects2.areEqual(mark, tenderEntity.mark)) {

            return false;

        }
        if (!Objects2.areEqual(stage, tenderEntity.stage)) {

            return false;

        }
        // The advance and two security flags are compared together, and any one that differs makes
        // the tenders unequal.
        if (hasAdvance != tenderEntity.hasAdvance || hasBidSecurity != tenderEntity.hasBidSecurity || hasContractSecurity != tenderEntity.hasContractSecurity) {

            return false;

        }
        if (!Objects2.areEqual(publishedDate, tenderEntity.publishedDate)) {

            return false;

        }
        return true;

    }
}
