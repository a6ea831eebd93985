/*
 * Turns a play-URL lookup for one video into a stream of PlayerModel reducer functions. invoke
 * fetches from DetailRepository on the IO scheduler, maps each emitted Resource through success,
 * and sends any stream error to failure. Every outcome emits a result reducer followed by one that
 * returns state to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class GetPlayUrlIntent(private val videoId: Long, private val detailRepository: DetailRepository) : ObservableIntent<PlayerModel>() {
    /**
     * concatMap keeps each resource's reducer pair together and in emission order;
     * onErrorResumeNext ends the stream with the failure pair instead of an error.
     */
    override fun invoke(): Observable<(@JvmSuppressWildcards PlayerModel) -> PlayerModel> =
            detailRepository.getPlayUrl(videoId, false)
                    .concatMap { success(it) }
                    .onErrorResumeNext { error: Throwable -> failure(error) }
                    .subscribeOn(Schedulers.io())

    private fun initial(): (@JvmSuppressWildcards PlayerModel) -> PlayerModel = { o ->
        o.copy(state = Operation(8), playUrl = "")
    }

    /**
     * A Success with null data still yields an empty playUrl and null adTagUrl; the following Idle
     * reducer clears playUrl again.
     */
    fun success(resource: Resource<VideoUrl>): Observable<(@JvmSuppressWildcards PlayerModel) -> @JvmSuppressWildcards PlayerModel> = when (resource) {
        is Resource.Success -> Observable.just(
                { o ->
                    o.copy(state = Operation(8), playUrl = resource.data?.videoUrl
                            ?: "", adTagUrl = resource.data?.adTagUrl)
                },
                { o ->
                    o.copy(state = Idle, playUrl = "")
                })

        is Resource.Failure -> Observable.just(
                { o ->
                    o.copy(state = Failure(IOException(resource.message)))
                },
                { o ->
                    o.copy(state = Idle)
                }
        )
    }

    /**
     * Keeps the thrown error as-is, whereas a Failure resource gets an IOException built from its
     * message.
     */
    fun failure(error: Throwable): Observable<(@JvmSuppressWildcards PlayerModel)
    -> @JvmSuppressWildcards PlayerModel> = Observable.just({ o ->
        o.copy(state = Failure(error))
    }, { o ->
        o.copy(state = Idle)
    })
}
