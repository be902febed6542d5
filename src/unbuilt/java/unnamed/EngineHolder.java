/*
 * Creates a single shared ColorSlot from the default color slot at class load.
 */
package unnamed;

public abstract class EngineHolder {
    public static final ColorSlot engine;
    static {
        CompositionLocalDefault defaultSlot = CompositionLocalDefault.defaultColorSlot;

        engine = new ColorSlot(defaultSlot);
    }
}
