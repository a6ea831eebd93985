/*
 * Emits two reducers for SubtitleModel from a fixed dubbing track list: the first sets
 * Operation(1), empties data and stores the tracks, and the second sets Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxstream.mobile.model.SubtitleModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadDubbingIntent(val payload: List<DubbingTrack>) : ObservableIntent<SubtitleModel>() {
  override fun invoke(): Observable<(SubtitleModel) -> SubtitleModel> {
    // The second reducer leaves dubbingTrackList untouched, so the tracks stay after Idle while
    // data stays empty.
    return Observable.just(
        { o -> o.copy(state = Operation(1), data = emptyList(), dubbingTrackList = payload) },
        { o -> o.copy(state = Idle, data = emptyList()) }
    )
  }
}
