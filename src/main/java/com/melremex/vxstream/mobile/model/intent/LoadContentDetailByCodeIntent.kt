/*
 * Loads a series by content code from the repository and turns each result into a stream of
 * reducers over EpisodeDetailModel. A loading reducer comes first. Each repository result then
 * adds a pair of reducers: a success or failure state, followed by a return to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadContentDetailByCodeIntent(
    private val contentCode: String,
    private val detailRepository: DetailRepository
) : ObservableIntent<EpisodeDetailModel>() {

    /**
     * startWith puts the loading reducer ahead of any repository emission. onErrorResumeNext turns
     * a thrown error into failure reducers instead of ending the stream with an error.
     */
    override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> = detailRepository
        .contentDetailByCode(contentCode)
        .concatMap { this.success(it) }
        .onErrorResumeNext(this::failure)
        .startWith(initial())
        .subscribeOn(Schedulers.io())

    /**
     * Null success data falls back to Series.EMPTY. The second success reducer sets Idle and also
     * resets contentDetail to Series.EMPTY.
     */
    fun success(resource: Resource<Series>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> = when (resource) {
        is Resource.Success -> Observable.just(
            { o: EpisodeDetailModel -> o.copy(state = Operation(1), contentDetail = resource.data ?: Series.EMPTY) },
            { o: EpisodeDetailModel -> o.copy(state = Idle, contentDetail = Series.EMPTY) }
        )
        is Resource.Failure -> Observable.just(
            { o: EpisodeDetailModel -> o.copy(state = Failure(IOException(resource.message))) },
            { o: EpisodeDetailModel -> o.copy(state = Idle) }
        )
    }

    fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> = Observable.just(
        { o: EpisodeDetailModel -> o.copy(state = Failure(error)) },
        { o: EpisodeDetailModel -> o.copy(state = Idle) }
    )

    /**
     * Clears any previous detail while loading.
     */
    private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel {
        return { o: EpisodeDetailModel -> o.copy(state = Operation(1), contentDetail = Series.EMPTY) }
    }
}
