/*
 * Builds a stream of reducer functions that load a live channel's play URL and fold the result
 * into a PlayerLiveModel. invoke first emits a loading reducer. It then pairs the given channel,
 * wrapped as a success, with the repository's live URL lookup, and mergeThem turns that pair into
 * reducers. Each outcome ends with a reducer that sets state to Idle, so a consumer sees a short
 * Operation or Failure state and then Idle. Stream errors are caught and mapped to the same
 * Failure-then-Idle pair.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerLiveModel
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.VideoLiveUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * Holds the channel to show and the repository that resolves its live play URL; each invoke call
 * starts a new lookup.
 */
class GetChannelIntent(
    private val channelEntity: ChannelEntity,
    private val detailRepository: DetailRepository
) : ObservableIntent<PlayerLiveModel>() {

    /**
     * Emission order is initial(), then the reducers from mergeThem or failure. A channel with a
     * null id is looked up with an empty id string. The channel side emits one item, so zip yields
     * at most one pair even if the repository emits more.
     */
    override fun invoke(): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return Observable.just(Resource.Success(channelEntity))
            .subscribeOn(Schedulers.newThread())
            .let { o ->
                Observable.zip(
                    o,
                    detailRepository.getPlayUrlLive(channelEntity.id ?: "")
                        .subscribeOn(Schedulers.newThread())
                ) { t1, t2 ->
                    success(t1) to successPlayUrl(t2)
                    // The pair of raw resources, not the reducer streams built above, is what goes
                    // downstream to mergeThem.
                    t1 to t2
                }
                    .concatMap {
                        // concatMap passes on the reducers of a pair in the order they were
                        // emitted.
                        mergeThem(it.first, it.second)
                    }
            }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun mergeThem(
        episode: Resource<ChannelEntity>,
        playUrl: Resource<VideoLiveUrl>,
    ): Observable<(PlayerLiveModel) -> PlayerLiveModel> {


        // When both succeed, this sets the channel data and the URL, then returns to Idle; null
        // data becomes ChannelEntity.EMPTY and a null URL becomes "". Channel failure is checked
        // before URL failure, so its message is used when both fail.
        return if (episode is Resource.Success && playUrl is Resource.Success) {

            Observable.just(
                {
                    it.copy(
                        state = Operation(52),
                        data = episode.data ?: ChannelEntity.EMPTY,
                        playUrl = playUrl.data?.url ?: ""
                    )
                },
                {
                    // Idle clears the URL again, so the URL is set only in the reducer just before
                    // this one.
                    it.copy(state = Idle, playUrl = "")
                }
            )

        } else if (episode is Resource.Failure) {

            Observable.just(
                {
                    it.copy(state = Failure(IOException(episode.message)))
                },
                {
                    it.copy(state = Idle)
                }
            )

        } else if (playUrl is Resource.Failure) {

            Observable.just(
                {
                    it.copy(state = Failure(IOException(playUrl.message)))
                },
                {
                    it.copy(state = Idle)
                }
            )
        } else {

            // Reached when neither a full success nor a failure applies; it only resets the state.
            Observable.just({
                it.copy(state = Idle)
            })

        }
    }

    /**
     * Maps the URL resource alone to the same two-step reducers as mergeThem and leaves data
     * untouched.
     */
    private fun successPlayUrl(playResource: Resource<VideoLiveUrl>): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return when (playResource) {
            is Resource.Success -> {
                Observable.just(
                    {
                        it.copy(
                            state = Operation(52),
                            playUrl = playResource.data?.url ?: ""
                        )
                    },
                    {
                        it.copy(state = Idle, playUrl = "")
                    }
                )
            }
            is Resource.Failure -> {
                Observable.just(
                    {
                        it.copy(state = Failure(IOException(playResource.message)))
                    },
                    {
                        it.copy(state = Idle)
                    }
                )
            }
        }
    }


    /**
     * Maps the channel resource alone to two-step reducers; unlike the URL variant, its Idle step
     * keeps playUrl.
     */
    private fun success(episode: Resource<ChannelEntity>): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return when (episode) {
            is Resource.Success -> {
                Observable.just(
                    {
                        it.copy(
                            state = Operation(52),
                            data = episode.data ?: ChannelEntity.EMPTY
                        )
                    },
                    {
                        it.copy(state = Idle)
                    }
                )
            }
            is Resource.Failure -> {
                Observable.just(
                    {
                        it.copy(state = Failure(IOException(episode.message)))
                    },
                    {
                        it.copy(state = Idle)
                    }
                )
            }
        }
    }

    /**
     * Handles any error from the lookup or the zip. onErrorResumeNext sits before startWith, so
     * the initial reducer is still emitted first.
     */
    private fun failure(error: Throwable): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return Observable.just(
            {
                it.copy(state = Failure(error))
            },
            {
                it.copy(state = Idle)
            }
        )
    }

    /**
     * Resets data to ChannelEntity.EMPTY during loading, so a previously shown channel does not
     * stay in the model while the lookup runs.
     */
    private fun initial() = { media: PlayerLiveModel ->
        media.copy(state = Operation(52), data = ChannelEntity.EMPTY)
    }

}
