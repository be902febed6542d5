/*
 * Runs one of three actions on a stored target, chosen by kind. Only the Action constructor passes
 * true to BaseTask and fixes kind at 2.
 */
package unnamed;

public final class DeferredTask extends BaseTask {

    public final int kind;
    public final Object target;

    public DeferredTask(Action action) {
        super(true);
        this.kind = 2;
        this.target = action;
    }

    public DeferredTask(int kind, Object target) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ((PrimaryTarget) target).handle();
                throw null;
            case 1:
                ((SecondaryTarget) target).handle();
                return;
            default:
                ((Action) target).invoke(this);
                return;
        }
    }
}
