/*
 * Runs a tap counter for the selected dhikr and a bottom sheet that lists, selects, edits, creates
 * and deletes dhikr entries. Each tap on the Lottie view adds one to a count that wraps at 33,
 * adds one to a loop count on each wrap, plays the animation, vibrates, and passes both counts to
 * the view model. Each Success state from the view model refills the adapter, then reloads the
 * shown text and both counters from the selected dhikr. The binding and bottomSheetBehavior are
 * set in onCreateView before any click handler can read them, and the adapter outlives the view,
 * so it is detached in onDestroyView.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.common.recycler.RecyclerViewSwipeTouchHelperCallback
import com.melremex.vxstream.mobile.databinding.FragmentTasbihBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.dialog.TasbihDialogFragment
import com.melremex.vxstream.mobile.mvvm.dialog.TasbihDialogFragment.DialogListener
import com.melremex.vxstream.mobile.mvvm.dialog.TasbihDialogFragment.DialogType
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.tasbih.adapter.DhikrAdapter
import com.melremex.vxstream.mobile.mvvm.tasbih.adapter.DhikrClickListener
import com.melremex.vxstream.mobile.mvvm.tasbih.viewmodel.TasbihViewModel
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration
import javax.inject.Inject
import org.fs.architecture.mvi.util.isNullOrEmpty

class TasbihFragment : BaseMvvmFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Built lazily through viewModelFactory, so the first access (observers() in onCreateView)
     * needs injection to have finished.
     */
    val viewmodel: TasbihViewModel by viewModels { viewModelFactory }
    lateinit var binding: FragmentTasbihBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>


    /**
     * Stays in 0..32 between taps, because reaching 33 resets it to 0.
     */
    private var countTasbih = 0
    /**
     * Counts finished rounds of 33; only taps, resetCounters and loadCountersFromSharedPreferences
     * change it.
     */
    private var loopCountTasbih = 0

    /**
     * Starts true for each fragment instance and is only changed by the two vibrate buttons; both
     * vibrate helpers return early when it is false.
     */
    private var isVibrate = true

    /**
     * Reacts only to moved ranges, not inserts or changes; it is registered in setOnClickListener
     * and unregistered in onDestroyView because it reads the current binding.
     */
    private val itemInsertedObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            scrollToTopIfNeeded()
        }

        private fun scrollToTopIfNeeded() {
            val recyclerView = binding.bottomSheetDhikr.rvDhikr
            // Skips the scroll when the list has no child views laid out.
            if (recyclerView.childCount > 0) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Created on first use in setupDhikrAdapter, with no drag directions and swipes only toward
     * START; the swipe callback does nothing, and the edit and delete actions open dialogs that
     * get no listener here.
     */
    private val callback by lazy {
        RecyclerViewSwipeTouchHelperCallback(
            0,
            ItemTouchHelper.START,
            callback = { _, _, _ -> },
            editCallback = { position ->
                val editEntity = dhikrAdapter?.dhkirList?.get(position)
                TasbihDialogFragment.newInstance(DialogType.EDIT, editEntity)
                    .show(childFragmentManager, "TasbihDialogFragment")
            },
            deleteCallback = { position ->
                val deleteEntity = dhikrAdapter?.dhkirList?.get(position)
                TasbihDialogFragment.newInstance(DialogType.DELETE, deleteEntity)
                    .show(childFragmentManager, "TasbihDialogFragment")
            }
        )
    }

    /**
     * Created with the fragment and cleared only in onDestroy, so the same adapter and its list
     * are reused when the view is rebuilt.
     */
    private var dhikrAdapter: DhikrAdapter? = DhikrAdapter(
        object : DhikrClickListener {
            override fun onItemClickListener(value: DhikrViewEntity) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                // Tapping the dhikr that is already selected opens a DESELECT confirmation; its
                // positive button passes the same entity back to setSelectedDhikr. Tapping any
                // other dhikr selects it at once.
                if (viewmodel.getSelectedDhikr()?.id == value.id) {
                    val dialog =
                        TasbihDialogFragment.newInstance(DialogType.DESELECT, value).apply {
                            listener = object : DialogListener {
                                override fun onPositiveClick() {
                                    viewmodel.setSelectedDhikr(value)
                                }

                                override fun onDismiss() {

                                }
                            }
                        }

                    dialog.show(childFragmentManager, "TasbihDialogFragment")
                } else {
                    viewmodel.setSelectedDhikr(value)
                }
            }
        }
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the other setup calls, all of which use it.
        binding = FragmentTasbihBinding.inflate(inflater, container, false)
        observers()
        loadDhikrBottomSheet()
        setOnClickListener()

        binding.tvTopAnyWhereTapInfo.text = toLocalized("pray_tasbih_tap_info")
        binding.bottomSheetDhikr.tvDhikrListTitle.text =
            toLocalized("pray_tasbih_dhikr_list")
        binding.bottomSheetDhikr.tvAddDhikr.text =
            toLocalized("pray_tasbih_add")
        binding.tvTasbihTitle.text =
            toLocalized("pray_tasbih_title")


        return binding.root
    }

    private fun observers() {
        // Error and Loading are ignored. On Success, a null list leaves the adapter as it is, but
        // the text and counters are still reloaded, which replaces the in-memory counts with the
        // selected dhikr's stored count and loopCount.
        viewmodel.dhikrListScreenViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> {

                }

                is ScreenViewState.Loading -> {

                }

                is ScreenViewState.Success -> {
                    it.data?.let { dhkirList ->
                        dhikrAdapter?.submitList(dhkirList)
                    }

                    setupDhikrText(viewmodel.getSelectedDhikr())
                    setupTasbihCounter()
                }
            }
        }
    }

    private fun setOnClickListener() {
        dhikrAdapter?.registerAdapterDataObserver(itemInsertedObserver)
        binding.tasbihLottie.setOnClickListener {
            // A tap while the sheet is open only collapses it
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.tvTopAnyWhereTapInfo.visibility = View.GONE
                binding.viewTopAnyWhereTap.isVisible = false
                return@setOnClickListener
            }

            // While the hint is visible, the first tap only hides it.
            if (binding.tvTopAnyWhereTapInfo.visibility == View.VISIBLE) {
                binding.tvTopAnyWhereTapInfo.visibility = View.GONE
                binding.viewTopAnyWhereTap.isVisible = false
                return@setOnClickListener
            }

            // Ignores taps while the animation from the previous tap is still playing; the
            // listener added below clears the flag.
            if (isCounting) {
                return@setOnClickListener
            }

            isCounting = true

            // isReset is set by the reset dialog, so the first tap after a reset starts from zero
            // even if the counters were reloaded in between.
            if (isReset) {
                countTasbih = 0
                loopCountTasbih = 0
                isReset = false
            }

            // Example: with count 32, the tap makes it 33, so the loop count goes up, the count
            // becomes 0, and the label shows "00/33".
            countTasbih++
            if (countTasbih == 33) {
                loopCountTasbih++
                countTasbih = 0
                binding.loopCounter.text = toLocalized("pray_tasbih_loop") + " $loopCountTasbih"
                saveLoopCountToSharedPreferences()
            }
            // %02d pads to two digits, so a count of 5 shows "05/33".
            binding.tasbihCounter.text = String.format("%02d/33", countTasbih)
            binding.tasbihLottie.playAnimation()

            // The count can only be 0 here right after a wrap, so the long pulse marks a finished
            // round of 33.
            if (countTasbih == 0) {
                longVibrate()
            } else {
                vibrate()
            }

            // The count is saved on every tap, while the loop count is saved only when it changes
            // on a wrap.
            saveCountToSharedPreferences(countTasbih)

            // The listener removes itself when the animation ends, so listeners do not pile up
            // from repeated taps.
            binding.tasbihLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isCounting = false
                    binding.tasbihLottie.removeAnimatorListener(this)
                }
            })

        }

        // The listener is set right after show() and is called only when a dialog button is
        // pressed.
        binding.ivCounterReflesh.setOnClickListener {
            val dialog = TasbihDialogFragment.newInstance(DialogType.RESET)
            dialog.show(childFragmentManager, "TasbihDialogFragment")
            dialog.listener = object : DialogListener {
                override fun onPositiveClick() {
                    // Clears both counters now and also sets isReset, so the next tap zeroes them
                    // again before counting.
                    isReset = true
                    resetCounters()
                }

                override fun onDismiss() {

                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.bottomSheetDhikr.tvAddDhikr.setOnClickListener {
            TasbihDialogFragment.newInstance(DialogType.CREATE).show(childFragmentManager, "TasbihDialogFragment")
        }

        // The two buttons swap visibility, so only the one matching the current vibration state is
        // shown.
        binding.vibrateBtn.setOnClickListener {
            binding.unvibrateBtn.isVisible = true
            binding.vibrateBtn.isVisible = false
            if (isVibrate) {
                isVibrate = false
            }
        }

        binding.unvibrateBtn.setOnClickListener {
            binding.unvibrateBtn.isVisible = false
            binding.vibrateBtn.isVisible = true
            if (!isVibrate) {
                isVibrate = true
            }
        }

    }


    private fun saveLoopCountToSharedPreferences() {
        viewmodel.savedLoopCountIfSelectedDhikr(loopCountTasbih)
    }

    internal var isCounting = false
    internal var isReset = false
    /**
     * Zeroes both counters, stores both values through the view model, and redraws both labels in
     * the same format the tap handler uses.
     */
    internal fun resetCounters() {
        loopCountTasbih = 0
        countTasbih = 0
        saveCountToSharedPreferences(countTasbih)
        saveLoopCountToSharedPreferences()
        binding.tasbihCounter.text = String.format("%02d/33", countTasbih)
        binding.loopCounter.text = toLocalized("pray_tasbih_loop") + " $loopCountTasbih"
    }

    private fun loadDhikrBottomSheet() {
        // The sheet opens half expanded at 30% of the height. Its callback does nothing on state
        // changes or slides.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetDhikr.root)
        bottomSheetBehavior.apply {
            halfExpandedRatio = 0.3f
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        setTopRadiusToBottomSheet()
        setupDhikrAdapter()

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Must load before formatting so the labels show the selected dhikr's stored values, or 0 and
     * 0 when nothing is selected.
     */
    private fun setupTasbihCounter() {
        loadCountersFromSharedPreferences()
        binding.tasbihCounter.text = String.format("%02d/33", countTasbih)
        binding.loopCounter.text = toLocalized("pray_tasbih_loop") + " $loopCountTasbih"
    }

    private fun vibrate() {
        if (!isVibrate) {
            return
        }
        // Does nothing when the fragment has no activity or the service is not a Vibrator; the 50
        // ms pulse is the normal per-tap feedback.
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun longVibrate() {
        if (!isVibrate) {
            return
        }
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // A 500 ms pulse, used only when a round of 33 finishes.
        vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun saveCountToSharedPreferences(count: Int) {
        viewmodel.savedCountIfSelectedDhikr(count)
    }

    private fun loadCountersFromSharedPreferences() {
        val selectedDhikr = viewmodel.getSelectedDhikr()
        // With no selected dhikr, or a null field, the counter falls back to 0.
        countTasbih = selectedDhikr?.count ?: 0
        loopCountTasbih = selectedDhikr?.loopCount ?: 0
    }

    private fun setupDhikrAdapter() {
        // Runs once per view creation, attaching the swipe helper and spacing of 12 dp under each
        // item to the new RecyclerView.
        ItemTouchHelper(callback).attachToRecyclerView(binding.bottomSheetDhikr.rvDhikr)
        binding.bottomSheetDhikr.rvDhikr.adapter = dhikrAdapter
        binding.bottomSheetDhikr.rvDhikr.addItemDecoration(
            CommonItemDecoration(
                bottomSpace = 12.dpToPx()
            )
        )
    }

    private fun setupDhikrText(dhikrViewEntity: DhikrViewEntity?) {
        binding.apply {
            // Each text view is shown only when its field has content, so an empty or missing
            // field leaves no blank line.
            tvOriginalText.isVisible = !dhikrViewEntity?.originalText.isNullOrEmpty()
            tvDhikrText.isVisible = !dhikrViewEntity?.text.isNullOrEmpty()

            tvOriginalText.text = dhikrViewEntity?.originalText
            tvDhikrText.text = dhikrViewEntity?.text
        }
    }


    private fun setTopRadiusToBottomSheet() {
        // Only the top two corners are rounded (20 dp), and the fill is plain white, which
        // replaces the sheet's layout background.
        val radius = (20.dpToPx()).toFloat()

        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED) { radius }
            .setTopRightCorner(CornerFamily.ROUNDED) { radius }
            .build()

        val drawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.bottomSheetDhikr.root.context,
                    android.R.color.white
                )
            )
        }

        binding.bottomSheetDhikr.root.background = drawable
        binding.bottomSheetDhikr.root.invalidate()
    }

    override fun onDestroyView() {
        // Detaches the adapter that outlives the view, then removes the observer that would
        // otherwise keep using the old binding.
        binding.bottomSheetDhikr.rvDhikr.adapter = null
        dhikrAdapter?.unregisterAdapterDataObserver(itemInsertedObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapter is dropped only when the fragment itself is destroyed, not when its view is.
        dhikrAdapter = null
        super.onDestroy()
    }
}
