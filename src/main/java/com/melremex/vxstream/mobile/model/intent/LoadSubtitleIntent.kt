/*
 * Emits two reducers for SubtitleModel when invoked: the first sets operation 1 and stores the
 * given track list, the second returns to Idle with an empty list.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxstream.mobile.model.SubtitleModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * load subtitle given input [payload]
 *
 * @param payload full list of available subtitle tracks
 */
class LoadSubtitleIntent(val payload: List<SubtitleTrack>) :
    ObservableIntent<SubtitleModel>() {
    override fun invoke(): Observable<(SubtitleModel) -> SubtitleModel> {
        // Both reducers are emitted one after the other on the subscribing thread, because no
        // scheduler is set.
        return Observable.just(
            { o -> o.copy(state = Operation(1), data = payload) },
            { o -> o.copy(state = Idle, data = emptyList()) })
    }
}
