/*
 * Mutable holder for camera2 session setup: settings, an InputConfiguration, the current
 * SessionState, state callbacks, and ordered collections of surfaces and outputs.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class SessionConfigHolder {
    public SessionSettings sessionConfig;
    public InputConfiguration inputConfiguration;
    public SessionState sessionState;
    /**
     * A LinkedHashSet keeps insertion order and ignores a surface added twice.
     */
    public final LinkedHashSet surfaces = new LinkedHashSet();
    public final CallbackSet stateCallbacks = new CallbackSet();
    public final ArrayList inputSurfaces = new ArrayList();
    public final ArrayList outputs = new ArrayList();
    public final ArrayList deferredOutputs = new ArrayList();
}
