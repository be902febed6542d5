/*
 * Continuation object for OrganizationRepositoryImpl.getUsers_gIAlu_s. When resumed, it stores the
 * result, marks stateFlags, and calls back into the same method with itself as the continuation.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepositoryImpl;

public final class GetUsersContinuation extends ContinuationImpl {

   public int label;
   public OrganizationRepositoryImpl repository;
   public Object result;
   public int stateFlags;
   public final OrganizationRepositoryImpl source;

   public GetUsersContinuation(OrganizationRepositoryImpl source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of stateFlags before the re-entry call.
      this.stateFlags |= Integer.MIN_VALUE;
      Object users = this.source.getUsers_gIAlu_s(0, this);
      // If the call suspends again, the suspension marker is passed up unchanged. Otherwise the
      // returned users are wrapped in a Result.
      if (users == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return users;
      }
      return new Result(users);
   }
}
