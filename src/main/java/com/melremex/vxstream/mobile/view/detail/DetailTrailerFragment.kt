/*
 * Lists trailers for one content id in a staggered grid whose column count comes from a resource.
 * newInstance puts the id in the arguments, and setUp reads it and binds the injected adapter and
 * a horizontal divider to the recycler. attach subscribes to the view model's storage before
 * asking for trailers, and asks only when the injected dataSet is empty. Models of operation types
 * 1, 2 and 24 wrap each Episode in SeriesAndEpisode and append it to dataSet; types 2 and 24 also
 * copy hasMore. onDestroyView unhooks the adapter from the recycler.
 */
package com.melremex.vxstream.mobile.view.detail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeStaggeredGridLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewEpisodeDetailFragmentBinding
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.event.LoadTrailersOfContentEvent
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.detail.TrailerAdapter
import com.melremex.vxstream.mobile.wm.DetailTrailerFragmentViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class DetailTrailerFragment :
    AbstractFragment<EpisodeDetailModel, DetailTrailerFragmentViewModel, ViewEpisodeDetailFragmentBinding>(),
    DetaiTrailerFragmentView, (LayoutInflater) -> ViewBinding by ViewEpisodeDetailFragmentBinding::inflate {

    companion object {
        val ARG_CONTENT_ID = "argContentId"

        @JvmStatic
        fun newInstance(seasonId: Long): DetailTrailerFragment {
            val fragment = DetailTrailerFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_CONTENT_ID, seasonId)
            fragment.arguments = bundle

            return fragment
        }
    }


    override val layoutRes get() = R.layout.view_episode_detail_fragment

    private var contentId: Long = 0L

    /**
     * Injected list that render appends to and that checkIfInitialLoadNeeded tests for emptiness.
     */
    @Inject
    lateinit var dataSet: ObservableList<SeriesAndEpisode>

    @Inject
    lateinit var episodeAdapter: TrailerAdapter

    /**
     * Set from the model on operation types 2 and 24; stays false until one of them is rendered.
     */
    private var hasMore: Boolean = false

    /**
     * Lazy so resources are read only after the fragment is attached, when setUp first builds the
     * layout manager.
     */
    private val spanCount by lazy {
        with(resources) {
            getInteger(R.integer.detail_trailer_span_count)
        }
    }

    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_search_vertical_divider, context?.theme)
    }

    private val horizontalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_search_horizontal_divider, context?.theme)
    }

    override fun setUp(state: Bundle?) {
        // Bundle.getLong returns 0 for a missing key, and a missing Bundle also gives 0.
        contentId = arguments?.getLong(ARG_CONTENT_ID) ?: 0L

        with(binding.viewRecycler) {
            setItemViewCacheSize(10)
            adapter = episodeAdapter
            layoutManager = SafeStaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)

            horizontalDivider?.recyclerDivider(this, 0)
        }
    }

    override fun attach() {
        super.attach()

        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        checkIfInitialLoadNeeded()
    }

    /**
     * Skips the request when dataSet already holds items, so re-attaching does not append the same
     * trailers again.
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadTrailersOfContentEvent(contentId))
        }
    }

    override fun render(model: EpisodeDetailModel) {
        when (model.state) {
            is Idle -> {
                // do nothing
            }
            is Operation -> {
                when (model.state.type) {
                    1 -> {
                        render(model.data)
                    }
                    2, 24 -> {
                        render(model.data)
                        hasMore = model.hasMore
                    }
                }
            }
            is Failure -> {
            }
        }
    }

    fun render(data: List<Episode>) {
        if (data.isEmpty()) return
        with(dataSet) {
            addAll(data.map {
                SeriesAndEpisode(it)
            })
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the injected adapter, which can outlive this
        // view, drop its hold on the RecyclerView.
        binding.viewRecycler?.adapter = null

        super.onDestroyView()
    }
}
