/*
 * Shows a bottom-sheet dialog that asks the user to rate the app. It then either sends a positive
 * rating and opens the store listing, or collects a written comment and shows the reply.
 * ratingFlowState drives the flow: makeLayoutWithNewState rewrites the visible views and then
 * records the new step, and both button handlers branch on it. Clicks become AppRatingEvent values
 * passed to accept, and the view model's storage stream, subscribed in attach, feeds RatingModel
 * updates back into render, which moves the flow forward. setUp has to run before any click,
 * because it wires the buttons and shows the asking layout.
 */
package com.melremex.vxstream.mobile.view.rating

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.model.entity.RatingSessionType
import com.melremex.vxstream.common.model.request.SendAppRatingRequest
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewRatingBottomsheetFragmentBinding
import com.melremex.vxstream.mobile.model.RatingModel
import com.melremex.vxstream.mobile.model.event.AppRatingEvent
import com.melremex.vxstream.mobile.wm.RatingBottomSheettViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.plusAssign

// Acts as its own binding inflater by delegating to the generated inflate function.
class RatingBottomSheetFragment : AbstractBottomSheetDialogFragment<RatingModel, RatingBottomSheettViewModel, ViewRatingBottomsheetFragmentBinding>(), RatingFragmentView,
    (LayoutInflater) -> ViewBinding by ViewRatingBottomsheetFragmentBinding::inflate {

    @Inject
    lateinit var utilRepository: UtilRepository

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Current step of the flow. Only makeLayoutWithNewState writes it, so it matches the views
     * last laid out, and it is copied into each AppRatingEvent.
     */
    var ratingFlowState: RatingFlowState = RatingFlowState.STATE_ASKING

    init {
        // Set in init so the style is already in place when onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override val layoutRes: Int get() {
        return R.layout.view_rating_bottomsheet_fragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet is expanded only once the dialog is shown, when the design_bottom_sheet
        // container exists in its view tree.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun setUp(state: Bundle?) {
        // Recorded as soon as the sheet is set up, before the user answers; render replaces it
        // with RATED after a positive rating result.
        preferenceRepository.ratingSessionType = RatingSessionType.ASKED_FOR_THIS_SESSION

        makeLayoutWithNewState(RatingFlowState.STATE_ASKING)

        binding.viewPositiveButton.setOnClickListener {
            positiveClicks()
        }

        binding.viewNegativeButton.setOnClickListener {
            negativeClicks()
        }

        // Any edit hides the length error again, so the error stays visible only until the user
        // types after a rejected submit.
        binding.edtComment.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if (binding.errorContainer.visibility == View.VISIBLE) {
                    binding.errorContainer.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.viewNegativeButton.text = "str_no_capital".toLocalized()

        binding.viewPositiveButton.text = "str_yes_capital".toLocalized()

        binding.tvErrorOrNewMessage.text = "str_ratingCharacterLimitError".toLocalized()
    }

    private fun positiveClicks() {
        // In STATE_COMMENT a 19-character comment only shows the error, while 20 or more is sent
        // with the flag false. In STATE_ASKING a yes sends a positive rating with no text. In both
        // cases the step changes later, when render handles the result.
        when (ratingFlowState) {
            RatingFlowState.STATE_THANKS -> dismiss()
            RatingFlowState.STATE_COMMENT -> {
                if (binding.edtComment.length() >= MIN_CHARACTER_COUNT) {
                    accept(AppRatingEvent(SendAppRatingRequest(false, binding.edtComment.text.toString()), ratingFlowState))
                } else {
                    binding.errorContainer.visibility = View.VISIBLE
                }
            }
            RatingFlowState.STATE_ASKING -> accept(AppRatingEvent(SendAppRatingRequest(true), ratingFlowState))
        }
    }

    private fun negativeClicks() {
        // No in the asking step switches to the comment step locally without sending anything; in
        // the later steps it closes the sheet.
        when (ratingFlowState) {
            RatingFlowState.STATE_THANKS -> dismiss()
            RatingFlowState.STATE_COMMENT -> dismiss()
            RatingFlowState.STATE_ASKING -> makeLayoutWithNewState(RatingFlowState.STATE_COMMENT)
        }
    }

    /**
     * Only STATE_THANKS reads successMessage. ratingFlowState is assigned after the views change,
     * so the next click is handled for the step now on screen.
     */
    private fun makeLayoutWithNewState(state: RatingFlowState, successMessage: String = "") {
        when (state) {
            RatingFlowState.STATE_THANKS -> {
                binding.viewNegativeButton.visibility = View.GONE
                binding.viewPositiveButton.visibility = View.VISIBLE
                binding.viewTextMessage.text = successMessage
                binding.edtComment.visibility = View.GONE
            }
            RatingFlowState.STATE_COMMENT -> {
                binding.viewNegativeButton.visibility = View.GONE
                binding.viewPositiveButton.visibility = View.VISIBLE
                binding.viewTextMessage.text = "str_commentRatingDescription".toLocalized()
                binding.edtComment.visibility = View.VISIBLE
            }
            RatingFlowState.STATE_ASKING -> {
                binding.viewNegativeButton.visibility = View.VISIBLE
                binding.viewPositiveButton.visibility = View.VISIBLE
                binding.viewTextMessage.text = "str_askToRatingDescription".toLocalized()
                binding.edtComment.visibility = View.GONE
            }
        }
        ratingFlowState = state
    }

    override fun attach() {
        super.attach()
        // Each RatingModel emitted by the view model's storage goes to render, and the
        // subscription is kept in disposeBag.
        disposeBag += viewModel.storage().subscribe { render(it) }
    }

    override fun render(model: RatingModel) {
        // Idle and Failure leave the sheet unchanged, so after a failed send the current step
        // stays and the button can be pressed again.
        when (model.state) {
            is Idle, is Failure -> {

            }
            is Operation -> {
                when ((model.state as Operation).type) {
                    // Comment sent: show the returned message
                    35 -> {
                        render(model.data)
                    }
                    // Positive rating sent: open the store
                    34 -> {
                        // The session is marked RATED before the store opens and the sheet closes.
                        preferenceRepository.ratingSessionType = RatingSessionType.RATED
                        navigateToStore()
                        dismiss()
                    }
                }
            }
        }
    }

    private fun render(data: String) {
        // An empty reply leaves the comment step in place instead of showing a blank thanks
        // message.
        if (data.isNotEmpty()) {
            makeLayoutWithNewState(RatingFlowState.STATE_THANKS, data)
        }
    }

    fun navigateToStore() {
        // Tries the market scheme first. If starting it throws, for example when no app handles
        // market links, it falls back to the web store page for the same package.
        val uri: Uri = Uri.parse("market://details?id=${requireContext().packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: Throwable) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        }
    }

    companion object {
        /**
         * Minimum comment length, checked with the field's length(), so spaces and line breaks
         * count toward it.
         */
        val MIN_CHARACTER_COUNT = 20

        @JvmStatic
        fun newInstance(): RatingBottomSheetFragment {
            return RatingBottomSheetFragment()
        }
    }
}
