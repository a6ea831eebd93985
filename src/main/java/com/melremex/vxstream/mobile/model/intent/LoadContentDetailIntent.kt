/*
 * Loads one content item's detail as a stream of model reducers. A loading reducer comes first.
 * Each repository Resource then becomes a pair of reducers, and any stream error becomes a failure
 * pair. All work is subscribed on the io scheduler.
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

class LoadContentDetailIntent(
    private val contentId: Long,
    private val detailRepository: DetailRepository
) : ObservableIntent<EpisodeDetailModel>() {
    override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        // startWith puts the loading reducer ahead of every repository emission; onErrorResumeNext
        // sits after concatMap so it catches errors thrown by both the repository and success.
        return detailRepository.contentDetail(contentId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    internal fun success(resource: Resource<Series>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return when (resource) {
            is Resource.Success -> {
                // The first reducer stores the data under Operation(1), substituting Series.EMPTY
                // when data is null.
                Observable.just(
                    { o: EpisodeDetailModel ->
                        o.copy(state = Operation(1), contentDetail = resource.data
                            ?: Series.EMPTY)
                    },
                    { o: EpisodeDetailModel -> o.copy(state = Idle, contentDetail = Series.EMPTY) })
            }
            is Resource.Failure -> {
                // The resource's message is wrapped in an IOException, then state returns to Idle;
                // contentDetail is left unchanged.
                Observable.just({ o: EpisodeDetailModel ->
                    o.copy(
                        state = Failure(
                            IOException(resource.message)
                        )
                    )
                },
                    { o: EpisodeDetailModel -> o.copy(state = Idle) })
            }
        }
    }

    /**
     * This pair replaces the failed upstream, so the stream completes after emitting it.
     */
    internal fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return Observable.just(
            { o: EpisodeDetailModel -> o.copy(state = Failure(error)) },
            { o: EpisodeDetailModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Clears any earlier detail while the load is in progress.
     */
    private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel {
        return { o: EpisodeDetailModel -> o.copy(state = Operation(1), contentDetail = Series.EMPTY) }
    }
}
