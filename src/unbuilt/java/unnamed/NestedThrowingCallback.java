/*
 * Holds one shared two-argument callback whose accept always throws the exception from
 * Builders.unsupported(obj). Class loading first registers a type token built from six nested
 * TokenType combine layers over RootToken(1), with arities 2 through 6 applied between them.
 */
package unnamed;

public final class NestedThrowingCallback implements Consumer2 {
    public static final NestedThrowingCallback INSTANCE = new NestedThrowingCallback();

    static {
        Class<TokenType> first = TokenType.class;
        Class<TokenType> second = TokenType.class;
        Class<TokenType> third = TokenType.class;
        Class<TokenType> fourth = TokenType.class;
        Class<TokenType> fifth = TokenType.class;
        TypeTokens.register(TypeTokens.combine(TokenType.class,
                TypeTokens.withArity(TypeTokens.combine(fifth,
                TypeTokens.withArity(TypeTokens.combine(fourth, TypeTokens.withArity(TypeTokens.combine(third, TypeTokens.withArity(TypeTokens.combine(second, TypeTokens.withArity(TypeTokens.combine(first, new RootToken(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Builders.unsupported(obj);
    }
}
