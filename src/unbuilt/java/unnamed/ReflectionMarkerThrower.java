/*
 * A pair consumer whose accept always throws the exception ErrorFactory.forObject builds from the
 * first argument. Class initialization creates the shared instance and registers a ModelType built
 * by binding ModelType.class four times around a Descriptor, chained with 2, 3 and 4.
 */
package unnamed;

public final class ReflectionMarkerThrower implements PairConsumer {
    public static final ReflectionMarkerThrower INSTANCE;

    @Override
    public final void accept(Object t, Object u) {
        throw ErrorFactory.forObject(t);
    }

    static {
        INSTANCE = new ReflectionMarkerThrower();
        Class classA = ModelType.class;
        Class classB = ModelType.class;
        Class classC =
            ModelType.class;
        Class classD = ModelType.class;
        Descriptor box = new Descriptor(1);
        ModelType model = Hashing2.bind(classD, box);
        model = Hashing2.bind(classC,
            Hashing2.chain(model, 2));
        model = Hashing2.bind(classB,
            Hashing2.chain(model, 3));
        model = Hashing2.bind(classA,
            Hashing2.chain(model, 4));
        Hashing2.register(model);
    }
}
