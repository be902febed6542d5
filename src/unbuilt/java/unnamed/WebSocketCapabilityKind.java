/*
 * Two capability markers that differ only in toString: kind 0 gives WebSocketCapability, and any
 * other kind gives WebSocketExtensionsCapability.
 */
package unnamed;

public final class WebSocketCapabilityKind implements HttpClientEngineCapability {
    public final int kind;

    public static final WebSocketCapabilityKind BASE = new WebSocketCapabilityKind(0);
    public static final WebSocketCapabilityKind EXTENSIONS = new WebSocketCapabilityKind(1);

    public WebSocketCapabilityKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "WebSocketCapability";
            default:
                return "WebSocketExtensionsCapability";
        }
    }
}
