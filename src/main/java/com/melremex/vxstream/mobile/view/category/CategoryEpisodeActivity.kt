/*
 * Shows a paged grid of series or episodes for one breakdown, opened either by a breakdown id or,
 * when the id is 0, by a breakdown code. setUp reads the launch arguments and configures the grid,
 * dividers, refresh colours and filter bar. attach then wires bus events, view model state and
 * user gestures (pull, scroll, filter, back) into load events passed to accept.
 * viewModel.storage() feeds render, which appends each page to the injected dataSet and inserts ad
 * copies for users without an active subscription. hasMore gates paging: render sets it from the
 * model, and each load-more emission clears it until the next page arrives.
 */
package com.melremex.vxstream.mobile.view.category

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.ViewAllBreakdownModel
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import com.melremex.vxstream.common.model.viewEntity.BreakdownContentType
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewCategoryEpisodeActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.extensions.v7.util.loadMore
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadCategoryEpisodeEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreCategoryEpisodeByCodeEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreCategoryEpisodeEvent
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import com.melremex.vxstream.mobile.model.event.RemoveAdEventViewAllItemViewEntity
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.recyclerDivider
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showError
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.adapter.category.CategoryEpisodeAdapter
import com.melremex.vxstream.mobile.view.category.filter.ViewAllFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.category.filter.ViewAllFilterCallback
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningDialogFragment
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.wm.CategoryEpisodeActivityViewModel

import io.reactivex.Observable

import java.io.PrintWriter
import java.io.StringWriter

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The activity itself acts as the LayoutInflater-to-binding function by delegating that function
 * type to the generated ViewCategoryEpisodeActivityBinding::inflate.
 */
class CategoryEpisodeActivity :
    AbsNetworkAwareActivity<ViewAllBreakdownModel, CategoryEpisodeActivityViewModel, ViewCategoryEpisodeActivityBinding>(),
    CategoryEpisodeActivityView,
    (LayoutInflater) -> ViewBinding by ViewCategoryEpisodeActivityBinding::inflate {

    /**
     * The init block runs once when the class is loaded, so vector drawables from resources are
     * enabled before any instance inflates its layout.
     */
    companion object  {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * 0 means the screen was opened by code; attach and loadIfNeeded pick the code-based events in
     * that case.
     */
    private var breakdownId = 0L

    @Inject
    lateinit var categoryEpisodeAdapter: CategoryEpisodeAdapter

    @Inject
    lateinit var dataSet: ObservableList<ViewAllItemViewEntity>

    /**
     * Set only by render from the model and cleared by every pull and load-more emission, so each
     * page can trigger at most one further request.
     */
    private var hasMore = false

    @Inject
    lateinit var validation: Validation

    /**
     * The value is lazy, so it is fixed at first read, which happens in setUp after
     * breakdownContentType has been read. An earlier read would keep the LIST_OF_SERIES default
     * span.
     */
    private val spanCount by lazy { decideSpanCount() }

    private val verticalDivider by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_search_vertical_divider, theme) }

    private val horizontalDivider by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_search_horizontal_divider, theme) }

    private var breakdownTitle = ""

    /**
     * Empty means no code was passed; loadIfNeeded then has nothing to load by code.
     */
    private var breakdownCode = ""
    private var breakdownContentType: BreakdownContentType = BreakdownContentType.LIST_OF_SERIES

    /**
     * Its query is sent with every load event, and its colour and outside label drive the filter
     * bar.
     */
    private var filterType: ViewAllFilterViewEntity = ViewAllFilterViewEntity.DEFAULT

    override val layoutRes get() = R.layout.view_category_episode_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    /**
     * Items queued by removeItemAsync until its delayed callback removes them in one batch.
     */
    private val pendingRemovals = mutableListOf<ViewAllItemViewEntity>()

    /**
     * state carries the launch arguments; a missing id becomes 0 and a missing title or code
     * becomes an empty string.
     */
    override fun setUp(state: Bundle?) {
        breakdownId = state?.getLong("bundle.args.breakdown.id") ?: 0
        breakdownTitle = state?.getString("bundle.args.breakdown.title") ?: ""
        breakdownContentType = state?.getSerializable("bundle.args.breakdown.contentType") as BreakdownContentType
        breakdownCode = state?.getString("bundle.args.breakdown.code") ?: ""
        changeFilterTintAndText(filterType)
        decideSpanCount()
        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            // This is the first read of spanCount, so the grid takes the span chosen for
            // breakdownContentType.
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = categoryEpisodeAdapter
            verticalDivider?.recyclerDivider(this, RecyclerView.VERTICAL)
            horizontalDivider?.recyclerDivider(this, RecyclerView.HORIZONTAL)
        }
        binding.viewSwipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorAccent)
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this@CategoryEpisodeActivity, android.R.color.transparent))
        }
        binding.viewTextTitle.text = breakdownTitle
    }

    /**
     * Series lists use the search span count; every other content type uses the profile selection
     * span count.
     */
    private fun decideSpanCount(): Int {
        return if (breakdownContentType == BreakdownContentType.LIST_OF_SERIES) resources.getInteger(R.integer.search_span_count) else resources.getInteger(
            R.integer.profile_selectin_span_count
        )
    }


    /**
     * Back calls finish directly, so the exit animation in the finish override runs here too.
     */
    override fun onBackPressed() {
        finish()
    }

    @SuppressLint("CheckResult")
    override fun attach() {
        super.attach()

        // Selecting a series opens its detail page only when seriesId is non-null. Playing an
        // episode goes through the action-type check first.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectSeriesEvent -> event.seriesId?.let {
                    resolveActivity(EpisodeDetailActivity::class.java, Bundle().also { bundle ->
                        bundle.putLong("bundle.args.content.detail.id", it)
                    })
                }

                is PlayEpisodeEvent -> {
                    // The list is cleared and the player opened only for a WATCH action; a null
                    // episode id is passed as Long.MIN_VALUE.
                    checkIfValidationNeeded(event.episode) {
                        dataSet.clear()
                        resolveActivity(PlayerActivity::class.java,
                            Bundle().also { bundle ->
                                bundle.putLong("bundle.args.episode.id", event.episode.id ?: Long.MIN_VALUE)
                            })
                    }
                }
                else -> {
                }
            }
        }
        // Ad removal events come through the behavior-subject channel and are batched by
        // removeItemAsync.
        disposeBag += BusManager.addBehaviorSubject { event ->
            when (event) {
                is RemoveAdEventViewAllItemViewEntity -> {
                    removeItemAsync(event.item)
                }

            }
        }

        // Operation type 1 is a full load and drives the refresh spinner; any other state hides
        // it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        // Operation type 2 is a page load and adds or removes the loader row through loadMore on
        // every state change.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 2 }
            .subscribe(::loadMore)

        disposeBag += binding.viewToolbar
            .navigationClicks()
            .subscribe { finish() }


        disposeBag += binding.lnrFilter
            .clicks()
            .subscribe { showFilterSelectionBottomSheet() }

        // A page opened by its code (a link) has no id: a pull asks for its first page by that code
        // (loadIfNeeded), and scrolling for its next pages.
        disposeBag += bindLoadCategoryEpisodeEvent()
            .subscribe { if (breakdownId != 0L) accept(it) else loadIfNeeded() }
        // The paging source is chosen once, when attach runs: id-based load-more when an id
        // exists, code-based otherwise.
        disposeBag += (if (breakdownId != 0L) bindLoadMoreCategoryEpisodeEvent() else bindLoadCategoryEpisodeByCodeEvent())
            .subscribe(::accept)

        disposeBag += viewModel.storage()
            .subscribe(::render)

        // Called only after every subscription above is in place.
        checkIfInitialLoadNeeded()
    }

    /**
     * A chosen filter replaces filterType, retints the bar and clears the list. loadIfNeeded loads
     * only into an empty list, so the clear is what lets the reload start; dismissing with null
     * changes nothing.
     */
    private fun showFilterSelectionBottomSheet() {
        val filterBottomSheet = ViewAllFilterBottomSheetFragment.newInstance(filterType)
        filterBottomSheet.setCallback(object : ViewAllFilterCallback {

            override fun onSelectFilter(filter: ViewAllFilterViewEntity?) {
                if (filter != null) {
                    filterType = filter
                    changeFilterTintAndText(filterType)
                    dataSet.clear()
                    loadIfNeeded()
                }

            }
        })
        filterBottomSheet.show(supportFragmentManager, "ViewAllFilterBottomSheetFragment")
    }

    /**
     * The list and hasMore are cleared on every pull that the network check lets through, so the
     * reload replaces them.
     */
    override fun bindLoadCategoryEpisodeEvent(): Observable<LoadCategoryEpisodeEvent> = binding.viewSwipeRefreshLayout
        .refreshes()
        .filter {
            // When the network check refuses the pull, no load event is emitted, so the spinner is
            // stopped here or it would keep spinning.
            utilRepository.isNetworkProxyAllowed().also { allowed ->
                if (!allowed) binding.viewSwipeRefreshLayout.isRefreshing = false
            }
        }
        .doOnNext {
            hasMore = false
            dataSet.clear()
        }
        .map { LoadCategoryEpisodeEvent(breakdownId, filterType = filterType.query) }

    /**
     * The page offset counts the titles in dataSet, not the ad copies render inserts nor the loader
     * row. hasMore is reset once the event is emitted, so further scroll callbacks can't request the
     * same page until render sets it again.
     */
    override fun bindLoadMoreCategoryEpisodeEvent(): Observable<LoadMoreCategoryEpisodeEvent> = binding.viewRecycler
        .loadMore()
        .filter { dataSet.isNotEmpty() && this.hasMore }
        .map { LoadMoreCategoryEpisodeEvent(breakdownId, titleCount(), filterType.query) }
        .doOnNext {
            hasMore = false
        }

    /**
     * Code-based paging keeps the same gate and offset rule as the id-based variant and clears
     * hasMore the same way, but keys the request by breakdownCode.
     */
    override fun bindLoadCategoryEpisodeByCodeEvent(): Observable<LoadMoreCategoryEpisodeByCodeEvent> = binding.viewRecycler
        .loadMore()
        .filter { dataSet.isNotEmpty() && this.hasMore }
        .map { LoadMoreCategoryEpisodeByCodeEvent(breakdownCode ?: "", titleCount(), filterType.query) }
        .doOnNext {
            hasMore = false
        }

    /**
     * Skips the loader row and series entries marked isAd. Example: a first page of 10 series
     * without a subscription puts 11 entries in dataSet, but titleCount returns 10.
     */
    private fun titleCount() = dataSet.count { it != ViewAllItemViewEntity.EMPTY && it.series?.isAd != true }

    /**
     * Idle is ignored and Failure shows the error. Types 1 and 2 both append the page: contentType
     * "SERIES" maps contentResources, and anything else maps videoResources; a null list becomes
     * an empty page. hasMore is set only after the append, so paging resumes on the filled list.
     */
    override fun render(model: ViewAllBreakdownModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> showError(state.error)
            is Operation -> when (state.type) {
                1, 2 -> {
                    if (model.data.contentType == "SERIES") {
                        model.data.contentResources?.map { ViewAllItemViewEntity(series = it) }?.toMutableList() ?: mutableListOf()
                    } else {
                        model.data.videoResources?.map { ViewAllItemViewEntity(episode = it) }?.toMutableList() ?: mutableListOf()
                    }.also { render(it) }
                    hasMore = model.hasMore
                }
                else -> Unit
            }
        }
    }

    /**
     * super.finish runs before the exit animation is applied.
     */
    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    /**
     * Loads the first page only while the list is empty, preferring the id over the code. It does
     * nothing when neither is set, and it clears info snackbars in every case.
     */
    override fun loadIfNeeded() {
        if (breakdownId != 0L && dataSet.isEmpty()) {
            accept(LoadCategoryEpisodeEvent(breakdownId, filterType = filterType.query))
        } else if (breakdownCode.isNotEmpty() && dataSet.isEmpty()) {
            // The code path always starts at offset 0 and passes the selected filter query.
            accept(LoadMoreCategoryEpisodeByCodeEvent(breakdownCode, 0, filterType.query))
        }
        InfoSnackbar.clearSnackbars()
    }

    /**
     * An empty page returns early and leaves dataSet untouched.
     */
    private fun render(data: MutableList<ViewAllItemViewEntity>) {
        if (data.isEmpty()) {
            return
        }

        // Subscription status is checked again for each page, so ads stop being inserted as soon
        // as the check passes.
        val isSubcribed = validation.checkHasActiveSubscription()
        // The position count includes ads and any loader row already in dataSet, so ad spacing
        // follows the real list positions.
        val previousSize = dataSet.size

        var list = data.toMutableList()

        if (!isSubcribed) {

            // every 14th overall position gets an extra ad copy of the item placed before it
            val withAds = mutableListOf<ViewAllItemViewEntity>()
            list.forEachIndexed { index, item ->
                val actualIndex = previousSize + index
                // Example: with 11 entries already present, a page of 10 covers positions 11 to
                // 20, so only the item at index 3 (position 14) gets an ad copy, with id 14 + 9999
                // = 10013.
                if (actualIndex % 14 == 0) {
                    withAds.add(
                        item.copy(
                            null,
                            item.series?.copy(
                                id = actualIndex + 9999L,
                                isAd = true
                            ),
                            null
                        )
                    )
                }
                withAds.add(item)
            }
            list = withAds.toMutableList()

            dataSet.addAll(list)
        }
        else{
            dataSet.addAll(list)
        }

    }

    /**
     * Keeps at most one EMPTY loader row. It is added when a page load starts and removed when the
     * state leaves type 2; repeated calls with the same flag change nothing.
     */
    fun loadMore(loadMore: Boolean) {
        //retrieves the loader index
        val index = dataSet.indexOfFirst { it == ViewAllItemViewEntity.EMPTY }

        //add or remove the loader item to match the load more state
        if (index != -1 && !loadMore) {
            dataSet.removeAt(index)
        }

        if (index == -1 && loadMore) {
            dataSet.add(ViewAllItemViewEntity.EMPTY)
        }
    }

    /**
     * Routes by the episode's play action type. Only WATCH runs block; the other types open
     * sign-up, sign-in, subscription, device or warning flows, and a null or unmatched type does
     * nothing.
     */
    private fun checkIfValidationNeeded(
        episode: Episode,
        block: () -> Unit
    ) {
        when (episode.playAction?.actionType?.getSafeActionType()) {
            ActionType.REGISTER -> resolveActivity(SignUpActivity::class.java)
            ActionType.LOGIN -> resolveActivity(SignInActivity::class.java)
            // The info dialog shows the action's warning texts; missing texts become empty
            // strings.
            ActionType.PACKAGES_SUSPENDED -> {
                showInfo(
                    episode.playAction?.warningTitle ?: "",
                    episode.playAction?.warningText
                        ?: "",
                    { button ->
                        when (button) {
                            // Button 1 opens the store account page. A failure such as no app
                            // handling the intent is only logged with its stack trace.
                            1 -> {
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                                        data = Uri.parse("https://play.google.com/store/account")
                                    })
                                } catch (throwable: Throwable) {
                                    val sw = StringWriter()
                                    throwable.printStackTrace(PrintWriter(sw))
                                    Log.e("CategoryEpisodeActivity", sw.toString())
                                }
                            }
                        }
                    }, com.melremex.vxstream.common.usecase.toLocalized("str_no_purchase_title")
                )
            }


            ActionType.PACKAGES -> {
                showPackageWarningDialog()
            }
            ActionType.WATCH -> {
                block.invoke()
            }
            ActionType.DEVICES -> {
                // The confirm action opens the active device list so a device can be removed.
                showDeviceLimitDialog(
                    episode.playAction?.warningTitle
                        ?: "",
                    episode.playAction?.warningText
                        ?: "",
                    true
                )
            }
            ActionType.WARNING -> {
                showInfo(
                    episode.playAction?.warningTitle ?: "",
                    episode.playAction?.warningText
                        ?: "",
                    isNoChoose = true
                )
            }
            else -> {
                //nothing to do
            }
        }
    }

    private fun showDeviceLimitDialog(
        title: String,
        description: String,
        isNoChoose: Boolean = true
    ) {
        showInfo(title,
            description,
            { resolveActivity(ActiveDeviceActivity::class.java) }, isNoChoose = isNoChoose)
    }

    /**
     * Only the subscribe-now button is handled, and it opens the subscription plans screen.
     */
    private fun showPackageWarningDialog() {
        val dialog = SubscriptionWarningDialogFragment.newInstance()

        dialog.setdialogClickListener(object : SubscriptionWarningDialogFragment.SubscriptionDialogClickLister {
            override fun onSubscribeNowClicked() {
                resolveActivity(SubscriptionPlansActivity::class.java)
            }
        })
        dialog.show(supportFragmentManager, "SubscriptionWarningDialogFragment")

    }

    /**
     * Only series lists show the filter bar, with the icons, line and text tinted in the filter's
     * colour and the text set to its outside label. Episode lists hide the bar, and other content
     * types leave it unchanged.
     */
    private fun changeFilterTintAndText(value: ViewAllFilterViewEntity) {

        when (breakdownContentType) {
            BreakdownContentType.LIST_OF_SERIES -> {
                binding.lnrFilter.visibility = View.VISIBLE
                binding.ivFilterIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.ivFilterIcon.context,
                        value.color
                    )
                )
                binding.ivFilderDownIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.ivFilderDownIcon.context,
                        value.color
                    )
                )
                binding.ivFilterLine.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.ivFilterLine.context,
                        value.color
                    )
                )
                binding.tvFilterText.setTextColor(ContextCompat.getColor(binding.tvFilterText.context, value.color))
                binding.tvFilterText.text = value.outsidelabel
            }

            BreakdownContentType.LIST_OF_EPISODE -> {
                binding.lnrFilter.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Each call queues the item and posts a 300 ms callback. The first callback to run removes
     * everything queued, and later ones find the queue empty and return. Example: removals at 0 ms
     * and 100 ms are both removed at 300 ms, and the callback at 400 ms does nothing.
     */
    fun removeItemAsync(item: ViewAllItemViewEntity) {
        pendingRemovals.add(item)
        binding.viewRecycler.postDelayed({
            if (pendingRemovals.isEmpty()) return@postDelayed
            pendingRemovals.forEach { dataSet.remove(it) }
            pendingRemovals.clear()
        }, 300)
    }


}
