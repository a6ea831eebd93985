/*
 * Shows a channel's programme guide as a vertical list, built once in setUp from a
 * TvChannelEpgEntity that newInstance packs into a Bundle under fixed string keys. setUp copies
 * the entity's programme list into dataSet, wraps it in an EpgListAdapter whose item taps are
 * forwarded to callback, attaches it to viewRecycler and scrolls to the first active entry. The
 * host sets callback from outside, and onDestroy clears it along with the adapter.
 */
package com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewDetailEpgListFragmentBinding
import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel
import com.melremex.vxstream.mobile.view.adapter.liveDetail.epgList.EpgListAdapter
import com.melremex.vxstream.mobile.view.player.callback.EpgListCallback
import com.melremex.vxstream.mobile.wm.DetailEpgListFragmentViewModel
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty

/**
 * WM: [DetailEpgListFragmentViewModel]
 * MODEL: [EpgListBottomSheetModel]
 **/
class DetailEpgListFragment :
    AbstractFragment<EpgListBottomSheetModel, DetailEpgListFragmentViewModel, ViewDetailEpgListFragmentBinding>(),
    DetailEpgListFragmentView, (LayoutInflater) -> ViewBinding by ViewDetailEpgListFragmentBinding::inflate {

    /**
     * Set by the host; while it is null, taps on list items are dropped.
     */
    var callback: EpgListCallback? = null
    private var epgListAdapter: EpgListAdapter? = null
    private var tvChannelEpgEntity =
        TvChannelEpgEntity.EMPTY
    /**
     * When true, setUp gives the container a transparent dialog background.
     */
    private var isDialog = false
    override val layoutRes = R.layout.view_detail_epg_list_fragment

    // Veri kümeleri
    private val dataSet: ObservableList<TvChannelEpgList> = ObservableList()

    companion object {
        @JvmStatic
        fun newInstance(
            tvChannelEpgEntity: TvChannelEpgEntity?,
            isDialogPage: Boolean = false
        ): DetailEpgListFragment {
            return DetailEpgListFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones setUp reads, or setUp falls back to EMPTY and
                    // false.
                    putParcelable("bundle.args.channel.epg.list", tvChannelEpgEntity)
                    putBoolean("bundle.args.is.dialog", isDialogPage)
                }
            }
        }
    }

    override fun setUp(state: Bundle?) {
        // A null bundle or a missing key yields TvChannelEpgEntity.EMPTY.
        tvChannelEpgEntity = state?.getParcelable("bundle.args.channel.epg.list")
            ?: TvChannelEpgEntity.EMPTY
        isDialog = state?.getBoolean("bundle.args.is.dialog") ?: false
        // initialize view
        if (isDialog) {
            binding.container.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.dialog_transparent_bg,
                context?.theme
            )
        }
        // A null programme list leaves dataSet empty.
        tvChannelEpgEntity.tvChannelEpgList?.let { dataSet.addAll(it) }
        // The adapter is built only with at least one entry and an attached context; otherwise
        // viewRecycler gets a null adapter.
        if (dataSet.isNotNullOrEmpty()) {
            context?.let {
                epgListAdapter =
                    EpgListAdapter(
                        dataSet,
                        it,
                        { tvChannelEpg ->
                            callback?.onEpgListItem(tvChannelEpg)
                        })
            }
        }
        with(binding) {
            viewRecycler.adapter = epgListAdapter
            viewRecycler.layoutManager =
                SafeLinearLayoutManager(viewRecycler.context, LinearLayoutManager.VERTICAL, false)
        }
        // scroll to the active programme, -1 when none is active
        val indexCurrent = tvChannelEpgEntity.tvChannelEpgList?.indexOfFirst {
            it.active == true
        }
        // The index is taken from the entity's list, which has the same order as dataSet, so for
        // entries [past, active, next] it is 1 and the second row is shown.
        indexCurrent?.let { index ->
            binding.viewRecycler.scrollToPosition(index)
        }
    }

    override fun onDestroy() {
        callback = null // avoid leaking the callback
        // Detaches the adapter from the recycler before the field is nulled, so neither keeps a
        // reference to it.
        binding.viewRecycler.adapter = null
        epgListAdapter = null
        super.onDestroy()
    }
}
