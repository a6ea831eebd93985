/*
 * Shows a bottom sheet dialog that lists localized VIP subscription benefits and opens fully
 * expanded. The dialog style is set when the fragment is built. onCreateDialog expands the sheet
 * when it is shown, and onViewCreated fills the labels and wires the button. attach subscribes
 * render to the view model's storage stream and keeps that subscription in disposeBag. The class
 * also serves as a LayoutInflater-to-binding function by inflating its generated binding.
 */
package com.melremex.vxstream.mobile.view.subscriptions.vipInfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewVipInfoBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.model.VipInfoModel
import com.melremex.vxstream.mobile.wm.VipInfoBottomSheetFragmentViewModel
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.plusAssign

class VipInfoBottomSheetFragment :
    AbstractBottomSheetDialogFragment<VipInfoModel, VipInfoBottomSheetFragmentViewModel, ViewVipInfoBottomSheetFragmentBinding>(),
    VipInfoSheetFragmentView, (LayoutInflater) -> ViewBinding {

    companion object {

        /**
         * newInstance takes no arguments, so the sheet carries no bundle state, and each call
         * builds a fresh fragment.
         */
        @JvmStatic
        fun newInstance(): VipInfoBottomSheetFragment =
            VipInfoBottomSheetFragment()
    }

    /**
     * Constructor
     */

    init {
        // The style is set in init so it is already in place when the dialog is created;
        // STYLE_NO_TITLE drops the dialog's title bar.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    /**
     * Override
     */

    override val layoutRes: Int
        get() = R.layout.view_vip_info_bottom_sheet_fragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion runs in the show listener, once the dialog's content holds the sheet container
        // looked up below.
        dialog.setOnShowListener {

            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

            // Open the sheet fully expanded
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicking the subscribe button only dismisses the sheet.
        binding.btnSubscribeNow.setOnClickListener {
            this.dismiss()
        }

        // Each text comes from toLocalized by key. The safe calls skip any of these views that the
        // inflated layout variant does not contain.
        binding.tvBecomeVip?.text = "subscription_modals_become_vip_text_2".toLocalized()
        binding.btnSubscribeNow.text = "str_see_plans".toLocalized()

        binding.tvFullHD?.text = "highQuality".toLocalized()
        binding.tvDownload?.text = "watchOffline".toLocalized()
        binding.tvAds?.text = "str_subscription_warning_addfree".toLocalized()
        binding.tvCancel?.text = "str_subscription_warning_cancel".toLocalized()


        binding.tvOffline?.text = "str_watch_offline".toLocalized()
        binding.tvOfflineInfo?.text = "str_plan_info_download_info".toLocalized()

        binding.tvQuality?.text = "str_high_quality".toLocalized()
        binding.tvQualityInfo?.text = "str_plan_info_quality_info".toLocalized()

        binding.tvAdsInfo?.text = "removeAds".toLocalized()
        binding.tvAdsInfoInfo?.text = "str_plan_info_ads_info".toLocalized()

    }

    override fun attach() {
        super.attach()
        // Adding the subscription to disposeBag ties its lifetime to the bag, so each storage
        // emission reaches render until the bag is disposed.
        disposeBag += viewModel.storage()
            .subscribe(this::render)
        checkIfInitialLoadNeeded()
    }

    override fun render(model: VipInfoModel) {
        // Idle and Failure states change nothing. An Operation of type 1 passes model.data to the
        // private overload, and any other type, such as 2, is ignored.
        when (model.state) {
            is Idle -> {}
            is Operation -> {
                when (model.state.type) {
                    1 -> render(model.data)
                }
            }
            is Failure -> {
            }
        }
    }

    /**
     * invoke lets the fragment be used wherever a (LayoutInflater) -> ViewBinding factory is
     * expected; it inflates with no parent view.
     */
    override fun invoke(p1: LayoutInflater): ViewBinding {
        return ViewVipInfoBottomSheetFragmentBinding.inflate(p1)
    }

    /**
     * Initial
     */

    private fun checkIfInitialLoadNeeded() {
    }

    /**
     * View
     */

    private fun render(data: Any?) {

    }
}
