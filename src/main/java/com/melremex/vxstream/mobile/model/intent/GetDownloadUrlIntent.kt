/*
 * Fetches a play URL for one episode and turns the result into reducer functions over
 * EpisodeDetailModel. invoke sends each resource from detailRepository to success through
 * concatMap, which keeps each resource's reducers in emission order. Errors raised by the stream
 * go to failure instead. All work subscribes on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Episode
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

/**
 * The episode supplies the id to look up and is copied with the returned URL on success.
 */
class GetDownloadUrlIntent(
        private val episode: Episode,
        private val detailRepository: DetailRepository) : ObservableIntent<EpisodeDetailModel>() {

    override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        // A null episode id is sent to getPlayUrl as 0.
        return detailRepository.getPlayUrl(episode.id ?: 0, true)
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .subscribeOn(Schedulers.io())
    }

    private fun initial() = { model: EpisodeDetailModel -> model.copy(state = Operation(8)) }


    /**
     * Every outcome emits two reducers: the result state first, then Idle. On success, null data
     * leaves the copied episode with a null downloadUrl.
     */
    private fun success(resource: Resource<VideoUrl>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        // A failed resource's message is wrapped in an IOException, so the Failure state holds a
        // Throwable just as stream errors do.
        return when (resource) {
            is Resource.Success -> Observable.just({ model: EpisodeDetailModel ->
                model.copy(
                        state = Operation(8),
                        episodeToDownload = episode.copy(downloadUrl = resource.data?.videoUrl))
            }
            , { model: EpisodeDetailModel -> model.copy(state = Idle) })
            is Resource.Failure -> Observable.just({ model: EpisodeDetailModel -> model.copy(state = Failure(IOException(resource.message))) }
            , { model: EpisodeDetailModel -> model.copy(state = Idle) })
        }
    }

    /**
     * After these two reducers the resumed stream completes, so getPlayUrl emits nothing more to
     * this intent.
     */
    private fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return Observable.just({ model: EpisodeDetailModel -> model.copy(state = Failure(error)) }
        , { model: EpisodeDetailModel -> model.copy(state = Idle) })
    }
}
