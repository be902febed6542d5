/*
 * Singleton node whose execute casts operation argument 0 to a ValueCallback and calls it with
 * argument 1 as a CompositionRef; the applier, gap buffer and remember manager are not touched.
 */
package unnamed;

public final class InvokeAction extends ResultNode {
    public static final InvokeAction INSTANCE = new InvokeAction(0, 2, 1);

    public InvokeAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, Applier applier, GapBuffer gapBuffer, RememberManager rememberManager) {
        ((ValueCallback) args.getObject(0)).invoke((CompositionRef) args.getObject(1));
    }
}
