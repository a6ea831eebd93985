/*
 * Shows one channel row: it loads the channel logo through Glide once the image view is laid out,
 * fills in the title and current EPG title, and reflects EPG availability and favourite state.
 * Clicks on the row, the favourite icon and the EPG icon are mapped to events that carry the bound
 * entity and are posted to BusManager. Each bind adds three subscriptions to one shared
 * CompositeDisposable, so unbind is expected between binds to drop the previous entity's
 * subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.liveDetail

import android.view.View
import androidx.core.view.ViewCompat
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewChannelItemNewBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.FavoriteChannelEvent
import com.melremex.vxstream.mobile.model.event.SelectChannelEvent
import com.melremex.vxstream.mobile.model.event.SelectEpgListEvent
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class ChannelSimpleViewHolder(val viewBinding: ViewChannelItemNewBinding, private val glide: GlideRequests) : BaseChannelViewHolder(viewBinding.root) {
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: ChannelEntity) {
        // Cancels any pending load left from this holder's previous entity, so an old logo cannot
        // land in the reused row.
        glide.clear(viewBinding.viewImageChannel)
        viewBinding.viewImageChannel.apply {
            // The resizer URL is built from the image view, so it is built only after layout has
            // finished; a pending layout request also defers it.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // layout has already happened
                glide.load(value.imgLogoUrl?.createResizerUrl(viewBinding.viewImageChannel, true, false))
                        .applyCrop()
                        .into(viewBinding.viewImageChannel)
            } else {
                // layout has not yet happened
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so later layout changes do not start
                        // the load again.
                        v.removeOnLayoutChangeListener(this)
                        glide.load(value.imgLogoUrl?.createResizerUrl(viewBinding.viewImageChannel, true, false))
                                .applyCrop()
                                .into(viewBinding.viewImageChannel)
                    }
                })
            }
        }
        viewBinding.tvChannelName.text = value.title
        // Shows "-" when there is no EPG resource or no current title.
        viewBinding.tvChannelDescription.text = value.tvChannelEPGResource?.currentEPGTitle
                ?: "-"

        if (value.tvChannelEPGResource?.hasEPG == true) {
            viewBinding.imgEpgList.visibility = View.VISIBLE
        } else {
            viewBinding.imgEpgList.visibility = View.INVISIBLE
        }
        // A missing user resource counts as not a favourite.
        viewBinding.imgFavorite.isSelected = value.tvChannelUserResource?.favoriteFlag == true

        disposeBag += bindSelectChannelEvent(value)
                .subscribe { BusManager.send(it) }

        disposeBag += bindAddOrRemoveFavoriteChannelEvent(value)
                .subscribe { BusManager.send(it) }

        disposeBag += bindSelectEpgListEvent(value)
                .subscribe { BusManager.send(it) }
    }

    private fun bindSelectChannelEvent(value: ChannelEntity) = itemView.clicks().map { SelectChannelEvent(value) }
    private fun bindAddOrRemoveFavoriteChannelEvent(value: ChannelEntity) = viewBinding.imgFavorite.clicks().map { FavoriteChannelEvent(value) }
    private fun bindSelectEpgListEvent(value: ChannelEntity) = viewBinding.imgEpgList.clicks().map { SelectEpgListEvent(value) }

    override fun unbind() {
        // Clearing rather than disposing keeps the bag usable for the next bind's subscriptions.
        disposeBag.clear()
    }
}
