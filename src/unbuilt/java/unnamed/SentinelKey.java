/*
 * Provides two distinct shared instances, PRIMARY and SECONDARY, with no state of their own.
 */
package unnamed;

public final class SentinelKey extends MainExecutorHolder {
    public static final SentinelKey PRIMARY = new SentinelKey();
    public static final SentinelKey SECONDARY = new SentinelKey();
}
