/*
 * Shared PairConsumer whose accept always throws what Builders.failure returns for the first
 * argument; the second argument is ignored.
 */
package unnamed;

final public class ThrowingAccept implements PairConsumer {
    public static final ThrowingAccept INSTANCE = new ThrowingAccept();

    static {
        Class<DescriptorKind> kind = DescriptorKind.class;
        Class<DescriptorKind> kind2 = DescriptorKind.class;
        // Runs the Descriptors chain once at class load without storing its result.
        Descriptors.seal(Descriptors.attach(DescriptorKind.class, Descriptors.withIndex(Descriptors.attach(kind2, Descriptors.withIndex(Descriptors.attach(kind, new DescriptorSeed(1)), 2)), 3)));
    }

    @Override final public void accept(final Object t, final Object u)  {
        throw Builders.failure(t);
    }
}
