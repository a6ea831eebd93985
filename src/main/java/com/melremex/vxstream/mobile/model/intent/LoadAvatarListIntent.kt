/*
 * Fetches the avatar list for one profile type and turns it into reducers over SelectAvatarModel.
 * The first reducer marks Operation(1, true) and empties the list. Each Resource from the
 * repository then adds a result reducer followed by Idle. A stream error is converted to Failure
 * then Idle, so subscribers never receive an error signal. All of this runs on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.SelectAvatarModel
import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * Loads the avatars offered for the given profile type; the list is rendered on operation 1.
 */
class LoadAvatarListIntent(
    private val profileType: String,
    private val authRepository: AuthRepository
) : ObservableIntent<SelectAvatarModel>() {

    override fun invoke(): Observable<(SelectAvatarModel) -> SelectAvatarModel> =
        authRepository.getAvatarList(profileType)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * After Success the Idle step keeps the loaded list in data and does not clear it. A null list
     * becomes empty.
     */
    private fun success(resource: Resource<List<AvatarListEntity>>): Observable<(SelectAvatarModel) -> SelectAvatarModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(1), data = resource.data ?: emptyList()) },
                { o -> o.copy(state = Idle) })
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) })
        }

    /**
     * The current list is left as it was. Only the state changes to Failure and then Idle.
     */
    private fun failure(error: Throwable): Observable<(SelectAvatarModel) -> SelectAvatarModel> =
        Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) })

    /**
     * This uses the same code as the success reducer, but with the extra flag true. Any previous
     * list is dropped before the fetch starts.
     */
    private fun initial(): (SelectAvatarModel) -> SelectAvatarModel =
        { o -> o.copy(state = Operation(1, true), data = emptyList()) }
}
