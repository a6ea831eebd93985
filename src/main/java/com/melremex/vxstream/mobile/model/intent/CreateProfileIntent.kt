/*
 * Turns a profile-creation call on AuthRepository into a stream of reducers that set the state of
 * a ProfileCreateOrEditModel. An in-progress Operation comes first, then a finished Operation or a
 * Failure, and each outcome is followed by Idle; the work subscribes on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ProfileCreateOrEditModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class CreateProfileIntent(
    private val authRepository: AuthRepository,
    private val profile: Profile
) : ObservableIntent<ProfileCreateOrEditModel>() {

    /**
     * startWith puts the in-progress reducer ahead of every repository emission, and
     * onErrorResumeNext after concatMap catches errors from both the repository and success.
     */
    override fun invoke(): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> =
        authRepository.createProfile(profile)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * The message of a Resource.Failure is wrapped in an IOException, so this path gives the same
     * Failure state as a thrown error.
     */
    private fun success(resource: Resource<Profile>): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> = when (resource) {
        is Resource.Success -> Observable.just(
            { o: ProfileCreateOrEditModel -> o.copy(state = Operation(37, false)) },
            { o: ProfileCreateOrEditModel -> o.copy(state = Idle) }
        )
        is Resource.Failure -> Observable.just(
            { o: ProfileCreateOrEditModel -> o.copy(state = Failure(IOException(resource.message))) },
            { o: ProfileCreateOrEditModel -> o.copy(state = Idle) }
        )
    }

    private fun failure(error: Throwable): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> = Observable.just(
        { o: ProfileCreateOrEditModel -> o.copy(state = Failure(error)) },
        { o: ProfileCreateOrEditModel -> o.copy(state = Idle) }
    )

    /**
     * This uses the same Operation code as the success reducer but with the flag true.
     */
    private fun initial(): (ProfileCreateOrEditModel) -> ProfileCreateOrEditModel = { o -> o.copy(state = Operation(37, true)) }
}
