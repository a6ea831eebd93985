/*
 * Shows one horizontal rail of episodes in the home list and connects it to the app-wide event
 * bus. bind fills the rail from the row's breakdown, listens for UpdateBreakdownEvent to append
 * later pages, and sends LoadMoreBreakdownEvent when the user scrolls and ViewAllBreakdownEvent
 * when "view all" is clicked. The loadMore flag is shared by the scroll stream and render, so only
 * one page request is open at a time. Every bind adds subscriptions, so each bind must be followed
 * by unbind before the holder is reused.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.common.rx.HorizontalRecyclerOnScrollObservable
import com.melremex.vxstream.mobile.databinding.ViewHorizontalRecyclerHorizontalItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.event.LoadMoreBreakdownEvent
import com.melremex.vxstream.mobile.model.event.UpdateBreakdownEvent
import com.melremex.vxstream.mobile.model.event.ViewAllBreakdownEvent
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.home.HorizontalAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class HorizontalHomeViewHolder(
    val viewBinding: ViewHorizontalRecyclerHorizontalItemBinding,
    glide: GlideRequests
) : BaseHomeViewHolder(viewBinding.root) {

    private val horizontalDivider by lazy {
        ResourcesCompat.getDrawable(
            viewBinding.root.context.resources,
            R.drawable.ic_horizontal_empty_divider,
            viewBinding.root.context.theme
        )
    }

    /**
     * Holds the bus, load-more and view-all subscriptions made in bind; unbind clears them so a
     * recycled holder stops reacting for its previous row.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val snapHelper by lazy { LinearSnapHelper() }

    /**
     * Backing list handed to the adapter; bind, render and the load-more stream all change it.
     */
    private val dataSet by lazy { ObservableList<Episode>() }

    private val horizontalAdapter by lazy { HorizontalAdapter(dataSet, glide) }

    /**
     * True from a load-more emission until render gets a page with at least one episode, or until
     * the next bind.
     */
    private var loadMore: Boolean = false

    init {
        viewBinding.viewRecycler.run {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = horizontalAdapter
            horizontalDivider?.recyclerDivider(this, 0)
            // Snaps the item nearest the centre into place when a scroll or fling ends.
            snapHelper.attachToRecyclerView(this)
        }

        viewBinding.viewTextAll.text = toLocalized("str_view_all")
    }

    override fun bind(value: Home) {
        // Reattached here because unbind sets the adapter to null.
        viewBinding.viewRecycler.adapter = horizontalAdapter
        // The holder is reused across rows, so the previous row's episodes and pending request are
        // dropped first.
        dataSet.clear()
        loadMore = false

        val breakdown = value.breakdown ?: Breakdown.EMPTY
        viewBinding.viewTextTitle.text = breakdown.title
        viewBinding.viewViewAll.visibility = when (breakdown.viewAll == true) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        breakdown.videoResources?.let { value ->
            if (value.isNotEmpty()) dataSet.addAll(value)
        }

        // Captures this row's Home; render ignores updates whose breakdown id differs from it.
        disposeBag += BusManager.add<Any> { event ->
            when (event) {
                is UpdateBreakdownEvent -> render(value, event.breakdown)
            }
        }
        disposeBag += bindLoadMoreBreakdownEvent(breakdown).subscribe { BusManager.send(it) }

        val breakdownVal = value.breakdown ?: Breakdown.EMPTY
        disposeBag += bindViewAllEvent(breakdownVal).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        viewBinding.viewRecycler.adapter = null
        disposeBag.clear()
    }

    private fun render(home: Home, value: Breakdown) {
        val breakdown = home.breakdown
        if (breakdown?.id == value.id) {
            // Queued with post so it runs on the main thread after the placeholder add, which is
            // also posted.
            viewBinding.viewRecycler.post {
                if (value.loadMore == true) {
                    // Takes out the placeholder before the new page is appended.
                    dataSet.remove(Episode.EMPTY)
                }

                value.videoResources?.let { videos ->
                    if (videos.isNotEmpty()) {
                        dataSet.addAll(videos)
                        // Only a non-empty page clears the flag; an empty or null page leaves it
                        // true, so scrolling sends no further request until the next bind.
                        loadMore = false
                    }
                }
            }
        }
    }

    /**
     * The offset counts the rail's episodes, not the placeholder posted while the page loads.
     */
    private fun bindLoadMoreBreakdownEvent(breakdown: Breakdown): Observable<LoadMoreBreakdownEvent> {
        // Scroll triggers are ignored for an empty rail and while a request is still pending.
        return HorizontalRecyclerOnScrollObservable(viewBinding.viewRecycler, 1)
            .filter { dataSet.isNotEmpty() && !loadMore }
            .doOnNext {
                // Set before the 500 ms delay, so scroll emissions during the wait are already
                // filtered out; with 20 episodes plus the placeholder, the event carries 20.
                loadMore = true
                // placeholder item shown while the next page loads
                viewBinding.viewRecycler.post { dataSet.add(Episode.EMPTY) }
            }
            .delay(500, TimeUnit.MILLISECONDS)
            .map { LoadMoreBreakdownEvent(breakdown, dataSet.count { it != Episode.EMPTY }) }
    }

    private fun bindViewAllEvent(breakdown: Breakdown): Observable<ViewAllBreakdownEvent> {
        // Each click sends the breakdown captured when the row was bound.
        return viewBinding.viewViewAll.clicks().map { ViewAllBreakdownEvent(breakdown) }
    }
}
