/*
 * Applies a layout weight to a Compose modifier and rejects any weight that is not strictly
 * positive.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightModifier implements WeightScope {
    @Override
    public final Modifier2 weight(Modifier2 modifier, float weight) {
        // NaN fails this test; positive infinity is clamped to Float.MAX_VALUE.
        if (weight > 0.0d) {
            return modifier.then(new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
        }
        Check.fail(Builders.concat("invalid weight ", weight, "; must be greater than zero"));
        return null;
    }
}
