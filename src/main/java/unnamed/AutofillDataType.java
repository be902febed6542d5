/*
 * Stateless marker value: every instance equals every other, all share one constant hash, and each
 * prints the same fixed description.
 */
package unnamed;

public final class AutofillDataType {

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AutofillDataType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=1)";
    }

}
