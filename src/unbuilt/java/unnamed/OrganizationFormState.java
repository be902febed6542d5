/*
 * Holds the editable state of an organization form as twenty-one immutable values with value
 * semantics: mostly strings, plus a VAT flag and an optional user count. The no-argument
 * constructor supplies the starting state, and copy$default derives a changed state from an
 * existing one under a bitmask. equals, hashCode and toString each cover every field in
 * declaration order. name and vatRate must be non-null. inviteCode, phone, email and usersCount
 * may be null, and hashCode counts a null among them as 0.
 */
package unnamed;

public final class OrganizationFormState {

    public final String name;

    public final String legalForm;

    public final String inn;

    public final String kpp;

    public final String ogrn;

    public final String taxSystem;

    /**
     * The only primitive field, so it cannot be null; equals compares it with != rather than
     * Objects2.areEqual.
     */
    public final boolean vatRegistered;

    public final String vatRate;

    public final String employeesCount;

    public final String legalAddress;

    public final String actualAddress;

    public final String bankAccount;

    public final String bankName;

    public final String bik;

    public final String contact;

    public final String directorPosition;

    public final String registrationDate;

    public final String inviteCode;

    public final String phone;

    public final String email;

    /**
     * Boxed so it can be null. The no-argument constructor leaves it null, and hashCode then
     * contributes 0 for it.
     */
    public final Integer usersCount;

    /**
     * Only name and vatRate are null-checked here, through getClass(), which throws
     * NullPointerException before any field is assigned. Every other argument is stored as given.
     */
    public OrganizationFormState(String name, String legalForm, String inn, String kpp, String ogrn, String taxSystem, boolean vatRegistered, String vatRate, String employeesCount, String legalAddress, String actualAddress, String bankAccount, String bankName, String bik, String contact, String directorPosition, String registrationDate, String inviteCode, String phone, String email, Integer usersCount) {
        name.getClass();
        vatRate.getClass();
        this.name = name;
        this.legalForm = legalForm;
        this.inn = inn;
        this.kpp = kpp;
        this.ogrn = ogrn;
        this.taxSystem = taxSystem;
        this.vatRegistered = vatRegistered;
        this.vatRate = vatRate;
        this.employeesCount = employeesCount;
        this.legalAddress = legalAddress;
        this.actualAddress = actualAddress;
        this.bankAccount = bankAccount;
        this.bankName = bankName;
        this.bik = bik;
        this.contact = contact;
        this.directorPosition = directorPosition;
        this.registrationDate = registrationDate;
        this.inviteCode = inviteCode;
        this.phone = phone;
        this.email = email;
        this.usersCount = usersCount;
    }

    // employeesCount, inviteCode and usersCount are always taken from the source state
    public static OrganizationFormState copy$default(OrganizationFormState organizationFormState, String name, String legalForm, String inn, String kpp, String ogrn, String taxSystem, boolean vatRegistered, String vatRate, String legalAddress, String actualAddress, String bankAccount, String bankName, String bik, String contact, String directorPosition, String registrationDate, String phone, String email, int i) {
        // Bits follow constructor parameter order: 1 is name, 2 legalForm, 64 vatRegistered, 128
        // vatRate, 512 legalAddress, and so on up to 524288 for email. Bits 256, 131072 and
        // 1048576 would belong to employeesCount, inviteCode and usersCount, which have no
        // parameter, so those bits are never tested. For i = 129, name and vatRate come from the
        // source and the rest come from the arguments.
        if ((i & 1) != 0) {
            name = organizationFormState.name;
        }
        if ((i & 2) != 0) {
            legalForm = organizationFormState.legalForm;
        }
        if ((i & 4) != 0) {
            inn = organizationFormState.inn;
        }
        if ((i & 8) != 0) {
            kpp = organizationFormState.kpp;
        }
        if ((i & 16) != 0) {
            ogrn = organizationFormState.ogrn;
        }
        if ((i & 32) != 0) {
            taxSystem = organizationFormState.taxSystem;
        }
        if ((i & 64) != 0) {
            vatRegistered = organizationFormState.vatRegistered;
        }
        if ((i & 128) != 0) {
            vatRate = organizationFormState.vatRate;
        }
        String employeesCount = organizationFormState.employeesCount;
        if ((i & 512) != 0) {
            legalAddress = organizationFormState.legalAddress;
        }
        if ((i & 1024) != 0) {
            actualAddress = organizationFormState.actualAddress;
        }
        if ((i & 2048) != 0) {
            bankAccount = organizationFormState.bankAccount;
        }
        if ((i & 4096) != 0) {
            bankName = organizationFormState.bankName;
        }
        if ((i & 8192) != 0) {
            bik = organizationFormState.bik;
        }
        if ((i & 16384) != 0) {
            contact = organizationFormState.contact;
        }
        if ((i & 32768) != 0) {
            directorPosition = organizationFormState.directorPosition;
        }
        if ((i & 65536) != 0) {
            registrationDate = organizationFormState.registrationDate;
        }
        String inviteCode = organizationFormState.inviteCode;
        if ((i & 262144) != 0) {
            phone = organizationFormState.phone;
        }
        if ((i & 524288) != 0) {
            email = organizationFormState.email;
        }
        Integer usersCount = organizationFormState.usersCount;
        // Checks run on the merged values, so a null argument does no harm when its bit is set.
        // getClass() throws NullPointerException for a null name, legalForm, inn, kpp,
        // directorPosition or registrationDate. Ten other values go to HashFold.checkNotNull in
        // two groups of five. inviteCode, phone, email and usersCount are not checked and may stay
        // null.
        organizationFormState.getClass();
        name.getClass();
        legalForm.getClass();
        inn.getClass();
        kpp.getClass();
        HashFold.checkNotNull(ogrn, taxSystem, vatRate, employeesCount, legalAddress);
        HashFold.checkNotNull(actualAddress, bankAccount, bankName, bik, contact);
        directorPosition.getClass();
        registrationDate.getClass();
        return new OrganizationFormState(name, legalForm, inn, kpp, ogrn, taxSystem, vatRegistered, vatRate, employeesCount, legalAddress, actualAddress, bankAccount, bankName, bik, contact, directorPosition, registrationDate, inviteCode, phone, email, usersCount);
    }



    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits. Otherwise fields are compared in declaration order and the
        // first difference returns false. Every reference field goes through Objects2.areEqual, so
        // no field's own equals is called directly here.
        if (this == other) return true;
        if (!(other instanceof OrganizationFormState)) return false;
        OrganizationFormState state = (OrganizationFormState) other;
        if (!Objects2.areEqual(this.name, state.name)) return false;
        if (!Objects2.areEqual(this.legalForm, state.legalForm)) return false;
        if (!Objects2.areEqual(this.inn, state.inn)) return false;
        if (!Objects2.areEqual(this.kpp, state.kpp)) return false;
        if (!Objects2.areEqual(this.ogrn, state.ogrn)) return false;
        if (!Objects2.areEqual(this.taxSystem, state.taxSystem)) return false;
        if (this.vatRegistered != state.vatRegistered) return false;
        if (!Objects2.areEqual(this.vatRate, state.vatRate)) return false;
        if (!Objects2.areEqual(this.employeesCount, state.employeesCount)) return false;
        if (!Objects2.areEqual(this.legalAddress, state.legalAddress)) return false;
        if (!Objects2.areEqual(this.actualAddress, state.actualAddress)) return false;
        if (!Objects2.areEqual(this.bankAccount, state.bankAccount)) return false;
        if (!Objects2.areEqual(this.bankName, state.bankName)) return false;
        if (!Objects2.areEqual(this.bik, state.bik)) return false;
        if (!Objects2.areEqual(this.contact, state.contact)) return false;
        if (!Objects2.areEqual(this.directorPosition, state.directorPosition)) return false;
        if (!Objects2.areEqual(this.registrationDate, state.registrationDate)) return false;
        if (!Objects2.areEqual(this.inviteCode, state.inviteCode)) return false;
        if (!Objects2.areEqual(this.phone, state.phone)) return false;
        if (!Objects2.areEqual(this.email, state.email)) return false;
        return Objects2.areEqual(this.usersCount, state.usersCount);
    }

    @Override
    public final int hashCode() {
        // The first seventeen fields, name through registrationDate, are folded with factor 31,
        // starting from name.hashCode() * 31. name is dereferenced directly and must be non-null.
        // vatRegistered passes through Hashing2.foldHash rather than HashFold.foldHash.
        int result = HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(Hashing2.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(this.name.hashCode() * 31, 31, this.legalForm), 31, this.inn), 31, this.kpp), 31, this.ogrn), 31, this.taxSystem), 31, this.vatRegistered), 31, this.vatRate), 31, this.employeesCount), 31, this.legalAddress), 31, this.actualAddress), 31, this.bankAccount), 31, this.bankName), 31, this.bik), 31, this.contact), 31, this.directorPosition), 31, this.registrationDate);
        String inviteCode = this.inviteCode;
        // The last four fields may be null and then count as 0. Each step adds the field's hash
        // and multiplies by 31, except usersCount, which is only added. With all four null, the
        // result is result * 31 * 31 * 31.
        int withInviteCode = (result + (inviteCode != null ? inviteCode.hashCode() : 0)) * 31;
        String phone = this.phone;
        int withPhone = (withInviteCode + (phone != null ? phone.hashCode() : 0)) * 31;
        String email = this.email;
        int withEmail = (withPhone + (email != null ? email.hashCode() : 0)) * 31;
        Integer usersCount = this.usersCount;
        return withEmail + (usersCount != null ? usersCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces OrganizationFormState(name=..., legalForm=..., ..., usersCount=...) in
        // declaration order. Each helper call appends a value and then the next field's label.
        final StringBuilder builder = Hashing.builderOf("OrganizationFormState(name=", this.name, ", legalForm=", this.legalForm, ", inn=");
        Hashing2.appendFields(builder, this.inn, ", kpp=", this.kpp, ", ogrn=");
        Hashing2.appendFields(builder, this.ogrn, ", taxSystem=", this.taxSystem, ", vatRegistered=");
        // vatRegistered, vatRate and usersCount are appended directly on the StringBuilder. A null
        // usersCount prints as null, because StringBuilder.append(Object) writes that text for a
        // null reference.
        builder.append(this.vatRegistered);
        builder.append(", vatRate=");
        builder.append(this.vatRate);
        builder.append(", employeesCount=");
        Hashing2.appendFields(builder, this.employeesCount, ", legalAddress=", this.legalAddress, ", actualAddress=");
        Hashing2.appendFields(builder, this.actualAddress, ", bankAccount=", this.bankAccount, ", bankName=");
        Hashing2.appendFields(builder, this.bankName, ", bik=", this.bik, ", contact=");
        Hashing2.appendFields(builder, this.contact, ", directorPosition=", this.directorPosition, ", registrationDate=");
        Hashing2.appendFields(builder, this.registrationDate, ", inviteCode=", this.inviteCode, ", phone=");
        Hashing2.appendFields(builder, this.phone, ", email=", this.email, ", usersCount=");
        builder.append(this.usersCount);
        builder.append(")");
        return builder.toString();
    }

    public OrganizationFormState() {
        // Starting state: every string is empty except vatRate "22" and employeesCount "1",
        // vatRegistered is false, and the four nullable fields are null. The empty strings pass
        // the non-null checks in the main constructor and in copy$default.
        this("", "", "", "", "", "", false, "22", "1", "", "", "", "", "", "", "", "", null, null, null, null);
    }
}
