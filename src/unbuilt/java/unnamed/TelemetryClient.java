/*
 * Client on the com.google.android.gms base client class, bound to the service interface
 * "com.google.android.gms.common.internal.service.IClientTelemetryService". Its overrides supply
 * the fixed values the base class asks for: a number, the binder wrapper, a feature list, an
 * options Bundle, the interface name and the start action. The options object passed to the
 * constructor supplies the only variable value, the API name in the Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends com.google.android.gms.common.internal.a {

    public final ClientOptions clientOptions;

    public TelemetryClient(Context context, Looper looper, ClientConfig clientConfig, ClientOptions clientOptions, ConnectionFailedListener connectionFailedListener, ConnectionFailedListener connectionFailedListener2) {
        // Context, looper, config and both failure listeners go to the base class together with
        // 270.
        super(context, looper, 270, clientConfig, connectionFailedListener, connectionFailedListener2);
        this.clientOptions = clientOptions;
    }

    @Override
    public final int d() {
        // Returns a fixed number.
        return 203400000;
    }

    @Override
    public final IInterface m(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof ClientTelemetryStub ? (ClientTelemetryStub) queryLocalInterface : new ClientTelemetryStub(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final VersionInfo[] o() {
        // Returns the shared TelemetryFeatures.FEATURES array.
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final Bundle p() {
        ClientOptions clientOptions = this.clientOptions;
        // getClass() on a null clientOptions throws NullPointerException before the Bundle is
        // built.
        clientOptions.getClass();
        Bundle bundle = new Bundle();
        String apiName = clientOptions.apiName;
        // The "api" key is set only when apiName is non-null; otherwise the Bundle is empty.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final String r() {
        // Same interface name that m looks up on the binder.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        // Action string the base class is given for starting the service.
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        // Returns true.
        return true;
    }
}
