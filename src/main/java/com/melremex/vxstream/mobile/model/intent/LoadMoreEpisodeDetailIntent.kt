/*
 * Loads a page of season episodes from the repository and exposes it as a stream of reducers over
 * EpisodeDetailModel. The stream opens with the initial reducer, then maps each repository result
 * to a pair: one reducer applying the data or failure, then one returning state to Idle. Thrown
 * errors take the same pair shape through failure, and subscription happens on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Episode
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

class LoadMoreEpisodeDetailIntent(
  private val seasonId: Long,
  private val offset: Int,
  private val detailRepository: DetailRepository,
) : ObservableIntent<EpisodeDetailModel>() {

  override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
    // onErrorResumeNext sits after concatMap, so errors from the repository and from success both
    // end in the failure pair.
    return detailRepository.videosBySeason(seasonId, offset)
      .concatMap(this::success)
      .onErrorResumeNext(this::failure)
      .startWith(initial())
      .subscribeOn(Schedulers.io())
  }

  private fun success(resource: Resource<List<Episode>>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
    // In the Success pair, the second reducer empties data and sets hasMore false, so a consumer
    // must read the page after the first reducer.
    return when (resource) {
      is Resource.Success -> Observable.just(
        { o -> o.copy(
          state = Operation(2),
          data = resource.data ?: emptyList(),
          hasMore = resource.meta?.hasMore ?: false
        )},
        { o -> o.copy(
          state = Idle,
          data = emptyList(),
          hasMore = false
        )},
      )
      is Resource.Failure -> Observable.just(
        { o -> o.copy(
          state = Failure(IOException(resource.message))
        )},
        { o -> o.copy(
          state = Idle
        )},
      )
    }
  }

  private fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
    return Observable.just(
      { o -> o.copy(
        state = Failure(error)
      )},
      { o -> o.copy(
        state = Idle
      )},
    )
  }

  private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel {
    return { o -> o.copy(
      state = Operation(2),
      data = emptyList(),
      hasMore = false
    ) }
  }
}
