/*
 * Builds a stream of reducers that load a channel by code, look up its live play url and turn the
 * results into updates of the player model. invoke reads channel detail, holds successful channels
 * until a url lookup answers, then resolves the url again in a second stream; zip pairs the two
 * results and mergeThem maps each pair to a short run of model copies. A loading reducer comes
 * first, and any error in the chain is replaced by failure's reducers. Each Failure reducer is
 * followed by an Idle one.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerLiveModel
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.VideoLiveUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class GetChannelByCodeIntent(
    private val code: String,
    private val detailRepository: DetailRepository
) :
    ObservableIntent<PlayerLiveModel>() {
    /**
     * Subscribing to the returned Observable starts the repository calls on the io scheduler; each
     * emitted function is applied in order to the current model.
     */
    override fun invoke(): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        val channelObservable = detailRepository.channelDetail(code)

        // Successful channels wait for a live url lookup (the url itself reaches the model as
        // playUrl, through actionObservable). Zipping with a single item keeps only the first url
        // emitted, and non-success results pass through unchanged.
        val episodeObservable: Observable<Resource<ChannelEntity>> = channelObservable
            .flatMap {
                if (it is Resource.Success)
                    Observable.just(it)
                        .zipWith(detailRepository.getPlayUrlLive(it.data?.id ?: ""))
                        .concatMap { (result, videoUrl) -> Observable.just(updateNewVideoUrl(result, videoUrl)) }
                        ?: Observable.just(it)
                else
                    Observable.just(it)
            }

        // Resolves the live play url for the channel loaded by the detail stream
        val actionObservable = episodeObservable
            .flatMap {
                // A non-success channel result still triggers a url lookup, made with an empty id.
                val id = if (it is Resource.Success) it.data?.id ?: "" else ""
                detailRepository.getPlayUrlLive(id)
            }.subscribeOn(Schedulers.io())

        // zip emits only once both streams have an item, pairing the nth channel result with the
        // nth url result, and completes when either side completes.
        return Observable.zip(episodeObservable.subscribeOn(Schedulers.io()),
            actionObservable,
            BiFunction { t1: Resource<ChannelEntity>, t2: Resource<VideoLiveUrl> ->
                t1 to t2
            })
            .concatMap { (episode, url) ->
                mergeThem(episode, url)
            }.onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Channel failure is checked before url failure, so if both fail the channel's message is
     * reported. For example, a channel Failure with message "timeout" gives
     * Failure(IOException("timeout")) and then Idle. Any pair that is neither both-success nor
     * holds a failure gives a single Idle reducer.
     */
    private fun mergeThem(
        episode: Resource<ChannelEntity>,
        playUrl: Resource<VideoLiveUrl>
    ): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return if (episode is Resource.Success && playUrl is Resource.Success)
            // The first reducer sets the channel and url; the next two clear playUrl, so the url
            // is present in the model for only one reduction.
            Observable.just(
                {
                    it.copy(
                        state = Operation(52),
                        data = episode.data ?: ChannelEntity.EMPTY,
                        playUrl = playUrl.data?.url ?: ""
                    )
                },
                {
                    it.copy(
                        playUrl = "",
                        state = Idle
                    )
                },
                {
                    it.copy(
                        playUrl = "",
                        state = Idle
                    )
                }
            )
        else if (episode is Resource.Failure) {
            Observable.just(
                {
                    it.copy(
                        state = Failure(IOException(episode.message))
                    )
                },
                {
                    it.copy(
                        state = Idle
                    )
                }
            )
        } else if (playUrl is Resource.Failure) {
            Observable.just(
                {
                    it.copy(
                        state = Failure(IOException(playUrl.message))
                    )
                },
                {
                    it.copy(
                        state = Idle
                    )
                }
            )
        } else Observable.just({
            it.copy(state = Idle)
        }
        )
    }


    /**
     * Used as the error handler in invoke, so the stream ends with these two reducers instead of
     * an error.
     */
    fun failure(throwable: Throwable): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return Observable.just(
            {
                it.copy(state = Failure(throwable))
            },
            {
                it.copy(state = Idle)
            }
        )
    }


    /**
     * Clears data and playUrl while loading, so the model shows no earlier channel or url during
     * the fetch.
     */
    private fun initial(): (PlayerLiveModel) -> PlayerLiveModel {
        return {
            it.copy(state = Operation(52), data = ChannelEntity.EMPTY, playUrl = "")
        }
    }
    /**
     * A successful url lookup gives a new Success with the same channel; a failed one leaves the
     * channel result untouched.
     */
    fun updateNewVideoUrl(
        result: Resource.Success<ChannelEntity>,
        videoUrl: Resource<VideoLiveUrl>
    ) = if (videoUrl is Resource.Success) Resource.Success(result.data) else result
}
