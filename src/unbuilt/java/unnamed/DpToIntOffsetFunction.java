package unnamed;

public final class DpToIntOffsetFunction extends AbstractLambda implements ValueCallback {
    public final float dp;

    public DpToIntOffsetFunction(float dp) {
        super(1);
        this.dp = dp;
    }

    @Override
    public final Object invoke(Object value) {
        a21 density = (a21) value;
        // Packs dp in whole pixels, ht2.d(density.z(dp)), with 0 as the second argument, in i72.
        long packed = fv5.a(ht2.d(density.z(this.dp)), 0);
        return new i72(packed);
    }
}
