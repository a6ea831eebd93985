/*
 * Shows a dialog whose title, description and positive-button text come from the arguments bundle
 * built by newInstance. The title view is hidden when its text is empty, and the negative button
 * and logo are always hidden. A host passes a DialogListener through setDialogLister or the
 * listener property. A tap on the positive button reports onPositiveClick, then dismiss reports
 * onDismiss before the dialog closes, and onDetach drops the listener.
 */
package com.melremex.pray.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.melremex.pray.databinding.DialogFragmentCommonBinding

/**
 * The pray screens' notice: an optional title, a text (the last update time) and one button.
 */
class CommonDialogFragment : DialogFragment() {
    companion object {
        const val ARG_TITLE = "arg.title"
        const val ARG_DESC = "arg.desc"
        const val ARG_POSITIVE_TEXT = "arg.positive.text"

        fun newInstance(
            title: String = "",
            lastUpdateString: String,
            buttonString: String
        ) = CommonDialogFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DESC to lastUpdateString,
                ARG_POSITIVE_TEXT to buttonString
            )
        }
    }

    var listener: DialogListener? = null

    private lateinit var binding: DialogFragmentCommonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window's own background so that only what the inflated layout draws is seen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFragmentCommonBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // orEmpty turns a missing argument into an empty string, so both the default title
            // from newInstance and a missing bundle hide the title view.
            val title = arguments?.getString(ARG_TITLE).orEmpty()
            tvTitle.text = title
            tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            tvDescription.text = arguments?.getString(ARG_DESC)
            btnPositive.text = arguments?.getString(ARG_POSITIVE_TEXT)
            btnNegative.visibility = View.GONE
            imgLogo.visibility = View.GONE
            btnPositive.setOnClickListener {
                listener?.onPositiveClick()
                dismiss()
            }
        }
    }

    fun setDialogLister(value: DialogListener) {
        this.listener = value
    }

    /**
     * Runs for calls to dismiss() on this fragment, such as the one from the positive button. Once
     * onDetach has set the listener to null, no onDismiss is sent.
     */
    override fun dismiss() {
        listener?.onDismiss()
        super.dismiss()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface DialogListener {
        fun onDismiss()

        fun onPositiveClick()
    }
}
