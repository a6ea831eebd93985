/*
 * Full-screen transparent dialog that lists channels in a horizontal row and hands the picked
 * channel to callback before closing. attach wires the list, a swipe-refresh layout that only
 * shows progress, a bus listener for SelectChannelEvent and the view model's state and storage
 * streams. It then asks for a load if the list is empty. Operation type 1 both turns the progress
 * indicator on and is the only state whose data fills the list.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer.channels

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxstream.common.model.ChannelListModel
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewChannelsDialogFragmentBinding
import com.melremex.vxstream.mobile.model.event.LoadChannelListEvent
import com.melremex.vxstream.mobile.model.event.SelectChannelEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.player.PlayerChannelAdapter
import com.melremex.vxstream.mobile.view.player.callback.ChannelChangeCallback
import com.melremex.vxstream.mobile.wm.ChannelListDialogFragmentViewModel

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Player dialog screen that enables the user to pick another channel
 */
class ChannelListDialogFragment :
    AbstractDialogFragment<ChannelListModel,
            ChannelListDialogFragmentViewModel,
            ViewChannelsDialogFragmentBinding>(),
    ChannelsDialogFragmentView,
    (LayoutInflater) -> ViewBinding by ViewChannelsDialogFragmentBinding::inflate {

    /**
     * The getTheme override below returns a different style, and DialogFragment builds its dialog
     * from getTheme. So only the no-title flag here takes effect.
     */
    init {
        setStyle(
            STYLE_NO_TITLE,
            R.style.AppTheme_Transparent
        )
    }

    /**
     * Callback to be fired when channel changes
     */
    var callback: ChannelChangeCallback? = null

    /**
     * The adapter is built on this same list, so items added in render(data) are what the recycler
     * shows.
     */
    private var dataSet = ObservableList<ChannelEntity>()
    private var playerChannelAdapter: PlayerChannelAdapter? = PlayerChannelAdapter(dataSet)
    private var data: List<SubtitleTextSize> = emptyList()
    private var selected: SubtitleTextSize = SubtitleTextSize.EMPTY

    /**
     * Lazy, so resources and theme are read only on first use in attach, after the fragment is
     * attached.
     */
    private val horizontalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_search_horizontal_divider,
            context?.theme
        )
    }

    override val layoutRes: Int get() {
        return R.layout.view_channels_dialog_fragment
    }

    override fun setUp(state: Bundle?) {
        // With no bundle, data is empty and selected keeps its current value, EMPTY by default.
        data = state?.getParcelableArrayList("bundle.args.subtitles") ?: emptyList()
        selected = state?.getParcelable("bundle.args.subtitle") ?: selected
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the container outside the list closes the dialog without choosing a channel.
        binding.container.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_App_Dialog_FullScreen_Transparent
    }

    /**
     * Link dialog classes and viewmodel
     */
    override fun attach() {
        super.attach()
        binding.viewRecycler.run {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            adapter = playerChannelAdapter

            horizontalDivider?.recyclerDivider(this, LinearLayoutManager.HORIZONTAL)
        }

        // Pull-to-refresh is turned off, but bindProgress below still shows the spinner.
        binding.viewSwipeRefreshLayout.run {
            setColorSchemeResources(R.color.rustyRed)
            isEnabled = false
        }

        // Each SelectChannelEvent on the bus while attached selects that channel. Other event
        // types are ignored.
        disposeBag += BusManager.add {
            when (it) {
                is SelectChannelEvent -> onSelectChannel(it.channelEntity)
            }
        }

        // The spinner shows exactly while the state is an Operation of type 1.
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        disposeBag += viewModel.storage().subscribe(this::render)
        // This runs after the subscriptions, so the result of the requested load reaches render
        // and the spinner.
        checkIfInitialLoadNeeded()
    }

    /**
     * Renders the model object on the view
     */
    override fun render(model: ChannelListModel) {
        // Idle and Failure states, and Operation states of any other type, leave the list as it
        // is.
        when (model.state) {
            is Operation -> if ((model.state as Operation).type == 1) {
                render(model.data)
            }

            is Idle, is Failure -> {

            }
        }
    }

    private fun render(data: List<ChannelEntity>) {
        // New items are appended to the existing ones and nothing here clears the list, so each
        // non-empty emission adds to the end.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // The list is kept across attaches, so a load is requested only when no items are there
        // yet.
        if (dataSet.isEmpty()) {
            accept(LoadChannelListEvent())
        }
    }

    private fun onSelectChannel(selectedChanned: ChannelEntity?) {
        // If no callback is set, the selection is dropped but the dialog still closes.
        callback?.onChannelChange(selectedChanned)
        dismiss()
    }

    /**
     * Clean up references if any
     */
    override fun onDetach() {
        super.onDetach()

        // Both references are released on detach.
        playerChannelAdapter = null
        callback = null
    }

    companion object {

        /**
         * Create a new instance of [ChannelListDialogFragment]
         */
        @JvmStatic
        fun newInstance(): ChannelListDialogFragment {
            return ChannelListDialogFragment()
        }
    }
}
