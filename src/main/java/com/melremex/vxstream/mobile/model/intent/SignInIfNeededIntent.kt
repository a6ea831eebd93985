/*
 * Builds the sign-in check as a stream of LandingModel reducers on the io scheduler: a loading
 * reducer, then one from the stored jwt check or the user fetch, then one resetting to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.model.LandingModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import java.io.IOException

class SignInIfNeededIntent(
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository
) : ObservableIntent<LandingModel>() {

    override fun invoke() = run {
        (if (preferenceRepository.jwt == String.EMPTY) {
            Observable.just(Resource.Success(User.EMPTY))
        } else {
            authRepository.user()
        }).concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each resource yields two reducers: Success stores the user (User.EMPTY when null) with
     * Operation(1, false), then Idle clears data again; Failure wraps the message in an
     * IOException, then goes Idle.
     */
    fun success(resource: Resource<User>) = when (resource) {
        is Resource.Success -> {
            Observable.just(
                { o: LandingModel -> o.copy(state = Operation(1, false), data = resource.data ?: User.EMPTY) },
                { o: LandingModel -> o.copy(state = Idle, data = User.EMPTY) }
            )
        }
        is Resource.Failure -> {
            Observable.just(
                { o: LandingModel -> o.copy(state = Failure(IOException(resource.message))) },
                { o: LandingModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * Stream errors map to Failure then Idle, so the stream completes rather than erroring.
     */
    fun failure(error: Throwable) = Observable.just(
        { o: LandingModel -> o.copy(state = Failure(error)) },
        { o: LandingModel -> o.copy(state = Idle) }
    )

    /**
     * Emitted first through startWith.
     */
    private fun initial() = { o: LandingModel -> o.copy(state = Operation(1, true), data = User.EMPTY) }
}
