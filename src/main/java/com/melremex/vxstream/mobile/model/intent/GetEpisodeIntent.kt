/*
 * Fetches an episode and its play URL for one video id in parallel, then turns the results into a
 * stream of reducer functions that each map a previous PlayerModel to a new one. The stream first
 * emits the initial loading reducer, then the reducers built by mergeThem from the zipped pair.
 * Each outcome is a two-step pair: a result or Failure reducer, followed by one that returns the
 * state to Idle. Errors anywhere upstream become the same Failure-then-Idle pair through failure.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * videoId keys both repository calls, so the episode and its play URL always refer to the same
 * video.
 */
class GetEpisodeIntent(
    private val videoId: Long,
    private val detailRepository: DetailRepository
) :
    ObservableIntent<PlayerModel>() {

    /**
     * zip emits only once both sources have emitted, pairing their items by index. Each source
     * runs on its own new thread, so the two requests overlap. The whole chain subscribes on the
     * io scheduler.
     */
    override fun invoke(): Observable<(previous: PlayerModel) -> PlayerModel> {
        return Observable
            .zip(
                detailRepository.getEpisodeById(videoId).subscribeOn(Schedulers.newThread()),
                detailRepository.getPlayUrl(videoId, false).subscribeOn(Schedulers.newThread()),
                BiFunction { episodeResource: Resource<Episode>,
                             playUrlResource: Resource<VideoUrl> ->
                    success(episodeResource)
                    successPlayUrl(playUrlResource)
                    // Only this pair is passed on to mergeThem.
                    Pair(episodeResource, playUrlResource)
                })
            .concatMap {
                // concatMap keeps each pair of reducers in order, so the Idle reducer always
                // follows its result reducer.
                mergeThem(it.first, it.second)
            }
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Checks both resources together. An episode failure is tested before a play URL failure, so
     * when both fail, the episode's message is the one reported.
     */
    private fun mergeThem(
        episodeResource: Resource<Episode>,
        playUrlResource: Resource<VideoUrl>
    ): Observable<(previous: PlayerModel) -> PlayerModel> = when {
        // For example, if the episode succeeds with null data and the URL data is null, the first
        // reducer sets Episode.EMPTY, playUrl "" and adTagUrl null. The second reducer resets
        // state to Idle and clears playUrl again.
        episodeResource is Resource.Success && playUrlResource is Resource.Success -> {
            Observable.just(
                { previous: PlayerModel ->
                    previous.copy(
                        state = Operation(34),
                        data = episodeResource.data ?: Episode.EMPTY,
                        playUrl = playUrlResource.data?.videoUrl ?: "",
                        adTagUrl = playUrlResource.data?.adTagUrl
                    )
                },
                { previous: PlayerModel -> previous.copy(state = Idle, playUrl = "") })
        }
        episodeResource is Resource.Failure -> {
            Observable.just(
                { previous: PlayerModel ->
                    previous.copy(state = Failure(IOException(episodeResource.message)))
                },
                { previous: PlayerModel ->
                    previous.copy(state = Idle)
                })
        }
        playUrlResource is Resource.Failure -> {
            Observable.just(
                { previous: PlayerModel ->
                    previous.copy(state = Failure(IOException(playUrlResource.message)))
                },
                { previous: PlayerModel ->
                    previous.copy(state = Idle)
                })
        }
        else -> {
            Observable.just { previous: PlayerModel ->
                previous.copy(
                    state = Idle
                )
            }
        }
    }

    /**
     * Maps a single play URL resource to the same result-then-Idle reducer pair that mergeThem
     * uses, but leaves data untouched.
     */
    private fun successPlayUrl(resource: Resource<VideoUrl>): Observable<(previous: PlayerModel) -> PlayerModel> =
        when (resource) {
            is Resource.Success -> {
                Observable.just(
                    { previous: PlayerModel ->
                        previous.copy(
                            state = Operation(34),
                            playUrl = resource.data?.videoUrl ?: "",
                            adTagUrl = resource.data?.adTagUrl
                        )
                    },
                    { previous: PlayerModel -> previous.copy(state = Idle, playUrl = "") })
            }
            is Resource.Failure -> {
                Observable.just(
                    { previous: PlayerModel ->
                        previous.copy(state = Failure(IOException(resource.message)))
                    },
                    { previous: PlayerModel -> previous.copy(state = Idle) })
            }
        }

    /**
     * Maps a single episode resource to a reducer pair. On success it sets only data, defaulting
     * null to Episode.EMPTY, and leaves playUrl as it was.
     */
    private fun success(resource: Resource<Episode>): Observable<(previous: PlayerModel) -> PlayerModel> =
        when (resource) {
            is Resource.Success -> {
                Observable.just(
                    { previous: PlayerModel ->
                        previous.copy(
                            state = Operation(34),
                            data = resource.data ?: Episode.EMPTY
                        )
                    },
                    { previous: PlayerModel -> previous.copy(state = Idle) })
            }
            is Resource.Failure -> {
                Observable.just(
                    { previous: PlayerModel ->
                        previous.copy(state = Failure(IOException(resource.message)))
                    },
                    { previous: PlayerModel -> previous.copy(state = Idle) })
            }
        }

    /**
     * Keeps the thrown Throwable itself as the Failure cause, unlike the resource branches, which
     * wrap the resource's message in an IOException.
     */
    private fun failure(error: Throwable): Observable<(previous: PlayerModel) -> PlayerModel> {
        return Observable.just(
            { previous: PlayerModel -> previous.copy(state = Failure(error)) },
            { previous: PlayerModel -> previous.copy(state = Idle) })
    }

    /**
     * Emitted by startWith before any fetch result, so observers see Operation(34) with an empty
     * episode while the requests run. It sits outside onErrorResumeNext's reach.
     */
    private fun initial(): (previous: PlayerModel) -> PlayerModel {
        return { previous: PlayerModel ->
            previous.copy(
                state = Operation(34),
                data = Episode.EMPTY
            )
        }

    }
}
