/*
 * A confirmation dialog with two buttons that shows a title passed in its arguments and reports
 * the user's choice to an optional listener. newInstance stores the title under a key that
 * onViewCreated reads back. Each button calls the listener first and then dismisses the dialog.
 */
package com.melremex.vxstream.mobile.mvvm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.CoreBaseDialogBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmDialogFragment

class CoreBaseDialog : BaseMvvmDialogFragment() {
    interface DialogListener
    {
        fun onPositiveClick()
        fun onDismiss()
    }

    private lateinit var binding: CoreBaseDialogBinding
    /**
     * When null, either button only dismisses the dialog.
     */
    var listener: DialogListener? = null

    override fun getTheme(): Int {
        return R.style.RoundedDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = CoreBaseDialogBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null if the dialog was not built through newInstance, which leaves the title empty.
        val title = arguments?.getString("bundle.args.title")

        setRemoveClick()
        binding.tvTitle.text = title
        binding.btnPositive.text = toLocalized("str_remove")
        binding.btnNegative.text = toLocalized("str_cancel_camel")
    }

    /**
     * Uses binding, so calling it before onCreateView throws UninitializedPropertyAccessException.
     */
    fun setRemoveClick() {
        binding.btnPositive.setOnClickListener {
            listener?.onPositiveClick()
            dismiss()
        }

        binding.btnNegative.setOnClickListener{
            listener?.onDismiss()
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String): CoreBaseDialog {
            val fragment = CoreBaseDialog()
            val args = Bundle().apply {
                // This key must match the one read in onViewCreated.
                putString("bundle.args.title", title)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
