/*
 * Shows a bottom sheet that lists sound filters, plays a preview of the one picked, and reports
 * the final choice through a callback. On attach it subscribes to the event bus and the view model
 * storage, then requests a load only while the list is empty. Loaded items are appended to
 * dataSet, which the adapter is built over. A SelectSoundFilterEvent updates selectedFilter,
 * re-marks the list and plays that filter's sound. Pause and dismiss release the player.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder.soundFilter

import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewSoundFilterBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.model.SoundFilterModel
import com.melremex.vxstream.mobile.model.event.LoadSoundFilterEvent
import com.melremex.vxstream.mobile.model.event.SelectSoundFilterEvent
import com.melremex.vxstream.mobile.view.adapter.soundFilter.SoundFilterAdapter
import com.melremex.vxstream.mobile.wm.SoundFilterBottomSheetFragmentViewModel
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class SoundFilterBottomSheetFragment :
    AbstractBottomSheetDialogFragment<SoundFilterModel, SoundFilterBottomSheetFragmentViewModel,
            ViewSoundFilterBottomSheetFragmentBinding>(),
    SoundFilterBottomSheetFragmentView,
    (LayoutInflater) -> ViewBinding by ViewSoundFilterBottomSheetFragmentBinding::inflate {

    /**
     * This runs at construction, before any dialog exists, so the no-title style and theme are
     * already set when onCreateDialog builds the dialog.
     */
    init {
        setStyle(DialogFragment.STYLE_NO_TITLE,
            R.style.CustomBottomSheetDialogThemeKeyboard
        )
    }

    private var callback: SoundFilterCallback? = null
    private val dataSet = ObservableList<SoundFilterViewEntity>()
    /**
     * This stays DEFAULT until setUp finds a stored filter or a SelectSoundFilterEvent arrives,
     * and it is the value that Done reports.
     */
    private var selectedFilter: SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT
    private val soundFilterAdapter = SoundFilterAdapter(dataSet)
    /**
     * This starts as an unprepared player, which the first playSound or releaseSound releases.
     */
    private var mMediaPlayer: MediaPlayer? = MediaPlayer()


    override val layoutRes: Int = R.layout.view_sound_filter_bottom_sheet_fragment

    companion object {
        @JvmStatic
        fun newInstance(selectedFilter: SoundFilterViewEntity): SoundFilterBottomSheetFragment {
            val fragment =
                SoundFilterBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("bundle.args.selected.filter.time", selectedFilter)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setUp(state: Bundle?) {
        // A null bundle and a missing entry both fall back to DEFAULT.
        selectedFilter =
            state?.getParcelable<SoundFilterViewEntity>("bundle.args.selected.filter.time")
                ?: SoundFilterViewEntity.DEFAULT

        binding.viewRecycler.run {
            setItemViewCacheSize(10)
            layoutManager =
                SafeLinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
            adapter = soundFilterAdapter
        }

        binding.tvDone.setOnClickListener {
            // If no callback has been set, Done only dismisses the sheet.
            callback?.onSelectFilter(selectedFilter)
            dismiss()
        }
    }

    override fun render(model: SoundFilterModel) {
        when (model.state) {
            is Idle, is Failure -> { /** NO-OP **/
            }
            is Operation -> when ((model.state as Operation).type) {
                // Only operations of type 1 carry list data here; other types, Idle and Failure
                // leave the screen unchanged.
                1 -> render(model.data)
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up and expanded in the show listener, after the dialog's
        // views are in place.
        dialog.setOnShowListener {
            // Open the sheet fully expanded
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheet as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun attach() {
        super.attach()
        disposeBag += BusManager.add {
            when (it) {
                is SelectSoundFilterEvent -> {
                    selectedFilter = it.filter
                    refreshPage(it.filter)
                    playSound(it.filter)
                }
            }
        }

        disposeBag += viewModel.storage().subscribe(this::render)
        // This runs after the subscriptions are in place. It is skipped when dataSet already holds
        // items, because render appends rather than replaces.
        checkIfInitialLoadNeeded()
    }

    private fun playSound(filter: SoundFilterViewEntity) {
        // Frees the player from any earlier preview before a new one is created.
        releaseSound()
        context?.let {
            // MediaPlayer.create returns null on failure, and the safe calls below tolerate that;
            // with no context, nothing plays.
            mMediaPlayer = MediaPlayer.create(it, filter.soundPath)
            mMediaPlayer?.setOnCompletionListener { releaseSound() }
            mMediaPlayer?.start()
        }
    }

    private fun releaseSound() {
        try {
            // Exceptions from release are printed and swallowed, so pause and dismiss still
            // continue.
            mMediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        releaseSound()
        // The reference is cleared so that later release calls on this fragment do nothing.
        mMediaPlayer = null
        super.onDismiss(dialog)
    }

    override fun onPause() {
        releaseSound()
        super.onPause()
    }

    private fun refreshPage(filter: SoundFilterViewEntity) {
        // map builds a separate list of the same items, so the clear below does not lose them.
        // Each item is marked selected only if its soundPath matches. For example, picking path P
        // marks every item with path P and unmarks the rest.
        val newDataSet = dataSet.map {
            it.isSelected = it.soundPath == filter.soundPath
            it
        }

        dataSet.clear()
        dataSet.addAll(newDataSet)
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty())
            accept(LoadSoundFilterEvent(selectedFilter))
    }

    override fun setCallback(callback: SoundFilterCallback) {
        this.callback = callback
    }

    /**
     * Empty results are ignored. Non-empty ones are appended after any items already present, not
     * merged with them.
     */
    private fun render(data: List<SoundFilterViewEntity>) {
        if (data.isNotEmpty()) {
            dataSet.addAll(data)

        }
    }
}
