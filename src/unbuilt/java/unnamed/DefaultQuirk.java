/*
 * Exposes one shared BaseQuirk subclass through the INSTANCE constant.
 */
package unnamed;

public final class DefaultQuirk extends BaseQuirk {
    public static final DefaultQuirk INSTANCE = new DefaultQuirk();
}
