/*
 * Holds one counterparty as an immutable value: an int id and organizationId, contact and tax text
 * fields, and an isSynced flag. equals and hashCode cover the same nine fields, so two instances
 * built from the same values are interchangeable as map keys or in sets. toString prints every
 * field in declaration order.
 */
package com.seltezo.control.data.db;

import unnamed.Hashing;
import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class CounterpartyEntity {

    /**
     * The int id and organizationId fit the counterparties INTEGER columns. inn, kpp, address,
     * phone and email may be null, and hashCode and equals handle that.
     */
    public final int id;
    public final int organizationId;
    public final String name;
    public final String inn;
    public final String kpp;
    public final String address;
    public final String phone;
    public final String email;
    public final boolean isSynced;

    public CounterpartyEntity(int id, int organizationId, String name, String inn, String kpp, String address, String phone, String email, boolean isSynced) {
        this.id = id;
        this.organizationId = organizationId;
        this.name = name;
        this.inn = inn;
        this.kpp = kpp;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.isSynced = isSynced;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id times 31, so id 7 gives 217, then folds in organizationId and
        // name through the helpers. The nullable fields that follow each add their String hash, or
        // 0 when null, and multiply by 31. For example, a running value of 5 with a null inn
        // becomes 155.
        int hash = HashFold.foldString(Hashing.foldInt(this.organizationId, Integer.hashCode(this.id) * 31, 31), 31, this.name);
        String inn = this.inn;
        int hash2 = (hash + (inn == null ? 0 : inn.hashCode())) * 31;
        String kpp = this.kpp;
        int hash3 = (hash2 + (kpp == null ? 0 : kpp.hashCode())) * 31;
        String address = this.address;
        int hash4 = (hash3 + (address == null ? 0 : address.hashCode())) * 31;
        String phone = this.phone;
        int hash5 = (hash4 + (phone == null ? 0 : phone.hashCode())) * 31;
        String email = this.email;
        // isSynced is added last without a further multiply: Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(this.isSynced) + ((hash5 + (email != null ? email.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The output starts with id, organizationId and name, and the remaining fields are
        // appended in declaration order before the closing parenthesis.
        StringBuilder builder = Hashing.startBuilder("CounterpartyEntity(id=", this.id, ", organizationId=", this.organizationId, ", name=");
        Hashing2.appendAll(builder, this.name, ", inn=", this.inn, ", kpp=");
        Hashing2.appendAll(builder, this.kpp, ", address=", this.address, ", phone=");
        Hashing2.appendAll(builder, this.phone, ", email=", this.email, ", isSynced=");
        builder.append(this.isSynced);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CounterpartyEntity)) {
            return false;
        }
        CounterpartyEntity counterpartyEntity = (CounterpartyEntity) obj;
        // The int fields are compared first because they are cheapest. Any mismatch among the
        // first eight fields returns false before isSynced is compared.
        if (this.id != counterpartyEntity.id || this.organizationId != counterpartyEntity.organizationId || !Objects2.areEqual(this.name, counterpartyEntity.name) || !Objects2.areEqual(this.inn, counterpartyEntity.inn) || !Objects2.areEqual(this.kpp, counterpartyEntity.kpp) || !Objects2.areEqual(this.address, counterpartyEntity.address) || !Objects2.areEqual(this.phone, counterpartyEntity.phone) || !Objects2.areEqual(this.email, counterpartyEntity.email)) {
            return false;
        }
        return this.isSynced == counterpartyEntity.isSynced;
    }
}
