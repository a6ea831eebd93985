/*
 * Shows one sound filter row and sends a SelectSoundFilterEvent on the bus each time the row is
 * tapped. bind fills the label from a string resource, sets the selection state and color, and
 * subscribes to clicks. unbind clears those subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.soundFilter

import androidx.core.content.ContextCompat
import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectSoundFilterEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleSoundFilterViewHolder(val viewBinding: ViewViewAllFilterBinding) : BaseSoundFilterViewHolder(viewBinding.root) {
    private val disposeBag by lazy {
        CompositeDisposable()
    }

    /**
     * Both colors are resolved on first use and reused for later binds instead of being looked up
     * every time.
     */
    private val colorSandy: Int by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.sandy) }
    private val colorWhite: Int by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.white) }

    override fun bind(value: SoundFilterViewEntity) {
        viewBinding.cbFilter.isSelected = value.selected
        // label is a string resource id. Both placeholders get the same index, so a label may use
        // either one; for example, index 3 turns "{indexSound}" into "3". A label with neither
        // placeholder stays unchanged.
        viewBinding.tvFilterName.text =
        viewBinding.tvFilterName.context.getString(value.label)
            .replace("{indexSound}",value.index.toString())
            .replace("{indexAdhan}",value.index.toString())
        viewBinding.tvFilterName.setTextColor(
             if( value.selected ) colorSandy else  colorWhite
        )
        disposeBag += bindSelectFilterEvent(value).subscribe(BusManager::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each tap emits an event that holds the entity given to this bind call.
     */
    private fun bindSelectFilterEvent(value: SoundFilterViewEntity): Observable<SelectSoundFilterEvent> {
        return itemView.clicks()
            .map { SelectSoundFilterEvent(value) }
    }
}
