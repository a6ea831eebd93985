/*
 * Shows a full-screen dialog for picking a video quality and a subtitle text size, and reports the
 * choices to a host callback when Done is tapped. newInstance writes the tracks, sizes, current
 * selections and cast flag into the arguments bundle, and setUp reads them back. attach wires the
 * two recycler lists, then sends a load event to the view model only when both injected observable
 * lists are empty. The view model's storage stream drives render, which fills those lists. Row
 * taps return over the BusManager as select events that move the checked flag, store the new value
 * and mark it changed.
 */
package com.melremex.vxstream.mobile.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.VideoTrack
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewVideoTracksDialogFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.VideoTrackModel
import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState
import com.melremex.vxstream.mobile.model.entity.VideoTrackState
import com.melremex.vxstream.mobile.model.event.LoadVideoTracksEvent
import com.melremex.vxstream.mobile.model.event.SelectSubtitleTextSizeEvent
import com.melremex.vxstream.mobile.model.event.SelectVideoTrackEvent
import com.melremex.pray.util.bindProgress
import com.melremex.vxstream.mobile.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.player.SubtitleTextSizeAdapter
import com.melremex.vxstream.mobile.view.adapter.player.VideoTrackAdapter
import com.melremex.vxstream.mobile.view.player.callback.VideoTrackChangeCallback
import com.melremex.vxstream.mobile.wm.VideoTrackDialogFragmentViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The function-type supertype is delegated to the generated binding's inflate, so the fragment
 * itself serves as its binding factory.
 */
class VideoTrackDialogFragment : AbstractDialogFragment<VideoTrackModel, VideoTrackDialogFragmentViewModel, ViewVideoTracksDialogFragmentBinding>(), VideoTrackDialogFragmentView, (LayoutInflater) -> ViewBinding by ViewVideoTracksDialogFragmentBinding::inflate {

    companion object {

        /**
         * Lists are copied into ArrayList because putParcelableArrayList only accepts that type.
         * The keys must match the ones setUp reads.
         */
        @JvmStatic
        fun newInstance(
            data: List<VideoTrack>,
            selected: VideoTrack,
            dataTextSize: List<SubtitleTextSize>,
            selectedTextSize: SubtitleTextSize,
            castEnable: Boolean
        ) = VideoTrackDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("bundle.args.video.tracks", ArrayList(data))
                putParcelable("bundle.args.video.selected.track", selected)
                putParcelableArrayList("bundle.args.subtitles.size", ArrayList(dataTextSize))
                putParcelable("bundle.args.subtitle.size", selectedTextSize)
                putBoolean("bundle.args.cast.enable", castEnable)
            }
        }
    }

    init {
        // Runs at construction. getTheme below still returns the full-screen dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Transparent)
    }

    /**
     * Set by the host before showing. It is nulled in onDetach, so it fires for at most one
     * detach.
     */
    var callback: VideoTrackChangeCallback? = null

    @Inject
    lateinit var dataSet: ObservableList<VideoTrackState>

    @Inject
    lateinit var videoTrackAdapter: VideoTrackAdapter

    @Inject
    lateinit var dataSetTextSize: ObservableList<SubtitleTextSizeState>

    @Inject
    lateinit var subtitleTextSizeAdapter: SubtitleTextSizeAdapter

    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_subtitle_divider, context?.theme)
    }

    /**
     * Set only by the selection handlers. Done uses these flags so that an untouched section is
     * not reported back.
     */
    private var videoQualityChanged = false

    private var subtitleSizeChanged = false

    private var data = listOf<VideoTrack>()

    /**
     * Stays EMPTY when the bundle holds no selected track, because setUp falls back to the current
     * value.
     */
    private var selected = VideoTrack.EMPTY

    private var dataTextSize = listOf<SubtitleTextSize>()

    private var selectedTextSize = SubtitleTextSize.EMPTY

    private var isCastEnable = true

    override val layoutRes get() = R.layout.view_video_tracks_dialog_fragment

    /**
     * Missing lists become empty and missing selections keep their defaults. The cast flag
     * defaults to true, which hides the subtitle size section.
     */
    override fun setUp(state: Bundle?) {
        data = state?.getParcelableArrayList("bundle.args.video.tracks") ?: emptyList()
        selected = state?.getParcelable("bundle.args.video.selected.track") ?: selected
        dataTextSize = state?.getParcelableArrayList("bundle.args.subtitles.size") ?: emptyList()
        selectedTextSize = state?.getParcelable("bundle.args.subtitle.size") ?: selectedTextSize
        isCastEnable = state?.getBoolean("bundle.args.cast.enable", true) ?: true
    }

    override fun getTheme(): Int = R.style.Theme_App_Dialog_FullScreen

    override fun attach() {
        super.attach()

        binding.viewRecyclerQuality.apply {
            // Both lists are short, so ten cached rows avoid rebinding while scrolling.
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = videoTrackAdapter
            verticalDivider?.let { recyclerDivider(it, this, LinearLayout.VERTICAL) }
        }

        binding.viewRecyclerTextSize.apply {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = subtitleTextSizeAdapter
            verticalDivider?.let { recyclerDivider(it, this, LinearLayout.VERTICAL) }
        }

        binding.viewSwipeRefreshLayout.apply {
            setColorSchemeResources(R.color.rustyRed)
            // Disabled so the user cannot pull to refresh. The layout only shows the progress
            // spinner bound from the view model state.
            isEnabled = false
        }

        // Select events from adapter rows arrive here rather than through adapter listeners. The
        // subscription lives in disposeBag with the other streams.
        disposeBag += BusManager.add {
            when (it) {
                is SelectVideoTrackEvent -> onSelectNewVideoTrack(it.videoTrack)
                is SelectSubtitleTextSizeEvent -> onSelectNewSubtitleTextSize(it.subtitleTextSizeState)
            }
        }

        // progress is shown only while the load operation is running
        disposeBag += viewModel.state()
            .map { state -> state is Operation && state.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        disposeBag += viewModel.storage().subscribe { render(it) }

        disposeBag += binding.viewToolbar.navigationClicks().subscribe { dismiss() }

        disposeBag += binding.viewTextDone.clicks().subscribe {
            // Each callback is invoked only if its value actually changed since the dialog opened.
            if (videoQualityChanged) callback?.onVideoTrackChange(selected)
            if (subtitleSizeChanged) callback?.onSubtitleTextSizeChange(selectedTextSize)
            dismiss()
        }

        setVisibilitiesToCastState()

        checkIfInitialLoadNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewTextDone.text = "str_done".toLocalized()
        binding.viewTextQualityTitle.text = "str_video_quality".toLocalized()
        binding.viewTextSubtitleSizeTitle.text = "str_subtitle_size".toLocalized()
    }

    private fun setVisibilitiesToCastState() {
        // INVISIBLE rather than GONE, so the subtitle section keeps its space in the layout while
        // casting.
        binding.lnrSubtitleSizeContainer.visibility = when (isCastEnable) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    override fun render(model: VideoTrackModel) {
        // Only an Operation of type 1, the load result, changes the lists. Idle and Failure leave
        // them as they are.
        when (model.state) {

            is Idle -> Unit

            is Operation -> with(model) {
                when (model.state.type) {
                    1 -> render(data, dataTextSize)
                }
            }

            is Failure -> Unit
        }
    }

    private fun render(data: List<VideoTrack>, dataTextSize: List<SubtitleTextSize>) {
        // Each row is checked when its track equals selected. For example, heights 720, 1080 and
        // 480 become AUTO, 1080, 720, 480, and AUTO is checked if selected is AUTO.
        if (data.isNotEmpty()) dataSet.addAll(sortedData().map { VideoTrackState(it, it == selected) })
        if (dataTextSize.isNotEmpty()) dataSetTextSize.addAll(dataTextSize.map { s -> SubtitleTextSizeState(s, s == selectedTextSize) })
    }

    // AUTO first, then the tracks from the highest resolution down
    private fun sortedData(): List<VideoTrack> = mutableListOf<VideoTrack>().apply {
        // AUTO is always prepended, even though it is not part of the passed tracks.
        add(VideoTrack.AUTO)
        addAll(data.sortedByDescending { v -> v.height })
    }

    /**
     * The initial data is sent through the view model as an event instead of being rendered
     * directly, so render only happens on the load result.
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty() && dataSetTextSize.isEmpty()) accept(LoadVideoTracksEvent(data, dataTextSize))
    }

    private fun onSelectNewVideoTrack(stateTrack: VideoTrackState) {
        // A state without a track is ignored. Tapping the row that is already selected also does
        // nothing, leaving the changed flag untouched.
        stateTrack.videoTrack?.apply {
            if (selected != this) {
                // Unchecks the old row, then checks the tapped row, found by equality with the
                // event's state, so at most one row stays checked.
                dataSet.firstOrNull { it.state == true }?.state = false
                dataSet.firstOrNull { it == stateTrack }?.state = true
                selected = this
                // A full refresh is used because two rows, the old one and the new one, change at
                // once.
                videoTrackAdapter.notifyDataSetChanged()
                videoQualityChanged = true
            }
        }
    }

    private fun onSelectNewSubtitleTextSize(stateTextSize: SubtitleTextSizeState) {
        // Works the same way as the video track handler, but on the subtitle size list and its
        // adapter.
        stateTextSize.subtitle?.apply {
            if (selectedTextSize != this) {
                dataSetTextSize.firstOrNull { it.state == true }?.state = false
                dataSetTextSize.firstOrNull { it == stateTextSize }?.state = true
                selectedTextSize = this
                subtitleTextSizeAdapter.notifyDataSetChanged()
                subtitleSizeChanged = true
            }
        }
    }

    /**
     * Detaching for any reason, including after Done, reports a back press to the host before the
     * callback is dropped.
     */
    override fun onDetach() {
        super.onDetach()
        callback?.onBackButtonClicked()
        callback = null
    }
}
