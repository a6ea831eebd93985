/*
 * Shows a dialog listing subtitle text sizes and reports the one the user picks. newInstance
 * stores the size list and the current selection as arguments, and setUp reads the same keys back
 * from the bundle it is given. attach sets up the recycler, event bus, view-model streams and
 * toolbar, then asks for a load only while the injected dataSet is empty. When storage emits an
 * Operation of type 1, each size becomes a state flagged against the selection and is added to
 * dataSet. A different size picked through the bus goes to callback and the dialog closes.
 */
package com.melremex.vxstream.mobile.view.player

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewSubtitleSizeDialogFragmentBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.SubtitleTextSizeModel
import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState
import com.melremex.vxstream.mobile.model.event.LoadSubtitleTextSizeEvent
import com.melremex.vxstream.mobile.model.event.SelectSubtitleTextSizeEvent
import com.melremex.pray.util.bindProgress
import com.melremex.vxstream.mobile.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.player.SubtitleTextSizeAdapter
import com.melremex.vxstream.mobile.view.player.callback.SubtitleTextSizeChangeCallback
import com.melremex.vxstream.mobile.wm.SubtitleTextSizeDialogFragmentViewModel
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class SubtitleTextSizeDialogFragment :
    AbstractDialogFragment<SubtitleTextSizeModel, SubtitleTextSizeDialogFragmentViewModel, ViewSubtitleSizeDialogFragmentBinding>(),
    SubtitleTextSizeDialogFragmentView,
    (LayoutInflater) -> ViewBinding by ViewSubtitleSizeDialogFragmentBinding::inflate
{

    companion object {

        @JvmStatic
        fun newInstance(
            data: List<SubtitleTextSize>,
            selected: SubtitleTextSize
        ) = SubtitleTextSizeDialogFragment().apply {

            val args = Bundle().apply {

                // These keys must match the ones setUp reads, and the list is copied into an
                // ArrayList because putParcelableArrayList takes only that type.
                putParcelableArrayList("bundle.args.subtitles", ArrayList(data))
                putParcelable("bundle.args.subtitle", selected)
            }
            arguments = args
        }
    }

    init {
        // The style is set in init so it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Transparent)
    }

    // Receives the chosen size and the back notification, and is cleared in onDetach.
    var callback: SubtitleTextSizeChangeCallback? = null

    @Inject
    lateinit var dataSet : ObservableList<SubtitleTextSizeState>

    @Inject
    lateinit var subtitleTextSizeAdapter : SubtitleTextSizeAdapter

    // getDrawable can return null, so attach checks the result before adding a divider.
    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_subtitle_divider, context?.theme)
    }

    private var data : List<SubtitleTextSize> = emptyList()
    // Kept when the bundle has no selection, and render compares each size against it to mark the
    // selected row.
    private var selected : SubtitleTextSize = SubtitleTextSize.EMPTY

    override val layoutRes: Int get() = R.layout.view_subtitle_size_dialog_fragment

    override fun setUp(state: Bundle?) = state.run {

        // If the list is missing, the load event is sent with an empty list.
        data = this?.getParcelableArrayList<SubtitleTextSize>("bundle.args.subtitles") ?: emptyList()
        // If the selection is missing, the current value stays.
        selected = this?.getParcelable<SubtitleTextSize>("bundle.args.subtitle") ?: selected

        binding.viewTextTitle.text = toLocalized("str_subtitle_size")
    }

    @SuppressLint("CheckResult")
    override fun attach() = super.attach().run {

        binding.viewRecycler.apply {

            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = subtitleTextSizeAdapter

            // The divider decoration is added only when the drawable was resolved.
            verticalDivider?.let {

                recyclerDivider(this@SubtitleTextSizeDialogFragment.verticalDivider!!, this, DividerItemDecoration.VERTICAL)
            }
        }

        binding.viewSwipeRefreshLayout.apply {

            setColorSchemeResources(R.color.rustyRed)
            // Pull-to-refresh is turned off, so the layout serves only as the progress spinner
            // driven by the state stream.
            isEnabled = false
        }

        // Only SelectSubtitleTextSizeEvent is handled, and any other bus event is ignored.
        disposeBag += BusManager.add {

            when(it) {

                is SelectSubtitleTextSizeEvent ->  onSelectNewSubtitleTextSize(it.subtitleTextSizeState)
            }
        }

        // Handle RX subscription
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        disposeBag += viewModel.storage()
            .subscribe(::render)

        disposeBag += binding.viewToolbar
            .navigationClicks().subscribe {

                dismiss()
            }

        // This is called after the subscriptions above, so the loaded result can reach render.
        checkIfInitialLoadNeeded()

        Unit
    }

    override fun render(model: SubtitleTextSizeModel) {

        // Only an Operation of type 1 produces rows, while Idle and Failure leave the list as it
        // is.
        when(model.state) {

            is Idle -> { }
            is Operation -> if ((model.state as Operation).type == 1) render(model.data)
            is Failure -> { }
        }
    }

    // An empty list adds nothing, and rows are appended to any already present: for sizes [A, B]
    // with B selected, it adds (A, false) and then (B, true).
    private fun render(data : List<SubtitleTextSize>) = data.run {

        if (isNotEmpty()) {

            dataSet.addAll(map {

                SubtitleTextSizeState(it, it == selected)
            })
        }
    }

    private fun checkIfInitialLoadNeeded() {

        if (dataSet.isEmpty()) {

            accept(LoadSubtitleTextSizeEvent(data))
        }
    }

    private fun onSelectNewSubtitleTextSize(stateTrack : SubtitleTextSizeState) =

        run {
            // Picking the size that is already selected does nothing and keeps the dialog open.
            if (selected != stateTrack.subtitle) {

                // A null subtitle falls back to the current selection.
                callback?.onSubtitleTextSizeChange(stateTrack.subtitle ?: selected)
                dismiss()
            }

            Unit
        }

    // This runs on every detach, so after a selection the callback receives both
    // onSubtitleTextSizeChange and onBackButtonClicked.
    override fun onDetach() = super.onDetach().run {

        callback?.onBackButtonClicked()
        callback = null

        Unit
    }
}
