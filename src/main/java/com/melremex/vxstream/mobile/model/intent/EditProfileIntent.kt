/*
 * Turns a profile edit into a stream of reducers over ProfileCreateOrEditModel. A reducer setting
 * an in-progress Operation comes first, then each repository result becomes a result reducer
 * followed by one resetting state to Idle. Thrown errors become the same Failure-then-Idle pair,
 * so the stream completes instead of erroring. Work subscribes on the IO scheduler.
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

class EditProfileIntent(private val authRepository: AuthRepository, private val profile: Profile) :
    ObservableIntent<ProfileCreateOrEditModel>() {

    override fun invoke(): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        // A null profileId is sent as -1; concatMap keeps each result's reducer pair together and
        // in order.
        return authRepository.editProfile(profile.profileId ?: -1L, profile)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Profile>): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        return when (resource) {
            is Resource.Success -> Observable.just<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel>(
                { o ->
                    o.copy(
                        state = Operation(38, false),
                        data = resource.data ?: Profile.EMPTY
                    )
                },
                { o -> o.copy(state = Idle) }
            )
            is Resource.Failure -> Observable.just<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel>(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        return Observable.just<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel>(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) }
        )
    }

    /**
     * Emitted before any repository result via startWith.
     */
    private fun initial(): (ProfileCreateOrEditModel) -> ProfileCreateOrEditModel = { o ->
        o.copy(state = Operation(38, true))
    }
}
