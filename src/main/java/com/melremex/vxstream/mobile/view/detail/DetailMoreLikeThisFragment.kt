/*
 * Shows a three-column grid of Series related to one content id and opens EpisodeDetailActivity
 * for a tapped item. setUp reads the id from the arguments and binds the adapter, which draws from
 * dataSet. attach subscribes to the view model's storage before sending a load event, and sends it
 * only when dataSet is empty. Models in operation type 1 append their moreLikeThisEntity to
 * dataSet.
 */
package com.melremex.vxstream.mobile.view.detail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewEpisodeDetailFragmentBinding
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.event.LoadContentMoreLikeThisEvenet
import com.melremex.pray.util.resolveActivity
import com.melremex.vxstream.mobile.view.adapter.detail.MoreLikeThisAdapter
import com.melremex.vxstream.mobile.wm.DetailMoreLikeThisFragmentViewModel
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class DetailMoreLikeThisFragment :
    AbstractFragment<EpisodeDetailModel, DetailMoreLikeThisFragmentViewModel, ViewEpisodeDetailFragmentBinding>(),
    DetaiMoreLikeThisFragmentView, (LayoutInflater) -> ViewBinding by ViewEpisodeDetailFragmentBinding::inflate,
    MoreLikeThisAdapter.OnClickListener {

    companion object {
        /**
         * Key for the content id in the arguments Bundle; it holds the same string as
         * DetailTrailerFragment.ARG_CONTENT_ID.
         */
        val ARG_CONTENT_ID = "argContentId"

        @JvmStatic
        fun newInstance(contentId: Long): DetailMoreLikeThisFragment {
            val fragment = DetailMoreLikeThisFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_CONTENT_ID, contentId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override val layoutRes get() = R.layout.fragment_detail_more_like_this

    private var contentId: Long = 0L

    /**
     * Lazy so requireContext is only called once the fragment is attached, at setUp; the adapter
     * is handed dataSet, the same list that render appends to.
     */
    private val moreLikeThisAdapter by lazy {
        MoreLikeThisAdapter(dataSet, requireContext(), this)
    }

    private val dataSet = ObservableList<Series>()

    override fun attach() {
        super.attach()

        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        checkIfInitialLoadNeeded()
    }

    /**
     * Sends the load only when dataSet is empty, so attaching again with items already held does
     * not fetch and append a second batch.
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadContentMoreLikeThisEvenet(contentId, 5))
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
                        render(model.moreLikeThisEntity)
                    }
                }
            }
            is Failure -> {
            }
        }
    }

    override fun setUp(state: Bundle?) {
        // Reads the key declared in DetailTrailerFragment, which has the same value as this
        // class's ARG_CONTENT_ID; with no arguments the id stays 0.
        contentId = arguments?.getLong(DetailTrailerFragment.ARG_CONTENT_ID) ?: 0L

        with(binding.viewRecycler) {
            setItemViewCacheSize(10)
            adapter = moreLikeThisAdapter
            layoutManager =
                GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        }
    }

    fun render(data: List<Series>) {
        // Empty results leave the grid unchanged; other results are appended and never replace
        // what is already shown.
        if (data.isEmpty()) return
        with(dataSet) {
            addAll(data)
        }
    }

    override fun onItemClick(item: Series) {
        val b = Bundle()
        // A null id is sent as 0.
        b.putLong("bundle.args.content.detail.id", item.id ?: 0)

        resolveActivity(EpisodeDetailActivity::class.java, b)
    }
}
