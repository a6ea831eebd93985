/*
 * Draws one playback speed option as a selectable text row and turns taps on it into
 * SelectPlaybackSpeedEvent messages sent through BusManager. Each bind adds one click subscription
 * held in disposeBag, and only unbind clears it, so bind and unbind must alternate.
 */
package com.melremex.vxstream.mobile.view.holder.player

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectPlaybackSpeedEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimplePlaybackSpeedViewHolder(val viewBinding: ViewSubtitleItemBinding) : BasePlaybackSpeedItemViewHolder(viewBinding.root){

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: PlaybackSpeedState) {
        with(viewBinding.viewTextSubtitle){
            // The label is the string resource resourdId, resolved through the TextView's own
            // context.
            text = context.getString(value.resourdId)
            // Reset first because holders are reused; otherwise a previous row's selection would
            // remain when state is null.
            isSelected = false
            // A null state shows the row as not selected.
            value.state?.let {
                isSelected = it
            }
        }
        disposeBag += bindSelecPlaybackSpeedEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Event
     */
    private fun bindSelecPlaybackSpeedEvent(value: PlaybackSpeedState): Observable<SelectPlaybackSpeedEvent> {
        return viewBinding.root
            .clicks()
            .map { SelectPlaybackSpeedEvent(value) }

    }
}
