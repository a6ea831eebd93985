/*
 * Fetches the available avatar data from the auth repository on the IO scheduler and turns it into
 * a stream of AccountModel reducers. invoke first emits a loading reducer, then maps each
 * repository Resource to a result reducer followed by an Idle reset. An error thrown by the stream
 * is handled the same way through failure.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.AccountModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadAvailableAvatarV2AccountActivtyIntent(private val authRepository: AuthRepository) :
        ObservableIntent<AccountModel>() {
    override fun invoke(): Observable<(AccountModel) -> AccountModel> {
        // Because startWith comes after onErrorResumeNext, the loading reducer is always emitted
        // first, even when the repository fails at once. concatMap keeps each result and its reset
        // in order.
        return authRepository.getAvailableAvatarV2()
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    // Each result emits its state followed by a reset back to Idle.
    private fun success(resource: Resource<AvatarDataEntity>): Observable<(AccountModel) -> AccountModel> =
            when (resource) {
                is Resource.Success -> Observable.just(
                        { o: AccountModel ->
                            o.copy(
                                    state = Operation(64, false),
                                    avatarDataEntity = resource.data ?: AvatarDataEntity.EMPTY
                            )
                        },
                        { o: AccountModel ->
                            o.copy(state = Idle, avatarDataEntity = AvatarDataEntity.EMPTY)
                        }
                )
                is Resource.Failure -> Observable.just(
                        { o: AccountModel -> o.copy(state = Failure(IOException(resource.message))) },
                        { o: AccountModel -> o.copy(state = Idle) }
                )
            }

    /**
     * After an error the stream ends with these two reducers, and avatarDataEntity stays as it
     * was.
     */
    private fun failure(error: Throwable): Observable<(AccountModel) -> AccountModel> =
            Observable.just(
                    { o: AccountModel -> o.copy(state = Failure(error)) },
                    { o: AccountModel -> o.copy(state = Idle) }
            )

    /**
     * Operation(64, true) is the in-progress form; the success reducer sends Operation(64, false).
     * Any earlier avatar data is cleared here.
     */
    private fun initial(): (AccountModel) -> AccountModel =
            { o: AccountModel ->
                o.copy(state = Operation(64, true), avatarDataEntity = AvatarDataEntity.EMPTY)
            }
}
