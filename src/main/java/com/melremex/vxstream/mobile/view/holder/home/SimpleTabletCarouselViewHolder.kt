/*
 * Binds one carousel entry to a tablet showcase row. It loads a resized poster and a logo through
 * Glide, fills the rating, genre and description texts, sets up the play and favorite controls,
 * and sends their click events to BusManager. Subscriptions made in bind go into two
 * CompositeDisposables. stateDisposeBag holds only the favorite-state stream, so it can be rebuilt
 * when a matching UpdateBreakdownEvent arrives. disposeBag holds the rest. unbind must run before
 * the holder is bound again, or the old item's streams keep emitting.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.ContentType
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewShowcaseElementItemBinding
import com.melremex.vxstream.mobile.extensions.entity.getSeansonAndGenreText
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import com.melremex.vxstream.mobile.model.event.UpdateBreakdownEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleTabletCarouselViewHolder(
    val viewBinding: ViewShowcaseElementItemBinding,
    private val glide: GlideRequests,
    private val configManager: ConfigManager,
    private val validation: Validation,
    private val activeUser: Variable<User>,
    private val languageManager: LanguageManager
) : BaseCarouselViewHolder(viewBinding.root) {

    /**
     * Kept apart from disposeBag so renderUpdate can replace only the favorite-state subscription
     * without dropping the click and bus subscriptions.
     */
    private val stateDisposeBag by lazy { CompositeDisposable() }
    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * Held across binds so the next bind can clear it, which stops a slow logo load for an earlier
     * item from landing on this reused view.
     */
    private var logoTarget: CustomTarget<Drawable>? = null

    override fun bind(value: Carousel) {
        // Cancels any poster request still pending from the previous item before starting the new
        // one.
        glide.clear(viewBinding.viewImagePoster)
        // The resizer URL is built from the poster view, so the load starts at once only when the
        // view is laid out with no layout pending; otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(viewBinding.viewImagePoster) && !viewBinding.viewImagePoster.isLayoutRequested) {
            glide.load(value.webThumbnailUrl?.createResizerUrl(viewBinding.viewImagePoster, true, scale = 0.8))
                .applyCrop()
                .into(viewBinding.viewImagePoster)
        } else {
            viewBinding.viewImagePoster.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // The listener removes itself first, so the poster loads once, on the first
                    // layout change, and not on every later one.
                    view.removeOnLayoutChangeListener(this)
                    glide.load(value.webThumbnailUrl?.createResizerUrl(viewBinding.viewImagePoster, true, scale = 0.8))
                        .applyCrop()
                        .into(viewBinding.viewImagePoster)
                }
            })
        }

        glide.clear(logoTarget)
        logoTarget = glide.load(value.logoUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    viewBinding.viewImageLogo.setImageDrawable(resource)
                }

                // Nothing is done on clear, so the last logo drawable stays in the view until a
                // new one is set.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        //Big button controls
        viewBinding.viewStateLayout.invalidateState(false)
        // Starts from a minimal Series holding only id and favorite flag; renderUpdate can later
        // rebind a fuller one.
        viewBinding.viewStateLayout.bindEpisode(
            Series(
                id = value.contentId,
                favoriteFlag = value.favoriteFlag
            )
        )

        viewBinding.viewSeasonAndGenres.text = value.getSeansonAndGenreText(viewBinding.viewSeasonAndGenres.context, languageManager.locale().language)

        addingPegi(value)

        viewBinding.viewTextDescription?.text = value.storyLine

        stateDisposeBag += bindAddOrRemoveStateEvent(Series(id = value.contentId, favoriteFlag = value.favoriteFlag)).subscribe(BusManager::send)
        disposeBag += bindSelectCarouselEvent(value).subscribe(BusManager::send)
        disposeBag += bindPlayEpisodeEvent(value).subscribe(BusManager::send)

        // Re-runs the play-button check each time the active user emits; the emitted user is not
        // read, so the result depends only on the carousel.
        disposeBag += activeUser.asObservable().subscribe { user ->
            if (value.videoSummaryResource != null && !value.comingSoonContent) {

                viewBinding.viewButtonPlay.bindEpisode(value.videoSummaryResource!!)
                viewBinding.viewButtonPlay.visibility = View.VISIBLE
            } else {
                viewBinding.viewButtonPlay.visibility = View.GONE
            }
        }

        // The same check also runs directly, so the button is set without relying on the user
        // observable emitting on subscription.
        if (value.videoSummaryResource != null && !value.comingSoonContent) {
            viewBinding.viewButtonPlay.bindEpisode(value.videoSummaryResource!!)
            viewBinding.viewButtonPlay.visibility = View.VISIBLE
        } else {
            viewBinding.viewButtonPlay.visibility = View.GONE
        }

        // Listens for breakdown updates for as long as this bind lasts; all other event types are
        // ignored.
        disposeBag += BusManager.add { event ->
            when (event) {
                is UpdateBreakdownEvent -> {
                    renderUpdate(event.breakdown, value)
                }
            }
        }

        viewPlayButtonVisibility(value)
    }

    private fun viewPlayButtonVisibility(value: Carousel) {
        // Package carousels hide the logo, genres and description; viewTextDescription is nullable
        // in the binding, so it is touched only when present.
        if (value.carouselActionType != null && value.carouselActionType == ContentType.PACKAGES) {
            viewBinding.viewImageLogo.visibility = View.GONE
            viewBinding.viewSeasonAndGenres.visibility = View.GONE
            viewBinding.viewTextDescription?.visibility = View.GONE
        } else {
            viewBinding.viewImageLogo.visibility = View.VISIBLE
            viewBinding.viewSeasonAndGenres.visibility = View.VISIBLE
            viewBinding.viewTextDescription?.visibility = View.VISIBLE
        }
    }

    private fun renderUpdate(breakdown: Breakdown, value: Carousel) {
        breakdown.seriesResources?.let {
            // Applies only when the ids match: a breakdown for content 42 leaves a holder showing
            // content 7 unchanged.
            if (it.id == value.contentId) {
                viewBinding.viewStateLayout.invalidateState(false)
                viewBinding.viewStateLayout.bindEpisode(it)

                // Drops the old favorite subscription before adding the new one, so a single tap
                // does not send two events.
                stateDisposeBag.clear()
                stateDisposeBag += bindAddOrRemoveStateEvent(it).subscribe(BusManager::send)
            }
        }
    }

    private fun addingPegi(value: Carousel) {
        // The rating text and its separator are shown or hidden together: both are hidden when the
        // text is null or empty.
        viewBinding.viewPegiText.visibility =
            if (value.pegiAgeResource?.text.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

        viewBinding.viewPegiSeperator.visibility =
            if (value.pegiAgeResource?.text.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

        viewBinding.viewPegiText.setText(value.pegiAgeResource?.text ?: "")
    }

    /**
     * clear disposes the current subscriptions but leaves both bags usable for the next bind.
     */
    override fun unbind() {
        disposeBag.clear()
        stateDisposeBag.clear()
    }

    /**
     * Falls back to Episode.EMPTY when there is no video summary; the play button is hidden in
     * that case.
     */
    private fun bindPlayEpisodeEvent(value: Carousel) =
        viewBinding.viewButtonPlay.bindPlayEpisodeEvent(value.videoSummaryResource ?: Episode.EMPTY)

    /**
     * Each tap on the whole item emits a SelectSeriesEvent carrying the content id and the action
     * type.
     */
    private fun bindSelectCarouselEvent(value: Carousel): Observable<SelectSeriesEvent> =
        itemView.clicks().map { SelectSeriesEvent(value.contentId, value.carouselActionType) }

    private fun bindAddOrRemoveStateEvent(series: Series) =
        viewBinding.viewStateLayout.bindAddOrRemoveStateEvent(series)
}
