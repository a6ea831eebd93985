/*
 * Lists the episodes of one season in a vertical recycler. The season id comes from the fragment
 * arguments. On attach, the fragment sends a page request each time the recycler's loadMore stream
 * fires and renders the view model's storage stream, then asks for a first load if the list is
 * empty. Rendered episodes are appended to the injected dataSet, and hasMore gates the next page
 * request.
 */
package com.melremex.vxstream.mobile.view.detail

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewEpisodeDetailFragmentBinding
import com.melremex.vxstream.mobile.extensions.v7.util.loadMore
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.event.LoadEpisodeDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreEpisodeDetailEvent
import com.melremex.vxstream.mobile.view.adapter.detail.EpisodeAdapter
import com.melremex.vxstream.mobile.wm.DetailEpisodeFragmentViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Implements the LayoutInflater-to-ViewBinding function type by delegating it to the generated
 * inflate.
 */
class DetailEpisodeFragment: AbstractFragment<EpisodeDetailModel, DetailEpisodeFragmentViewModel, ViewEpisodeDetailFragmentBinding>(),
    DetaiEpisodeFragmentView,(LayoutInflater) -> ViewBinding by ViewEpisodeDetailFragmentBinding::inflate {

    @Inject
    lateinit var dataSet: ObservableList<SeriesAndEpisode>

    @Inject
    lateinit var episodeAdapter: EpisodeAdapter

    /**
     * Stays zero when the arguments carry no season id.
     */
    private var seasonId: Long = 0

    /**
     * Cleared as soon as a page request is sent and set again only by a type 2 or 24 operation, so
     * repeated scroll events cannot send duplicate requests.
     */
    private var hasMore: Boolean = false

    override val layoutRes: Int get() = R.layout.view_episode_detail_fragment

    override fun setUp(state: Bundle?) {
        seasonId = arguments?.getLong(ARG_SEASON_ID) ?: 0

        with(binding.viewRecycler) {
            setItemViewCacheSize(10)
            adapter = episodeAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun attach() {
        super.attach()
        // The offset sent counts only rows that hold an episode and skips the EMPTY placeholder,
        // so 20 episode rows plus one placeholder give an offset of 20.
        disposeBag += binding.viewRecycler.loadMore()
            .filter { dataSet.isNotEmpty() && hasMore }
            .map { LoadMoreEpisodeDetailEvent(seasonId, dataSet.filter { it.episode != null }.size) }
            .doOnNext { hasMore = false }
            .subscribe(::accept)

        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    override fun onDestroyView() {
        binding.viewRecycler?.apply {
            // Detaches the fragment-held adapter from the recycler before the view is torn down.
            adapter = null
        }
        super.onDestroyView()
    }

    private fun checkIfInitialLoadNeeded() {
        // A list holding only the EMPTY placeholder counts as empty, so it is cleared and a fresh
        // load for the season is requested.
        if (dataSet.size == 1 && dataSet.firstOrNull() == SeriesAndEpisode.EMPTY)
            dataSet.clear()
        if (dataSet.isEmpty()) {
            accept(LoadEpisodeDetailEvent(seasonId))
        }
    }

    override fun render(model: EpisodeDetailModel) {
        when (model.state) {
            is Idle, is Failure -> {
                //noop
            }
            is Operation -> {
                // Type 1 only appends the data. Types 2 and 24 also refresh hasMore, which
                // re-enables paging. Other types are ignored.
                when ((model.state as Operation).type) {
                    1 -> {
                        render(model.data)
                    }
                    2, 24 -> {
                        render(model.data)
                        hasMore = model.hasMore
                    }
                }
            }
        }
    }

    fun render(data: List<Episode>) {
        // An empty page adds nothing; otherwise each Episode is wrapped and appended to the end of
        // dataSet.
        if(data.isEmpty())
            return

        dataSet.addAll(data.map { SeriesAndEpisode(it) })
    }

    private fun addOrRemoveLoading() {
        var i = dataSet.indexOfFirst { it == SeriesAndEpisode.EMPTY }

        if (i != -1) dataSet.removeAt(i)
        if (i == -1) dataSet.add(SeriesAndEpisode.EMPTY)
    }

    companion object {
        /**
         * Bundle key that newInstance writes and setUp reads for the season id.
         */
        val ARG_SEASON_ID = "argSeasonId"
        @JvmStatic
        fun newInstance(seasonId: Long): DetailEpisodeFragment {
            return DetailEpisodeFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SEASON_ID, seasonId)
                }
            }
        }
    }
}
