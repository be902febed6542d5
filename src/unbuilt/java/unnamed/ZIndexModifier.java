/*
 * Measures its child with the incoming constraints, reports the child's own size and places it
 * through PlacementLambda, which receives this node so zIndex is read at placement.
 */
package unnamed;

public final class ZIndexModifier extends ModifierNode implements LayoutModifier {
    public float zIndex;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        Placeable placeable = measurable.measure(j);
        int i = placeable.width;
        int i2 = placeable.height;
        return measureScope.layout(i, i2, EmptyMapValue.INSTANCE, new PlacementLambda(placeable, 12, this));
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ZIndexModifier(zIndex="), this.zIndex, ')');
    }
}
