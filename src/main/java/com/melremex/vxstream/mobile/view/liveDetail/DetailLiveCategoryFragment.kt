/*
 * Shows a two-column staggered grid of channels for one channel code, and keeps it in step with
 * the view model and the event bus. The code comes from the arguments that newInstance sets, and
 * falls back to the all-channels code. attach subscribes to the bus and to the view model storage,
 * then requests a first load only when the shared list is empty. Loaded channels are appended to
 * the injected observable list that backs the adapter. Favorite toggles from the bus edit that
 * same list in place.
 */
package com.melremex.vxstream.mobile.view.liveDetail

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.model.entity.ChannelCodeEnum
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeStaggeredGridLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewDetailLiveCategoryFragmentBinding
import com.melremex.vxstream.mobile.model.event.LoadAllChannelDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadChannelByCodeDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadFavoriteChannelDetailEvent
import com.melremex.vxstream.mobile.model.event.UpdateChannelEvent
import com.melremex.vxstream.mobile.view.adapter.liveDetail.ChannelAdapter
import com.melremex.vxstream.mobile.wm.DetailLiveCategoryFragmentViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Also serves as the binding inflater, by delegating the LayoutInflater function type to the
 * generated inflate reference.
 */
class DetailLiveCategoryFragment :
    AbstractFragment<LiveDetailModel, DetailLiveCategoryFragmentViewModel, ViewDetailLiveCategoryFragmentBinding>(),
    DetailLiveCategoryFragmentView,
    (LayoutInflater) -> ViewBinding by ViewDetailLiveCategoryFragmentBinding::inflate {

    /**
     * Inject
     *
     */
    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var channelAdapter: ChannelAdapter

    /**
     * Injected list that the adapter draws from. Every change to the grid goes through this list,
     * and the load check in attach looks at its current size before requesting data.
     */
    @Inject
    lateinit var dataSet: ObservableList<ChannelEntity>

    /**
     * Binding Variable
     *
     */
    override val layoutRes: Int = R.layout.view_detail_live_category_fragment

    /**
     * Global Variable
     *
     */
    private var channelCode: String = ChannelCodeEnum.ALL.value

    /**
     * External Function
     *
     */
    override fun attach() {
        super.attach()

        /**
         * Bus Rx Receiver
         *
         */
        disposeBag += BusManager.add {
            // Only UpdateChannelEvent is handled; any other bus event is ignored.
            when (it) {
                is UpdateChannelEvent -> {
                    onClickFavoriteChannel(it.channelEntity)
                }
            }
        }

        /**
         * Render view model storage
         *
         */
        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        /**
         * Initial load
         *
         */
        checkIfInitialLoadNeeded()
    }

    private fun checkIfInitialLoadNeeded() {
        // A list holding just the EMPTY placeholder counts as empty, so it is cleared and a fresh
        // load is requested below.
        if (dataSet.size == 1 && dataSet.firstOrNull() == ChannelEntity.EMPTY) {
            dataSet.clear()
        }

        if (dataSet.isEmpty()) {
            // Picks the event by channel code: the all and favorite codes have their own events,
            // and any other code is passed on as it is.
            if (channelCode == ChannelCodeEnum.ALL.value) {
                accept(LoadAllChannelDetailEvent())
            } else if (channelCode == ChannelCodeEnum.FAVORITE.value) {
                accept(LoadFavoriteChannelDetailEvent())
            } else {
                accept(LoadChannelByCodeDetailEvent(channelCode))
            }
        }
    }


    override fun setUp(state: Bundle?) {
        // Missing arguments or a null code, such as newInstance(null) produces, fall back to the
        // all-channels code.
        channelCode = arguments?.getString(BUNDLE_CHANNEL_CODE) ?: ChannelCodeEnum.ALL.value

        /**
         * SetUp common view
         *
         */
        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            adapter = channelAdapter
            layoutManager = SafeStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        }
    }

    override fun onDestroyView() {
        // Detaches the injected adapter from the recycler before the view is torn down.
        binding.viewRecycler?.adapter = null

        super.onDestroyView()
    }

    /**
     * Page Render
     *
     */
    override fun render(model: LiveDetailModel) {
        when (model.state) {
            is Idle -> {

            }
            is Operation -> {
                // Only operation type 1 carries data to show; other types, and the idle and
                // failure states, change nothing.
                when ((model.state as Operation).type) {
                    1 -> {
                        render(model.data)
                    }
                }
            }
            is Failure -> {

            }
        }
    }

    fun render(data: List<ChannelEntity>) {
        // An empty result leaves the list untouched. Otherwise items are appended, so repeated
        // results add to what is shown instead of replacing it.
        if (data.isEmpty()) {
            return
        }

        dataSet.addAll(data)
    }

    private fun addOrRemoveLoading() {
        val index = dataSet.indexOfFirst {
            it == ChannelEntity.EMPTY
        }

        if (index != -1) {
            dataSet.removeAt(index)
        }

        if (index == -1) {
            dataSet.add(ChannelEntity.EMPTY)
        }
    }

    private fun onClickFavoriteChannel(channelEntity: ChannelEntity) {
        // Copies the channel with favoriteFlag flipped: true becomes false, and false or null
        // becomes true. A null tvChannelUserResource stays null.
        val favoriteChannel = channelEntity.copy(tvChannelUserResource = channelEntity.tvChannelUserResource?.copy(favoriteFlag =  !(channelEntity.tvChannelUserResource?.favoriteFlag == true)))
        // On the favorites list, a channel that was a favorite is removed and one that was not is
        // appended. On any other list, the entry equal to the event's channel is swapped for the
        // toggled copy, and nothing happens if no entry matches.
        if (channelCode == ChannelCodeEnum.FAVORITE.value) {
            if (channelEntity.tvChannelUserResource?.favoriteFlag == true) {
                dataSet.remove(channelEntity)
            } else {
                dataSet.add(favoriteChannel)
            }
        } else {
            val index = dataSet.indexOf(channelEntity)
            if (index != -1) {
                dataSet[index] = favoriteChannel
            }
        }
    }

    companion object {

        /**
         * @property BUNDLE_CHANNEL_CODE String
         */
        private const val BUNDLE_CHANNEL_CODE = "bundle.args.channel.code"

        /**
         * Creates the fragment for the given channel code
         *
         * @return DetailLiveCategoryFragment
         */
        @JvmStatic
        fun newInstance(channelCode: String?): DetailLiveCategoryFragment {
            // Stores the code under BUNDLE_CHANNEL_CODE for setUp to read back.
            val fragment = DetailLiveCategoryFragment()
            val bundle = Bundle().apply {
                putString(BUNDLE_CHANNEL_CODE, channelCode)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
