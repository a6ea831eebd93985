package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxstream.mobile.model.SubtitleTextSizeModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * load subtitle text sizes given input [payload]
 *
 * @param payload full list of available subtitle text sizes
 */
class LoadSubtitleTextSizeIntent(val payload: List<SubtitleTextSize>) :
    ObservableIntent<SubtitleTextSizeModel>() {
    /**
     * Sizes appear in one state under Operation(1). The following Idle step empties the list, so
     * consumers must read it from that first state.
     */
    override fun invoke(): Observable<(SubtitleTextSizeModel) -> SubtitleTextSizeModel> {
        return Observable.just(
            { o -> o.copy(state = Operation(1), data = payload) },
            { o -> o.copy(state = Idle, data = emptyList()) }
        )
    }
}
