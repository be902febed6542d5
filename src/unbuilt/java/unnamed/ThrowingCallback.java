/*
 * Shared two-argument callback whose accept always throws Builders.unsupported(obj); class loading
 * registers a TokenType token of arity 2 over RootToken(1).
 */
package unnamed;

public final class ThrowingCallback implements Consumer2 {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        Class<TokenType> type = TokenType.class;
        TypeTokens.register(TypeTokens.combine(TokenType.class, TypeTokens.withArity(TypeTokens.combine(type, new RootToken(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Builders.unsupported(obj);
    }
}
