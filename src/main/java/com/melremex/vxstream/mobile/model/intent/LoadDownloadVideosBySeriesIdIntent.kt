/*
 * Turns the repository's episode list for one series into a stream of reducers over DownloadModel.
 * A loading reducer comes first, then each emitted list adds a data reducer followed by an Idle
 * one; an error instead adds a Failure reducer followed by Idle. The chain is subscribed on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.common.repo.DownloadRepository
import com.melremex.vxstream.mobile.model.DownloadModel
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadDownloadVideosBySeriesIdIntent(
  private val downloadRepository: DownloadRepository,
  private val seriesId: Long
) :
  ObservableIntent<DownloadModel>() {
  override fun invoke(): Observable<(DownloadModel) -> DownloadModel> {
    // concatMap keeps each list's pair of reducers in order, and onErrorResumeNext ends the stream
    // after the failure pair.
    return downloadRepository
      .downloadsBySeriesId(seriesId)
      .concatMap({ data -> success(data) })
      .onErrorResumeNext({ error: Throwable -> failure(error) })
      .startWith(initial())
      .subscribeOn(Schedulers.io())
  }

  private fun success(data: List<EpisodeEntity>): Observable<(DownloadModel) -> DownloadModel> {
    // The Idle reducer empties data again, so the list is set only between these two reducers.
    return Observable.just(
      { o -> o.copy(state = Operation(1, false), data = data) },
      { o -> o.copy(state = Idle, data = emptyList()) }
    )
  }

  private fun failure(error: Throwable): Observable<(DownloadModel) -> DownloadModel> {
    return Observable.just(
      { o -> o.copy(state = Failure(error)) },
      { o -> o.copy(state = Idle) }
    )
  }

  private fun initial(): (DownloadModel) -> DownloadModel {
    return { o -> o.copy(state = Operation(1, true), data = emptyList()) }
  }
}
