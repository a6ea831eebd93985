/*
 * Turns one user-info update into a stream of reducer functions that move an
 * UpdateAccountBottomSheetModel through loading, a result and back to Idle. invoke emits the
 * loading reducer first, passes each repository Resource through success, and sends any thrown
 * error to failure. Each outcome emits two reducers, so the state briefly holds Operation or
 * Failure and then settles on Idle. Subscription happens on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.UpdateUserInfoRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.UpdateAccountBottomSheetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class UpdateUserInfoIntent(
    private val authRepository: AuthRepository,
    private val userInfoRequest: UpdateUserInfoRequest) : ObservableIntent<UpdateAccountBottomSheetModel>() {

    override fun invoke(): Observable<(UpdateAccountBottomSheetModel) -> UpdateAccountBottomSheetModel> {
        // onErrorResumeNext sits after concatMap, so errors from the repository or from success
        // end the stream with failure's two reducers instead of an error signal.
        return authRepository.updateUserInfo(userInfoRequest)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Success stores the user, or User.EMPTY when data is null, then resets to Idle and clears
     * countryList; Resource.Failure wraps its message in an IOException.
     */
    internal fun success(resource: Resource<User>): Observable<(UpdateAccountBottomSheetModel) -> UpdateAccountBottomSheetModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { model: UpdateAccountBottomSheetModel ->
                    model.copy(
                        state = Operation(19, false),
                        data = resource.data ?: User.EMPTY
                    )
                },
                { model: UpdateAccountBottomSheetModel ->
                    model.copy(state = Idle, countryList = emptyList())
                })

            is Resource.Failure -> Observable.just(
                { model: UpdateAccountBottomSheetModel ->
                    model.copy(state = Failure(IOException(resource.message)))
                },
                { model: UpdateAccountBottomSheetModel ->
                    model.copy(state = Idle)
                })
        }
    }

    /**
     * Keeps the original Throwable, unlike the Resource.Failure branch, which builds a new
     * IOException.
     */
    internal fun failure(error: Throwable): Observable<(UpdateAccountBottomSheetModel) -> UpdateAccountBottomSheetModel> {
        return Observable.just(
            { model: UpdateAccountBottomSheetModel ->
                model.copy(state = Failure(error))
            },
            { model: UpdateAccountBottomSheetModel ->
                model.copy(state = Idle)
            })
    }

    /**
     * Operation 19 with true marks the update as running; success later emits the same code with
     * false.
     */
    private fun initial() = { model: UpdateAccountBottomSheetModel ->
        model.copy(state = Operation(19, true), countryList = emptyList())
    }
}
