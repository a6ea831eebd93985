/*
 * Lists the payment gateways of a subscription plan, lets the user pick one, and starts the
 * payment path that the gateway's pay action calls for. Plan, period and promo code are read in
 * setUp. The gateway list arrives through the view model's storage stream and is rendered once. A
 * gateway click fills selectedGateway, which the price label, the pay button and every purchase
 * request read. Purchases finish in one of three ways: the billing manager's purchase callback, a
 * direct UpdateSubscriptionEvent, or the result launcher of CustomPaymentActivity, and each
 * success ends in a dialog that clears the task and opens LandingActivity.
 */
package com.melremex.vxstream.mobile.view.subscriptions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.actionTypeHelpers.PayActionHelper
import com.melremex.vxstream.common.analytics.AnalticsEventType
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.AnalyticsParams
import com.melremex.vxstream.common.billing.BillingManager
import com.melremex.vxstream.common.billing.PurchaseCallback
import com.melremex.vxstream.common.billing.SkuCallback
import com.melremex.vxstream.common.billing.model.PurchaseResponse
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.Gateway
import com.melremex.vxstream.common.model.entity.PaymentResult
import com.melremex.vxstream.common.model.entity.Period
import com.melremex.vxstream.common.model.entity.Plan
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewSubscriptionPaymentMethodActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.SubscriptionPaymentMethodModel
import com.melremex.vxstream.mobile.model.event.LoadSubscriptionPaymentMethodsEvent
import com.melremex.vxstream.mobile.model.event.UpdateSubscriptionEvent
import com.melremex.pray.util.bindLottieProgress
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.pray.util.showError
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.view.payment.account.CustomPaymentActivity
import com.melremex.vxstream.mobile.widget.SubscriptionPaymentMethodChild
import com.melremex.vxstream.mobile.wm.SubscriptionPaymentMethodFragmentViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The class also serves as the binding factory by delegating its (LayoutInflater) -> ViewBinding
 * function to the generated binding's inflate.
 */
class PaymentMethodActivity :
        AbsNetworkAwareActivity<SubscriptionPaymentMethodModel, SubscriptionPaymentMethodFragmentViewModel, ViewSubscriptionPaymentMethodActivityBinding>(),
        PaymentMethodActivityView, (LayoutInflater) -> ViewBinding by ViewSubscriptionPaymentMethodActivityBinding::inflate {

    companion object {
        /**
         * Runs once, when the class is loaded, so vector drawables can be used from resources
         * before any instance inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Stays null until the user taps a gateway, so the pay button does nothing before a choice is
     * made.
     */
    private var selectedGateway: Gateway? = null
    private var pendingEvent: Event? = null
    /**
     * Holds the first non-empty gateway list from the view model; once it is set, later lists are
     * ignored.
     */
    private var dataSet: List<Gateway> = emptyList()
    private var plan: Plan? = null
    private var period: Period? = null
    private var promoCode: String = ""

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Set only by showProgress and read in onBackPressed, where it blocks back navigation while a
     * purchase runs.
     */
    private var progressShowing: Boolean = false


    private val skuCallback = SkuCallback {
        it.toString()
    }

    /**
     * Success reports analytics and sends the store purchase token with the selected gateway's
     * code, package and promo code as an UpdateSubscriptionEvent. Failure hides the progress and
     * closes the screen. Any other response type is ignored.
     */
    private val purchaseCallback = PurchaseCallback {
        if (it is PurchaseResponse.Success) {
            sendInnAppEvent()
            val request = InAppPurchaseRequest(it.data.purchaseToken, selectedGateway?.gatewayCode, selectedGateway?.gatewayPackage, promoCode)
            accept(UpdateSubscriptionEvent(request))
        } else {
            if (it is PurchaseResponse.Failure) {
                showProgress(false)
                finish()
            }
        }
    }


    override val layoutRes get() = R.layout.view_subscription_payment_method_activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // When a key is missing, plan and period stay null and promoCode becomes empty, so a null
        // state bundle leaves every field at its default.
        plan = state?.getParcelable("bundle.args.subscription.plan")
        period = state?.getParcelable("bundle.args.subscription.period")
        promoCode = state?.getString("bundle.args.promo.code", "") ?: ""

        binding.viewTextdTitle.setText(toLocalized("str_payment_method_activity_title"))
        // For example, plan title "Gold" and period title "Monthly" give "Gold Monthly"; when both
        // are null, only the single space is shown.
        binding.tvSubsInfo.setText("${plan?.title ?: ""} ${period?.title ?: ""}")
        binding.btnSubscribeNow.setText(toLocalized("str_pay_now"))
        binding.tvPaymenMethodInfoTitle.setText(toLocalized("str_payment_method_info_title"))
        binding.tvTotalPrice.setText(toLocalized("str_total_price"))
    }

    override fun attach() {
        super.attach()

        // Callbacks are added here and removed in detach, so the billing manager reaches this
        // screen only between those two calls.
        billingManager.addSkuCallback(skuCallback)
        billingManager.addPurchaseCallback(purchaseCallback)

        // progress is shown while gateways load or an initial subscription update runs
        disposeBag += viewModel.state()
                .map { it is Operation && (it.type == 1 || (it.initialState && it.type == 22)) }
                .subscribe(binding.lottieProgress::bindLottieProgress)

        disposeBag += binding.btnSubscribeNow.clicks().subscribe { startPaymentFlow() }
        disposeBag += binding.viewToolbar.navigationClicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()


    }


    /**
     * For example, gateways A (GOOGLE_BILLING, package "pkg.a"), B (another action type) and C
     * (GOOGLE_BILLING, null package) send only "pkg.a" to loadSkuDetailsFor. A null package is
     * first turned into an empty string and skipped unless it equals String.EMPTY.
     */
    private fun loadSkuIfNeeded() {
        if (dataSet.isNotNullOrEmpty()) {
            dataSet.filter { it.payAction?.actionType?.getSafeActionType() == ActionType.GOOGLE_BILLING }
                    .map { it.gatewayPackage ?: "" }.forEach {
                        if (it != String.EMPTY) {
                            billingManager.loadSkuDetailsFor(it)
                        }
                    }
        }
    }


    /**
     * Operation type 1 carries the gateway list and type 22 a finished subscription update. Other
     * operation types fall through with no effect.
     */
    override fun render(model: SubscriptionPaymentMethodModel) {
        when (val currentState = model.state) {
            is Idle -> Unit
            is Failure -> {
                showProgress(false)
                showError(currentState.error)
            }
            is Operation -> when (currentState.type) {
                1 -> render(model.data)
                22 -> renderSuccessPurchase(model.data, currentState.initialState)
            }

        }
    }

    /**
     * An update marked as initial state shows nothing, so only an update made on this screen opens
     * the success dialog.
     */
    private fun renderSuccessPurchase(data: List<Gateway>, initialState: Boolean) {
        if (!initialState) {
            showSuccessDialog()
        }
    }

    private fun showSuccessDialog() {
        showProgress(false)
        val dialog = CommonDialogFragment.newInstance(
                toLocalized("str_success"),
                toLocalized("str_success_subscription"),
                toLocalized("ok")
        )

        dialog.show(supportFragmentManager, "CommonDialogFragment")

        // Confirming and dismissing both clear the task stack and open LandingActivity, so the
        // user cannot navigate back to this screen after a success.
        dialog.setDialogLister(object : CommonDialogFragment.DialogListener {
            override fun onPositiveClick() {
                resolveActivityClearAllTasks(LandingActivity::class.java)
            }

            override fun onDismiss() {
                resolveActivityClearAllTasks(LandingActivity::class.java)
            }
        })
    }

    /**
     * Because dataSet must still be empty, SKU loading and gateway rendering run once even if
     * storage emits the list again.
     */
    private fun render(data: List<Gateway>) {
        if (data.isNotNullOrEmpty() && dataSet.isEmpty()) {
            dataSet = data
            loadSkuIfNeeded()
            loadGateWays()
        }
    }


    private fun loadGateWays() {
        if (dataSet.isNotNullOrEmpty()) {
            // The listener is set before loadPlans, so the layout already has it when the gateways
            // are shown.
            binding.viewSubscriptionPaymentMethodLayout.setGatewayChangeListener(object : SubscriptionPaymentMethodChild.PaymentMethodChildClickLister {
                override fun onClicked(value: Gateway) {
                    selectedGateway = value
                    changePriceInfoArea()
                    payNowButtonTextLogic()
                }
            })
            binding.viewSubscriptionPaymentMethodLayout.loadPlans(dataSet)
        }
    }

    private fun changePriceInfoArea() {
        val gateway = selectedGateway ?: return

        // String.format uses the default locale, so currency "USD" and amount 9.5 display as "USD
        // 9.50", or with a comma separator in some locales.
        binding.tvPrice.setText(
                "" +
                        "${gateway.price?.currency} ${
                            String.format(
                                    "%.2f",
                                    gateway.price?.amount
                            )
                        }"
        )
    }

    private fun payNowButtonTextLogic() {
        val gateway = selectedGateway ?: return
        val payAction = gateway.payAction ?: return

        // Leaves the button's localized "pay now" text in place when there is no gateway or it has
        // no pay action.
        binding.btnSubscribeNow.setText(payAction.buttonText)
    }


    private fun startPaymentFlow() {
        val gateway = selectedGateway ?: return
        val payAction = gateway.payAction ?: return

        // PayActionHelper decides from payAction which callback runs. The Google path shows
        // progress and reports back through purchaseCallback. The direct path sends a request with
        // no purchase token. The web path opens CustomPaymentActivity, whose result returns to
        // launcherCustomPayment.
        PayActionHelper.payNowClickLogic(
                payAction = payAction,
                navigateToGooglePurchase = {
                    showProgress(true)
                    billingManager.loadPurchaseFlowIfSkuAvailable(this@PaymentMethodActivity, gateway.gatewayPackage
                            ?: String.EMPTY)
                },
                directlyPurchase = {
                    sendInnAppEvent()
                    val request = InAppPurchaseRequest(gatewayCode = selectedGateway?.gatewayCode, gatewayPackage = selectedGateway?.gatewayPackage, promotionCode = promoCode)
                    accept(UpdateSubscriptionEvent(request))
                },
                navigateToWebViewPurchase = {
                    resolveActivityForResult(CustomPaymentActivity::class.java, launcherCustomPayment,

                            Bundle().apply {
                                // Null codes are sent as empty strings, so the next screen always
                                // receives every key.
                                putString("bundle.args.subscription.period.code", period?.periodCode ?: "")
                                putString("bundle.args.subscription.plan.code", plan?.planCode ?: "")
                                putString("bundle.args.subscription.gateway.code", gateway.gatewayCode ?: "")
                                putString("bundle.args.subscription.gateway.package", gateway.gatewayPackage ?: "")
                                putString("bundle.args.promo.code", promoCode)
                                putString("bundle.args.gateway.flow", gateway.gatewayFlow ?: "")
                            })
                },
                showWarningDialog = { title, description ->
                    showWarningPopup(title, description)
                }
        )


    }

    /**
     * It is registered as a property initializer, so registration happens during construction,
     * before the activity reaches the started state, as registerForActivityResult requires.
     */
    private val launcherCustomPayment: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A missing result extra counts as a cancel, so closing the payment screen without a
        // result changes nothing here.
        val result = it.data?.extras?.getParcelable<PaymentResult<*>>("bundle.args.extra.result") ?: PaymentResult.Cancel("canceled")
        when (result) {
            is PaymentResult.Success -> {
                showSuccessDialog()
                sendInnAppEvent()
            }
            is PaymentResult.Cancel -> {
            }
            is PaymentResult.Failure -> {
                // The error is shown on the UI thread after 200 ms. A null error shows an empty
                // message under the error title.
                ThreadManager.runOnUiThreadDelayed({ showInfo(toLocalized("str_error_title"), (result.error as String?).orEmpty()) }, 200)
            }
        }
    }


    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit transition replaces the default one for this close.
        animation.applyExitAnimation(this)
    }


    override fun detach() {
        super.detach()
        // Pairs with the additions in attach, so callbacks are not added twice when the screen is
        // attached again.
        billingManager.removeSkuCallback(skuCallback)
        billingManager.removePurchaseCallback(purchaseCallback)
    }


    /**
     * Sends the plan's own gateways to the view model only when the plan has any. Snackbars are
     * cleared on every call.
     */
    override fun loadIfNeeded() {
        if (plan?.gateways.isNotNullOrEmpty()) {
            accept(LoadSubscriptionPaymentMethodsEvent(plan?.gateways ?: emptyList()))
        }
        InfoSnackbar.clearSnackbars()
    }

    private fun sendInnAppEvent() {
        val props = Bundle()

        // When the gateway code is "GOOGLE_IN_APP", the method returns before any analytics event
        // is built.
        if (selectedGateway?.gatewayCode == "GOOGLE_IN_APP") {
            return
        }

        props.putString(AnalyticsParams.ANALYTICS_PARAM_CURRENCY, selectedGateway?.price?.currency)
        // Item name and id are both "planCode:periodCode", for example "gold:monthly"; null codes
        // appear as "null" in the string template.
        props.putString(AnalyticsParams.ANALYTICS_PARAM_ITEM_NAME, "${plan?.planCode}:${period?.periodCode}")
        props.putString(AnalyticsParams.ANALYTICS_PARAM_ITEM_ID, "${plan?.planCode}:${period?.periodCode}")
        props.putString(AnalyticsParams.ANALYTICS_PARAM_CURRENCY, selectedGateway?.price?.currency)
        props.putString(AnalyticsParams.ANALYTICS_PARAM_ITEM_PRICE, selectedGateway?.price?.amount.toString())
        // When an amount is present, its double value is stored as the value and also replaces the
        // string item price under the same key.
        selectedGateway?.price?.amount?.toDouble()?.let { amount ->
            props.putDouble(AnalyticsParams.ANALYTICS_PARAM_VALUE, amount)
            props.putDouble(AnalyticsParams.ANALYTICS_PARAM_ITEM_PRICE, amount)
        }

        analyticsManager.sendPurchaseEvent(
                analyticsEvets = AnalticsEventType.PURCHASE,
                bundle = props,
                price = selectedGateway?.price?.amount?.toDouble(),
                currencyCode = selectedGateway?.price?.currency
        )
    }

    /**
     * Null title or text becomes empty. The button uses the platform's OK string, not the
     * localized "ok" of the success dialog.
     */
    private fun showWarningPopup(warningTitle: String?, warningText: String?) {
        CommonDialogFragment.newInstance(
                warningTitle ?: "",
                warningText ?: "",
                getString(android.R.string.ok)
        ).show(supportFragmentManager, "CommonDialogFragment")
    }

    fun showProgress(value: Boolean) {
        progressShowing = value
        // The binding is accessed null-safely, so a call after the binding is released only
        // updates the flag.
        _binding?.lnrProgressContainer?.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        if (progressShowing) return
        super.onBackPressed()
    }


}
