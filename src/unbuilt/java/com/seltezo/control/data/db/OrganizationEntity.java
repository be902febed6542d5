/*
 * Holds one organization's profile as an immutable value of 23 fields. These are the int id,
 * nullable Integer userId and usersCount, registration, tax and bank text, and the VAT settings.
 * equals walks the fields in declaration order and returns false at the first difference. hashCode
 * folds the same 23 fields in the same order, so equal profiles hash equally. toString prints them
 * all in that order.
 */
package com.seltezo.control.data.db;

import unnamed.Hashing;
import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class OrganizationEntity {

    public final int id;
    /**
     * userId and usersCount are boxed, so null means unknown, as distinct from 0. hashCode adds 0
     * for them when null, and equals compares them through Objects2.areEqual.
     */
    public final Integer userId;
    public final String name;
    public final String legalForm;
    public final String inn;
    public final String kpp;
    public final String ogrn;
    public final String taxSystem;
    public final String inviteCode;
    public final String phone;
    public final String email;
    public final Integer usersCount;
    /**
     * vatRegistered, vatRate and employeesCount are primitives, so they always have a value: false
     * or 0 when not set.
     */
    public final boolean vatRegistered;
    public final int vatRate;
    public final int employeesCount;
    public final String legalAddress;
    public final String actualAddress;
    public final String bankAccount;
    public final String bankName;
    public final String bik;
    public final String contact;
    public final String address;
    public final String createdAt;

    /**
     * The constructor takes all 23 fields positionally in declaration order. Since many adjacent
     * parameters are Strings, swapping two of them, such as inn and kpp, still compiles.
     */
    public OrganizationEntity(int id, Integer userId, String name, String legalForm, String inn, String kpp, String ogrn, String taxSystem, String inviteCode, String phone, String email, Integer usersCount, boolean vatRegistered, int vatRate, int employeesCount, String legalAddress, String actualAddress, String bankAccount, String bankName, String bik, String contact, String address, String createdAt) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.legalForm = legalForm;
        this.inn = inn;
        this.kpp = kpp;
        this.ogrn = ogrn;
        this.taxSystem = taxSystem;
        this.inviteCode = inviteCode;
        this.phone = phone;
        this.email = email;
        this.usersCount = usersCount;
        this.vatRegistered = vatRegistered;
        this.vatRate = vatRate;
        this.employeesCount = employeesCount;
        this.legalAddress = legalAddress;
        this.actualAddress = actualAddress;
        this.bankAccount = bankAccount;
        this.bankName = bankName;
        this.bik = bik;
        this.contact = contact;
        this.address = address;
        this.createdAt = createdAt;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Integer.hashCode(id) times 31, which is just id times 31.
        int hash = Integer.hashCode(this.id) * 31;
        Integer userId = this.userId;
        // With id 2 and a null userId, the value reaching the name fold is (62 + 0) * 31 = 1922.
        int hash2 = HashFold.foldString((hash + (userId == null ? 0 : userId.hashCode())) * 31, 31, this.name);
        String legalForm = this.legalForm;
        // From here on, each nullable String adds its hash, or 0 when null, and the sum is
        // multiplied by 31, continuing the chain of the previous value.
        int hash3 = (hash2 + (legalForm == null ? 0 : legalForm.hashCode())) * 31;
        String inn = this.inn;
        int hash4 = (hash3 + (inn == null ? 0 : inn.hashCode())) * 31;
        String kpp = this.kpp;
        int hash5 = (hash4 + (kpp == null ? 0 : kpp.hashCode())) * 31;
        String ogrn = this.ogrn;
        int hash6 = (hash5 + (ogrn == null ? 0 : ogrn.hashCode())) * 31;
        String taxSystem = this.taxSystem;
        int hash7 = (hash6 + (taxSystem == null ? 0 : taxSystem.hashCode())) * 31;
        String inviteCode = this.inviteCode;
        int hash8 = (hash7 + (inviteCode == null ? 0 : inviteCode.hashCode())) * 31;
        String phone = this.phone;
        int hash9 = (hash8 + (phone == null ? 0 : phone.hashCode())) * 31;
        String email = this.email;
        int hash10 = (hash9 + (email == null ? 0 : email.hashCode())) * 31;
        Integer usersCount = this.usersCount;
        // usersCount is added, or 0 if null, before the multiply. Then vatRegistered, vatRate and
        // employeesCount are folded in, in that order, before the address fields.
        int hash11 = Hashing.foldInt(this.employeesCount, Hashing.foldInt(this.vatRate, Hashing2.foldBoolean((hash10 + (usersCount == null ? 0 : usersCount.hashCode())) * 31, 31, this.vatRegistered), 31), 31);
        String legalAddress = this.legalAddress;
        int hash12 = (hash11 + (legalAddress == null ? 0 : legalAddress.hashCode())) * 31;
        String actualAddress = this.actualAddress;
        int hash13 = (hash12 + (actualAddress == null ? 0 : actualAddress.hashCode())) * 31;
        String bankAccount = this.bankAccount;
        int hash14 = (hash13 + (bankAccount == null ? 0 : bankAccount.hashCode())) * 31;
        String bankName = this.bankName;
        int hash15 = (hash14 + (bankName == null ? 0 : bankName.hashCode())) * 31;
        String bik = this.bik;
        int hash16 = (hash15 + (bik == null ? 0 : bik.hashCode())) * 31;
        String contact = this.contact;
        int hash17 = (hash16 + (contact == null ? 0 : contact.hashCode())) * 31;
        String address = this.address;
        int hash18 = (hash17 + (address == null ? 0 : address.hashCode())) * 31;
        String createdAt = this.createdAt;
        // createdAt is added last without a final multiply, so the last step is hash18 plus its
        // String hash, or plus 0 when null.
        return hash18 + (createdAt != null ? createdAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The opening fields are appended one by one, and the rest go through the helpers three
        // values at a time: a field, the next label, the next field.
        StringBuilder builder = new StringBuilder("OrganizationEntity(id=");
        builder.append(this.id);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", name=");
        Hashing2.appendAll(builder, this.name, ", legalForm=", this.legalForm, ", inn=");
        Hashing2.appendAll(builder, this.inn, ", kpp=", this.kpp, ", ogrn=");
        Hashing2.appendAll(builder, this.ogrn, ", taxSystem=", this.taxSystem, ", inviteCode=");
        Hashing2.appendAll(builder, this.inviteCode, ", phone=", this.phone, ", email=");
        builder.append(this.email);
        builder.append(", usersCount=");
        builder.append(this.usersCount);
        builder.append(", vatRegistered=");
        builder.append(this.vatRegistered);
        builder.append(", vatRate=");
        builder.append(this.vatRate);
        builder.append(", employeesCount=");
        builder.append(this.employeesCount);
        builder.append(", legalAddress=");
        builder.append(this.legalAddress);
        builder.append(", actualAddress=");
        Hashing2.appendAll(builder, this.actualAddress, ", bankAccount=", this.bankAccount, ", bankName=");
        Hashing2.appendAll(builder, this.bankName, ", bik=", this.bik, ", contact=");
        Hashing2.appendAll(builder, this.contact, ", address=", this.address, ", createdAt=");
        // The builder is finished with createdAt and the closing parenthesis, and the resulting
        // String is returned.
        return Hashing.finishBuilder(builder, this.createdAt, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrganizationEntity)) {
            return false;
        }
        OrganizationEntity organizationEntity = (OrganizationEntity) obj;
        // The int id is compared first, so organizations with different ids are told apart without
        // any string comparison.
        if (this.id != organizationEntity.id) {
            return false;
        }
        if (!Objects2.areEqual(this.userId, organizationEntity.userId)) {
            return false;
        }
        if (!Objects2.areEqual(this.name, organizationEntity.name)) {
            return false;
        }
        if (!Objects2.areEqual(this.legalForm, organizationEntity.legalForm)) {
            return false;
        }
        if (!Objects2.areEqual(this.inn, organizationEntity.inn)) {
            return false;
        }
        if (!Objects2.areEqual(this.kpp, organizationEntity.kpp)) {
            return false;
        }
        if (!Objects2.areEqual(this.ogrn, organizationEntity.ogrn)) {
            return false;
        }
        if (!Objects2.areEqual(this.taxSystem, organizationEntity.taxSystem)) {
            return false;
        }
        if (!Objects2.areEqual(this.inviteCode, organizationEntity.inviteCode)) {
            return false;
        }
        if (!Objects2.areEqual(this.phone, organizationEntity.phone)) {
            return false;
        }
        if (!Objects2.areEqual(this.email, organizationEntity.email)) {
            return false;
        }
        // The boxed usersCount is compared by value, so two separate Integer objects holding the
        // same count count as equal.
        if (!Objects2.areEqual(this.usersCount, organizationEntity.usersCount)) {
            return false;
        }
        // The three primitive fields use plain != comparisons.
        if (this.vatRegistered != organizationEntity.vatRegistered) {
            return false;
        }
        if (this.vatRate != organizationEntity.vatRate) {
            return false;
        }
        if (this.employeesCount != organizationEntity.employeesCount) {
            return false;
        }
        if (!Objects2.areEqual(this.legalAddress, organizationEntity.legalAddress)) {
            return false;
        }
        if (!Objects2.areEqual(this.actualAddress, organizationEntity.actualAddress)) {
            return false;
        }
        if (!Objects2.areEqual(this.bankAccount, organizationEntity.bankAccount)) {
            return false;
        }
        if (!Objects2.areEqual(this.bankName, organizationEntity.bankName)) {
            return false;
        }
        if (!Objects2.areEqual(this.bik, organizationEntity.bik)) {
            return false;
        }
        if (!Objects2.areEqual(this.contact, organizationEntity.contact)) {
            return false;
        }
        // The final check is inverted: when the addresses match, the result is whether createdAt
        // also matches, and otherwise it is false.
        if (Objects2.areEqual(this.address, organizationEntity.address)) {
            return Objects2.areEqual(this.createdAt, organizationEntity.createdAt);
        }
        return false;
    }
}
