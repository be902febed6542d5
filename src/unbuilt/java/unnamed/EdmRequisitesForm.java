/*
 * Holds an immutable set of ten counterparty and delivery strings with value semantics: equals
 * compares every field, hashCode folds every field into one int, and toString lists them in
 * declaration order. copy$default builds a new instance from an existing one plus replacement
 * values. A bitmask in copy$default chooses which fields come from the source instead of the
 * arguments.
 */
package unnamed;

public final class EdmRequisitesForm {
    /**
     * The only field the constructor rejects when null; the other nine are stored as given.
     */
    public final String counterpartyName;

    public final String counterpartyInn;

    public final String counterpartyKpp;

    public final String counterpartyAddress;

    public final String counterpartySignatory;

    public final String counterpartySignatoryPosition;

    public final String counterpartyRequisites;

    public final String totalAmount;

    public final String deliveryTerms;

    public final String deliveryPlace;

    /**
     * Stores each argument as is. getClass() on counterpartyName throws NullPointerException when
     * it is null, before any field is assigned.
     */
    public EdmRequisitesForm(final String counterpartyName, final String counterpartyInn, final String counterpartyKpp, final String counterpartyAddress, final String counterpartySignatory, final String counterpartySignatoryPosition, final String counterpartyRequisites, final String totalAmount, final String deliveryTerms, final String deliveryPlace) {
        counterpartyName.getClass();
        this.counterpartyName = counterpartyName;
        this.counterpartyInn = counterpartyInn;
        this.counterpartyKpp = counterpartyKpp;
        this.counterpartyAddress = counterpartyAddress;
        this.counterpartySignatory = counterpartySignatory;
        this.counterpartySignatoryPosition = counterpartySignatoryPosition;
        this.counterpartyRequisites = counterpartyRequisites;
        this.totalAmount = totalAmount;
        this.deliveryTerms = deliveryTerms;
        this.deliveryPlace = deliveryPlace;
    }

    /**
     * Each set bit in n keeps the source's value for one field, in constructor order, from 0x1 for
     * counterpartyName up to 0x200 for deliveryPlace. For n = 0x5, counterpartyName and
     * counterpartyKpp come from edmRequisitesForm and the other eight come from the arguments. n =
     * 0x3FF yields a field-for-field copy.
     */
    public static EdmRequisitesForm copy$default(final EdmRequisitesForm edmRequisitesForm, String counterpartyName, String counterpartyInn, String counterpartyKpp, String counterpartyAddress, String counterpartySignatory, String counterpartySignatoryPosition, String counterpartyRequisites, String totalAmount, String deliveryTerms, String deliveryPlace, final int n) {
        if ((n & 0x1) != 0x0) {
            counterpartyName = edmRequisitesForm.counterpartyName;
        }
        if ((n & 0x2) != 0x0) {
            counterpartyInn = edmRequisitesForm.counterpartyInn;
        }
        if ((n & 0x4) != 0x0) {
            counterpartyKpp = edmRequisitesForm.counterpartyKpp;
        }
        if ((n & 0x8) != 0x0) {
            counterpartyAddress = edmRequisitesForm.counterpartyAddress;
        }
        if ((n & 0x10) != 0x0) {
            counterpartySignatory = edmRequisitesForm.counterpartySignatory;
        }
        if ((n & 0x20) != 0x0) {
            counterpartySignatoryPosition = edmRequisitesForm.counterpartySignatoryPosition;
        }
        if ((n & 0x40) != 0x0) {
            counterpartyRequisites = edmRequisitesForm.counterpartyRequisites;
        }
        if ((n & 0x80) != 0x0) {
            totalAmount = edmRequisitesForm.totalAmount;
        }
        if ((n & 0x100) != 0x0) {
            deliveryTerms = edmRequisitesForm.deliveryTerms;
        }
        if ((n & 0x200) != 0x0) {
            deliveryPlace = edmRequisitesForm.deliveryPlace;
        }
        // The checks run after the mask is applied, so a null argument whose bit is set is
        // replaced before it is checked. Each getClass() call throws NullPointerException on a
        // null source or a null resulting field.
        edmRequisitesForm.getClass();
        counterpartyName.getClass();
        counterpartyInn.getClass();
        counterpartyKpp.getClass();
        counterpartyAddress.getClass();
        HashFold.checkNotNull(counterpartySignatory, counterpartySignatoryPosition, counterpartyRequisites, totalAmount, deliveryTerms);
        deliveryPlace.getClass();
        return new EdmRequisitesForm(counterpartyName, counterpartyInn, counterpartyKpp, counterpartyAddress, counterpartySignatory, counterpartySignatoryPosition, counterpartyRequisites, totalAmount, deliveryTerms, deliveryPlace);
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference returns true at once. Otherwise only counterpartyName goes through
        // Objects2.areEqual; the other nine call equals on this object's field, so those fields
        // must be non-null here.
        if (this != o) {
            if (!(o instanceof EdmRequisitesForm)) {
                return false;
            }
            final EdmRequisitesForm edmRequisitesForm = (EdmRequisitesForm)o;
            if (!Objects2.areEqual(this.counterpartyName, edmRequisitesForm.counterpartyName) || !this.counterpartyInn.equals(edmRequisitesForm.counterpartyInn) || !this.counterpartyKpp.equals(edmRequisitesForm.counterpartyKpp) || !this.counterpartyAddress.equals(edmRequisitesForm.counterpartyAddress) || !this.counterpartySignatory.equals(edmRequisitesForm.counterpartySignatory) || !this.counterpartySignatoryPosition.equals(edmRequisitesForm.counterpartySignatoryPosition) || !this.counterpartyRequisites.equals(edmRequisitesForm.counterpartyRequisites) || !this.totalAmount.equals(edmRequisitesForm.totalAmount) || !this.deliveryTerms.equals(edmRequisitesForm.deliveryTerms) || !this.deliveryPlace.equals(edmRequisitesForm.deliveryPlace)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from counterpartyName.hashCode() * 31 and passes the running value with each next
        // field, counterpartyInn through deliveryTerms, into HashFold.foldHash with factor 31. It
        // then adds deliveryPlace.hashCode() without a further multiply. Every field is
        // dereferenced, so all must be non-null. Equal instances hash alike because equals and
        // hashCode cover the same ten fields.
        return HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(HashFold.foldHash(this.counterpartyName.hashCode() * 31, 31, this.counterpartyInn), 31, this.counterpartyKpp), 31, this.counterpartyAddress), 31, this.counterpartySignatory), 31, this.counterpartySignatoryPosition), 31, this.counterpartyRequisites), 31, this.totalAmount), 31, this.deliveryTerms) + this.deliveryPlace.hashCode();
    }

    @Override
    public final String toString() {
        // Output reads EdmRequisitesForm(counterpartyName=..., ..., deliveryPlace=...). Each
        // helper call appends a value followed by the label of the next field, so labels and
        // values must stay in step.
        final StringBuilder builder = Hashing.builderOf("EdmRequisitesForm(counterpartyName=", this.counterpartyName, ", counterpartyInn=", this.counterpartyInn, ", counterpartyKpp=");
        Hashing2.appendFields(builder, this.counterpartyKpp, ", counterpartyAddress=", this.counterpartyAddress, ", counterpartySignatory=");
        Hashing2.appendFields(builder, this.counterpartySignatory, ", counterpartySignatoryPosition=", this.counterpartySignatoryPosition, ", counterpartyRequisites=");
        Hashing2.appendFields(builder, this.counterpartyRequisites, ", totalAmount=", this.totalAmount, ", deliveryTerms=");
        return Builders.appendAndBuild(builder, this.deliveryTerms, ", deliveryPlace=", this.deliveryPlace, ")");
    }
}
