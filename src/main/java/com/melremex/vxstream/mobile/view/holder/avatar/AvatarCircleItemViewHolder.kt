/*
 * Loads one avatar into a circular image and sends an AvatarSelectedEvent to the bus when the item
 * is clicked. The image URL is sized from the ImageView, so loading waits for layout. Click
 * subscriptions collect in a CompositeDisposable that unbind clears.
 */
package com.melremex.vxstream.mobile.view.holder.avatar

import android.view.View

import androidx.core.view.ViewCompat

import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.databinding.ItemAvatarSelectionBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.AvatarSelectedEvent
import com.melremex.vxstream.mobile.R

import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class AvatarCircleItemViewHolder(
    val viewBinding: ItemAvatarSelectionBinding
) : BaseAvatarCircleItemsViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }


    private val glide by lazy { GlideApp.with(viewBinding.root.context) }

    override fun bind(value: AvatarEntity) {
        // The resizer URL uses the view's width at half scale, so the load runs now only if layout
        // is finished and none is pending; otherwise it waits for the next layout change.
        if (ViewCompat.isLaidOut(viewBinding.ivCircle) && !viewBinding.ivCircle.isLayoutRequested) glide
            .load(value.avatarPath?.createResizerUrl(viewBinding.ivCircle, useWidth = true, scale = 0.5))
            .applyCrop()
            .placeholder(R.drawable.ic_empty_profile)
            .error(R.drawable.ic_empty_profile).into(viewBinding.ivCircle)
        else viewBinding.ivCircle.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself first makes the deferred load run once, not on every later
                // layout.
                v.removeOnLayoutChangeListener(this)
                glide
                    .load(value.avatarPath?.createResizerUrl(viewBinding.ivCircle, useWidth = true, scale = 0.5))
                    .applyCrop()
                    .placeholder(R.drawable.ic_empty_profile)
                    .error(R.drawable.ic_empty_profile).into(viewBinding.ivCircle)
            }
        })
        // Each bind adds a subscription, so unbind must run between binds or one click would send
        // events for earlier avatars too.
        disposeBag += bindSelectAvatarEvent(value).subscribe(BusManager.Companion::send)
    }

    private fun bindSelectAvatarEvent(value: AvatarEntity) =
        viewBinding.root.clicks().map { AvatarSelectedEvent(value) }

    override fun unbind() {
        disposeBag.clear()
    }

}
