/*
 * Binds the home screen header: a horizontally paging carousel with a circle indicator, a row of
 * category tabs, a logo, and search, filter and settings buttons. The constructor sets up the
 * recycler, snap helper and logo once. Each bind refills the shared list that the carousel adapter
 * reads, then adds subscriptions to disposeBag: category changes, favorite-change bus events and
 * logo clicks. Only unbind clears disposeBag. Tabs are rebuilt by render on each non-empty
 * category emission, and their click streams live in contextDisposeBag. Clicks become events
 * posted on BusManager, and other screens are opened with plain intents.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewShowcaseItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.event.FavoriteStateChangedEvent
import com.melremex.vxstream.mobile.model.event.LoadCategoryFilterEvent
import com.melremex.vxstream.mobile.model.event.SelectCategoryEvent
import com.melremex.vxstream.mobile.mvvm.search.SearchActivity
import com.melremex.vxstream.mobile.mvvm.settings.SettingsActivity
import com.melremex.vxstream.mobile.view.adapter.home.CarouselAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * categories is a shared Variable, so its emissions drive the tab row. Its current value is also
 * read directly when the filter is tapped.
 */
class CarouselHomeViewHolder(
        val viewBinding: ViewShowcaseItemBinding,
        private val categories: Variable<List<Category>>,
        private val device: Device,
        glide: GlideRequests,
        private val configManager: ConfigManager,
        private val acticeUser: Variable<User>,
        private val validation: Validation,
        private val languageManager: LanguageManager,
        private val preferenceRepository: PreferenceRepository
) : BaseHomeViewHolder(viewBinding.root) {

    /**
     * The snap helper makes flings settle on one carousel page. The same instance is handed to the
     * circle indicator so the indicator follows the snapped page.
     */
    private val snapHelper by lazy {
        PagerSnapHelper()
    }

    /**
     * This list instance is passed to the adapter. bind clears and refills it in place rather than
     * giving the adapter new data.
     */
    private val dataSet by lazy {
        ObservableList<Carousel>()
    }

    private val carouselAdapter by lazy {
        CarouselAdapter(dataSet, device, glide, configManager, acticeUser, validation, languageManager)
    }

    /**
     * Holds only the tab click subscriptions, and is cleared at the start of every render so older
     * tabs stop sending events.
     */
    private val contextDisposeBag by lazy {
        CompositeDisposable()
    }

    /**
     * Holds the subscriptions made in bind. unbind clears it, so a rebind starts with no leftover
     * listeners.
     */
    private val disposeBag by lazy {
        CompositeDisposable()
    }

    /**
     * A single LayoutParams object is reused for every tab. The start and end margins come from
     * the tablet dimension resource on tablets and the phone one otherwise.
     */
    private val lp by lazy {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = viewBinding.root.context.resources.getDimensionPixelSize(if (device.isTabletDevice) R.dimen.dp14 else R.dimen.dp12)
            marginEnd = viewBinding.root.context.resources.getDimensionPixelSize(if (device.isTabletDevice) R.dimen.dp14 else R.dimen.dp12)
        }
    }

    private val dropCount
        get() = if (device.isTabletDevice) 4 else 2

    /**
     * Unselected tabs use this color, and selected tabs use selectedtextColor.
     */
    private val textColor by lazy {
        ContextCompat.getColor(viewBinding.root.context, android.R.color.white)
    }

    private val veryLightPinkColor by lazy {
        ContextCompat.getColor(viewBinding.root.context, R.color.brownGrey)
    }

    private val selectedtextColor by lazy {
        ContextCompat.getColor(viewBinding.root.context, R.color.sandy)
    }

    private val font by lazy {
        ResourcesCompat.getFont(viewBinding.root.context, R.font.rubic_medium)
    }

    private val icLogoTopLeft by lazy {
        AppCompatResources.getDrawable(viewBinding.root.context, R.drawable.ic_logo_top_left)
    }

    private val icLogoTopLeftVip by lazy {
        AppCompatResources.getDrawable(viewBinding.root.context, R.drawable.ic_logo_top_left_vip)
    }

    /**
     * The recycler is configured once here. bind sets the adapter again because unbind removes it.
     */
    init {
        with(viewBinding) {
            with(viewRecycler) {
                // Keeps up to ten off-screen carousel item views cached instead of rebinding them.
                setItemViewCacheSize(10)
                adapter = carouselAdapter
                layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            snapHelper.attachToRecyclerView(viewRecycler)
        }

        (viewBinding.ivLogo as AppCompatImageView).setImageDrawable(
            if (validation.checkHasActiveSubscription())
                icLogoTopLeftVip else icLogoTopLeft
        )
    }

    override fun bind(value: Home) {
        with(viewBinding) {
            // Restores the adapter that unbind set to null.
            viewRecycler.adapter = carouselAdapter
            with(viewCircleIndicator) {
                // Clears the indicator before the data changes. It is attached again further down,
                // once the new items are in place.
                clear()
            }
            dataSet.clear()
            // A null carousel list is treated as empty, which leaves the carousel with no pages.
            val data = value.carousels ?: emptyList()
            if (data.isNotEmpty()) {
                dataSet.addAll(data)
            }

            ivSearch?.setOnClickListener {
                with(root) {
                    context.startActivity(Intent(context, SearchActivity::class.java))
                }
            }
            // The category filter opens the home's category sheet.
            lnrFilter?.setOnClickListener {
                // Sends the first category whose isSelected flag is set, or Category.EMPTY when no
                // category is selected.
                BusManager.send(LoadCategoryFilterEvent(categories.value.firstOrNull { it.isSelected } ?: Category.EMPTY))
            }
            // Empty lists are filtered out, so a transient empty value never wipes the existing
            // tabs.
            this@CarouselHomeViewHolder.disposeBag += categories.asObservable()
                    .filter { it.isNotEmpty() }
                    .subscribe {
                        render(it)
                    }

            with(viewCircleIndicator) {
                attachToRecyclerView(viewRecycler, snapHelper)
            }

            // Only FavoriteStateChangedEvent is handled, and any other bus event is ignored.
            this@CarouselHomeViewHolder.disposeBag += BusManager.addBehaviorSubject { busEvent ->
                when (busEvent) {
                    is FavoriteStateChangedEvent -> {
                        findAndUpdateEpisodeToFavoriteFlag(busEvent.series)
                    }
                }
            }

            // Logo clicks are forwarded to the bus as they arrive.
            this@CarouselHomeViewHolder.disposeBag += bindToolbaLogoClick()
                    .subscribe {
                        BusManager.send(it)
                    }

            loadSelectedProfileToTab()

        }
    }

    /**
     * Scans every carousel and updates each match, not only the first one. For example, if index 2
     * has contentId 42 and the event's series has id 42, its favoriteFlag is copied and
     * notifyItemChanged(2, carousel) is called. The carousel is passed as the payload, so the
     * adapter can do a partial rebind.
     */
    private fun findAndUpdateEpisodeToFavoriteFlag(series: Series) {
        dataSet.forEachIndexed { index, carousel ->
            if (carousel.contentId == series.id) {
                carousel.favoriteFlag = series.favoriteFlag
                carouselAdapter.notifyItemChanged(index, carousel)
            }
        }
    }

    /**
     * Detaching the adapter lets the recycler release its item views while this holder is unbound.
     */
    override fun unbind() {
        with(viewBinding) {
            viewRecycler.adapter = null
            disposeBag.clear()
        }
    }

    /**
     * Rebuilds the tab row from scratch each time. Old views and their click subscriptions are
     * removed before one TextView per category is created.
     */
    fun render(data: List<Category>) {
        if (data.isNotEmpty()) {
            with(viewBinding) {
                with(viewTabLayout) {
                    removeAllViews()
                    contextDisposeBag.clear()
                    data.forEachIndexed { _, value ->
                        TextView(viewBinding.root.context).apply {

                            text = value.title ?: ""
                            // Each tab's view carries its Category as its tag.
                            tag = value
                            typeface = font
                            // Both branches give 16sp, so tablets and phones get the same text
                            // size.
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (device.isTabletDevice) 16F else 16F)
                            setTextColor(if (value.isSelected) selectedtextColor else textColor)
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                        }.also {
                            addView(it, lp)
                            // A tab click sends a SelectCategoryEvent that carries that tab's
                            // category.
                            this@CarouselHomeViewHolder.contextDisposeBag += bindSelectCategoryEvent(value, it)
                                .subscribe {
                                    BusManager.send(it)
                                }
                        }
                    }
                }
            }
        }
    }

    private fun setupCategorySpinner(selectedCategory: Category?) {
        val color: Int
        val hintColor: Int
        val text: String

        if (selectedCategory != null) {
            color = selectedtextColor
            hintColor = selectedtextColor
            text = selectedCategory.title ?: toLocalized("str_category_spinner_title")

        } else {
            color = textColor
            hintColor = veryLightPinkColor
            text = toLocalized("str_category_spinner_title")
        }

        viewBinding.tvFilterText.setTextColor(color)
        viewBinding.tvFilterText.text = text
    }

    /**
     * Despite its name, this loads the more-button drawable through Glide into the bottom profile
     * image and makes that image open settings.
     */
    private fun loadSelectedProfileToTab() {
        GlideApp.with(viewBinding.root.context)
                .load(R.drawable.ic_more_button)
                .into(viewBinding.ivBottomProfileImage)

        viewBinding.ivBottomProfileImage.setOnClickListener {
            with(viewBinding.root) {
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
        }
    }

    /**
     * The logo click emits a SelectCategoryEvent with no category, unlike a tab click, which
     * passes its own category.
     */
    private fun bindToolbaLogoClick(): Observable<SelectCategoryEvent> {
        return viewBinding.ivLogo.clicks().map {
            SelectCategoryEvent()
        }
    }

    private fun bindSelectCategoryEvent(value: Category, view: View): Observable<SelectCategoryEvent> {
        return view.clicks().map {
            SelectCategoryEvent(value)
        }
    }
}
