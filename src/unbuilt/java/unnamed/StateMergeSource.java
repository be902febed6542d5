/*
 * Read-and-write view of entries keyed by CaptureOption, plus two static helpers that lay one
 * source over another and build an ImmutableStateMap. merge copies the second source, or starts
 * from an empty builder, then runs mergeEntry for every key of the first source. For ROOT_KEY,
 * mergeEntry combines the two MergeValue parts field by field. For any other key it puts the first
 * source's state and value as they are.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public interface StateMergeSource {
    boolean contains(CaptureOption captureOption);

    StateValue getState(CaptureOption captureOption);

    Object getOrDefault(CaptureOption captureOption, Object defaultValue);

    Set keys();

    Object get(CaptureOption captureOption);

    Set getKeySet(CaptureOption captureOption);

    Object put(CaptureOption captureOption, StateValue stateValue);

    void forEach(StateConsumer stateConsumer);

    /**
     * Inside this helper the second source overrides the first, which may be null; merge passes
     * its own arguments in swapped order. Example for ROOT_KEY: base (P1, S1) and override (null,
     * S2) give (P1, S2). An override with no value takes the base value whole, but the state
     * always comes from the override.
     */
    static void mergeEntry(StateMapBuilder stateMapBuilder, StateMergeSource stateMergeSource, StateMergeSource stateMergeSource2, CaptureOption captureOption) {
        if (Objects.equals(captureOption, StateKeys.ROOT_KEY)) {
            MergeValue mergeValue2 = stateMergeSource != null ? (MergeValue) stateMergeSource.getOrDefault(captureOption, null) : null;
            // Under ROOT_KEY, a value of any type other than MergeValue makes these casts throw
            // ClassCastException.
            MergeValue mergeValue3 = (MergeValue) stateMergeSource2.getOrDefault(captureOption, null);
            StateValue state = stateMergeSource2.getState(captureOption);
            if (mergeValue3 != null) {
                if (mergeValue2 != null) {
                    // Parts missing from the overriding value fall back to the base value
                    PrimaryValue primaryValue = mergeValue2.primary;
                    SecondaryValue secondaryValue = mergeValue2.secondary;
                    PrimaryValue primaryValue2 = mergeValue3.primary;
                    if (primaryValue2 == null) {
                        primaryValue2 = primaryValue;
                    }
                    SecondaryValue secondaryValue2 = mergeValue3.secondary;
                    if (secondaryValue2 == null) {
                        secondaryValue2 = secondaryValue;
                    }
                    mergeValue3 = new MergeValue(primaryValue2, secondaryValue2);
                }
            } else {
                mergeValue3 = mergeValue2;
            }
            stateMapBuilder.put(captureOption, state, mergeValue3);
            return;
        }
        stateMapBuilder.put(captureOption, stateMergeSource2.getState(captureOption), stateMergeSource2.get(captureOption));
    }

    /**
     * Both sources null gives EMPTY. With only the first null, the result is built from a copy of
     * the second alone. The second source's keys that the first lacks stay as copied.
     */
    static ImmutableStateMap merge(StateMergeSource stateMergeSource, StateMergeSource stateMergeSource2) {
        if (stateMergeSource == null && stateMergeSource2 == null) {
            return ImmutableStateMap.EMPTY;
        }
        StateMapBuilder copyOf = stateMergeSource2 != null ? StateMapBuilder.copyOf(stateMergeSource2) : StateMapBuilder.builder();
        if (stateMergeSource != null) {
            for (CaptureOption captureOption : (Set<CaptureOption>) stateMergeSource.keys()) {
                mergeEntry(copyOf, stateMergeSource2, stateMergeSource, captureOption);
            }
        }
        return ImmutableStateMap.build(copyOf);
    }
}
