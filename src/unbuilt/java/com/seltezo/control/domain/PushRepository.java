package com.seltezo.control.domain;

import unnamed.Continuation;

public interface PushRepository {
    /**
     * Unregistering takes the same raw token string that was registered.
     */
    Object registerFcmToken_gIAlu_s(String token, Continuation continuation);

    Object unregisterFcmToken_gIAlu_s(String token, Continuation continuation);
}
