/*
 * Value provider that returns the current value of a wrapped state, with equality based on the
 * state object's identity.
 */
package unnamed;

public final class DynamicValueHolder implements ValueProvider {
    public final ValueState state;

    public DynamicValueHolder(final ValueState valueState) {
        this.state = valueState;
    }

    @Override
    public final Object readValue(final NodeHolder uiNode) {
        // The node argument is ignored; the result depends only on the state's value at read time.
        return state.getValue();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        final DynamicValueHolder dynamicValueHolderItem = (DynamicValueHolder) obj;
        // Two holders are equal only when they wrap the very same state instance.
        return state == dynamicValueHolderItem.state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
}
