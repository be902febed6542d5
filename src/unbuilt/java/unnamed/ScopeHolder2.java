package unnamed;

public final class ScopeHolder2 extends AbstractScope implements SuspendableGate {
    public final ComposableContent framework;

    public ScopeHolder2(ComposableContent composableContent) {
        this.framework = composableContent;
    }
}
