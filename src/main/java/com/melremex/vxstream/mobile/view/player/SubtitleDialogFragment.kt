/*
 * Shows a full-screen dialog where the user picks a subtitle track and, when more than one exists,
 * a dubbing track. Track lists arrive as arguments and are read in setUp. attach sends them to the
 * view model as load events if the injected lists are still empty. The view model's storage emits
 * a SubtitleModel, and its Operation type 1 fills the observable lists shown by the two adapters.
 * Taps return as BusManager events that move the selected flag and mark a change; done reports
 * only the changed choices to the callback, then dismisses.
 */
package com.melremex.vxstream.mobile.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewSubtitleDialogFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.SubtitleModel
import com.melremex.vxstream.mobile.model.entity.DubbingTrackState
import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState
import com.melremex.vxstream.mobile.model.event.LoadDubbingEvent
import com.melremex.vxstream.mobile.model.event.LoadSubtitleEvent
import com.melremex.vxstream.mobile.model.event.SelectDubbingEvent
import com.melremex.vxstream.mobile.model.event.SelectSubtitleEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.player.DubbingAdapter
import com.melremex.vxstream.mobile.view.adapter.player.SubtitleAdapter
import com.melremex.vxstream.mobile.view.player.callback.SubtitleChangeCallback
import com.melremex.vxstream.mobile.wm.SubtitleDialogFragmentViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class SubtitleDialogFragment :
    AbstractDialogFragment<SubtitleModel, SubtitleDialogFragmentViewModel, ViewSubtitleDialogFragmentBinding>(),
    SubtitleDialogFragmentView, (LayoutInflater) -> ViewBinding by ViewSubtitleDialogFragmentBinding::inflate {

    companion object {

        /**
         * Packs the arguments under the keys that setUp reads back; a null dubbing list or
         * selection is stored as null, and setUp turns that into an empty list or
         * DubbingTrack.EMPTY.
         */
        @JvmStatic
        fun newInstance(
            data: List<SubtitleTrack>,
            selected: SubtitleTrack,
            dubbingList: List<DubbingTrack>? = null,
            selectedDubbing: DubbingTrack? = null,
        ): SubtitleDialogFragment {
            val dialog = SubtitleDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundle.args.subtitles", ArrayList(data))
            bundle.putParcelableArrayList("bundle.args.dubbing.list", dubbingList?.let { ArrayList(it) })
            bundle.putParcelable("bundle.args.subtitle", selected)
            bundle.putParcelable("bundle.args.dubbing", selectedDubbing)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Runs in the constructor, so the style is in place before the dialog is created.
     */
    init {
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Transparent)
    }

    /**
     * Backs the subtitle rows; render appends to it and checkIfInitialLoadNeeded skips loading
     * when it already holds items.
     */
    @Inject
    lateinit var dataSet: ObservableList<SubtitleTrackState>

    @Inject
    lateinit var subtitleAdapter: SubtitleAdapter

    @Inject
    lateinit var dubbingAdapter: DubbingAdapter

    @Inject
    lateinit var dataSetDubbing: ObservableList<DubbingTrackState>

    private var dataDubbing = listOf<DubbingTrack>()

    private var data = listOf<SubtitleTrack>()

    /**
     * Stays SubtitleTrack.EMPTY when the arguments carry no selected subtitle, so no row starts
     * marked.
     */
    private var selected = SubtitleTrack.EMPTY

    private var selectedDubbing: DubbingTrack = DubbingTrack.EMPTY

    var callback: SubtitleChangeCallback? = null

    override val layoutRes: Int
        get() = R.layout.view_subtitle_dialog_fragment

    /**
     * Lazy so resources and theme are read only once the fragment is attached; with no context the
     * theme passed is null.
     */
    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(
            this@SubtitleDialogFragment.resources,
            R.drawable.ic_vertical_subtitle_divider,
            this@SubtitleDialogFragment.context?.theme
        )
    }

    /**
     * Set only by a real change of selection, so done reports nothing for a section the user left
     * alone.
     */
    private var subtitleChanged = false
    private var dubbingChanged = false

    /**
     * A missing subtitle selection keeps the current value, while a missing dubbing selection
     * resets to DubbingTrack.EMPTY.
     */
    override fun setUp(state: Bundle?) {
        data = state?.getParcelableArrayList("bundle.args.subtitles") ?: listOf()
        selected = state?.getParcelable("bundle.args.subtitle") ?: selected
        dataDubbing = state?.getParcelableArrayList("bundle.args.dubbing.list") ?: listOf()
        selectedDubbing = state?.getParcelable("bundle.args.dubbing") ?: DubbingTrack.EMPTY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewTextDone.text = toLocalized("str_done")
        binding.viewTextAudioTitle.text = toLocalized("str_audio")
        binding.viewSubtitleTitle.text = toLocalized("str_subtitle_and_audio")
    }

    override fun getTheme(): Int {
        return R.style.Theme_App_Dialog_FullScreen
    }

    override fun attach() {
        super.attach()

        // The audio section is only offered when there is more than one dubbing track to choose from
        binding.lnrAudioContainer.visibility =
            if (dataDubbing.isNotNullOrEmpty() && dataDubbing.size > 1) View.VISIBLE else View.INVISIBLE

        with(binding.viewRecyclerSubtitle) {
            setItemViewCacheSize(10)
            // Both lists use the same vertical, non-reversed layout and a cache of ten item views.
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = subtitleAdapter
            verticalDivider?.recyclerDivider(binding.viewRecyclerSubtitle, RecyclerView.VERTICAL)
        }

        with(binding.viewRecyclerAudio) {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = dubbingAdapter
            verticalDivider?.recyclerDivider(binding.viewRecyclerAudio, RecyclerView.VERTICAL)
        }

        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.rustyRed)
        // Disabled so the layout serves only as a progress indicator driven by the state stream
        // below.
        binding.viewSwipeRefreshLayout.isEnabled = false

        // Any other bus event type is ignored; the subscription lives in disposeBag with the
        // others.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectSubtitleEvent -> onSelectNewSubtitle(event.subtitle)
                is SelectDubbingEvent -> onSelectNewDubbing(event.dubbingTrackState)
            }
        }

        // Progress shows only while the state is Operation type 1, the same type that render uses
        // to fill the lists.
        disposeBag += viewModel.state()
            .map { s -> s is Operation && s.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        disposeBag += viewModel.storage()
            .subscribe(this::render)

        disposeBag += binding.viewToolbar.navigationClicks()
            .subscribe { dismiss() }

        disposeBag += binding.viewTextDone.clicks()
            .subscribe {
                // Dubbing is reported before the subtitle, and each only if its flag is set; with
                // no callback nothing is reported.
                if (dubbingChanged) callback?.let { c ->
                    c.onDubbingChange(selectedDubbing)
                }
                if (subtitleChanged) callback?.let { c ->
                    c.onSubtitleChange(selected)
                }
                dismiss()
            }

        // Runs after the storage subscription exists, so the result of the load events reaches
        // render.
        checkIfInitialLoadNeeded()
    }

    /**
     * Ignores a null track or the current one. Example: current A, tap B, so A's flag clears, B's
     * is set, selectedDubbing becomes B and the change flag is set; tapping B again does nothing.
     * Tapping back to A leaves the flag set, so done still reports A.
     */
    private fun onSelectNewDubbing(state: DubbingTrackState) {
        if (state.dubbing != null && selectedDubbing != state.dubbing) {
            dataSetDubbing.firstOrNull { v -> v.state == true }?.state = false
            dataSetDubbing.find { v -> v == state }?.state = true
            selectedDubbing = state.dubbing!!

            dubbingAdapter.notifyDataSetChanged()
            dubbingChanged = true
        }
    }

    /**
     * Idle and Failure leave the lists as they are; only Operation type 1 fills them.
     */
    override fun render(model: SubtitleModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> Unit
            is Operation -> {
                if (state.type == 1) {
                    render(model.data, model.dubbingTrackList)
                }
            }
        }
    }

    /**
     * Appends rather than replaces, marking as selected each track equal to the current selection;
     * an empty list adds nothing to that section.
     */
    private fun render(data: List<SubtitleTrack>, dubbingTrackList: List<DubbingTrack>) {
        if (data.isNotEmpty()) {
            dataSet.addAll(data.map { subtitleTrack ->
                SubtitleTrackState(
                    subtitleTrack,
                    subtitleTrack == this@SubtitleDialogFragment.selected
                )
            })
        }
        if (dubbingTrackList.isNotEmpty()) {
            dataSetDubbing.addAll(
                dubbingTrackList.map {
                    DubbingTrackState(it, it == selectedDubbing)
                }
            )
        }
    }

    /**
     * Each load event carries the list read from the arguments; a section whose list already has
     * rows is not reloaded.
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadSubtitleEvent(data))
        }
        if (dataSetDubbing.isEmpty()) {
            accept(LoadDubbingEvent(dataDubbing))
        }
    }

    /**
     * Same steps as onSelectNewDubbing for subtitles: clear the old flag, set the one equal to the
     * tapped state, store the track and redraw the whole adapter.
     */
    private fun onSelectNewSubtitle(state: SubtitleTrackState) {
        if (state.subtitle != null && selected != state.subtitle) {
            dataSet.firstOrNull { it.state == true }?.state = false
            dataSet.find { it == state }?.state = true
            selected = state.subtitle!!

            subtitleAdapter.notifyDataSetChanged()
            subtitleChanged = true
        }
    }

    /**
     * Fires on every detach, including after done has already reported changes; clearing the
     * reference keeps the fragment from calling back afterwards.
     */
    override fun onDetach() {
        super.onDetach()
        callback?.onBackButtonClicked()
        callback = null
    }
}
