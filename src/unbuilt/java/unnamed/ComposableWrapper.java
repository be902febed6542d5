/*
 * Stores the arguments of one ScreenLayout.render call and replays them from invoke, adding the
 * composer passed in and two flag masks derived from startIndex and endIndex.
 */
package unnamed;

public final class ComposableWrapper extends AbstractLambda implements Invokable2 {
   public final int endIndex;
   public final Invokable2 error;
   public final int flags;
   public final IntrinsicSizer shape;
   public final Metadata color;
   public final Invokable2 placeholder;
   public final long timeout;
   public final long timeoutStep;
   public final int startIndex;
   public final Invokable2 content;
   public final Invokable2 fallback;

   public final Modifier2 owner;

   public ComposableWrapper(final Modifier2 owner, final Invokable2 content, final Invokable2 placeholder, final Invokable2 error, final Invokable2 fallback, final int flags, final long timeout, final long timeoutStep, final IntrinsicSizer shape, final Metadata color, final int startIndex, final int endIndex) {
      // Passes 2 to AbstractLambda, matching the two parameters that invoke takes.
      super(2);
      this.owner = owner;
      this.content = content;
      this.placeholder = placeholder;
      this.error = error;
      this.fallback = fallback;
      this.flags = flags;
      this.timeout = timeout;
      this.timeoutStep = timeoutStep;
      this.shape = shape;
      this.color = color;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      final ComposerScope scope = (ComposerScope)composer;
      ((Number)changed).intValue();
      // The incoming change mask is only unboxed, which still throws ClassCastException for a
      // non-Number, and is otherwise ignored. startIndex goes in with its lowest bit forced on
      // before normalizing, so 4 becomes 5 and 5 stays 5; endIndex is forwarded unchanged.
      final int changedFlags = ComposeUtils.normalizeFlags(this.startIndex | 1);
      final int defaultFlags = this.endIndex;
      var ownerValue = this.owner;
      var contentValue = this.content;
      var placeholderValue = this.placeholder;
      var errorValue = this.error;
      var fallbackValue = this.fallback;
      ScreenLayout.render(ownerValue, contentValue, placeholderValue, errorValue, fallbackValue, this.flags, this.timeout, this.timeoutStep, this.shape, this.color, scope, changedFlags, defaultFlags);
      return UnitValue.INSTANCE;
   }
}
