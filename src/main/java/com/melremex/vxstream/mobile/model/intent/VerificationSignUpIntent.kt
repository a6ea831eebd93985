/*
 * Turns a sign-up verification request into a stream of VerificationModel reducers, subscribed on
 * the io scheduler. An initial reducer comes first; each repository Resource, or a thrown error,
 * then yields a result reducer followed by one that resets the state to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.VerificationRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.VerificationModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class VerificationSignUpIntent(
   private val payload: VerificationRequest,
   private val authRepository: AuthRepository
) : ObservableIntent<VerificationModel>() {

   /**
    * startWith puts the initial reducer ahead of any repository emission, and concatMap keeps each
    * reducer pair in the order the results arrive.
    */
   override fun invoke(): Observable<((VerificationModel) -> VerificationModel)> {
      return authRepository
         .verification(payload)
         .concatMap { success(it) }
         .onErrorResumeNext { error: Throwable -> failure(error) }
         .startWith(initial())
         .subscribeOn(Schedulers.io())
   }

   /**
    * On success, null data falls back to Token.EMPTY; a Failure resource is wrapped in an
    * IOException carrying its message.
    */
   fun success(resource: Resource<Token>): Observable<((VerificationModel) -> VerificationModel)> {
      return when (resource) {
         is Resource.Success -> Observable.just(
            { it.copy(Operation(32), resource.data ?: Token.EMPTY) },
            { it.copy(Idle, Token.EMPTY) }
         )
         is Resource.Failure -> Observable.just(
            { it.copy(Failure(IOException(resource.message))) },
            { it.copy(Idle) }
         )
      }
   }

   /**
    * Because onErrorResumeNext switches to this stream, the returned observable completes instead
    * of signalling the error.
    */
   fun failure(error: Throwable): Observable<((VerificationModel) -> VerificationModel)> {
      return Observable.just(
         { it.copy(Failure(error)) },
         { it.copy(Idle) }
      )
   }

   private fun initial(): (VerificationModel) -> VerificationModel {
      return { it.copy(Operation(32), Token.EMPTY) }
   }
}
