/*
 * Loads an episode by video code, plus its play URL, and emits functions that each transform a
 * PlayerModel. In invoke, the episode lookup feeds a URL request, and the two results are zipped.
 * mergeThem turns each pair into a state step followed by an Idle step. An initial step is emitted
 * before any result, and any error in the chain becomes a failure step followed by Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class GetEpisodeWithUrlByCodeIntent(private val videoCode: String,
                                     private val detailRepository: DetailRepository
) : ObservableIntent<PlayerModel>() {
    override operator fun invoke(): Observable<(PlayerModel) -> PlayerModel> {
        val first = detailRepository.getEpisodeByCode(videoCode)
        // For a successful episode, fetches the play URL using the episode id (-1 when data or id
        // is null) and writes that URL into the episode. Any other resource passes through
        // unchanged.
        val detail: (Resource<Episode>) -> Observable<Resource<Episode>> = {
            if (it is Resource.Success) Observable.just(it)
                .zipWith(detailRepository.getPlayUrl(it.data?.id?:-1, false))
                    .concatMap { pair -> Observable.just(it.updateNewVideoUrl(pair.second)); }
            else Observable.just(it)
        }

        val shared = first
            .flatMap(detail)

        // Non-success episodes still request a URL, with id -1, so the zip below gets a second
        // value for every episode emission.
        val urlObserver: (Resource<Episode>) -> Observable<Resource<VideoUrl>> = {
            if (it is Resource.Success) detailRepository.getPlayUrl(it.data?.id?:-1, false)
            else detailRepository.getPlayUrl(-1, false)
        }
        // zip pairs emissions by index, so the first episode goes with the first URL. Each
        // argument subscribes to shared separately, on the io scheduler.
        val zip = Observable.zip(
            shared.subscribeOn(Schedulers.io()),
            shared.flatMap(urlObserver).subscribeOn(Schedulers.io()),
            { first, second -> Pair(first, second) })

        // concatMap keeps the pairs in order, so the two steps from one pair are never interleaved
        // with another pair's steps. startWith puts the initial step before anything from the
        // repository.
        return zip
            .concatMap { (first, second) ->
                mergeThem(first, second)
            }
            .onErrorResumeNext { thr: Throwable ->
                failure(thr)
            }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * An episode failure takes precedence: if both resources failed, only the episode message
     * becomes the IOException.
     */
    private fun mergeThem(episodeResource: Resource<Episode>, urlResource: Resource<VideoUrl>): Observable<(PlayerModel) -> PlayerModel> {
       return if(episodeResource is Resource.Success && urlResource is Resource.Success) {
            //that means all ok
            Observable.just(
                {
                    // A missing episode falls back to Episode.EMPTY and a missing URL to an empty
                    // string. The following step returns to Idle and clears playUrl but keeps data
                    // and adTagUrl.
                    it.copy(state = Operation(34),
                        data = episodeResource.data?: Episode.EMPTY,
                        adTagUrl = urlResource.data?.adTagUrl,
                        playUrl = urlResource.data?.videoUrl?:"")
                },
                {
                    it.copy(state = Idle, playUrl = "")
                }
            )
        } else {
            if(episodeResource is Resource.Failure) {
                //nok
               Observable.just(
                    {
                        it.copy(state = Failure(IOException(episodeResource.message)))
                    },
                    {
                        it.copy(state = Idle)
                    }
                )
            } else if(urlResource is Resource.Failure) {
               Observable.just(
                   {
                       it.copy(state = Failure(IOException(urlResource.message)))
                   },
                   {
                       it.copy(state = Idle)
                   }
               )
            } else {
               // Covers every other combination, such as one success and the other neither success
               // nor failure. It emits only an Idle step and leaves the data unchanged.
               Observable.just({ it.copy(state = Idle) })
            }
        }

    }

    private fun success(resource: Resource<Episode>, second: Resource<VideoUrl>): Observable<(PlayerModel) -> PlayerModel> {
       return if(resource is Resource.Success) {
            Observable.just(
                {
                    val url = (second as? Resource.Success)?.data?.videoUrl

                    it.copy(state = Operation(1),
                        data = resource.data?: Episode.EMPTY,
                        playUrl = url?:"")
                },
                {
                    it.copy(state = Idle, data = Episode.EMPTY, playUrl = "")
                }
            )
        } else if(resource is Resource.Failure) {
            //nok
           Observable.just(
                {
                    it.copy(state = Failure(IOException(resource.message)))
                },
                {
                    it.copy(state = Idle)
                }
            )
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * When the URL resource succeeded, returns a new Success whose episode carries that URL, or an
     * empty string if the URL is absent. If the episode data is null, the result is a Success with
     * null data. Otherwise returns the receiver itself.
     */
    fun Resource.Success<Episode>.updateNewVideoUrl(videoUrl: Resource<VideoUrl>): Resource.Success<Episode> {
        return if(videoUrl is Resource.Success) {
            data?.copy(videoUrl = videoUrl.data?.videoUrl?:"")
                .run { Resource.Success(data = this) }
        } else this
    }

    /**
     * Emits the error as a Failure state, then an Idle step.
     */
    fun failure(throwable: Throwable): Observable<(PlayerModel) -> PlayerModel> = Observable.just(
        { it.copy(state = Failure(throwable)) },
        { it.copy(state = Idle) }
    )

    /**
     * Clears the episode and play URL and sets the same Operation(34) state that a full success
     * uses.
     */
    private fun initial(): (PlayerModel) -> PlayerModel = {
        it.copy(state = Operation(34), data = Episode.EMPTY, playUrl = "")
    }
}
