/*
 * Sends a verification request through the auth repository and turns the outcome into a stream of
 * reducers over VerificationModel. A reducer marking the operation in progress comes first. Each
 * result or error then becomes a pair: a result state, followed by a reset to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.VerificationRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.VerificationModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class VerificationIntent(
  private val payload: VerificationRequest,
  private val authRepository: AuthRepository
) : ObservableIntent<VerificationModel>() {

  override fun invoke(): Observable<(VerificationModel) -> VerificationModel> {
    // onErrorResumeNext comes after concatMap, so repository errors become failure reducers
    // instead of ending the stream with an error, and startWith emits ahead of both.
    return authRepository
      .verificationV2(payload)
      .concatMap { resource -> success(resource) }
      .onErrorResumeNext { error: Throwable -> failure(error) }
      .startWith(initial())
      .subscribeOn(Schedulers.io())
  }

  /**
   * On success, the token from resource.data is set and then cleared to Token.EMPTY along with
   * Idle; a failure's message is wrapped in an IOException.
   */
  private fun success(resource: Resource<String>): Observable<(VerificationModel) -> VerificationModel> = when (resource) {
    is Resource.Success ->
      Observable.just({ o -> o.copy(Operation(32), Token(resource.data)) }, { o -> o.copy(Idle, Token.EMPTY) })
    is Resource.Failure ->
      Observable.just({ o -> o.copy(Failure(IOException(resource.message))) }, { o -> o.copy(Idle) })
  }

  private fun failure(error: Throwable): Observable<(VerificationModel) -> VerificationModel> {
    return Observable.just({ o -> o.copy(Failure(error)) }, { o -> o.copy(Idle) })
  }

  /**
   * Clears any earlier token while the request is in flight.
   */
  private fun initial(): (VerificationModel) -> VerificationModel {
    return { o -> o.copy(Operation(32), Token.EMPTY) }
  }
}
