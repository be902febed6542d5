/*
 * Singleton consumer whose accept always throws a failure built from its first argument.
 */
package unnamed;

public final class ThrowingConsumer implements BiConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<ActionTarget> superHolder = ActionTarget.class;
        AbstractEvent.register(AbstractEvent.bind(ActionTarget.class, AbstractEvent.withIndex(AbstractEvent.bind(superHolder, new ActionFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored.
        throw Builders.newFailure(obj);
    }
}
