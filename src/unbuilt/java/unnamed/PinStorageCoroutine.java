/*
 * Suspending body that saves or verifies a PIN in shared preferences. The two constructors differ
 * only in argument order, and that order sets the mode. create rebuilds a fresh instance with the
 * same mode and arguments, and invoke runs it at once. Saving stores a random salt and the salted
 * hash as encoded strings under pin_salt and pin_hash; checking reads both back, rehashes the
 * given PIN and compares the digests.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.SecureRandom;

// Mode 0 stores a new salted PIN hash, mode 1 checks a PIN against the stored hash.
public final class PinStorageCoroutine extends SuspendLambda implements Function2 {
    public final int mode;

    public final String pin;

    public final PinStorage storage;

    /**
     * Passing storage first selects mode 1, the check.
     */
    public PinStorageCoroutine(PinStorage storage, String pin, Continuation completion) {
        super(2, completion);
        this.mode = 1;
        this.storage = storage;
        this.pin = pin;
    }

    @Override
    public final Continuation create(Object source, Continuation completion) {
        int mode = this.mode;
        String pin = this.pin;
        PinStorage storage = this.storage;
        switch (mode) {
            case 0:
                // Argument order is what keeps the mode: pin first gives mode 0 and storage first
                // gives mode 1, so swapping the arguments would flip the behaviour.
                return new PinStorageCoroutine(pin, storage, completion);
            default:
                return new PinStorageCoroutine(storage, pin, completion);
        }
    }
    @Override
    public final Object invoke(Object source, Object completion) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        CoroutineScope source1 = (CoroutineScope) source;
        Continuation completion1 = (Continuation) completion;
        switch (mode) {
            // Mode 0 drops the body's result and always returns Unit, so the caller never sees the
            // null produced for an invalid PIN.
            case 0:
                ((PinStorageCoroutine) create(
                        source1, completion1
                )).invokeSuspend(result);
                return result;
            default:
                return ((PinStorageCoroutine) create(
                        source1, completion1
                )).invokeSuspend(result);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int mode = this.mode;
        PinStorage storage = this.storage;
        String str = "";
        String pin = this.pin;
        switch (mode) {
            case 0:
                ResultKt.throwOnFailure($result);
                Unit unit;
                // An invalid PIN writes nothing; an error is reported and null is returned.
                if (PinCrypto.isValidPin(pin)) {
                    byte[] salt = new byte[16];
                    // A fresh 16-byte salt on every save means the same PIN is stored with a
                    // different hash each time.
                    new SecureRandom().nextBytes(salt);
                    byte[] hash = PinCrypto.hash(pin, salt);
                    SharedPreferences.Editor editor = storage.prefs.edit();
                    String saltB64 = om.E(
                            salt, str, new DispatchFunction(4), 30
                    );
                    PrefsEditor prefsEditor = (PrefsEditor) editor;
                    prefsEditor.putString("pin_salt", saltB64);
                    prefsEditor.putString(
                            "pin_hash", om.E(
                                    hash, str, new DispatchFunction(4), 30
                            )
                    );
                    // Salt and hash go through the same editor before apply, so both keys are
                    // written together.
                    prefsEditor.apply();
                    unit = Unit.INSTANCE;
                } else {
                    CoroutineErrors.reportError("PIN — 4–6 цифры");
                    unit = null;
                }
                return unit;
            default:
                ResultKt.throwOnFailure($result);
                PrefsStore prefsStore = storage.prefs;
                Boolean valueOf;
                // The check returns false at once when the PIN feature is off or the PIN is
                // malformed, without reading stored values.
                if (storage.isPinEnabled() && PinCrypto.isValidPin(pin)) {
                    String savedSalt = prefsStore.getString("pin_salt", str);
                    // A null from getString is replaced, so neither stored value is null below;
                    // str is reused to hold the stored hash.
                    if (savedSalt == null) savedSalt = str;

                    String savedHash = prefsStore.getString("pin_hash", str);
                    if (savedHash != null) str = savedHash;

                    // If lh4.F holds for either stored value, the result is false and no hashing
                    // is done.
                    if (lh4.F(savedSalt) || lh4.F(str)) {
                        valueOf = false;
                    } else {
                        Object outcome;
                        try {
                            byte[] saltBytes = PinCrypto.decode(savedSalt);
                            byte[] digest = PinCrypto.hash(pin, saltBytes);
                            byte[] hashBytes = PinCrypto.decode(str);
                            // MessageDigest.isEqual compares in time that does not depend on where
                            // the arrays differ, and returns false when the lengths differ.
                            outcome = MessageDigest.isEqual(digest, hashBytes);
                        } catch (Throwable err) {
                            outcome = new cz3(err);
                        }
                        Boolean falseValue = Boolean.FALSE;
                        if (outcome instanceof cz3) {
                            // A failure while decoding or hashing is caught, wrapped in cz3 and
                            // then mapped to false, so a corrupt stored value reads as a wrong PIN
                            // instead of throwing.
                            outcome = falseValue;
                        }
                        valueOf = (Boolean) outcome;
                    }
                } else {
                    valueOf = Boolean.FALSE;
                }
                return valueOf;
        }
    }

    public PinStorageCoroutine(String pin, PinStorage storage, Continuation completion) {
        super(2, completion);
        this.mode = 0;
        this.pin = pin;
        this.storage = storage;
    }
}
