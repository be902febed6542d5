/*
 * Hands back StateSources.DEFAULT from every get call; lock wraps a fresh Object in a ValueHolder
 * at construction.
 */
package unnamed;

public final class SingletonProvider implements SourceProvider {
   public final ValueHolder lock;

   public SingletonProvider() {
      Object value = new Object();
      this.lock = new ValueHolder(value);
   }

   @Override
   public final StateMergeSource get() {
      return StateSources.DEFAULT;
   }
}
