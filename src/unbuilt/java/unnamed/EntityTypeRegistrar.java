/*
 * Shared PairHandler whose fail always throws the value Builders.create builds from the first
 * argument.
 */
package unnamed;

public final class EntityTypeRegistrar implements PairHandler {
   @Override
   public final void fail(Object first, Object node) {
      throw Builders.create(first);
   }

   public static final EntityTypeRegistrar INSTANCE = new EntityTypeRegistrar();

   static {
      Class<RegisteredEntity> type = RegisteredEntity.class;
      // Builds a chain for RegisteredEntity from the inside out: ChainSeed(1) is tagged, then each
      // of indices 2 to 12 wraps the previous step and is tagged again, giving twelve tag calls
      // before TypeChain.build runs once at class load.
      TypeChain.build(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            TypeChain.index(TypeChain.tag(type,
            new ChainSeed(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
   }

}
