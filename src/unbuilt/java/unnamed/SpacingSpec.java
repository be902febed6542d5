/*
 * Spacing rule that adds space from the first two values of the layout scope, ignoring the gap
 * buffer and spacing context. DEFAULT_SPEC is a shared instance.
 */
package unnamed;

public final class SpacingSpec extends ResultNode {
    public static final SpacingSpec DEFAULT_SPEC = new SpacingSpec(2, 0, 2);

    public SpacingSpec(int value1, int value2, int margin) {
        super(value1, value2, margin);
    }

    @Override
    public final void apply(LayoutScope layoutScope, SpacingBuilder spacingBuilder, GapBuffer gapBuffer, SpacingContext spacingContext) {
        spacingBuilder.addSpace(layoutScope.get(0), layoutScope.get(1));
    }
}
