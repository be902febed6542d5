package com.seltezo.control.domain;

import unnamed.Continuation;

/**
 * Suspend-style contract. Each method takes a Continuation and returns an Object holding either
 * the result or a suspension marker.
 */
public interface AuthRepository {
    Object forgotPassword_gIAlu_s(String email, Continuation continuation);

    Object login_0E7RQCE(String email, String password, Continuation continuation);

    Object register_yxL6bBk(String name, String email, String password, String phone, Continuation continuation);

    Object resetPassword_BWLJW6A(String email, String code, String newPassword, Continuation continuation);

    Object sendCode_gIAlu_s(String email, Continuation continuation);

    Object updateProfile_BWLJW6A(String name, String phone, String email, Continuation continuation) throws Throwable;

    Object verifyCode_0E7RQCE(String email, String code, Continuation continuation);
}
