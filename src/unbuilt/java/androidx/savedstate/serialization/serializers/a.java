/*
 * Callback whose a() returns whatever SparseArraySerializer$SparseArraySurrogate.a() returns.
 */
package androidx.savedstate.serialization.serializers;

import unnamed.ActionCallback;

public final class a implements ActionCallback {
    @Override
    public final Object a() {
        return SparseArraySerializer$SparseArraySurrogate.a();
    }
}
