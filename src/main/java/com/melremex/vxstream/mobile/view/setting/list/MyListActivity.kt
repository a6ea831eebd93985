/*
 * Shows the user's saved series in a staggered grid with pull-to-refresh and paging, turning UI
 * events into view-model events and drawing the models the view model emits. setUp configures the
 * grid and texts once, and attach wires the event bus, operation states, navigation, refresh,
 * load-more and the empty-state button before asking for the first load. Rendered pages are
 * appended to the injected dataSet. hasMore gates each load-more request, is cleared when a
 * request is sent and is set again from the next model. A Series.EMPTY row stands in while more
 * items load, and a series that comes back from episode detail as no longer a favorite is removed.
 */
package com.melremex.vxstream.mobile.view.setting.list

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.MyListModel
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.recycler.SafeStaggeredGridLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewMyListActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.extensions.v7.util.loadMore
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadMoreMyListEvent
import com.melremex.vxstream.mobile.model.event.LoadMyListEvent
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.recyclerDivider
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.vxstream.mobile.view.adapter.setting.list.MyListAdapter
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.wm.MyListActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Delegating the (LayoutInflater) -> ViewBinding function to ViewMyListActivityBinding::inflate
 * lets the activity itself serve as the inflater for its binding.
 */
class MyListActivity :
  AbsNetworkAwareActivity<MyListModel, MyListActivityViewModel, ViewMyListActivityBinding>(),
  MyListActivityView,
  (LayoutInflater) -> ViewBinding by ViewMyListActivityBinding::inflate {

  companion object {
    /**
     * Runs once when the class loads, so vector resource support is on before any instance
     * inflates views.
     */
    init {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }

  /**
   * Besides real rows, this list can hold one Series.EMPTY placeholder while a next page is
   * loading.
   */
  @Inject lateinit var dataSet: ObservableList<Series>

  @Inject lateinit var myListAdapter: MyListAdapter

  @Inject lateinit var categories: Variable<List<Category>>

  /**
   * Cleared as each load-more event is emitted, so repeated scroll triggers cannot ask for the
   * same offset twice before the next model arrives.
   */
  private var hasMore = false

  private val verticalDrawable: Drawable? by lazy {
    ResourcesCompat.getDrawable(resources, R.drawable.ic_search_vertical_divider, theme)
  }

  private val horizontalDrawable: Drawable? by lazy {
    ResourcesCompat.getDrawable(resources, R.drawable.ic_search_horizontal_divider, theme)
  }

  /**
   * Read from resources, so the number of grid columns can differ by device configuration.
   */
  private val spanCount: Int by lazy {
    resources.getInteger(R.integer.search_span_count)
  }

  override val layoutRes: Int get() {
    return R.layout.view_my_list_activity
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    animation.applyEnterAnimation(this)
  }

  override fun setUp(state: Bundle?) {
    binding.viewRecycler.apply {
      setItemViewCacheSize(10)
      adapter = myListAdapter
      layoutManager = SafeStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    }.also {
      // A divider is added only when its drawable resolves; a null drawable skips that direction.
      verticalDrawable?.run { recyclerDivider(it,
        StaggeredGridLayoutManager.VERTICAL
      ) }
      horizontalDrawable?.run { recyclerDivider(it,
        StaggeredGridLayoutManager.HORIZONTAL
      ) }
    }

    // Stays hidden until an empty, non-initial result makes render show it.
    binding.viewEmptyLayout.visibility = View.GONE
    binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
    binding.viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this,
      android.R.color.transparent))

    binding.viewErrorButton.isEnabled = true
    binding.viewTitle.text = toLocalized("str_my_list_title")
    binding.viewErrorTitle.text = toLocalized("str_empty_my_list_title")
    binding.viewErrorButton.text = toLocalized("str_empty_my_list_action_title")
  }

  override fun attach() {
    super.attach()

    // Only SelectSeriesEvent is handled; other bus events fall through the when and are ignored.
    disposeBag += BusManager.add {
      when (it) {
        is SelectSeriesEvent -> selectSeries(it)
      }
    }

    // operation type 1 drives the refresh indicator
    disposeBag += viewModel.state()
      .map { it is Operation && it.type == 1 }
      .subscribe { binding.viewSwipeRefreshLayout.bindProgress(it) }

    // operation type 2 drives the load-more placeholder
    disposeBag += viewModel.state()
      .map { it is Operation && it.type == 2 }
      .subscribe { loadMore(it) }

    disposeBag += bindNavigationBackEvent().subscribe { finish() }

    disposeBag += bindLoadMoreMyListEvent().subscribe { accept(it) }

    disposeBag += bindReLoadMyListEvent().subscribe { accept(it) }

    // The empty-state action closes the screen with RESULT_OK so the caller can react.
    disposeBag += binding.viewErrorButton.clicks().subscribe {
      setResult(Activity.RESULT_OK)
      finish()
    }

    disposeBag += viewModel.storage().subscribe {
      render(it)
    }

    // Called last, after all subscriptions exist, so the states produced by the first load are
    // observed.
    checkIfInitialLoadNeeded()
  }

  override fun render(model: MyListModel) {
    // Failure and Idle states leave the list and hasMore unchanged.
    when (val state = model.state) {
      is Operation -> when (state.type) {
        1, 2 -> {
          val data = model.data

          render(data, state.initialState)
          // hasMore is taken from each refresh or page result, which re-enables the load-more
          // filter.
          hasMore = model.hasMore
        }
      }
      is Failure, is Idle -> { }
    }
  }

  /**
   * Routed through finish so the exit animation also plays on back.
   */
  override fun onBackPressed() {
    finish()
  }

  override fun finish() {
    super.finish()
    animation.applyExitAnimation(this)
  }

  override fun bindNavigationBackEvent(): Observable<Boolean> {
    return binding.viewToolbar.navigationClicks()
      .map { true }
  }

  /**
   * The list and hasMore are reset only after the network check lets the pull through, so the
   * reload replaces them.
   */
  override fun bindReLoadMyListEvent(): Observable<LoadMyListEvent> {
    return binding.viewSwipeRefreshLayout.refreshes()
      .filter {
        // When the network check fails, the spinner is stopped by hand and no reload event is
        // sent.
        utilRepository.isNetworkProxyAllowed().also { allowed ->
          if (!allowed) binding.viewSwipeRefreshLayout.isRefreshing = false
        }
      }
      .map { LoadMyListEvent() }
      .doOnNext {
        dataSet.clear()
        hasMore = false
      }
  }

  override fun bindLoadMoreMyListEvent(): Observable<LoadMoreMyListEvent> {
    // The offset is the current row count; with 20 rows loaded, the event carries 20.
    return binding.viewRecycler.loadMore()
      .filter { !dataSet.isEmpty() && hasMore }
      .map { LoadMoreMyListEvent(dataSet.size) }
      .doOnNext { hasMore = false }
  }

  private fun selectSeries(it: SelectSeriesEvent) {
    // A null seriesId opens nothing.
    it.seriesId?.run {
      resolveActivityForResult(EpisodeDetailActivity::class.java, launcherEpisodeDetail, Bundle().apply {
        putLong("bundle.args.content.detail.id", this@run)
      })
    }
  }

  /**
   * When connectivity returns, an empty list is loaded and any info snackbars are cleared.
   */
  override fun onChanged(hasConstraintsAvailable: Boolean) {
    if (hasConstraintsAvailable) {
      checkIfInitialLoadNeeded()
      InfoSnackbar.clearSnackbars()
    }
  }

  /**
   * Non-empty data is appended. Empty data shows the empty layout only when initialState is false:
   * an empty page with initialState true just hides it.
   */
  private fun render(data: List<Series>, initialState: Boolean) {
    when {
      data.isNotEmpty() -> {
        dataSet += data
        invalidateEmptyLayout(false)
      }
      else -> invalidateEmptyLayout(!initialState)
    }
  }

  private fun invalidateEmptyLayout(showEmptyLayout: Boolean) {
    // Pull-to-refresh is disabled while the empty layout is shown.
    binding.viewSwipeRefreshLayout.isEnabled = !showEmptyLayout
    binding.viewEmptyLayout.visibility = if (showEmptyLayout) View.VISIBLE else View.GONE
  }

  override fun loadIfNeeded() {
    // Rows already shown are not reloaded; only an empty list triggers a fresh load.
    if (dataSet.isEmpty()) {
      accept(LoadMyListEvent())
    }
    InfoSnackbar.clearSnackbars()
  }

  fun loadMore(loadMore: Boolean) {
    // This runs on every state emission and is idempotent. NO_POSITION is -1, the same value
    // indexOfFirst returns when nothing matches. The placeholder is added only when loading and
    // absent, and removed only when not loading and present.
    val loadingIndex = dataSet.indexOfFirst { it == Series.EMPTY }

    if (loadingIndex != NO_POSITION && !loadMore) {
      dataSet.removeAt(loadingIndex)
    }

    if (loadingIndex == NO_POSITION && loadMore) {
      dataSet += Series.EMPTY
    }
  }

  /**
   * Registered as a field initializer, so the launcher exists before the activity is started, as
   * the Activity Result API requires.
   */
  private val launcherEpisodeDetail = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) {
      val parcelableExtra = it.data?.getParcelableExtra<Series>("bundle.args.episode") ?: Series.EMPTY
      if (parcelableExtra != Series.EMPTY) {
        val seriesIndexOfFirst = dataSet.indexOfFirst { item -> item.id == parcelableExtra.id }
        // A row is removed only when favoriteFlag is exactly false; a null flag or an id not in
        // the list leaves dataSet as it is.
        if (seriesIndexOfFirst != NO_POSITION && parcelableExtra.favoriteFlag == false) {
          dataSet.removeAt(seriesIndexOfFirst)
        }
      }
    }
  }
}
