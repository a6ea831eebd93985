/*
 * Shows one home-screen breakdown as a horizontal list of series inside a RecyclerView row. bind
 * clears and refills the observable list behind the adapter, sometimes putting an ad copy first,
 * then subscribes to bus events. Update events append a loaded page, favorite events refresh
 * matching items, and ad-removal events queue delayed removals. Scrolling near the end adds a
 * loading placeholder and, 500 ms later, sends a load-more request. unbind detaches the adapter
 * and drops every subscription, so each bind must be matched by an unbind before the holder is
 * reused.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.common.rx.HorizontalRecyclerOnScrollObservable
import com.melremex.vxstream.mobile.databinding.ViewHorizontalRecyclerVerticalItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.event.FavoriteStateChangedEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreBreakdownEvent
import com.melremex.vxstream.mobile.model.event.RemoveAdEventSeries
import com.melremex.vxstream.mobile.model.event.UpdateBreakdownEvent
import com.melremex.vxstream.mobile.model.event.ViewAllBreakdownEvent
import com.melremex.vxstream.mobile.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.home.VerticalAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.fs.architecture.mvi.common.BusManager.Companion.add
import org.fs.architecture.mvi.common.BusManager.Companion.addBehaviorSubject
import org.fs.architecture.mvi.common.BusManager.Companion.send
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class VerticalHomeViewHolder(
        val viewBinding: ViewHorizontalRecyclerVerticalItemBinding,
        glide: GlideRequests,
        private val validation: Validation)
    : BaseHomeViewHolder(viewBinding.root) {

    /**
     * Guards against overlapping load-more requests: set when a request starts, and reset in
     * render only when new content arrives.
     */
    private var loadMore: Boolean = false

    /**
     * Collects every subscription made in bind; unbind clears it so a recycled holder stops
     * reacting to events meant for its previous row.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * The adapter is built on this same list, so every add, remove and clear here changes what the
     * row shows.
     */
    private val dataSet by lazy { ObservableList<Series>() }

    private val verticalAdapter by lazy { VerticalAdapter(dataSet, glide) }

    private val horizontalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(viewBinding.root.context.resources,
                R.drawable.ic_horizontal_empty_divider,
                viewBinding.root.context.theme)
    }

    /**
     * Filled by removeItemAsync and emptied by whichever delayed runnable runs first.
     */
    private val pendingRemovals: MutableList<Series> = mutableListOf()

    init {
        with(viewBinding.viewRecycler) {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = verticalAdapter

            // The divider is added only if the drawable resolves.
            horizontalDivider?.let {
                recyclerDivider(it, this, 0)
            }
        }

        viewBinding.apply {
            viewTextAll.text = toLocalized("str_view_all")
        }
    }

    override fun bind(value: Home) {
        // The adapter is set again because unbind sets it to null.
        viewBinding.viewRecycler.adapter = verticalAdapter

        // Clearing first stops a recycled holder from showing the previous row's series.
        dataSet.clear()

        val breakdown: Breakdown = value.breakdown ?: Breakdown.EMPTY

        with(viewBinding) {
            viewTextTitle.text = breakdown.title
            viewViewAll.visibility = if (breakdown.viewAll == true) View.VISIBLE else View.GONE
        }

        with(breakdown.contentResources.orEmpty()) {
            if (this.isNotEmpty()) {

                // without a subscription, an ad copy of the third item is put in front of these breakdowns
                if (!validation.checkHasActiveSubscription()
                        && size > 2
                        && (breakdown.code == "documentaries" ||
                                breakdown.code == "comedy-series" ||
                                breakdown.code == "movies")) {
                    // The copy gets a shifted id, so removal and favorite lookups by id treat it
                    // apart from the original. Example: items [a, b, c] with c.id = 10 give [c
                    // copy (id 63, ad), a, b, c].
                    dataSet.add(this[2].copy(id = this[2].id?.plus(53), isAd = true))
                }

                dataSet.addAll(this)
            }
        }

        // Every bound row gets every update event; render ignores updates whose breakdown id
        // differs from this row's.
        disposeBag += add { item ->
            when (item) {
                is UpdateBreakdownEvent -> render(value, item.breakdown)
            }
        }

        disposeBag += bindLoadMoreBreakdownEvent(breakdown)
                .subscribe { send(it) }

        disposeBag += addBehaviorSubject { item ->
            when (item) {
                is FavoriteStateChangedEvent -> findAndUpdateEpisodeToFavoriteFlag(item.series)
                is RemoveAdEventSeries -> removeItemAsync(item.item)
            }

        }

        disposeBag += bindViewAllEvent(value.breakdown ?: Breakdown.EMPTY)
                .subscribe { send(it) }
    }

    // removals are collected and applied together after a short delay
    private fun removeItemAsync(item: Series) {
        pendingRemovals.add(item)
        viewBinding.viewRecycler.postDelayed({
            // Each call posts its own runnable, but the first to run drains the whole queue.
            // Example: two removals within 300 ms are both applied by the first runnable, and the
            // second returns here.
            if (pendingRemovals.isEmpty()) return@postDelayed
            val targets = pendingRemovals.toList()
            pendingRemovals.clear()
            targets.forEach { target ->
                val index = dataSet.indexOfFirst { it.id == target.id }
                if (index != -1) dataSet.removeAt(index)
            }
        }, 300)
    }

    private fun findAndUpdateEpisodeToFavoriteFlag(series: Series) {
        // Updates the item in place and notifies each matching position, so an ad copy with a
        // different id is left alone.
        dataSet.forEachIndexed { index, item ->
            if (item.id == series.id) {
                item.favoriteFlag = series.favoriteFlag
                verticalAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun unbind() {
        viewBinding.viewRecycler.adapter = null
        disposeBag.clear()
    }

    private fun render(home: Home, breakdown: Breakdown) {
        if (home.breakdown?.id == breakdown.id) {
            viewBinding.viewRecycler.post {
                // Takes out the placeholder that bindLoadMoreBreakdownEvent added before the new
                // page is appended.
                if (breakdown.loadMore == true) dataSet.remove(Series.EMPTY)
                with(breakdown.contentResources.orEmpty()) {
                    if (this.isNotEmpty()) {
                        dataSet.addAll(this)
                        loadMore = false
                    }
                }
            }
        }
    }

    private fun bindLoadMoreBreakdownEvent(breakdown: Breakdown): Observable<LoadMoreBreakdownEvent> =
            HorizontalRecyclerOnScrollObservable(viewBinding.viewRecycler, 1)
                    .filter { dataSet.isNotEmpty() && !loadMore }
                    .doOnNext {
                        loadMore = true
                        // The placeholder is added through post, the same way render later removes
                        // it.
                        viewBinding.viewRecycler.post { dataSet.add(Series.EMPTY) }
                    }
                    .delay(500, TimeUnit.MILLISECONDS)
                    .map {
                        // Series.EMPTY is the loading placeholder and the ad copy no title of the
                        // breakdown, so both are left out of the count sent with the request.
                        LoadMoreBreakdownEvent(breakdown, dataSet.filter { it != Series.EMPTY && it.isAd != true }.size)
                    }

    private fun bindViewAllEvent(breakdown: Breakdown): Observable<ViewAllBreakdownEvent> =
            viewBinding.viewViewAll.clicks().map { ViewAllBreakdownEvent(breakdown) }
}
