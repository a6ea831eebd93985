/*
 * Shows notifications in a pull-to-refresh list that pages in more on scroll, and opens an episode
 * detail screen when one is selected. setUp configures the list, title and refresh colours; attach
 * then wires bus events, view-model state, the toolbar and the refresh and scroll streams.
 * Gestures become LoadNotificationEvent or LoadMoreNotificationEvent passed to accept, and storage
 * emissions come back through render, which appends each page to the injected dataSet. The hasMore
 * flag gates paging: render sets it from the model, and a refresh or load-more clears it until the
 * next result arrives. Operation type 1 drives the refresh spinner and type 2 a trailing
 * placeholder row.
 */
package com.melremex.vxstream.mobile.view.setting.notification

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewNotificationActivityBinding
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.extensions.v7.util.loadMore
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.NotificationModel
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.event.LoadMoreNotificationEvent
import com.melremex.vxstream.mobile.model.event.LoadNotificationEvent
import com.melremex.vxstream.mobile.model.event.SelectNotificationEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.util.resolveActivity
import com.melremex.vxstream.mobile.view.adapter.setting.notification.NotificationAdapter
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.wm.NotificationActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class NotificationActivity : AbsNetworkAwareActivity<NotificationModel, NotificationActivityViewModel, ViewNotificationActivityBinding>(), NotificationActivityView, (LayoutInflater) -> ViewBinding by ViewNotificationActivityBinding::inflate {

    companion object {
        /**
         * Runs once when the class is loaded, before any instance exists, so compat views can
         * inflate vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var notificationAdapter: NotificationAdapter

    @Inject
    lateinit var dataSet: ObservableList<Notification>

    /**
     * Cleared as soon as a load-more is emitted, so further scroll events send no duplicate page
     * requests until render restores it from the next result.
     */
    private var hasMore: Boolean = false

    /**
     * Lazy, so resources and theme are read only on first use in setUp; if the drawable resolves
     * to null, no divider is added.
     */
    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_empty_divider, theme)
    }

    override val layoutRes = R.layout.view_notification_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    @SuppressLint("CheckResult")
    override fun setUp(state: Bundle?) {
        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = notificationAdapter
            verticalDivider?.also { it.recyclerDivider(this, 1) }
        }

        // Initialize toolbar title
        binding.tvTitle.text = toLocalized("str_notification_title")

        binding.viewSwipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorAccent)
            // A transparent spinner background leaves only the accent-coloured arrow visible.
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this@NotificationActivity, android.R.color.transparent))
        }
    }

    @SuppressLint("CheckResult")
    override fun attach() {
        super.attach()
        // Only SelectNotificationEvent is handled; any other bus event is ignored.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectNotificationEvent -> {
                    val args = Bundle().apply {
                        // The EMPTY fallback keeps the episode key present even when the
                        // notification has no video; the series id is added only when both video
                        // and seriesId are non-null.
                        putParcelable("bundle.args.episode", (event.notification.video ?: EpisodeEntity.EMPTY) as Parcelable)
                        // the detail screen opens the title by its id
                        event.notification.video?.seriesId?.let { putLong("bundle.args.content.detail.id", it) }
                    }

                    resolveActivity(this, EpisodeDetailActivity::class.java, args)
                }
            }
        }

        // True while a type 2 operation runs, which adds the placeholder row; any other state
        // removes it.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 2 }
                .subscribe(this::loadMore)

        // True only while a type 1 operation runs, so the spinner tracks the refresh request.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 1 }
                .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        binding.viewToolbar.run {
            disposeBag += navigationClicks()
                    .subscribe { finish() }
        }

        disposeBag += bindLoadNotificationEvent()
                .subscribe(this::accept)

        disposeBag += bindLoadMoreNotificationEvent()
                .subscribe(this::accept)

        disposeBag += viewModel.storage()
                .subscribe(this::render)

        // Called after every subscription is in place, so the first result reaches render.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    override fun bindLoadMoreNotificationEvent(): Observable<LoadMoreNotificationEvent> {
        // Example: with 20 items and hasMore true, the first scroll emits
        // LoadMoreNotificationEvent(20) and clears hasMore, so later scroll emissions are dropped
        // until the next result.
        return binding.viewRecycler.loadMore()
                .filter { dataSet.isNotEmpty() && hasMore }
                .doOnNext { hasMore = false }
                .map { LoadMoreNotificationEvent(dataSet.size) }
    }

    override fun bindLoadNotificationEvent(): Observable<LoadNotificationEvent> {
        return binding.viewSwipeRefreshLayout.refreshes()
                .filter {
                    // When the proxy check fails, the gesture is dropped and the spinner has to be
                    // stopped here, because no operation state will arrive to stop it.
                    utilRepository.isNetworkProxyAllowed().also { allowed ->
                        if (!allowed) binding.viewSwipeRefreshLayout.isRefreshing = false
                    }
                }
                .doOnNext {
                    // Clearing before the request makes the refreshed page replace the list, since
                    // render only ever appends.
                    dataSet.clear()
                    hasMore = false
                }
                .map { LoadNotificationEvent() }
    }

    override fun render(model: NotificationModel) {
        when (model.state) {
            is Idle, is Failure -> {
                // no op
            }
            is Operation -> {
                when (model.state.type) {
                    // Both refresh and load-more results append; only the earlier clear in
                    // bindLoadNotificationEvent tells them apart.
                    1, 2 -> {
                        render(model.data)
                        hasMore = model.hasMore
                    }
                }
            }
        }
    }

    private fun render(data: List<Notification>) {
        // An empty page leaves the list untouched, though the caller still updates hasMore.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    override fun loadIfNeeded() {
        // Loads only when nothing is shown; snackbars are cleared either way.
        if (dataSet.isEmpty()) accept(LoadNotificationEvent())
        InfoSnackbar.clearSnackbars()
    }

    @SuppressLint("CheckResult")
    fun loadMore(loadMore: Boolean) {
        // Notification.EMPTY marks the placeholder row, and checking its index first keeps at most
        // one. Example: true with none present appends one, false with one present removes it, and
        // true with one already present changes nothing.
        val index = dataSet.indexOfFirst { it == Notification.EMPTY }
        if (index != -1 && !loadMore) {
            dataSet.removeAt(index)
        }

        if (index == -1 && loadMore) {
            dataSet.add(Notification.EMPTY)
        }
    }
}
