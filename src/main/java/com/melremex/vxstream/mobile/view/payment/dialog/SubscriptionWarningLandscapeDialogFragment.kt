/*
 * Landscape form of the subscription warning dialog, with the same buttons and tap handling as the
 * portrait one. Its listener also has onDismiss, which fires from the overridden dismiss, so the
 * host hears of every close made through dismiss(), whether from the subscribe button, the
 * maybe-later text or a background tap.
 */
package com.melremex.vxstream.mobile.view.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.DialogFragmentSubscriptionLandscapeWarningBinding

class SubscriptionWarningLandscapeDialogFragment : DialogFragment() {


    /**
     * ui
     */
    private lateinit var binding: DialogFragmentSubscriptionLandscapeWarningBinding
    /**
     * Null until setdialogClickListener runs and cleared again in onDetach; while null, subscribe
     * does nothing and dismiss sends no onDismiss.
     */
    private var dialogClickLister: SubscriptionDialogClickLister? = null

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        fun newInstance() = SubscriptionWarningLandscapeDialogFragment()
    }

    interface SubscriptionDialogClickLister {
        fun onSubscribeNowClicked()
        fun onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DialogFragmentSubscriptionLandscapeWarningBinding
        .inflate(inflater)
        .apply { binding = this }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSubscribeNow.setOnClickListener {
            dialogClickLister?.let {
                it.onSubscribeNowClicked()
                dismiss()
            }
        }

        binding.tvMaybeLater.setOnClickListener { dismiss() }

        view.setOnClickListener {
            dismiss()
        }

        // Consumes taps on the dialog body so they do not fall through to the root view's dismiss
        // handler.
        binding.clDialogContainer.setOnClickListener {  }
    }

    fun setdialogClickListener(value: SubscriptionDialogClickLister){
        dialogClickLister = value
    }

    override fun dismiss() {
        // Notifies before the framework dismissal. For example, pressing subscribe calls
        // onSubscribeNowClicked, then dismiss, then onDismiss, so the host gets both callbacks in
        // that order.
        dialogClickLister?.onDismiss()
        super.dismiss()
    }

    override fun onDetach() {
        dialogClickLister = null
        super.onDetach()
    }

    override fun getTheme() = R.style.Theme_App_Dialog_FullScreen


}
