/*
 * Turns a play URL lookup for one video into a stream of reducers over EpisodeDetailModel, which
 * the MVI layer applies in order. Each repository result becomes two steps: a result state, then a
 * reset to Idle. Stream errors are turned into that same pair, so subscribers never receive an
 * error.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.VideoUrl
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

class GetPlayUrlDetailPreviewIntent(
    private val videoId: Long,
    private val detailRepository: DetailRepository,

    ) : ObservableIntent<EpisodeDetailModel>() {
    /**
     * Each Resource is mapped with concatMap, so its two reducers stay in order, and the
     * repository call is subscribed on the IO scheduler.
     */
    override operator fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return detailRepository.getPlayUrl(videoId,false).concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .subscribeOn(Schedulers.io())
    }

    private fun initial() = { o: EpisodeDetailModel ->
        o.copy(
            state = Operation(8),
            playUrl = "",
        )
    }

    /**
     * On success, missing data gives an empty playUrl and a null adTagUrl. The second reducer
     * clears playUrl again, so the URL lives in exactly one emitted state. A Failure resource
     * wraps its message in an IOException.
     */
    private fun success(resource: Resource<VideoUrl>) = when (resource) {
        is Resource.Success ->  Observable.just(
            { o: EpisodeDetailModel ->
                o.copy(
                    state = Operation(8),
                    playUrl = resource.data?.videoUrl ?: "",
                    adTagUrl = resource.data?.adTagUrl
                )
            },
            { o: EpisodeDetailModel ->
                o.copy(
                    state = Idle,
                    playUrl = ""
                )
            }
        )

        is Resource.Failure ->  Observable.just(
            { o: EpisodeDetailModel -> o.copy(state = Failure(IOException(resource.message))) },
            { o: EpisodeDetailModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Errors are turned into a Failure state followed by Idle, and the stream then completes
     * normally.
     */
    private fun failure(error: Throwable) = Observable.just(
        { o: EpisodeDetailModel -> o.copy(state = Failure(error)) },
        { o: EpisodeDetailModel -> o.copy(state = Idle) }
    )

}
