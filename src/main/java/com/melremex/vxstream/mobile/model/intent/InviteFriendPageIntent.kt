/*
 * Turns the repository's invite page stream into InviteModel reducer functions. invoke emits a
 * loading reducer first, maps each Resource through success, and switches to failure on a stream
 * error. Both success and failure emit a result reducer followed by one resetting state to Idle,
 * and work is subscribed on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.InviteModel
import com.melremex.vxstream.common.model.entity.InviteEntiity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class InviteFriendPageIntent(
    private val authRepository: AuthRepository
) : ObservableIntent<InviteModel>() {

    /**
     * concatMap keeps each resource's two reducers in order, so the Idle reset follows its own
     * result before the next resource's reducers.
     */
    override fun invoke(): Observable<(InviteModel) -> InviteModel> {
        return authRepository.getInviteEntityPage()
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Null Success data falls back to InviteEntiity.EMPTY, and a Failure message is wrapped in an
     * IOException.
     */
    fun success(resource: Resource<InviteEntiity>): Observable<(InviteModel) -> InviteModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: InviteModel ->
                    o.copy(
                        state = Operation(1, false),
                        data = resource.data ?: InviteEntiity.EMPTY
                    )
                },
                { o: InviteModel ->
                    o.copy(
                        state = Idle
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                { o: InviteModel -> o.copy(state = Failure(IOException(resource.message))) },
                { o: InviteModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * After an upstream error the stream ends with these two reducers.
     */
    fun failure(error: Throwable): Observable<(InviteModel) -> InviteModel> {
        return Observable.just(
            { o: InviteModel -> o.copy(state = Failure(error)) },
            { o: InviteModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Operation(1, true) marks loading, and success later emits Operation(1, false).
     */
    private fun initial(): (InviteModel) -> InviteModel {
        return { o: InviteModel -> o.copy(state = Operation(1, true)) }
    }
}
