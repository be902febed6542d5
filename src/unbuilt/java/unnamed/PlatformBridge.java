/*
 * Picks a BridgeImpl for the runtime at construction and exposes two shared instances, primary and
 * secondary, built from different factories.
 */
package unnamed;

public final class PlatformBridge {
    public final BridgeImpl impl;

    public static final PlatformBridge primary = new PlatformBridge(new DefaultProvider(13));
    public static final PlatformBridge secondary = new PlatformBridge(new MultiComponent(14));

    // Further instances are built only for their construction and not kept.
    static {
        new PlatformBridge(new WrapperProvider(14));
        new PlatformBridge(new InstanceProvider(14));
        new PlatformBridge(new ServiceProvider(13));
        new PlatformBridge(new AlignmentSpec(14));
        new PlatformBridge(new EngineProvider(13));
    }

    public PlatformBridge(BridgeFactory factory) {
        // Platform.isAndroid is tested first; only when it is false does a java.vendor of "The
        // Android Project" select ReflectiveProvider, and any other runtime gets FallbackProvider.
        if (Platform.isAndroid()) {
            this.impl = new PlaneProxy(22, factory);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.impl = new ReflectiveProvider(20, factory);
        } else {
            this.impl = new FallbackProvider(22, factory);
        }
    }
}
