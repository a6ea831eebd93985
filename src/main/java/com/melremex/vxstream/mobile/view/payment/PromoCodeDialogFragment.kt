/*
 * Shows a promo code dialog and turns the typed code into a request event. attach subscribes
 * render to the view model's storage, makes the close button dismiss, enables the redeem button
 * only while the field has text, and on redeem passes a LoadPackagesWithPromoCodeEvent holding the
 * typed code to accept. render sends a Failure to the field's error text, and a non-initial
 * Operation of type 1 to the callback followed by dismissal. Every binding access uses !!, so
 * these calls must run while the view exists.
 */
package com.melremex.vxstream.mobile.view.payment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.databinding.ViewPromoCodeDialogFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.SubscriptionPlansModel
import com.melremex.vxstream.mobile.model.event.LoadPackagesWithPromoCodeEvent
import com.melremex.vxstream.mobile.wm.PromoCodeDialogFragmentViewModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.plusAssign

class PromoCodeDialogFragment :
    AbstractDialogFragment<SubscriptionPlansModel, PromoCodeDialogFragmentViewModel, ViewPromoCodeDialogFragmentBinding>(),
    PromoCodeDialogFragmentView,
    (LayoutInflater) -> ViewBinding by ViewPromoCodeDialogFragmentBinding::inflate {

    init {
        // Set at construction so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Transparent_Dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PromoCodeDialogFragment = PromoCodeDialogFragment()
    }

    /**
     * Receives the loaded plans and the code; it is nulled in onDetach, so results arriving after
     * detach go nowhere.
     */
    var callback: PromoCodeDialogCallback? = null

    override val layoutRes = R.layout.view_promo_code_dialog_fragment

    override fun setUp(state: Bundle?) {

    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            tvTitlePromoCode.text = "str_promo_code_title".toLocalized()
            viewPromoCodeTextLayout.hint = "str_promo_code_hint".toLocalized()
            btnPromoCode.text = "str_promo_code_button".toLocalized()
        }

    }

    override fun attach() {
        super.attach()

        disposeBag += viewModel.storage().subscribe(this::render)

        disposeBag += binding!!.run {
            btnClosePromoCode.clicks().subscribe { dismiss() }
        }

        // Each edit clears the previous error; an empty field, such as after deleting the last
        // character, disables redeem, and any non-empty text enables it.
        disposeBag += bindPromoCodeChange()
            .doOnNext {
                binding!!.viewPromoCodeTextLayout.error = null // clear error
            }.subscribe {
            if (it.isNotEmpty()) {
                binding!!.btnPromoCode.isEnabled = true
            } else {
                binding!!.btnPromoCode.isEnabled = false
            }

        }

        disposeBag += bindRedeemButtonClick().subscribe {
            // Blocks repeated taps while the request is pending; render makes the button clickable
            // again when a type 1 operation arrives.
            binding!!.btnPromoCode.isClickable = false
            accept(
                LoadPackagesWithPromoCodeEvent(
                    SubscriptionPlanPromoCodeRequest(
                        binding!!.viewPromoCodeEditText.text.toString()
                    )
                )
            )
        }
    }


    /**
     * Idle, and Operation types other than 1, leave the view unchanged.
     */
    override fun render(model: SubscriptionPlansModel) = when (val state = model.state) {
        is Idle -> {}
        is Operation -> when (state.type) {
            1 -> render(model.data, state.initialState)
            else -> {}
        }
        is Failure -> showError(state.error.message)
    }

    /**
     * A null message clears the shown error.
     */
    private fun showError(error: String?) {
        binding!!.viewPromoCodeTextLayout.error = error
    }

    override fun bindPromoCodeChange(): Observable<CharSequence> =
        TextViewTextChangedInitialObservable(binding!!.viewPromoCodeEditText)


    override fun bindRedeemButtonClick(): Observable<Boolean> =
        binding!!.btnPromoCode.clicks().map { true }

    private fun render(data: SubscriptionPlansEntity, isInitialState: Boolean) {
        binding!!.btnPromoCode.isClickable = true
        when {
            isInitialState -> {

            }
            else -> {
                // The code is read from the field at this moment, not captured at the redeem
                // click.
                callback?.onSubscriptionList(
                    data,
                    binding!!.viewPromoCodeEditText.text.toString()
                )
                dismiss()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host's callback once detached.
        callback = null
    }
}
