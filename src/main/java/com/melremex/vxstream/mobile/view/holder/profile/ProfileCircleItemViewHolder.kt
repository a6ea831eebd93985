/*
 * Draws one profile circle in a list. Profile.EMPTY becomes an add-profile tile, and any other
 * profile shows its avatar, its name and, in edit mode, a pencil over a dimmed avatar. The avatar
 * load waits until the image view is laid out, because the resizer URL is built from that view.
 * Each bind subscribes to row clicks and posts a SelectProfileEvent to BusManager, and unbind
 * clears those subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.profile

import android.view.View

import androidx.core.view.ViewCompat

import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.databinding.ItemProfileSelectionForActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectProfileEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class ProfileCircleItemViewHolder(
    val viewBinding: ItemProfileSelectionForActivityBinding
): BaseProfileCircleItemsViewHolder(viewBinding.root) {

    /**
     * Holds the click subscriptions made in bind until unbind clears them, and is created on first
     * use.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * Glide request manager tied to the row's context, created the first time an avatar is loaded.
     */
    private val glide by lazy { GlideApp.with(viewBinding.root.context) }

    override fun bind(value: Profile) {
        // Both branches set the same view properties, because a recycled holder keeps whatever the
        // previous profile left on its views.
        if(value == Profile.EMPTY) {
            viewBinding.viewItemProfile.ivCircle.setImageResource(R.color.sambucus)
            viewBinding.viewItemProfile.ivCircle.alpha = 1.0f
            viewBinding.viewItemProfile.ivEditIcon.setImageResource(R.drawable.ic_add_profile)
            viewBinding.viewItemProfile.ivEditIcon.visibility = View.VISIBLE
            viewBinding.viewItemProfile.tvProfileName.visibility = View.INVISIBLE
            viewBinding.viewItemProfile.tvProfileName.text = "sstr_add_profile".toLocalized()
        } else {

            // A view that has not been laid out, or that has a layout pending, has no final size
            // yet, so the load is deferred to the next layout pass.
            if (!ViewCompat.isLaidOut(viewBinding.viewItemProfile.ivCircle) || viewBinding.viewItemProfile.ivCircle.isLayoutRequested) {
                viewBinding.viewItemProfile.ivCircle.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire once per bind rather than on
                        // every later layout.
                        view.removeOnLayoutChangeListener(this)
                        glide
                            .load(value.avatarPath?.createResizerUrl(
                                viewBinding.viewItemProfile.ivCircle,
                                useWidth = true,
                                scale = 0.5))
                            .applyCrop()
                            .placeholder(R.drawable.ic_empty_profile)
                            .error(R.drawable.ic_empty_profile)
                            .into(viewBinding.viewItemProfile.ivCircle)
                    }
                })

            } else {
                // Already laid out; proceed to load the avatar
                glide
                    .load(value.avatarPath?.createResizerUrl(
                        viewBinding.viewItemProfile.ivCircle,
                        useWidth = true,
                        scale = 0.5))
                    .applyCrop()
                    .placeholder(R.drawable.ic_empty_profile)
                    .error(R.drawable.ic_empty_profile)
                    .into(viewBinding.viewItemProfile.ivCircle)
            }
            viewBinding.viewItemProfile.tvProfileName.text = value.profileName
            viewBinding.viewItemProfile.tvProfileName.visibility = View.VISIBLE
            viewBinding.viewItemProfile.ivEditIcon.visibility = if (value.isEditMode) View.VISIBLE else View.GONE
            viewBinding.viewItemProfile.ivEditIcon.setImageResource(R.drawable.ic_edit_pencil)
            // In edit mode the avatar is dimmed to 0.7 opacity under the pencil, and 1.0 restores
            // a recycled view that was left dimmed.
            viewBinding.viewItemProfile.ivCircle.alpha = if(value.isEditMode) 0.7f else 1.0f

        }
        // This runs for both branches, so tapping the add tile also sends a SelectProfileEvent,
        // one that carries Profile.EMPTY.
        disposeBag += bindSelectProfileEvent(value).subscribe(BusManager.Companion::send)
    }

    private fun bindSelectProfileEvent(value: Profile): Observable<SelectProfileEvent> {
        return itemView.clicks().map {
            SelectProfileEvent(value)
        }
    }

    override fun unbind() {
        // clear, not dispose, keeps the CompositeDisposable open for the next bind's subscription.
        disposeBag.clear()
    }
}
