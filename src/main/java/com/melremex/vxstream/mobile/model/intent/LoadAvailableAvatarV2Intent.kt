/*
 * Turns the repository's available-avatar stream into reducers over ProfileCreateOrEditModel. A
 * start reducer comes first, marking the operation in progress and clearing avatarDataEntity. Each
 * resource then yields two reducers in order: one recording the result or failure, then one
 * returning to Idle. A stream error is mapped the same way, and the stream completes after it.
 * Subscription happens on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ProfileCreateOrEditModel
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadAvailableAvatarV2Intent(

    private val authRepository: AuthRepository
) : ObservableIntent<ProfileCreateOrEditModel>() {

    override fun invoke() : Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        // concatMap keeps each resource's pair of reducers in order, so the Idle reset follows its
        // own result before the next resource's reducers.
        return authRepository.getAvailableAvatarV2().concatMap {
            success(it)
        }.onErrorResumeNext(Function {
            failure(it)
        }).startWith(initial()).subscribeOn(Schedulers.io())
    }

    /**
     * A null payload falls back to AvatarDataEntity.EMPTY, and the Idle step also resets
     * availableAvatar. A Failure resource's message is wrapped in an IOException.
     */
    internal fun success(resource: Resource<AvatarDataEntity>) : Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o ->
                    o.copy(
                        state = Operation(64, false),
                        avatarDataEntity = resource.data ?: AvatarDataEntity.EMPTY
                    )
                },
                { o ->
                    o.copy(
                        state = Idle,
                        availableAvatar = AvatarEntity.EMPTY
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    internal fun failure(error: Throwable) : Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        return Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) }
        )
    }

    /**
     * Applied before any repository result, so observers see the in-progress flag set to true
     * first.
     */
    private fun initial() = { o: ProfileCreateOrEditModel ->
        o.copy(
            state = Operation(64, true),
            avatarDataEntity = AvatarDataEntity.EMPTY
        )
    }
}
