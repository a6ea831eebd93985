/*
 * Turns the repository's viewUpdateEmail stream into reducers over EmailDialogModel, run on the io
 * scheduler. An Operation reducer comes first, each resource emitted resets the state to Idle, and
 * an error yields a Failure reducer followed by Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EmailDialogModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class ViewUpdateEmailIntent(private val detailRepository: DetailRepository) : ObservableIntent<EmailDialogModel>() {
    override fun invoke(): Observable<(EmailDialogModel) -> EmailDialogModel> {
        // onErrorResumeNext replaces a stream error with failure's two reducers, so subscribers
        // see Failure then Idle instead of an error.
        return detailRepository.viewUpdateEmail()
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Both resource kinds give the same Idle reducer, so a Resource.Failure shows no error state.
     */
    fun success(resource: Resource<Any>): Observable<(EmailDialogModel) -> EmailDialogModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ o: EmailDialogModel -> o.copy(state = Idle) })
            is Resource.Failure -> Observable.just({ o: EmailDialogModel -> o.copy(state = Idle) })
        }
    }

    fun failure(error: Throwable): Observable<(EmailDialogModel) -> EmailDialogModel> {
        return Observable.just({ o: EmailDialogModel -> o.copy(state = Failure(error)) }
            , { o: EmailDialogModel -> o.copy(state = Idle) })
    }

    private fun initial() = { o: EmailDialogModel ->
        o.copy(
            state = Operation(-1)
        )
    }
}
