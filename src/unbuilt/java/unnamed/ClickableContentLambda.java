/*
 * Emits content inside a modifier chain and node setup that it builds from ten fields, all fixed
 * at construction. invoke derives the chain in this order: the given modifier plus
 * MinimumInteractiveModifier; a fill color from color and elevation; then shape, border and a
 * shadow value from shadowElevation; then interactionSource, indication, enabled and onClick.
 * qy5.b receives the finished chain before the node calls, and content runs last, after the keyed
 * composer.a0 calls.
 */
package unnamed;

import androidx.compose.material3.MinimumInteractiveModifier;

public final class ClickableContentLambda extends rf2 implements yr1 {
    public final jx2 modifier;
    public final v94 shape;
    public final long color;
    public final float elevation;
    public final pw border;
    public final yy2 interactionSource;
    public final boolean enabled;
    public final ir1 onClick;
    public final float shadowElevation;
    public final nj0 content;

    public ClickableContentLambda(jx2 modifier, v94 shape, long color, float elevation, pw border, yy2 interactionSource, boolean enabled, ir1 onClick, float shadowElevation, nj0 content) {
        super(2);
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        rl0 composer = (rl0) composerArg;
        int changed = ((Number) changedArg).intValue();
        Integer num = 0;
        // The lambda calls composer.T() and builds nothing only when changed & 3 is exactly 2 and
        // composer.D() is true. For example, changed = 6 gives 2 and can take that path, while
        // changed = 0 or 1 never does.
        if ((changed & 3) == 2 && composer.D()) {
            composer.T();
        } else {
            dg4 local = v72.a;
            MinimumInteractiveModifier minimumSize = MinimumInteractiveModifier.a;
            jx2 sized = this.modifier.k(minimumSize);
            long surfaceColor = uj4.e(this.color, this.elevation, composer);
            Object density = composer.k(fm0.h);
            float shadowElevation = this.shadowElevation;
            // The value read via fm0.h must be an a21, or the cast throws ClassCastException.
            // elevation feeds the color step and shadowElevation feeds the shadow step, so each
            // can change without the other.
            float shadowPx = ((a21) density).z(shadowElevation);
            jx2 surface = uj4.d(sized, this.shape, surfaceColor, this.border, shadowPx);
            xj3 indication = yz3.a(false, 0.0F, 0L, composer, 0, 7);
            ir1 onClick = this.onClick;
            jx2 clickable = androidx.compose.foundation.a.d(surface, this.interactionSource, indication, this.enabled, null, onClick, 24);
            composer.a0(733328855);
            fx measurePolicy = cx.f(xf0.L, true, composer, 48);
            composer.a0(-1323940314);
            int i = composer.P;
            fi3 localMap = composer.m();
            m32 defaultValueFactory = gl0.b;
            nj0 skippableUpdate = qy5.b(clickable);
            composer.d0();
            if (composer.O) {
                composer.l(defaultValueFactory);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, measurePolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 nodeSetter = gl0.g;
            // Builders.r runs when composer.O is set, or when o82.a returns false for composer.N()
            // and i, the key read from composer.P above.
            if (composer.O || !o82.a(composer.N(), Integer.valueOf(i))) {
                Builders.r(i, composer, i, nodeSetter);
            }
            Builders.u(composer, skippableUpdate, composer, num, 2058660585);
            // content gets num, which is 0, as its flags, not the changed value passed into
            // invoke.
            this.content.invoke(composer, num);
            composer.q(false);
            composer.q(true);
            composer.q(false);
            composer.q(false);
        }
        return v05.a;
    }
}
