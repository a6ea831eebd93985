/*
 * Shows one home breakdown as a horizontal episode list that can page in more items. bind fills
 * the shared ObservableList from the breakdown and listens on the bus for UpdateBreakdownEvent. It
 * also watches scrolling and view-all clicks and sends the resulting events back onto the bus. A
 * load-more request sets the loadMore flag and appends Episode.EMPTY as a placeholder. render
 * removes the placeholder and appends the next page when a matching update arrives. unbind
 * detaches the adapter and clears every subscription added by bind.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.common.rx.HorizontalRecyclerOnScrollObservable
import com.melremex.vxstream.mobile.databinding.ViewHorizontalCwRecyclerItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.event.LoadMoreBreakdownEvent
import com.melremex.vxstream.mobile.model.event.UpdateBreakdownEvent
import com.melremex.vxstream.mobile.model.event.ViewAllBreakdownEvent
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.home.CWAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import java.util.concurrent.TimeUnit

class ContinueWatchingHomeViewHolder constructor(
    val viewBinding: ViewHorizontalCwRecyclerItemBinding,
    private val glide: GlideRequests
) : BaseHomeViewHolder(viewBinding.root) {
    private val disposeBag by lazy { CompositeDisposable() }
    internal val dataSet by lazy { ObservableList<Episode>() }
    private val cwAdapter by lazy { CWAdapter(dataSet, glide) }
    private val horizontalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            viewBinding.root.context.resources,
            R.drawable.ic_horizontal_empty_divider,
            viewBinding.root.context.theme
        )
    }
    /**
     * Blocks a second load-more request while one is pending. bind resets it, and render clears it
     * only when it receives a non-empty page.
     */
    private var loadMore = false

    init {
        with(viewBinding.viewRecycler) {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = cwAdapter
            horizontalDivider?.let {
                it.recyclerDivider(this, 0)
            }
        }
        viewBinding.viewTextAll.text = toLocalized("viewTextAll")
    }

    override fun bind(value: Home) {
        // Set again on each bind because unbind sets the adapter to null.
        viewBinding.viewRecycler.adapter = cwAdapter
        dataSet.clear()
        loadMore = false
        val breakdown = value.breakdown ?: Breakdown.EMPTY

        with(viewBinding) {
            viewTextTitle.text = breakdown.title
            viewViewAll.visibility = if (breakdown.viewAll == true) View.VISIBLE else View.GONE
            breakdown.videoResources?.let {
                if (it.isNotEmpty()) dataSet.addAll(it)
            }
        }

        // The listener captures value, so render applies only updates whose breakdown id equals
        // this row's breakdown id.
        disposeBag += BusManager.add {
            when (it) {
                is UpdateBreakdownEvent -> {
                    render(value, it.breakdown)
                }
            }
        }

        disposeBag += bindLoadMoreBreakdownEvent(breakdown).subscribe { BusManager.send(it) }
        disposeBag += bindViewAllEvent(value.breakdown ?: Breakdown.EMPTY).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        viewBinding.viewRecycler.adapter = null
        disposeBag.clear()
    }

    private fun render(home: Home, value: Breakdown) {
        if (home.breakdown?.id == value.id) {
            // List changes are posted to the recycler, just as the placeholder insertion in
            // bindLoadMoreBreakdownEvent is.
            viewBinding.viewRecycler.post {
                // The placeholder is removed only when the update has loadMore true. If the page
                // is empty, the loadMore flag stays true, so no further requests fire until the
                // next bind.
                if (value.loadMore == true) {
                    dataSet.remove(Episode.EMPTY)
                }
                value.videoResources?.let {
                    if (it.isNotEmpty()) {
                        dataSet.addAll(it)
                        loadMore = false
                    }
                }
            }
        }
    }

    private fun bindLoadMoreBreakdownEvent(breakdown: Breakdown): Observable<LoadMoreBreakdownEvent> {
        // Scroll events are dropped while the list is empty or a request is pending. The event's
        // count excludes the placeholder: 12 episodes plus Episode.EMPTY gives an offset of 12.
        return HorizontalRecyclerOnScrollObservable(viewBinding.viewRecycler, 1)
            .filter { dataSet.isNotEmpty() && !loadMore }
            .doOnNext {
                loadMore = true
                // The flag is set at once, so other scroll events are filtered out before the
                // posted placeholder is added.
                viewBinding.viewRecycler.post {
                    dataSet.add(Episode.EMPTY)
                }
            }.delay(500, TimeUnit.MILLISECONDS)
            .map { LoadMoreBreakdownEvent(breakdown, dataSet.count { it != Episode.EMPTY }) }
    }

    private fun bindViewAllEvent(breakdown: Breakdown): Observable<ViewAllBreakdownEvent> {
        // Each click sends an event carrying the breakdown captured when bind ran.
        return viewBinding.viewViewAll.clicks().map { ViewAllBreakdownEvent(breakdown) }
    }
}
