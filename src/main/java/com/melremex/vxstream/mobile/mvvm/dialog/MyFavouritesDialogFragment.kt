/*
 * Shows a rounded one-button dialog whose title comes from the string given to newInstance. The
 * button is labelled with the "general_okay" key through toLocalized, and tapping it only
 * dismisses the dialog. It has no listener and no view model.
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
import com.melremex.vxstream.mobile.databinding.DialogMyFavouritesBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmDialogFragment

class MyFavouritesDialogFragment : BaseMvvmDialogFragment() {
    private lateinit var binding : DialogMyFavouritesBinding

    companion object {
        private const val ARG_TITLE = "bundle.args.title"


        @JvmStatic
        fun newInstance(
            title: String
        ): MyFavouritesDialogFragment {
            return MyFavouritesDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogMyFavouritesBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give a null title, so the title view ends up empty.
        val title = arguments?.getString(ARG_TITLE)
        setRemoveClick()
        binding.tvTitle.text = title
        binding.btnPositive.text = "general_okay".toLocalized()
    }

    override fun getTheme(): Int {
        return R.style.RoundedDialog
    }

    /**
     * No result is reported to the caller; dismissal is the click's only effect.
     */
    fun setRemoveClick() {
        binding.btnPositive.setOnClickListener {
            dismiss()
        }
    }

}
