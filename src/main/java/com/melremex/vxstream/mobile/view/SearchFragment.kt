/*
 * Runs the search screen: it reads a starting query from the hosting SearchActivity, sets up a
 * staggered grid of Series results with dividers and pull-to-refresh, and opens the episode detail
 * screen when a series is picked. Typed queries, scrolling to the end and pull-to-refresh each
 * become events that go to accept, and the models the view model stores come back through render
 * into the shared dataSet. keyword, hasMore and dataSet are shared by the event streams and
 * render. searchParametres is set in setUp and used at the end of attach, so the starting query is
 * applied only if setUp runs first.
 */
package com.melremex.vxstream.mobile.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.AnalyticsParams
import com.melremex.vxstream.common.model.SearchModel
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeStaggeredGridLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewSearchFragmentBinding
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.extensions.v7.util.loadMore
import com.melremex.vxstream.mobile.extensions.v7.util.queryChanges
import com.melremex.vxstream.mobile.model.event.LoadMoreSearchEvent
import com.melremex.vxstream.mobile.model.event.LoadSearchEvent
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import com.melremex.vxstream.mobile.mvvm.search.SearchActivity
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.hideSoftInput
import com.melremex.pray.util.recyclerDivider
import com.melremex.pray.util.resolveActivity
import com.melremex.vxstream.mobile.util.showError
import com.melremex.vxstream.mobile.util.showSoftInput
import com.melremex.vxstream.mobile.view.adapter.search.SearchAdapter
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.wm.SearchFragmentViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The class also acts as a (LayoutInflater) -> ViewBinding function, with the call delegated to
 * ViewSearchFragmentBinding::inflate.
 */
class SearchFragment : AbstractFragment<SearchModel, SearchFragmentViewModel, ViewSearchFragmentBinding>(), SearchFragmentView,
    (LayoutInflater) -> ViewBinding by ViewSearchFragmentBinding::inflate {
    companion object {
        @JvmStatic
        fun newInstance() = SearchFragment()
    }

    override val layoutRes: Int
        get() = R.layout.view_search_fragment

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The adapter is built over the same dataSet that render, loadMore and the event streams
     * change.
     */
    private val searchAdapter by lazy { SearchAdapter(dataSet, this) }
    private val dataSet by lazy { ObservableList<Series>() }
    private val spanCount by lazy { resources.getInteger(R.integer.search_span_count) }
    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources, R.drawable.ic_search_vertical_divider, context?.theme
        )
    }
    private val horizontalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources, R.drawable.ic_search_horizontal_divider, context?.theme
        )
    }

    /**
     * Set from model.hasMore after each rendered page and reset to false whenever a load event is
     * sent, so only one load-more request can be pending per page.
     */
    private var hasMore: Boolean = false

    @Inject
    lateinit var utilRepository: UtilRepository

    /**
     * The last accepted query text; it is used for load-more offsets, reloads, the no-results text
     * and analytics.
     */
    private var keyword: String = String.EMPTY
    /**
     * Filled from SearchActivity.querySearch in setUp; it stays empty when that value is null.
     */
    private var searchParametres: String = String.EMPTY

    override fun setUp(state: Bundle?) {
        // Assumes the host activity is a SearchActivity; the cast fails for any other host.
        activity?.let { (it as SearchActivity).querySearch }?.let { searchParametres = it }
        val recyclerView = binding.viewRecycler
        recyclerView.setItemViewCacheSize(10)
        recyclerView.adapter = searchAdapter
        recyclerView.layoutManager = SafeStaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        verticalDivider?.let { it.recyclerDivider(recyclerView, RecyclerView.VERTICAL) }
        horizontalDivider?.let { it.recyclerDivider(recyclerView, RecyclerView.HORIZONTAL) }
        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        context?.let { binding.viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, android.R.color.transparent)) }
        val searchView = binding.viewSearch
        binding.viewBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            binding.viewSearch.hideSoftInput()
        }
        // Starts with the empty layout showing the search prompt, which also disables
        // pull-to-refresh until results arrive.
        invalidateEmptyLayout(true, true)
        searchView.showSoftInput(true)
    }

    override fun attach() {
        super.attach()
        // Only SelectSeriesEvent is handled: the keyboard is hidden and, when seriesId is
        // non-null, EpisodeDetailActivity opens with the id under the detail key. Other bus events
        // are ignored.
        disposeBag += BusManager.add {
            when (it) {
                is SelectSeriesEvent -> {
                    binding.viewSearch.hideSoftInput()
                    it.seriesId?.let { id ->
                        val bundle = Bundle()
                        bundle.putLong("bundle.args.content.detail.id", id)
                        this@SearchFragment.resolveActivity(EpisodeDetailActivity::class.java, bundle)
                    }
                }
            }
        }
        // An Operation of type 1, the type render treats as a fresh search, drives the refresh
        // spinner; any other state hides it.
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)
        // An Operation of type 2, the append case in render, adds the footer item; any other state
        // removes it.
        disposeBag += viewModel.state().map { it is Operation && it.type == 2 }
            .subscribe { loadMore(it) }
        disposeBag += bindLoadMoreSearchEvent().subscribe {
            accept(it)
        }
        disposeBag += bindLoadSearchEvent().subscribe {
            accept(it)
        }
        disposeBag += bindReloadSearchEvent().subscribe {
            accept(it)
        }
        disposeBag += viewModel.storage().subscribe {
            render(it)
        }
        // Puts a non-empty starting query into the search view without submitting it.
        if (searchParametres.isNotNullOrEmpty()) {
            keyword = searchParametres
            binding.viewSearch.setQuery(keyword, false)
        }
    }

    override fun render(model: SearchModel) {
        when (val state = model.state) {
            is Idle -> {
            }
            is Failure -> showError(this, state.error)
            is Operation -> {
                // Type 1 clears the list before adding data, so a new search replaces results;
                // type 2 appends the next page.
                if (state.type == 1 || state.type == 2) {
                    if (state.type == 1) dataSet.clear()
                    render(model.data, state.initialState)
                    hasMore = model.hasMore
                    sendSearchResultsToAnalytics(model.totalCount)
                }
            }
        }
    }

    /**
     * Fires only when results exist and another page is available. The current dataSet size is the
     * offset, so after 20 loaded items the event carries 20. hasMore is then cleared, so scroll
     * events are dropped until the next render.
     */
    override fun bindLoadMoreSearchEvent(): Observable<LoadMoreSearchEvent> = binding.viewRecycler.loadMore()
        .filter { dataSet.isNotEmpty() && hasMore }
        .map { LoadMoreSearchEvent(keyword, dataSet.size) }
        .doOnNext { hasMore = false }

    /**
     * Waits 500 ms after typing stops, then returns to the main thread, because debounce emits on
     * a background scheduler. Text of length 1 or 2 is dropped; "abc" or an empty query passes. An
     * empty query also hides the keyboard and clears the list. keyword is updated before the
     * network check, so when isNetworkProxyAllowed is false the list can be cleared but no event
     * is sent.
     */
    override fun bindLoadSearchEvent(): Observable<LoadSearchEvent> = binding.viewSearch.queryChanges()
        .debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .filter { it.length >= 3 || it.isEmpty() }
        .doOnNext {
            keyword = it.toString()
            if (it.isEmpty()) {
                binding.viewSearch.hideSoftInput()
                dataSet.clear()
                searchAdapter.notifyDataSetChanged()
            }
        }
        .map { LoadSearchEvent(keyword) }
        .filter { utilRepository.isNetworkProxyAllowed() }
        .doOnNext { hasMore = false }

    /**
     * Pull-to-refresh reloads only when the current keyword has at least 3 characters, clearing
     * the list and hasMore first.
     */
    override fun bindReloadSearchEvent(): Observable<LoadSearchEvent> = binding.viewSwipeRefreshLayout.refreshes()
        .filter { keyword.length >= 3 }
        .doOnNext {
            hasMore = false
            dataSet.clear()
        }
        .map { LoadSearchEvent(keyword) }

    /**
     * [List] rendering function
     */
    private fun render(data: List<Series>, initialState: Boolean) {
        // New data is appended and hides the empty layout. An empty page hides it during the
        // initial state; otherwise it shows the prompt for an empty keyword or the no-results text
        // with the keyword.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
            invalidateEmptyLayout(false)
        } else invalidateEmptyLayout(!initialState, keyword.isEmpty())
    }

    /**
     * Add or remove load more view item
     */
    fun loadMore(loadMore: Boolean) {
        // Series.EMPTY serves as the footer item and is found by equality. It is removed when
        // loading stops and added at the end when loading starts, so repeated calls with the same
        // flag change nothing.
        val exists = dataSet.indexOfFirst { it == Series.EMPTY }
        if (exists != -1 && !loadMore) dataSet.removeAt(exists)
        if (exists == -1 && loadMore) dataSet.add(Series.EMPTY)
    }

    /**
     * View visibility and internal state configuration block
     */
    private fun invalidateEmptyLayout(showEmptyLayout: Boolean, isSearchEmpty: Boolean = false) {
        // Pull-to-refresh is enabled only while the empty layout is hidden; the error text changes
        // only when the layout is shown.
        binding.viewSwipeRefreshLayout.isEnabled = !showEmptyLayout
        binding.viewEmptyLayout.visibility = if (showEmptyLayout) View.VISIBLE else View.GONE
        if (showEmptyLayout) if (isSearchEmpty) binding.viewEmptyLayout.setErrortext(
            toLocalized("searchdetail")) else binding.viewEmptyLayout.setErrortext(
            toLocalized("str_no_search_result_title"), keyword)
    }

    /** Analytics Reports */
    private fun sendSearchResultsToAnalytics(totalCount: Int) {
        // A totalCount of -1 or an empty keyword skips the report.
        if (keyword.isNotEmpty() && totalCount != -1) {
            val bundle = Bundle().apply {
                putString(AnalyticsParams.ANALYTICS_SEARCH_TERM, keyword)
                putInt(AnalyticsParams.ANALYTICS_SEARCH_MEMBER_COUNT, totalCount)
            }
        }
    }
}
