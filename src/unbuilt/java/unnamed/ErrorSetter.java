/*
 * A shared PairConsumer whose accept always throws the exception that Builders builds from the
 * first argument; the second argument is ignored. Loading the class also registers an ActionTarget
 * binding nested three levels deep through Hashing2.
 */
package unnamed;

public final class ErrorSetter implements PairConsumer {
    public static final ErrorSetter INSTANCE = new ErrorSetter();

    @Override
    public final void accept(Object first, Object second) {
        throw Builders.createException(first);
    }

    static {
        Hashing2.consume(
            Hashing2.bind(ActionTarget.class,
                Hashing2.withId(
                    Hashing2.bind(ActionTarget.class,
                        Hashing2.withId(
                            Hashing2.bind(ActionTarget.class,
                                new ActionFactory(1)), 2)), 3)));
    }
}
