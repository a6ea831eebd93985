/*
 * Shows a channel's programme guide in a bottom-sheet dialog, with one pager page per day and a
 * tab strip naming the days. On attach, it subscribes to the view model's storage, makes the close
 * button dismiss the sheet, and sends a LoadEpgListEvent for the channel id that setUp read from
 * its bundle. When an Operation of type 1 arrives, the private render builds the pager adapter,
 * links the tabs, and selects the tab of the day marked active. Picking a programme dismisses the
 * sheet and passes the item to the host's callback, which is cleared in onDestroy.
 */
package com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowMetrics
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.common.util.EMPTY
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewEpgListBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel
import com.melremex.vxstream.mobile.model.event.LoadEpgListEvent
import com.melremex.vxstream.mobile.view.adapter.liveDetail.epgList.EpgListViewPagerAdapter
import com.melremex.vxstream.mobile.view.player.callback.EpgListCallback
import com.melremex.vxstream.mobile.wm.EpgListBottomSheetFragmentViewModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

class EpgListBottomSheetFragment :
    AbstractBottomSheetDialogFragment<
        EpgListBottomSheetModel,
        EpgListBottomSheetFragmentViewModel,
        ViewEpgListBottomSheetFragmentBinding
            >(),
    EpgListBottomSheetFragmentView, (LayoutInflater) -> ViewBinding by ViewEpgListBottomSheetFragmentBinding::inflate {

    // Set by the host, and only called after the sheet has been dismissed by an item pick; it may
    // stay null, in which case the pick is dropped.
    var callback: EpgListCallback? = null

    override val layoutRes: Int = R.layout.view_epg_list_bottom_sheet_fragment

    private var channelId: String = String.EMPTY
    private var channelName: String = String.EMPTY

    private var data: TvChannelEpgEntity = TvChannelEpgEntity.EMPTY

    init {
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet's container view only exists once the dialog is shown, so expanding happens
        // here rather than right after creation; otherwise the sheet would open at its collapsed
        // peek height.
        dialog.setOnShowListener { _ ->
            val bottomSheetLayout =
                dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout

            // The safe cast gives null if the container is missing or not a FrameLayout, and the
            // !! then throws.
            val behavior = BottomSheetBehavior.from(bottomSheetLayout!!)

            // Fully expand the bottom sheet
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun attach() {
        super.attach()

        // Every model the view model emits is re-rendered, and the subscription lives in
        // disposeBag with the others.
        disposeBag += viewModel
            .storage()
            .subscribe(::render)

        disposeBag += bindNavigationBackEvent().subscribe {
            dismiss()
        }

        checkIfInitialLoadNeeded()
    }

    // Idle, Failure and any Operation type other than 1 leave the screen unchanged.
    override fun render(model: EpgListBottomSheetModel) {
        when (val state = model.state) {
            is Idle, is Failure -> Unit

            is Operation -> when (state.type) {
                // EPG list fetched
                1 -> render(model.data)
            }
        }
    }

    // A null or empty list, or a detached fragment with no activity, leaves the pager without an
    // adapter.
    private fun render(channelEpgEntity: List<TvChannelEpgEntity>) {
        if (channelEpgEntity.isNotNullOrEmpty()) {
            activity?.let { activityContext ->
                val viewPagerAdapter = EpgListViewPagerAdapter(
                    activityContext,
                    channelEpgEntity,
                    callbackParam = object : EpgListCallback {
                        // The sheet is dismissed before the host is notified, so the host's
                        // handling runs with the sheet already closing.
                        override fun onEpgListItem(value: TvChannelEpgList) {
                            dismiss()
                            callback?.onEpgListItem(value)
                        }
                    }
                )
                binding.viewPager.adapter = viewPagerAdapter

                // Each tab is labelled with the day of the entry at the same position, so tab
                // order always matches page order.
                TabLayoutMediator(binding.tabDays, binding.viewPager) { tab, position ->
                    tab.text = channelEpgEntity.getOrNull(position)?.day
                }.attach()

                // Keeps every day page alive. For example, 7 days gives a limit of 7, so swiping
                // never rebuilds a page.
                binding.viewPager.offscreenPageLimit = channelEpgEntity.size

                // Post this logic to be run after the layout is complete (ensures binding.tabDays is initialized)
                binding.viewPager.post {
                    // When no entry is active, the index is -1, getTabAt returns null, and no day
                    // tab is chosen.
                    val todayIndex = getTodayIndex(channelEpgEntity)
                    val todayTab = binding.tabDays.getTabAt(todayIndex)
                    binding.tabDays.selectTab(todayTab) // Select "Today" tab
                }
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()
        if (layoutParams != null && windowHeight != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // On API 30 and above, this returns null if the context is not an Activity. On older versions
    // it returns 0 in that case, because the unfilled DisplayMetrics keeps heightPixels at 0.
    private fun getWindowHeight(): Int? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics: WindowMetrics? = (context as? Activity)?.windowManager?.currentWindowMetrics
            currentWindowMetrics?.bounds?.height()
        } else {
            val displayMetrics = DisplayMetrics()
            (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    private fun getTodayIndex(channelEpgEntity: List<TvChannelEpgEntity>): Int {
        // This returns the position of the first entry whose active flag is true. For example,
        // [Mon, Tue(active), Wed] gives 1, and a list with none active gives -1.
        return channelEpgEntity.indexOf(channelEpgEntity.firstOrNull { it.active == true })
    }

    private fun bindNavigationBackEvent(): Observable<Boolean> {
        // Each click on the close button emits true; the value itself is ignored by attach.
        return binding.viewButtonClose.clicks().map { true }
    }

    override fun setUp(state: Bundle?) {
        // The keys are the ones newInstance writes, and missing or null values become empty
        // strings.
        channelId = state?.getString(BUNDLE_ARG_CHANNEL_ID) ?: String.EMPTY
        channelName = state?.getString(BUNDLE_ARG_CHANNEL_NAME) ?: String.EMPTY
        binding.tvChannelName.text = channelName
    }

    private fun checkIfInitialLoadNeeded() {
        if (data == TvChannelEpgEntity.EMPTY) {
            accept(LoadEpgListEvent(channelId))
        }
    }

    companion object {
        private const val BUNDLE_ARG_CHANNEL_NAME: String = "bundle.args.channel.name"
        private const val BUNDLE_ARG_CHANNEL_ID: String = "bundle.args.channel.id"

        @JvmStatic
        fun newInstance(
            channelId: String?,
            channelName: String?
        ): EpgListBottomSheetFragment = EpgListBottomSheetFragment().apply {
            // Null ids or names are stored as null and turn into empty strings in setUp.
            val bundle = Bundle()
            bundle.putString(BUNDLE_ARG_CHANNEL_ID, channelId)
            bundle.putString(BUNDLE_ARG_CHANNEL_NAME, channelName)
            this.arguments = bundle
        }
    }

    override fun onDestroy() {
        // Dropping the reference keeps the destroyed fragment from holding on to the host's
        // callback.
        this.callback = null
        super.onDestroy()
    }
}
