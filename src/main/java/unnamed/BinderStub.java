package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * dispatchKind picks the dispatch: 0 goes to dispatchTransaction, 1 goes to
 * dispatchOptionalTransaction, and any other value leaves everything to Binder.
 * The constructor attaches the same descriptor in every case.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final int dispatchKind;

    public BinderStub(String descriptor, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        switch (dispatchKind) {
            case 1:
                attachInterface(this, descriptor);
                return;
            default:
                attachInterface(this, descriptor);
                return;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchOptionalTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.dispatchKind) {
            case 0:
                // Codes above the user range are offered to Binder first
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // 16777215 is Binder.LAST_CALL_TRANSACTION. User-range calls must carry this
                    // interface's token, and a mismatch throws SecurityException before
                    // dispatchTransaction or dispatchOptionalTransaction reads the parcel.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
            case 1:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // dispatchOptionalTransaction returns false unless a subclass overrides it, so mode 1
                // handles no user codes by default.
                return dispatchOptionalTransaction(code, data, reply);
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
