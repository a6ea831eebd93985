/*
 * Turns one email-update request into a stream of reducers for EmailDialogModel: first a busy
 * Operation, then a result state, then a reset to Idle. Both Failure resources and thrown errors
 * become a Failure state, so subscribers see model changes instead of an error signal.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.UpdateEmailRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.EmailDialogModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class UpdateEmailIntent(private val authRepository: AuthRepository, private val payload: UpdateEmailRequest) :
    ObservableIntent<EmailDialogModel>() {

    /**
     * Because of startWith, the busy reducer comes before any repository result, and subscribeOn
     * runs the repository call on the io scheduler.
     */
    override operator fun invoke(): Observable<(EmailDialogModel) -> EmailDialogModel> {
        return authRepository.updateEmail(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * On Success, a null Boolean falls back to false before data goes back to false with Idle; on
     * Failure, the message is wrapped in an IOException.
     */
    private fun success(resource: Resource<Boolean>): Observable<(EmailDialogModel) -> EmailDialogModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ model -> model.copy(state = Operation(51, false), data = resource.data ?: false) }, { model -> model.copy(state = Idle, data = false) })
            is Resource.Failure -> Observable.just({ model -> model.copy(state = Failure(IOException(resource.message))) }, { model -> model.copy(state = Idle) })
        }
    }

    private fun failure(throwable: Throwable): Observable<(EmailDialogModel) -> EmailDialogModel> {
        return Observable.just({ model -> model.copy(state = Failure(throwable)) }, { model -> model.copy(state = Idle) })
    }

    /**
     * Clears data along with marking the operation as running.
     */
    private fun initial(): (EmailDialogModel) -> EmailDialogModel = { model -> model.copy(state = Operation(51, true), data = false) }
}
