/*
 * Loads an episode by its code and its play URL at the same time, and turns the result into a
 * stream of PlayerModel reducers. invoke zips the two repository calls and passes the pair to
 * mergeThem. It puts a loading reducer from initial in front, and sends stream errors to failure.
 * Success and failure outcomes each emit a state reducer, then a second reducer that puts the
 * model back to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * videoCode selects the episode and videId selects the play URL, so the two must refer to the same
 * video.
 */
class GetEpisodeByCodeIntent(
    private val videoCode: String, private val videId: Long,
    private val detailRepository: DetailRepository
) : ObservableIntent<PlayerModel>() {
    /**
     * zip emits only when both calls have produced an item, so the UI gets one combined result.
     * startWith puts the initial reducer first, so the loading state appears before any network
     * result.
     */
    override fun invoke(): Observable<(PlayerModel) -> PlayerModel> =
        Observable.zip(
            detailRepository.getEpisodeByCode(videoCode).subscribeOn(Schedulers.newThread()),
            detailRepository.getPlayUrl(videId, false).subscribeOn(Schedulers.newThread()),
            BiFunction { episode, playUrl ->
                success(episode)
                successPlayUrl(playUrl)
                // This pair is what concatMap hands to mergeThem.
                episode to playUrl
            }).concatMap { (episode, playUrl) -> mergeThem(episode, playUrl) }
            .onErrorResumeNext(Function(::failure))
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun mergeThem(
        episode: Resource<Episode>,
        playUrl: Resource<VideoUrl>
    ): Observable<(PlayerModel) -> PlayerModel> {
        when {
            episode is Resource.Success && playUrl is Resource.Success ->
                return Observable.just({
                    // When both calls succeed, one reducer fills the episode, play URL and ad tag.
                    // A null episode becomes Episode.EMPTY and a null URL becomes an empty string.
                    // The next reducer sets Idle and clears playUrl again.
                    it.copy(
                        state = Operation(34),
                        data = episode.data ?: Episode.EMPTY,
                        playUrl = playUrl.data?.videoUrl ?: "",
                        adTagUrl = playUrl.data?.adTagUrl
                    )
                }, { it.copy(state = Idle, playUrl = "") })
            // The episode failure is checked first, so if both calls fail, the episode's message
            // is the one reported.
            episode is Resource.Failure ->
                return Observable.just(
                    { model -> model.copy(state = Failure(IOException(episode.message))) },
                    { model -> model.copy(state = Idle) })
            playUrl is Resource.Failure ->
                return Observable.just(
                    { model -> model.copy(state = Failure(IOException(playUrl.message))) },
                    { model -> model.copy(state = Idle) })
            else ->
                return Observable.just({ it.copy(state = Idle) })
        }


    }

    private fun successPlayUrl(resource: Resource<VideoUrl>): Observable<(PlayerModel) -> PlayerModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                {
                    it.copy(
                        state = Operation(34),
                        playUrl = resource.data?.videoUrl ?: "",
                        adTagUrl = resource.data?.adTagUrl
                    )
                },
                { it.copy(state = Idle, playUrl = "") }

            )
            is Resource.Failure -> Observable.just(
                { m -> m.copy(state = Failure(IOException(resource.message))) },
                { m -> m.copy(state = Idle) })
        }

    private fun success(resource: Resource<Episode>): Observable<(PlayerModel) -> PlayerModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                {
                    it.copy(state = Operation(34), data = resource.data ?: Episode.EMPTY)
                },
                { it.copy(state = Idle) }

            )
            is Resource.Failure -> Observable.just(
                { m -> m.copy(state = Failure(IOException(resource.message))) },
                { m -> m.copy(state = Idle) })
        }

    /**
     * Emits Failure with the thrown error, then Idle, so the stream ends in a neutral state.
     */
    internal fun failure(error: Throwable): Observable<(PlayerModel) -> PlayerModel> =
        Observable.just({ m -> m.copy(state = Failure(error)) }, { m -> m.copy(state = Idle) })

    /**
     * Shows the loading state and replaces any earlier episode with Episode.EMPTY before new data
     * arrives.
     */
    private fun initial(): (PlayerModel) -> PlayerModel = {
        it.copy(
            state = Operation(34),
            data = Episode.EMPTY
        )
    }
}
