/*
 * Builds the stream of PackagesModel reducers for a user refresh. A first reducer sets
 * Operation(19) with an empty user, then each Resource from the repository's user() stream becomes
 * two reducers applied in order: a result step, then a return to Idle. A stream error becomes a
 * Failure-then-Idle pair and ends the stream. Work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.PackagesModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RefreshPackagesUserIntent(private val authRepository: AuthRepository) :
    ObservableIntent<PackagesModel>() {

    override fun invoke(): Observable<(PackagesModel) -> PackagesModel> =
        with(authRepository) {
            // concatMap keeps each resource's pair of reducers together and in arrival order, and
            // startWith puts the initial reducer ahead of them all.
            user()
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
        }

    /**
     * Null data on success falls back to User.EMPTY, and a failed resource's message is wrapped in
     * an IOException so that Failure holds a Throwable.
     */
    fun success(resource: Resource<User>): Observable<(PackagesModel) -> PackagesModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { o: PackagesModel -> o.copy(state = Operation(19), user = resource.data ?: User.EMPTY) },
                { o: PackagesModel -> o.copy(state = Idle, user = User.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                { o: PackagesModel -> o.copy(state = Failure(IOException(resource.message))) },
                { o: PackagesModel -> o.copy(state = Idle) }
            )
        }

    fun failure(error: Throwable): Observable<(PackagesModel) -> PackagesModel> =
        Observable.just(
            { o: PackagesModel -> o.copy(state = Failure(error)) },
            { o: PackagesModel -> o.copy(state = Idle) }
        )

    private fun initial(): (PackagesModel) -> PackagesModel {
        return { o: PackagesModel -> o.copy(state = Operation(19), user = User.EMPTY) }
    }
}
