/*
 * Immutable named constants, grouped by their kind. For the defined kinds 0 to 2, getTitle and
 * toString both return the name, and select ignores its listener.
 */
package unnamed;

/**
 * Named constants grouped by kind: 0 and 1 are output prefix types, 2 are key states.
 */
public final class OutputPrefixType implements textProvider {

    public static final OutputPrefixType TINK_DEFAULT = new OutputPrefixType("TINK", 0);
    public static final OutputPrefixType CRUNCHY_DEFAULT = new OutputPrefixType("CRUNCHY", 0);
    public static final OutputPrefixType LEGACY_DEFAULT = new OutputPrefixType("LEGACY", 0);
    public static final OutputPrefixType NO_PREFIX_DEFAULT = new OutputPrefixType("NO_PREFIX", 0);
    /**
     * The same name appears under kinds 0 and 1, and equals is not overridden, so constants are
     * told apart by identity, not by name.
     */
    public static final OutputPrefixType TINK_ALT = new OutputPrefixType("TINK", 1);
    public static final OutputPrefixType CRUNCHY_ALT = new OutputPrefixType("CRUNCHY", 1);
    public static final OutputPrefixType NO_PREFIX_ALT = new OutputPrefixType("NO_PREFIX", 1);
    public static final OutputPrefixType ENABLED = new OutputPrefixType("ENABLED", 2);
    public static final OutputPrefixType DISABLED = new OutputPrefixType("DISABLED", 2);
    public static final OutputPrefixType DESTROYED = new OutputPrefixType("DESTROYED", 2);

    public final int kind;
    public final String name;

    public OutputPrefixType(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void select(ResultListener2 listener) {

    }

    @Override
    public String toString() {
        int kind = this.kind;
        String name = this.name;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return name;
            // A kind outside 0 to 2 can arise only through the public constructor; it falls back
            // to Object's class-and-hash form.
            default:
                return super.toString();
        }
    }
}
