/*
 * Returns a new object on each run: a CoroutineScope3 built with (0, 0) when variant is 0, and a
 * DefaultLambda(0) for any other variant.
 */
package unnamed;

public final class ObjectFactory extends AbstractLambda implements ActionCallback {
    public final int variant;

    public ObjectFactory(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object run() {
        switch (this.variant) {
            case 0:
                return new CoroutineScope3(0, 0);
            default:
                return new DefaultLambda(0);
        }
    }
}
