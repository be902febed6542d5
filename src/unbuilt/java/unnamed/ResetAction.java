/*
 * Shared result node that finishes a gap buffer's pending operations, then resets its cursor, tail
 * and marks.
 */
package unnamed;

public final class ResetAction extends ResultNode {
    public static final ResetAction RESET = new ResetAction(0, 0, 3);

    @Override
    public final void apply(TreeContext context, Scope path, GapBuffer value, Visitor controls) {
        // A reset made during an insert is logged but still carried out.
        if (value.insertDepth != 0) {
            Logger2.log("Cannot reset when inserting");
        }
        value.finishOps();
        value.cursor = 0;
        // Tail is set to capacity minus size; capacity 16 and size 10 give 6.
        value.tail = value.capacity() - value.size;
        value.markStart = 0;
        value.markEnd = 0;
        value.markCount = 0;
    }

    public ResetAction(int position, int scopeRange, int kind) {
        super(position, scopeRange, kind);
    }
}
