/*
 * Binds one carousel entry to a phone item view: the season and genre line, the age-rating label,
 * the favourite-state layout, the play button, and the poster and logo images loaded with Glide.
 * bind turns view clicks into events and sends them to BusManager. It also listens on the bus for
 * UpdateBreakdownEvent, so a later breakdown for the same content refreshes the favourite state.
 * Subscriptions live in two CompositeDisposables. bind never clears them itself, so unbind is what
 * releases the previous item's subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.home

import androidx.core.view.doOnLayout
import androidx.core.view.isVisible

import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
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

class SimplePhoneCarouselViewHolder(
    val viewBinding: ViewShowcaseElementItemBinding,
    private val glide: GlideRequests,
    private val configManager: ConfigManager,
    private val validation: Validation,
    private val activeUser: Variable<User>,
    private val languageManager: LanguageManager,
) : BaseCarouselViewHolder(viewBinding.root) {

    /**
     * Holds only the add-or-remove subscription, so renderUpdate can replace it without dropping
     * the click, play and bus subscriptions kept in disposeBag.
     */
    private val stateDisposeBag by lazy {
        CompositeDisposable()
    }

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    private fun bindAddOrRemoveStateEvent(series: Series) =
        viewBinding.viewStateLayout.bindAddOrRemoveStateEvent(series)


    override fun bind(value: Carousel) {
        viewBinding.viewSeasonAndGenres.text = value.getSeansonAndGenreText(
            viewBinding.viewSeasonAndGenres.context,
            languageManager.locale().language
        )

        addingPegi(value)
        // The state layout is reset, then bound to a Series built only from the carousel's id and
        // favourite flag.
        viewBinding.viewStateLayout.invalidateState(false)
        viewBinding.viewStateLayout.bindEpisode(
            Series(
                id = value.contentId,
                favoriteFlag = value.favoriteFlag
            )
        )

        // The button shows only when there is a video summary and the content is not coming soon.
        // The play subscription below is still made, with Episode.EMPTY when the summary is null.
        if (value.videoSummaryResource != null && !value.comingSoonContent) {
            viewBinding.viewButtonPlay.bindEpisode(value.videoSummaryResource!!)
            viewBinding.viewButtonPlay.isVisible = true
        } else {
            viewBinding.viewButtonPlay.isVisible = false
        }

        // Cancels any load left from an earlier bound item, so a late result cannot land in this
        // recycled view.
        glide.clear(viewBinding.viewImagePoster)

        // Loading waits for layout because the resizer URL is built from the view itself; if the
        // view is already laid out, the block runs at once.
        viewBinding.viewImagePoster.doOnLayout {
            glide.load(
                value.mobileThumbnailUrl?.createResizerUrl(
                    viewBinding.viewImagePoster,
                    useHeight = false, scale = 0.8
                )
            ).applyCrop()
                .into(viewBinding.viewImagePoster)
        }

        // These sizes are read at bind time, outside the layout callback, and are later passed to
        // override.
        val targetWidth = viewBinding.viewImageLogo.width
        val targetHeight = viewBinding.viewImageLogo.height

        glide.clear(viewBinding.viewImageLogo)
        viewBinding.viewImageLogo.doOnLayout {
            glide.load(
                value.logoUrl?.createResizerUrl(
                    viewBinding.viewImageLogo,
                    useWidth = true,
                    useHeight = false, scale = 0.8
                )
            )
                .override(targetWidth, targetHeight)
                .into(viewBinding.viewImageLogo)
        }

        stateDisposeBag += bindAddOrRemoveStateEvent(
            Series(
                id = value.contentId,
                favoriteFlag = value.favoriteFlag
            )
        )
            .subscribe(BusManager.Companion::send)



        disposeBag += bindSelectCarouselEvent(value).subscribe(BusManager.Companion::send)
        disposeBag += bindPlayEpisodeEvent(value).subscribe(BusManager.Companion::send)
        // The listener holds this value, so each update is matched against the content bound in
        // this call.
        disposeBag += BusManager.add { event ->
            if (event is UpdateBreakdownEvent) {
                renderUpdate(event.breakdown, value)
            }
        }
    }

    private fun addingPegi(value: Carousel) {
        // isNullOrEmpty covers both a missing resource and empty text, and the separator follows
        // the same rule.
        viewBinding.viewPegiText.isVisible = !value.pegiAgeResource?.text.isNullOrEmpty()
        viewBinding.viewPegiSeperator.isVisible = !value.pegiAgeResource?.text.isNullOrEmpty()
        // Falls back to empty text so a recycled view never keeps the previous item's rating.
        viewBinding.viewPegiText.text = value.pegiAgeResource?.text ?: ""
    }

    /**
     * Ignores breakdowns with no series or a different id. On a match it rebinds the layout with
     * the full series and swaps in a fresh favourite subscription for it.
     */
    private fun renderUpdate(breakdown: Breakdown, value: Carousel) {
        breakdown.seriesResources?.let {
            if (it.id == value.contentId) {
                viewBinding.viewStateLayout.invalidateState(false)
                viewBinding.viewStateLayout.bindEpisode(it)
                stateDisposeBag.clear()
                stateDisposeBag += bindAddOrRemoveStateEvent(it)
                    .subscribe(BusManager.Companion::send)
            }
        }
    }

    /**
     * Disposes every subscription bind and renderUpdate made, including the bus listener.
     */
    override fun unbind() {
        disposeBag.clear()
        stateDisposeBag.clear()
    }

    /**
     * Episode.EMPTY stands in when there is no summary, so the subscription is made whether or not
     * the button is visible.
     */
    private fun bindPlayEpisodeEvent(value: Carousel) =
        viewBinding.viewButtonPlay.bindPlayEpisodeEvent(
            value.videoSummaryResource
                ?: Episode.EMPTY
        )


    private fun bindSelectCarouselEvent(value: Carousel): Observable<SelectSeriesEvent> {
        // A click anywhere on the item emits a SelectSeriesEvent carrying the content id and
        // action type.
        return itemView.clicks().map {
            SelectSeriesEvent(
                value.contentId, value.carouselActionType
            )
        }
    }
}
