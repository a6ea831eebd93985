/*
 * Turns a paged series search into a stream of reducers over SearchModel. Invoking it emits a
 * loading reducer first, then queries the repository on the io scheduler. Each Resource, or any
 * thrown error, becomes two reducers: one sets a result or Failure state, and the next returns the
 * model to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.SearchModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.SearchRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadMoreSearchIntent(private val keyword: String, private val offset: Int, private val activeProfile: Variable<Profile>, private val searchRepository: SearchRepository) : ObservableIntent<SearchModel>() {

    override operator fun invoke(): Observable<(SearchModel) -> SearchModel> {
        // The active profile id is read once, when invoke is called.
        return searchRepository.searchSeries(keyword, activeProfile.value.profileId, offset)
                .concatMap(this::success)
                .onErrorResumeNext(this::failure)
                .startWith(initial())
                .subscribeOn (Schedulers.io())
    }

    /**
     * Null data becomes an empty list, and missing meta means hasMore is false. The second reducer
     * clears the data again right after.
     */
    private fun success(resource: Resource<List<Series>>): Observable<(SearchModel) -> SearchModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                    { o -> o.copy(state = Operation(2, true), data = resource.data ?: emptyList(), hasMore = resource.meta?.hasMore ?: false) },
                    { o -> o.copy(state = Idle, data = emptyList(), hasMore = false) }
            )
            is Resource.Failure -> Observable.just(
                    { o -> o.copy(state = Failure(IOException(resource.message))) },
                    { o -> o.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(SearchModel) -> SearchModel> {
        return Observable.just(
                { o -> o.copy(state = Failure(error)) },
                { o -> o.copy(state = Idle) }
        )
    }

    /**
     * startWith puts this reducer before any repository result, so data is cleared while the
     * request runs.
     */
    private fun initial(): (SearchModel) -> SearchModel =
            { o -> o.copy(state = Operation(2, true), data = emptyList(), hasMore = false) }
}
