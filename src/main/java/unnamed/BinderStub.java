package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * c picks the dispatch: 0 goes to f, 1 goes to g, and any other value leaves everything to Binder.
 * The constructor attaches the same descriptor in every case.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final int c;

    public BinderStub(String str, int i) {
        this.c = i;
        switch (i) {
            case 1:
                attachInterface(this, str);
                return;
            default:
                attachInterface(this, str);
                return;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean g(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    public abstract boolean f(int i, Parcel parcel, Parcel parcel2);

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (this.c) {
            case 0:
                // Codes above the user range are offered to Binder first
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    // 16777215 is Binder.LAST_CALL_TRANSACTION. User-range calls must carry this
                    // interface's token, and a mismatch throws SecurityException before f or g
                    // reads the parcel.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return f(i, parcel, parcel2);
            case 1:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // g returns false unless a subclass overrides it, so mode 1 handles no user codes
                // by default.
                return g(i, parcel, parcel2);
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
