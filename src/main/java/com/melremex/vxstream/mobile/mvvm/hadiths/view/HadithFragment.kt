/*
 * Shows the hadith list. On view creation it asks HadithViewModel to load hadiths, binds
 * HadithAdapter and collects the screen state while resumed. A success fills the list and the text
 * of a lazily inflated info layout, which the info button shows in a PopupWindow over a dimmed
 * activity. Tapping a hadith pushes its detail screen onto the host activity's back stack.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentHadithBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.hadiths.adapter.HadithAdapter
import com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel.HadithViewModel
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import javax.inject.Inject

class HadithFragment : BaseMvvmFragment() {
    lateinit var binding: FragmentHadithBinding
    /**
     * The last popup shown, kept only so onDestroyView can dismiss it.
     */
    private var popup: PopupWindow? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Replaces the container with the clicked hadith's detail screen on the back stack, so Back
     * returns here; assumes the host is HadithsActivity.
     */
    val adapter = HadithAdapter {
        (activity as HadithsActivity).supportFragmentManager.beginTransaction().addToBackStack(null)
            .replace(
                R.id.container, HadithDetailFragment.newInstance(
                    it.id
                )
            ).commit()
    }

    val viewmodel: HadithViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHadithBinding.inflate(inflater, container, false)
        // Runs on every view creation, including the return from the detail screen.
        viewmodel.getHadits()
        binding.ivInfo.setOnClickListener {
            showPopupWindow(it)
        }
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.rvHadits.adapter = adapter
        observeUI()
        binding.tvTitle.text = "hadith_title".toLocalized()



        return binding.root
    }

    private fun observeUI() {
        // Error and Loading leave the screen unchanged.
        viewmodel.haditsScreenViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> {
                }

                is ScreenViewState.Loading -> {
                }

                is ScreenViewState.Success -> {
                    adapter.updateList(it.data.hadiths)
                    // The popup text is set here, so opening the popup before the first success
                    // shows the layout's default text.
                    popupLayout.findViewById<TextView>(R.id.tvTitle).text =
                        it.data.headerInfo.helpTitle
                    popupLayout.findViewById<TextView>(R.id.tvDescription).text =
                        HtmlCompat.fromHtml(
                            it.data.headerInfo.helpTextHtml,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()
                }
            }
        }
    }

    private fun showPopupWindow(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Index 1 is the anchor's top y in screen pixels.
        val anchorY = location[1]

        val popup = PopupWindow(this@HadithFragment.binding.root.context)

        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.contentView = popupLayout
        popup.setBackgroundDrawable(null)

        // Dim the activity while the popup is shown
        setWindowsAlpha(0.5F)

        // Place the popup just below the toolbar, starting at the anchor's vertical position
        popup.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            0,
            anchorY + binding.toolbar.height
        )

        this.popup = popup

        // Restores full opacity however the popup closes, including the dismiss in onDestroyView.
        popup.setOnDismissListener {
            setWindowsAlpha(1.0F)
        }
    }

    /**
     * Reassigning the attributes makes the window apply the new alpha; nothing happens when the
     * fragment is detached.
     */
    private fun setWindowsAlpha(alpha: Float) {
        val window = this.activity?.window
        val layoutParams = window?.attributes
        layoutParams?.alpha = alpha
        window?.attributes = layoutParams
    }


    /**
     * Inflated once per fragment instance and reused by every popup, so the text from observeUI
     * persists between openings.
     */
    private val popupLayout : View by lazy { layoutInflater.inflate(R.layout.view_popup_hadith_info, null) }

    override fun onDestroyView() {
        popup?.dismiss()
        popup = null
        super.onDestroyView()
    }

}
