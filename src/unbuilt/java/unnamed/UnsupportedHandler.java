/*
 * A single shared PairConsumer whose reject always throws the exception that
 * ComposeRecomposer.unsupported builds from the first argument; the second argument is ignored.
 */
package unnamed;

public final class UnsupportedHandler implements PairConsumer {
    public static final UnsupportedHandler INSTANCE = new UnsupportedHandler();

    static {
        Class<ActionTarget> cls = ActionTarget.class;
        Hashing2.finish(Hashing2.bind(cls, Hashing2.indexed(Hashing2.bind(cls, Hashing2.indexed(Hashing2.bind(cls, Hashing2.indexed(Hashing2.bind(cls, Hashing2.indexed(Hashing2.bind(cls, new ActionFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ComposeRecomposer.unsupported(obj);
    }
}
