/*
 * Loads the active profile's favorite series as a stream of reducers over MyListModel. A loading
 * reducer comes first, then each repository resource becomes two reducers: one applying the data
 * or a Failure, then one setting the state to Idle. A thrown error becomes the same
 * Failure-then-Idle pair instead of ending the stream, and the work subscribes on the IO
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.MyListModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadMyListIntent(
        private val activeProfile: Variable<Profile>,
        private val favoriteRepository: FavoriteRepository
) : ObservableIntent<MyListModel>() {

    override fun invoke(): Observable<(MyListModel) -> MyListModel> {
        // Requests page 0; concatMap keeps each resource's reducer pair in arrival order.
        return favoriteRepository.favoritesSeries(activeProfileId(), 0)
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A null data list becomes empty, and missing meta makes hasMore false.
     */
    fun success(resource: Resource<List<Series>>): Observable<(MyListModel) -> MyListModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                    { o -> o.copy(Operation(1, false), resource.data ?: emptyList(), resource.meta?.hasMore ?: false) },
                    { o -> o.copy(Idle, emptyList(), false) }
            )
            is Resource.Failure -> Observable.just(
                    { o -> o.copy(state = Failure(IOException(resource.message))) },
                    { o -> o.copy(state = Idle) }
            )
        }
    }

    fun failure(error: Throwable): Observable<(MyListModel) -> MyListModel> {
        return Observable.just(
                { o -> o.copy(state = Failure(error)) },
                { o -> o.copy(state = Idle) }
        )
    }

    private fun initial(): (MyListModel) -> MyListModel {
        return { o -> o.copy(Operation(1, true), emptyList(), false) }
    }

    /**
     * A profile without an id falls back to 0L.
     */
    private fun activeProfileId(): Long = activeProfile.value.profileId ?: 0L
}
