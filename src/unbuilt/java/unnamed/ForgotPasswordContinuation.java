/*
 * Resumption object for AuthRepositoryImpl.forgotPassword_gIAlu_s: each resume stores the incoming
 * result, sets the top bit of label and calls that method again with null and itself.
 */
package unnamed;

import com.seltezo.control.data.repo.AuthRepositoryImpl;

public final class ForgotPasswordContinuation extends pr0 {
    public int label;
    public Object result;
    public final AuthRepositoryImpl this$0;

    public ForgotPasswordContinuation(AuthRepositoryImpl authRepositoryImpl, mr0 continuation) {
        super(continuation);
        this.this$0 = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object objForgotPassword = this.this$0.forgotPassword_gIAlu_s(null, this);
        // Only a value other than it0.COROUTINE_SUSPENDED is wrapped in dz3; the marker itself is
        // returned unchanged.
        if (objForgotPassword != it0.COROUTINE_SUSPENDED) {
            return new dz3(objForgotPassword);
        }
        return objForgotPassword;
    }
}
