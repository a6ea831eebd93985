/*
 * Emits two reducers for PlaybackSpeedModel in order: the first sets Operation(1) with the given
 * speed states, and the second sets Idle and empties the data.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import com.melremex.vxstream.mobile.model.PlaybackSpeedModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPlaybackSpeedIntent(val payload: List<PlaybackSpeedState>) :
    ObservableIntent<PlaybackSpeedModel>() {
    override fun invoke(): Observable<(PlaybackSpeedModel) -> PlaybackSpeedModel> {
        // No scheduler is set here, so the reducers are emitted on whatever thread subscribes.
        return Observable.just<(PlaybackSpeedModel) -> PlaybackSpeedModel>(
            { it.copy(Operation(1), data = payload) },
            { it.copy(Idle, data = emptyList()) }
        )
    }
}
