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
        // Packs ht2.d(dp) with 0 as the second argument, then wraps the result in i72.
        long packed = fv5.a(ht2.d(this.dp), 0);
        return new i72(packed);
    }
}
