/*
 * Immutable key made of a string id, a required value class and an optional camera2
 * CaptureRequest.Key token. Equality, hashing and toString all use these three fields, so two
 * options built from equal parts behave as the same key in hash-based collections.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureOption {
    public final String optionId;
    public final Class valueClass;
    public final Object token;

    public CaptureOption(String optionId, Class valueClass, CaptureRequest.Key token) {
        this.optionId = optionId;
        if (valueClass != null) {
            this.valueClass = valueClass;
            this.token = token;
        } else {
            // If Build.reject returns normally, throw null still raises a NullPointerException, so
            // construction never completes without a value class.
            Build.reject("Null valueClass");
            throw null;
        }
    }

    // Compare by id, then by value class, then token.
    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj != this) {
            equal = false;
            if (obj instanceof CaptureOption) {
                CaptureOption that = (CaptureOption) obj;
                if (optionId.equals(that.optionId)
                        && valueClass.equals(that.valueClass)) {
                    Object thisToken = this.token;
                    Object thatToken = that.token;
                    if (thisToken == null ? thatToken == null : thisToken.equals(thatToken)) {
                        equal = true;
                    }
                }
            }
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with the multiplier 1000003, XOR-ing each in turn; a null token
        // contributes 0, which matches equals treating two null tokens as equal.
        return ((((optionId.hashCode() ^ 1000003) * 1000003) ^ valueClass.hashCode()) * 1000003) ^
                (this.token == null ? 0 : this.token.hashCode());
    }

    @Override
    public final String toString() {
        return "Option{id=" + optionId + ", valueClass=" + valueClass + ", token=" + token + "}";
    }

}
