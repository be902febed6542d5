/*
 * Two-argument composable callback that renders one of three things chosen by switchIndex: a
 * layout through LayoutRenderer, text in the theme's typography wrapping nested content, or text
 * in a given style. The shared fields content and modifier hold different types per branch and are
 * cast back in invoke.
 */
package unnamed;

public final class ChatRunnableLambda extends Lambda implements Function2 {
    public final int switchIndex;
    public final long durationMs;
    public final Object content;
    public final Object modifier;

    /**
     * Layout constructor: always selects branch 0, the LayoutRenderer path.
     */
    public ChatRunnableLambda(LayoutHost layoutHost, Modifier modifierValue, long durationMs, int flags) {
        super(2);
        this.switchIndex = 0;
        this.content = layoutHost;
        this.modifier = modifierValue;
        this.durationMs = durationMs;
    }

    /**
     * The caller must pass a content and function whose types match switchIndex, a LayoutScope and
     * a Function3 for 1, a TextStyle and a Function2 for any other value but 0, or the casts in
     * invoke fail.
     */
    public ChatRunnableLambda(long durationMs, Object content, Function function, int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
        this.durationMs = durationMs;
        this.content = content;
        this.modifier = function;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Number) changed).intValue();
                LayoutHost layoutHost = (LayoutHost) this.content;
                Modifier modifierValue = (Modifier) this.modifier;
                int changedFlags = he6.c(1);
                LayoutRenderer.render(layoutHost, modifierValue, this.durationMs, composer, changedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) composerValue;
                // When the low two bits of changed equal 2 and composer2.D() returns true, nothing
                // is rendered and composer2.T() is called instead; the default branch follows the
                // same rule.
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.D()) {
                    TextStyle textStyle = ((Typography) composer2.k(iz4.a)).m;
                    nj0 composableLambda = w93.b(composer2, 1327513942, new ContentLambda((LayoutScope) this.content, 6, (Function3) this.modifier));
                    TextRenderer.render(this.durationMs, textStyle, composableLambda, composer2, 384);
                } else {
                    composer2.T();
                }
                break;
            default:
                Composer composer3 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.D()) {
                    TextStyleRenderer.render(this.durationMs, (TextStyle) this.content, (Function2) this.modifier, composer3, 0, 0);
                } else {
                    composer3.T();
                }
                break;
        }
        return unit;
    }
}
