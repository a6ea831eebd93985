/*
 * Shows a bottom-sheet dialog that lists payment gateways for one package and reports the one the
 * user picks. newInstance stores the package in the arguments under "bundle.args.package", and
 * setUp reads that key back and wires the list. attach then listens for selection events, progress
 * state and model updates, and asks for a load only when nothing is loaded yet. Loaded gateways
 * are appended to the injected dataSet after a localized title row.
 */
package com.melremex.vxstream.mobile.view.payment.account

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.PaymentGateway
import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewPaymentDialogFragmentBinding
import com.melremex.vxstream.mobile.model.PaymentMethodModel
import com.melremex.vxstream.mobile.model.event.LoadPaymentMethodsEvent
import com.melremex.vxstream.mobile.model.event.SelectPaymentMethodEvent
import com.melremex.pray.util.bindLottieProgress
import com.melremex.vxstream.mobile.view.adapter.payment.PaymentMethodAdapter
import com.melremex.vxstream.mobile.wm.PaymentMethodFragmentViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Delegating the inflater function to ViewPaymentDialogFragmentBinding::inflate makes the fragment
 * itself the factory for its view binding.
 */
class PaymentMethodFragment : AbstractBottomSheetDialogFragment<PaymentMethodModel, PaymentMethodFragmentViewModel, ViewPaymentDialogFragmentBinding>(), PaymentMethodFragmentView,
    (LayoutInflater) -> ViewBinding by ViewPaymentDialogFragmentBinding::inflate {

    private var callback: PaymentMethodCallback? = null

    @Inject
    lateinit var dataSet: ObservableList<ProductPaymentGateways>

    @Inject
    lateinit var paymentMethodAdapter: PaymentMethodAdapter

    /**
     * Package.EMPTY is a sentinel meaning no package yet, and while it holds, no load is
     * requested.
     */
    private var pack: Package

    init {
        // The style is set in the constructor so that it is already in place when the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
        pack = Package.EMPTY
    }

    override val layoutRes: Int
        get() = R.layout.view_payment_dialog_fragment

    override fun setUp(state: Bundle?) {
        pack = state?.getParcelable("bundle.args.package") ?: Package.EMPTY
        binding.viewRecycler.apply {
            // Keeps up to ten off-screen item views attached instead of rebinding them.
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = paymentMethodAdapter
        }
    }

    override fun setCallback(callback: PaymentMethodCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once the dialog is shown, the sheet is forced to expanded, so it never opens
        // half-collapsed.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            BottomSheetBehavior.from(bottomSheet as FrameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun attach() {
        super.attach()
        // A selection on the bus is passed to the callback, if one is set, and the sheet then
        // closes even when no callback was registered.
        disposeBag += BusManager.add {
            if (it is SelectPaymentMethodEvent) {
                callback?.onSelectPaymentMethod(it.payment)
                this.dismiss()
            }
        }
        // The progress animation runs only while the state is an Operation of type 1, the same
        // type that render treats as loaded data.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.lottieProgress::bindLottieProgress)

        disposeBag += viewModel.storage().subscribe(::render)
        // Runs after the subscriptions, so the result of any load it starts is received.
        checkIfInitialLoadNeeded()
    }

    /**
     * Only Operation type 1 changes the screen; Idle, Failure and every other operation type leave
     * it as it is.
     */
    override fun render(model: PaymentMethodModel) = when (val state = model.state) {
        is Idle -> run { }
        is Operation -> when (state.type) {
            1 -> {
                render(model.data)
            }
            else -> {
                // Implementation is not required
            }
        }
        is Failure -> {
            // Implementation is not required
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Skips the request when items are already present, for example on a second attach, or
        // when no package was supplied.
        if (dataSet.isEmpty() && pack != Package.EMPTY) {
            accept(LoadPaymentMethodsEvent(pack))
        }
    }

    private fun render(data: List<ProductPaymentGateways>) {
        // An empty result adds nothing, not even the title. With three gateways, dataSet gains
        // four entries: the title row first, then the three gateways in order.
        if (data.isNotEmpty()) {
            // Title row shown above the payment methods
            dataSet.add(
                ProductPaymentGateways(
                    paymentGateway = PaymentGateway(pgwTitle = toLocalized("str_select_payment_method_title"))
                )
            )

            dataSet.addAll(data)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pack: Package) = PaymentMethodFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "bundle.args.package",
                    pack
                )
            }
        }
    }
}
