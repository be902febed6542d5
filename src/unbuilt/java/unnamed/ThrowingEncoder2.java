/*
 * Singleton ObjectEncoder that never writes anything: each encode call throws the exception that
 * ComposeRecomposer.createException builds from the value. Loading the class also registers an
 * ErrorSource converter chain with ConverterChain.
 */
package unnamed;

public final class ThrowingEncoder2 implements ObjectEncoder {
    public static final ThrowingEncoder2 INSTANCE;

    static {
        INSTANCE = new ThrowingEncoder2();
        ConverterChain.register(
                ConverterChain.with(
                        ErrorSource.class,
                        ConverterChain.at(ConverterChain.with(ErrorSource.class, new IndexedArgument(1)), 2)
                )
        );
    }
    @Override
    public void encode(Object value, Object encoderContext) {
        throw ComposeRecomposer.createException(value);
    }
}
