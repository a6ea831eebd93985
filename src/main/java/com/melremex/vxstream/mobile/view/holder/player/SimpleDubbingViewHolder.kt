/*
 * Draws one dubbing option as a selectable text row and turns taps on it into SelectDubbingEvent
 * messages sent through BusManager. Each bind adds one click subscription, and only unbind clears
 * them, so bind and unbind must alternate.
 */
package com.melremex.vxstream.mobile.view.holder.player

import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.DubbingTrackState
import com.melremex.vxstream.mobile.model.event.SelectDubbingEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleDubbingViewHolder(val viewBinding: ViewSubtitleItemBinding) : BaseDubbingItemViewHolder(viewBinding.root) {

    /**
     * Created on first use and only cleared, never disposed, so the same bag keeps accepting
     * subscriptions across rebinds.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: DubbingTrackState) {
        viewBinding.viewTextSubtitle.text = value.dubbing?.name
        // Reset first because holders are reused; otherwise a previous row's selection would
        // remain when state is null.
        viewBinding.viewTextSubtitle.isSelected = false
        // A null state shows the row as not selected.
        value.state?.let {
            viewBinding.viewTextSubtitle.isSelected = it
        }

        disposeBag += bindSelectSubtitleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Event
     */
    private fun bindSelectSubtitleEvent(value: DubbingTrackState): Observable<SelectDubbingEvent> {
        return viewBinding.root
            .clicks()
            .map { SelectDubbingEvent(value) }

    }
}
