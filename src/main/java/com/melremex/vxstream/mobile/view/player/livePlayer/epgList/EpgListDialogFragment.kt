/*
 * Shows a full-screen transparent dialog that presents one channel's programme guide as day tabs
 * over a view pager. newInstance stores the channel id under a bundle key, and setUp reads it back
 * under the same key. attach subscribes render to the view model's storage and then asks for the
 * guide list. render only builds the pager and tabs for operation type 1. Picking an item in any
 * page closes the dialog and passes the item to the outside callback.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer.epgList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayoutMediator
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.common.util.EMPTY
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewEpgListDialogFragmentBinding
import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel
import com.melremex.vxstream.mobile.model.event.LoadEpgListEvent
import com.melremex.vxstream.mobile.view.adapter.liveDetail.epgList.EpgListViewPagerAdapter
import com.melremex.vxstream.mobile.view.player.callback.EpgListCallback
import com.melremex.vxstream.mobile.wm.EpgListDialogFragmentViewModel

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

class EpgListDialogFragment : AbstractDialogFragment<EpgListBottomSheetModel,
        EpgListDialogFragmentViewModel,
        ViewEpgListDialogFragmentBinding>(), EpgListDialogFragmentView,
    (LayoutInflater) -> ViewBinding by ViewEpgListDialogFragmentBinding::inflate {

    override val layoutRes: Int = R.layout.view_epg_list_dialog_fragment

    /**
     * EXTRAS
     * */
    private var channelId: String = String.EMPTY

    /**
     * VARIABLE
     * */
    private var data: TvChannelEpgEntity = TvChannelEpgEntity.EMPTY

    /**
     * CALLBACKS
     * */
    var callback: EpgListCallback? = null

    init {
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Transparent)
    }

    /**
     * CREATOR
     * */
    companion object {
        @JvmStatic
        fun newInstance(channelId: String?): EpgListDialogFragment {
            return EpgListDialogFragment().also { fragment ->
                val bundle = Bundle()
                // The key must match the one read in setUp. A null id is stored as null, so setUp
                // falls back to EMPTY.
                bundle.putString("bundle.args.channel.id", channelId)
                fragment.arguments = bundle
            }
        }
    }

    /**
     * LIFE-CYCLE
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A tap on the container view closes the dialog.
            container.setOnClickListener { dismiss() }
        }
    }

    override fun getTheme(): Int = R.style.Theme_App_Dialog_FullScreen_Transparent

    override fun attach() {
        super.attach()
        // The subscription is held by disposeBag, and every model the storage emits goes through
        // render.
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    override fun render(model: EpgListBottomSheetModel) {
        val state = model.state
        when (state) {
            is Idle -> Unit
            is Operation -> when (state.type) {
                // Only operation type 1 carries the guide data. Idle, Failure and other operation
                // types leave the screen as it is.
                1 -> render(channelEpgEntity = model.data)
                else -> Unit
            }
            is Failure -> Unit
        }
    }

    private fun render(channelEpgEntity: List<TvChannelEpgEntity>) {
        // Returns early on a null or empty list, so no adapter or tabs are built.
        if (channelEpgEntity.isNotNullOrEmpty().not()) return
        // Tab titles come from each entry's day, and entries with a null day are dropped from the
        // titles.
        val epgTitleList = channelEpgEntity.mapNotNull { it.day }
        if (epgTitleList.isNotNullOrEmpty()) {
            // Nothing is built while the fragment has no activity.
            activity?.also {
                val adapter = EpgListViewPagerAdapter(
                    activity = it,
                    dataSet = channelEpgEntity,
                    isDialog = true,
                    callbackParam = object : EpgListCallback {
                        // Closes the dialog first, then forwards the chosen item to the outside
                        // callback, if one is set.
                        override fun onEpgListItem(value: TvChannelEpgList) {
                            dismiss()
                            callback?.onEpgListItem(value)
                        }
                    }
                )
                binding.viewPager.adapter = adapter
                TabLayoutMediator(binding.tabDays, binding.viewPager) { tab, position ->
                    tab.text = epgTitleList[position]
                }.attach()
                binding.viewPager.offscreenPageLimit = 1
                // With no active day the index is -1, getTabAt returns null and no tab is selected
                // here.
                binding.tabDays.getTabAt(getTodayIndex(channelEpgEntity))?.let {
                    binding.tabDays.selectTab(it)
                }
            }
        }
    }

    /**
     * For active flags [false, true, true] the first match is found and indexOf gives 1. With no
     * true flag the result is -1.
     */
    private fun getTodayIndex(channelEpgEntity: List<TvChannelEpgEntity>): Int {
        val data = channelEpgEntity.firstOrNull {
            it.active == true
        } ?: return -1
        return channelEpgEntity.indexOf(data)
    }

    override fun setUp(state: Bundle?) {
        // A null bundle or a missing key leaves the id as EMPTY.
        channelId = state?.getString("bundle.args.channel.id") ?: String.EMPTY
    }

    private fun checkIfInitialLoadNeeded() {
        if (data == TvChannelEpgEntity.EMPTY) {
            accept(LoadEpgListEvent(channelId = channelId))
        }
    }

    override fun onDestroy() {
        // Dropping the listener keeps the destroyed dialog from holding a reference to the caller.
        callback = null
        super.onDestroy()
    }
}
