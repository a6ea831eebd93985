/*
 * Builds the stream of state reducers for confirming an account deletion with a one-time code.
 * invoke calls accountDeleteConfırm on the repository and maps each Resource it emits to two
 * reducers: the outcome, then a return to Idle. A thrown error becomes the same pair with a
 * Failure state. startWith puts the initial reducer ahead of all others, and subscribeOn runs the
 * repository call on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteConfirmModel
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

class AccountDeleteConfirmIntent(
    private val otp: String,
    private val authRepository: AuthRepository
) : ObservableIntent<AccountDeleteConfirmModel>() {

    override operator fun invoke(): Observable<(AccountDeleteConfirmModel) -> AccountDeleteConfirmModel> {
        // concatMap keeps each result's two reducers together and in order, even when the
        // repository emits more than once.
        return authRepository.accountDeleteConfırm(otp).concatMap { result ->
            success(result)
        }.onErrorResumeNext(Function<Throwable, Observable<(AccountDeleteConfirmModel) -> AccountDeleteConfirmModel>> {
            // Swaps an error for Failure then Idle reducers, so the stream completes instead of
            // ending in onError.
            failure(it)
        }).startWith(initial()).subscribeOn(Schedulers.io())
    }

    private fun success(result: Resource<String>): Observable<(AccountDeleteConfirmModel) -> AccountDeleteConfirmModel> {
        // Success stores result.data as a string. Failure wraps result.message in an IOException,
        // so both error paths end in the same Failure state type.
        return when (result) {
            is Resource.Success -> Observable.just(
                { current: AccountDeleteConfirmModel ->
                    current.copy(state = Operation(1), data = result.data.toString())
                },
                { current: AccountDeleteConfirmModel ->
                    current.copy(state = Idle, data = result.data.toString())
                }
            )
            is Resource.Failure -> Observable.just(
                { current: AccountDeleteConfirmModel ->
                    current.copy(state = Failure(IOException(result.message)))
                },
                { current: AccountDeleteConfirmModel ->
                    current.copy(state = Idle)
                }
            )
        }
    }

    private fun failure(error: Throwable) = Observable.just(
        { current: AccountDeleteConfirmModel ->
            current.copy(state = Failure(error))
        },
        { current: AccountDeleteConfirmModel ->
            current.copy(state = Idle)
        }
    )

    /**
     * Runs first: it sets Operation(1, true) and clears data before any result arrives. A success
     * later replaces the state with Operation(1).
     */
    private fun initial(): (AccountDeleteConfirmModel) -> AccountDeleteConfirmModel = { current ->
        current.copy(state = Operation(1, true), data = "")
    }
}
