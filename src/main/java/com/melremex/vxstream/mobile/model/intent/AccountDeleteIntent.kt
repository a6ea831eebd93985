/*
 * Turns an account deletion request from the repository into a stream of reducer functions, each
 * mapping the current AccountDeleteModel to a new one. The stream first emits a reducer that marks
 * the model busy and clears its data. Each repository result then adds two reducers, a result
 * state followed by Idle, so the model always settles back to Idle. Work is subscribed on the IO
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class AccountDeleteIntent(private val authRepository: AuthRepository) : ObservableIntent<AccountDeleteModel>() {

    override operator fun invoke(): Observable<(AccountDeleteModel) -> AccountDeleteModel> {
        // concatMap keeps each result's reducer pair together and in the order the results arrive.
        return authRepository.accountDelete().concatMap { result ->
            success(result)
        }.onErrorResumeNext(Function<Throwable, Observable<(AccountDeleteModel) -> AccountDeleteModel>> {
            failure(it)
        }).startWith(initial()).subscribeOn(Schedulers.io())
    }

    /**
     * A Failure result's message is wrapped in an IOException, so both failure paths give the
     * model a Throwable.
     */
    private fun success(result: Resource<String>): Observable<(AccountDeleteModel) -> AccountDeleteModel> {
        return when (result) {
            is Resource.Success -> {
                Observable.just(
                    { current: AccountDeleteModel ->
                        current.copy(state = Operation(1), data = result.data.toString())
                    },
                    { current: AccountDeleteModel ->
                        current.copy(state = Idle, data = result.data.toString())
                    }
                )
            }
            is Resource.Failure -> Observable.just(
                { current: AccountDeleteModel ->
                    current.copy(state = Failure(IOException(result.message)))
                },
                { current: AccountDeleteModel ->
                    current.copy(state = Idle)
                }
            )
        }
    }

    private fun failure(error: Throwable) = Observable.just(
        { current: AccountDeleteModel ->
            current.copy(state = Failure(error))
        },
        { current: AccountDeleteModel ->
            current.copy(state = Idle)
        }
    )

}

/**
 * Emitted first by startWith, before the repository replies.
 */
private fun initial(): (AccountDeleteModel) -> AccountDeleteModel = { current ->
    current.copy(state = Operation(1), data = "")
}
