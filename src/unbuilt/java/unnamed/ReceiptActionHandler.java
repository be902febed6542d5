/*
 * Placement callback: a constant index fixed at construction chooses how the captured
 * MeasuredLayout is placed inside the MeasureScopeHelper passed to invoke. Most indices place it
 * at the start, end or centre with zero offsets. Index 8 works out a horizontal offset from the
 * layout direction instead. Every branch returns Unit.INSTANCE.
 */
package unnamed;

public final class ReceiptActionHandler extends AbstractLambda implements ValueCallback {

    public final int index;
    public final MeasuredLayout state;

    public ReceiptActionHandler(MeasuredLayout measuredLayout, int i) {
        super(1);
        this.index = i;
        this.state = measuredLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        MeasuredLayout measuredLayout = this.state;
        // Many indices share a behaviour. Indices 0, 2, 4, 7, 9, 11 and 12 and any unlisted value
        // call measureStart. Indices 1, 3, 5, 6 and 13 call measureEnd. Only 10 centres.
        switch (i) {
            case 0:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 1:
                MeasureScopeHelper.measureEnd((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 2:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 3:
                MeasureScopeHelper.measureEnd((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 4:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 5:
                MeasureScopeHelper.measureEnd((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 6:
                MeasureScopeHelper.measureEnd((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 7:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 8: {
                MeasureScopeHelper scope = (MeasureScopeHelper) obj;
                // A scope width of zero skips the shift even outside left-to-right, so in that
                // case the layout is also placed at offset 0.
                if (!(scope.getLayoutDirection() == LayoutDirection.Ltr) && scope.getWidth() != 0) {
                    // Outside left-to-right layouts the content is shifted by the remaining width.
                    long offset = (long) (scope.getWidth() - measuredLayout.width) << 32;
                    MeasureScopeHelper.placeHelper(scope, measuredLayout);
                    measuredLayout.placeRelative(IntOffsets.of(offset, measuredLayout.offsetSource), 0.0f, null);
                } else {
                    MeasureScopeHelper.placeHelper(scope, measuredLayout);
                    measuredLayout.placeRelative(IntOffsets.of(0L, measuredLayout.offsetSource), 0.0f, null);
                }
                return Unit.INSTANCE;
            }
            case 9:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 10:
                MeasureScopeHelper.measureCenter((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 11:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 12:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            case 13:
                MeasureScopeHelper.measureEnd((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
            default:
                MeasureScopeHelper.measureStart((MeasureScopeHelper) obj, measuredLayout, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
