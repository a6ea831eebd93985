/*
 * Emits two reducers for VideoTrackModel: the first loads the given tracks and subtitle text sizes
 * under Operation(1), and the second returns to Idle and clears the track list.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.VideoTrack
import com.melremex.vxstream.mobile.model.VideoTrackModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadVideoTrackIntent(val payload: List<VideoTrack>, val payloadTextSize: List<SubtitleTextSize>) : ObservableIntent<VideoTrackModel>() {

    /**
     * Observable.just emits both reducers synchronously and in order, then completes.
     */
    override fun invoke(): Observable<(VideoTrackModel) -> VideoTrackModel> = Observable.just(
            { o: VideoTrackModel ->
                o.copy(Operation(1), payload, payloadTextSize)
            },
            { o: VideoTrackModel -> o.copy(Idle, emptyList()) })

}
