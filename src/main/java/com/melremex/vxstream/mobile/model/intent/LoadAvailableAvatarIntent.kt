/*
 * Fetches the available avatar from the auth repository and turns it into a stream of reducers
 * over ProfileCreateOrEditModel. A loading reducer comes first, then each repository result
 * becomes a result reducer followed by an Idle reset, and a stream error becomes a Failure
 * followed by Idle. Subscription runs on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ProfileCreateOrEditModel
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadAvailableAvatarIntent(private val authRepository: AuthRepository) :
    ObservableIntent<ProfileCreateOrEditModel>() {
    override operator fun invoke(): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        // concatMap keeps each reducer pair together and in order, and startWith puts the loading
        // reducer before any of them.
        return authRepository.getAvailableAvatar()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    // Each outcome emits its result state, then resets the state to Idle.
    internal fun success(resource: Resource<AvatarEntity>): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(36, false), availableAvatar = resource.data ?: AvatarEntity.EMPTY) },
                { o -> o.copy(state = Idle, availableAvatar = AvatarEntity.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    internal fun failure(error: Throwable): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        // After onErrorResumeNext switches to these reducers, the stream ends once both are
        // emitted.
        return Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) }
        )
    }

    private fun initial(): (ProfileCreateOrEditModel) -> ProfileCreateOrEditModel {
        return { o -> o.copy(state = Operation(1, true), availableAvatar = AvatarEntity.EMPTY) }
    }
}
