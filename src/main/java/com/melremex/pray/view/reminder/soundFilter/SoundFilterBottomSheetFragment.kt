/*
 * Shows a bottom sheet that lists sound filters, plays a preview of the one tapped, and hands the
 * chosen filter to a callback when Done is pressed. attach subscribes to bus events and to the
 * view model's storage, then asks for a load if the list is still empty. Loaded data arrives
 * through render and is appended to the list the adapter is built on. Each SelectSoundFilterEvent
 * updates the selection, marks it in the list and starts a preview. The media player is released
 * on pause, on dismiss and when playback completes.
 */
package com.melremex.pray.view.reminder.soundFilter

import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.pray.R
import com.melremex.pray.adapter.SoundFilterAdapter
import com.melremex.pray.databinding.ViewSoundFilterBottomSheetFragmentBinding
import com.melremex.pray.model.event.LoadSoundFilterEvent
import com.melremex.pray.model.event.SelectSoundFilterEvent
import com.melremex.pray.model.viewEntity.SoundFilterModel
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.pray.vm.SoundFilterBottomSheetFragmentViewModel
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import com.melremex.vxstream.common.usecase.toLocalized

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import kotlin.jvm.JvmStatic

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class SoundFilterBottomSheetFragment :
    AbstractBottomSheetDialogFragment<SoundFilterModel, SoundFilterBottomSheetFragmentViewModel, ViewSoundFilterBottomSheetFragmentBinding>(),
    SoundFilterBottomSheetFragmentView, (LayoutInflater) -> ViewBinding by ViewSoundFilterBottomSheetFragmentBinding::inflate {

    companion object {
        /**
         * Key under which newInstance stores the starting filter and setUp reads it back.
         */
        const val INSTANCE_STATE_SELECTED_FILTER = "bundle.args.selected.filter.time"

        @JvmStatic
        fun newInstance(selectedFilter: SoundFilterViewEntity):
            SoundFilterBottomSheetFragment = SoundFilterBottomSheetFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(INSTANCE_STATE_SELECTED_FILTER, selectedFilter)
                }
            }
    }

    /**
     * Stays null until setCallback is called; with no callback, Done only dismisses the sheet.
     */
    private var callback: SoundFilterCallback? = null
    override val layoutRes = R.layout.view_sound_filter_bottom_sheet_fragment
    /**
     * The adapter is built on this same list instance, so render appends to it and refreshPage
     * rebuilds it in place rather than swapping lists.
     */
    private val dataSet = ObservableList<SoundFilterViewEntity>()
    private var selectedFilter: SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT

    private val soundFilterAdapter = SoundFilterAdapter(dataSet)
    /**
     * Replaced by playSound on every preview and set to null on dismiss.
     */
    private var mMediaPlayer: MediaPlayer?= MediaPlayer()

    init {
        val customTheme = R.style.CustomBottomSheetDialogThemeKeyboard
        setStyle(STYLE_NO_TITLE, customTheme)
    }

    override fun setUp(state: Bundle?) {
        val soundPath = state?.getParcelable<SoundFilterViewEntity>(INSTANCE_STATE_SELECTED_FILTER)
        // A bundle without this entry, or a null bundle, starts from DEFAULT.
        selectedFilter = soundPath ?: SoundFilterViewEntity.DEFAULT

        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = soundFilterAdapter
        }

        binding.tvDone.setOnClickListener {
            // Hands back the last filter set by setUp or by a SelectSoundFilterEvent.
            this@SoundFilterBottomSheetFragment.callback?.onSelectFilter(this@SoundFilterBottomSheetFragment.selectedFilter)
            dismiss()
        }

        binding.tvTitle.text = "str_sound".toLocalized()
        binding.tvDone.text = "str_done".toLocalized()
    }

    override fun render(model: SoundFilterModel) {
        // Only an Operation of type 1 changes the list; Idle, Failure and any other type leave the
        // screen as it is.
        when (model.state) {
            is Idle, is Failure -> {
                // ignored
            }

            is Operation -> when ((model.state as Operation).type) {
                1 -> render(model.data)
                else -> {
                    // ignored
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Opens the sheet fully each time the dialog is shown, instead of at its collapsed height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun attach() {
        super.attach()
        // Events other than SelectSoundFilterEvent are ignored.
        disposeBag += BusManager.add {
            when (it) {
                is SelectSoundFilterEvent -> {
                    selectedFilter = it.filter
                    refreshPage(it.filter)
                    playSound(it.filter)
                }
            }
        }

        disposeBag += viewModel.storage().subscribe(::render)

        // Runs after the storage subscription, so the result of the load can reach render.
        checkIfInitialLoadNeeded()
    }

    private fun playSound(filter: SoundFilterViewEntity) {
        // Stops any earlier preview before a new one starts, so two sounds do not overlap.
        releaseSound()
        if (context != null) {
            // MediaPlayer.create returns null if the sound cannot be loaded, and the safe calls
            // below then do nothing.
            mMediaPlayer = MediaPlayer.create(context, filter.soundPath)
            mMediaPlayer?.setOnCompletionListener {
                releaseSound()
            }

            mMediaPlayer?.start()
        }
    }

    private fun releaseSound() {
        // Exceptions are printed and swallowed, so cleanup in onPause and onDismiss carries on.
        try {
            mMediaPlayer?.release()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        releaseSound()
        mMediaPlayer = null
        super.onDismiss(dialog)
    }

    override fun onPause() {
        releaseSound()
        super.onPause()
    }

    private fun refreshPage(filter: SoundFilterViewEntity) {
        // Mutates each existing entry so that only the one whose soundPath matches is selected;
        // with paths A, B and C and filter B, only B ends up selected.
        val updated = dataSet.map {
            it.selected = it.soundPath == filter.soundPath
            it
        }
        // Clears and re-adds the same objects so the list reports a change.
        dataSet.clear()
        dataSet.addAll(updated)
    }

    private fun checkIfInitialLoadNeeded() {
        // Render appends rather than replaces, so loading again while the list has items would add
        // duplicates.
        if (dataSet.isEmpty()) {
            accept(LoadSoundFilterEvent(selectedFilter))
        }
    }

    override fun setCallback(callback: SoundFilterCallback) {
        this.callback = callback
    }

    private fun render(data: List<SoundFilterViewEntity>) {
        // An empty result leaves the current list in place; otherwise the items are appended.
        when {
            data.isEmpty() -> {
                //ignored
            }
            else -> dataSet.addAll(data)
        }
    }
}
