/*
 * Shows a full-screen subscription warning dialog. The host registers a listener through
 * setdialogClickListener; the subscribe button forwards to it and then dismisses, while the
 * maybe-later text and taps on the background only dismiss. The listener is cleared in onDetach,
 * so it must be set again after each attach.
 */
package com.melremex.vxstream.mobile.view.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.DialogFragmentSubscriptionWarningBinding

class SubscriptionWarningDialogFragment : DialogFragment() {

    /**
     * ui
     */
    private lateinit var binding: DialogFragmentSubscriptionWarningBinding
    /**
     * Null until setdialogClickListener is called; while it is null, tapping subscribe does
     * nothing and the dialog stays open.
     */
    private var dialogClickLister: SubscriptionDialogClickLister? = null

    init {
        // Global AppCompat switch that lets vector drawables be loaded from resources on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        fun newInstance() = SubscriptionWarningDialogFragment()
    }

    interface SubscriptionDialogClickLister {
        fun onSubscribeNowClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DialogFragmentSubscriptionWarningBinding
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

        // An empty listener makes the inner container consume its own taps, so only taps on the
        // surrounding root view reach the dismiss set above.
        binding.clDialogContainer.setOnClickListener {  }
    }

    fun setdialogClickListener(value: SubscriptionDialogClickLister){
        dialogClickLister = value
    }

    override fun onDetach() {
        dialogClickLister = null
        super.onDetach()
    }

    override fun getTheme() = R.style.Theme_App_Dialog_FullScreen


}
