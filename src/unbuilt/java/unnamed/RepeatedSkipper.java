/*
 * Operation whose execute calls applier.moveUp as many times as its first int argument says; the
 * other parameters are not used.
 */
package unnamed;

public final class RepeatedSkipper extends ResultNode {
    public static final RepeatedSkipper INSTANCE = new RepeatedSkipper(1, 0, 2);

    public RepeatedSkipper(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, GapBuffer gapBuffer, RememberTracker rememberTracker) {
        int count = args.intArg(0);
        // A count of 0 or below makes no calls; a count of 3 calls moveUp three times.
        for (int i = 0; i < count; i++) {
            applier.moveUp();
        }
    }
}
