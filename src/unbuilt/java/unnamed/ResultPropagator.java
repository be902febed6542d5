/*
 * Shared operation that casts its first object argument to ActionCallback and appends it to the
 * effects list of the given ExtraWeights, ignoring the other arguments.
 */
package unnamed;

public final class ResultPropagator extends ResultNode {
    public static final ResultPropagator INSTANCE = new ResultPropagator(0, 1, 1);

    @Override
    public final void execute(OperationArgs decoder, OperationApplier masks, SlotComparisons comparisons, ExtraWeights extraWeights) {
        extraWeights.effects.add((ActionCallback) decoder.argAt(0));
    }

    public ResultPropagator(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }
}
