/*
 * Holds a single shared ComponentHolder made from MultiComponent.SERVICE_M and the number 1.
 */
package unnamed;

public final class ConstantsHolder {
    public static final ComponentHolder DEFAULT_DISPATCHER = new ComponentHolder(MultiComponent.SERVICE_M, 1);
}
