/*
 * Runs the screen where a user picks another subscription plan and switches to it through
 * BillingManager. setUp reads the current subscription id, and attach wires billing callbacks,
 * button clicks and the view model's model stream into render. The first non-empty
 * PlanChangeEntity is stored in dataSet, which triggers SKU detail requests and builds the plan
 * list. Tapping a plan sets _selectedPlan, which drives the footer, the button label and the
 * upgrade call. The purchase callback either forwards the purchase token to the view model, shows
 * success, or closes the screen.
 */
package com.melremex.vxstream.mobile.view.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.actionTypeHelpers.PayActionHelper
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.billing.BillingManager
import com.melremex.vxstream.common.billing.PurchaseCallback
import com.melremex.vxstream.common.billing.SkuCallback
import com.melremex.vxstream.common.billing.model.PurchaseResponse
import com.melremex.vxstream.common.model.entity.AvailablePlan
import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewChangePlanActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.SubscriptionChangePlanModel
import com.melremex.vxstream.mobile.model.event.ChangeSubscriptionEvent
import com.melremex.vxstream.mobile.model.event.LoadSubscriptionChangePlansEvent
import com.melremex.vxstream.mobile.util.resolveActivityClearAllTasks
import com.melremex.vxstream.mobile.util.showError
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.widget.SubscriptionChangePlanChild
import com.melremex.vxstream.mobile.wm.SubscriptionChangePlanViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The activity is itself a (LayoutInflater) -> ViewBinding function, delegated to the generated
 * ViewChangePlanActivityBinding.inflate.
 */
class ChangePlanActivity :
    AbsNetworkAwareActivity<SubscriptionChangePlanModel, SubscriptionChangePlanViewModel, ViewChangePlanActivityBinding>(),
    ChangePlanActivityView,
    (LayoutInflater) -> ViewBinding by ViewChangePlanActivityBinding::inflate {

    companion object {
        init {
            // Runs once, when the companion object is first initialised, before layouts using
            // vector drawables are inflated.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * The last plan tapped in the list. While null, the pay button does nothing and a purchase
     * request carries null gateway code and package.
     */
    private var _selectedPlan: AvailablePlan? = null

    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var billingManager: BillingManager
    /**
     * Mirrors the progress overlay's visibility so onBackPressed can ignore back presses while a
     * purchase is in flight.
     */
    private var progressShowing = false
    /**
     * EMPTY means nothing has loaded yet. loadIfNeeded and render both compare against it.
     */
    private var dataSet: PlanChangeEntity = PlanChangeEntity.EMPTY

    /**
     * Stays empty when the bundle lacks the key. It is sent with the load event and passed to
     * upgradeSubscription.
     */
    private var gatewaySubsId: String = ""

    override val layoutRes: Int get() {
        return R.layout.view_subscription_payment_method_activity
    }

    private val skuCallback = SkuCallback { it.toString() }

    /**
     * Removed again in detach, so a purchase result only reaches this activity while it is
     * attached.
     */
    private val purchaseCallback = PurchaseCallback {
            when (it) {
                is PurchaseResponse.Success -> {
                    // Progress stays visible here. It is hidden later by a Failure state or by
                    // showSuccessDialog.
                    accept(
                        ChangeSubscriptionEvent(
                            InAppPurchaseRequest(
                                purchaseToken= it.data.purchaseToken,
                                gatewayCode = _selectedPlan?.gatewayCode,
                                gatewayPackage = _selectedPlan?.gatewayPackage
                            )
                        )
                    )
                }
                is PurchaseResponse.Failure -> {
                    // A failed purchase closes the screen without showing any message.
                    showProgress(false)
                    finish()
                }
                is PurchaseResponse.UpgradeOrDowngrade -> {
                    // Shows success directly, without dispatching an event to the view model.
                    showSuccessDialog()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // A null bundle or a missing key both give an empty string.
        gatewaySubsId = state?.getString("bundle.args.gateway.subs.id", "") ?: ""
        // This default label is replaced by the selected plan's payAction button text after a tap.
        binding.btnSubscribeNow.text = "str_pay_now".toLocalized()
        binding.viewTextdTitle.text = "str_change_plan_activity_title".toLocalized()
    }

    override fun attach() {
        super.attach()
        // These registrations are paired with the removals in detach and must stay symmetric.
        billingManager.addSkuCallback(skuCallback)
        billingManager.addPurchaseCallback(purchaseCallback)
        disposeBag += binding.btnSubscribeNow.clicks().subscribe { startPaymentFlow() }
        disposeBag += binding.viewToolbar.navigationClicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(this::render)

        checkIfInitialLoadNeeded()
    }

    /**
     * Does nothing until a plan with a payAction is selected. PayActionHelper then picks either
     * the upgrade lambda or the warning lambda. The upgrade lambda passes an empty package when
     * the plan has none.
     */
    private fun startPaymentFlow() {
        _selectedPlan?.payAction?.let {
            PayActionHelper.payNowClickLogicForSubsChange(it, {
                showProgress(true)
                billingManager.upgradeSubscription(
                    this,
                    _selectedPlan?.gatewayPackage ?: String.EMPTY,
                    gatewaySubsId,
                    _selectedPlan?.replacementMode
                )
            }, { title, text ->
                showWarningPopup(title, text)
            })
        }
    }

    override fun loadIfNeeded() {
        // Requests plans only while nothing is stored; existing snackbars are cleared either way.
        if (dataSet == PlanChangeEntity.EMPTY)
            accept(LoadSubscriptionChangePlansEvent(gatewaySubsId))
        InfoSnackbar.clearSnackbars()
    }

    /**
     * Null packages become empty strings and are skipped, and duplicates are not removed. For
     * example, packages ["a", null, "a"] give two loadSkuDetailsFor("a") calls and none for null.
     */
    private fun loadSkuIfNeeded() {
        if (dataSet.availablePlans.isNotNullOrEmpty()) {
            val skuList: MutableList<String> = arrayListOf()
            dataSet.availablePlans?.forEach {
                skuList.add(it.gatewayPackage ?: "")
            }

            skuList.forEach {
                if (it != String.EMPTY) {
                    billingManager.loadSkuDetailsFor(it)
                }
            }
        }
    }

    override fun render(model: SubscriptionChangePlanModel) {
        // Idle renders nothing. Failure hides progress and shows the error. Operation dispatches
        // on its numeric type.
        when (val state = model.state) {
            is Idle -> {
                // no-op
            }

            is Failure -> {
                showProgress(false)
                showError(this, state.error)
            }

            is Operation -> {
                // Type 1 passes the data to the private render, type 22 goes to
                // renderSuccessPurchase, and any other type is ignored.
                when (state.type) {
                    1 -> {
                        render(model.data)
                    }

                    22 -> {
                        renderSuccessPurchase(state.initialState)
                    }
                }
            }
        }
    }

    private fun render(data: PlanChangeEntity) {
        // Only the first non-empty entity is taken, so later type-1 emissions never rebuild the
        // list. SKU requests go out before the plan views are built.
        if (data != PlanChangeEntity.EMPTY && dataSet == PlanChangeEntity.EMPTY) {
            dataSet = data
            loadSkuIfNeeded()
            loadPlans()
        }
    }

    private fun loadPlans() {
        if (dataSet.availablePlans.isNotNullOrEmpty()) {
            // The listener is set before loadPlans fills the layout.
            binding.viewSubscriptionChangePlanLayout.setPlanChangeListener(object :
                SubscriptionChangePlanChild.ChangePlanChildClickLister {
                override fun onClicked(selectedPlan: AvailablePlan) {
                    // The selection stored here is the only state that startPaymentFlow and the
                    // purchase callback read.
                    _selectedPlan = selectedPlan
                    changeFooterInfo()
                    payNowTextLogic()
                }
            })
            dataSet.availablePlans?.let {
                binding.viewSubscriptionChangePlanLayout.loadPlans(it)
            }
        }
    }

    private fun changeFooterInfo() {
        _selectedPlan?.footerHtml?.let {
            // A plan without footerHtml leaves the previous plan's footer text in place.
            binding.tvInfo.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * A plan without payAction keeps whatever label the button already shows.
     */
    private fun payNowTextLogic() {
        _selectedPlan?.payAction?.let {
            binding.btnSubscribeNow.text = it.buttonText
        }
    }

    private fun renderSuccessPurchase(initialState: Boolean) {
        // A true initialState renders nothing; only false opens the success dialog.
        if (!initialState) {
            showSuccessDialog()
        }
    }


    /**
     * Hides progress first. Both the positive click and the dismiss call
     * resolveActivityClearAllTasks with LandingActivity, so both ways of closing lead to the same
     * navigation.
     */
    private fun showSuccessDialog() {
        showProgress(false)
        val alertDialog = CommonDialogFragment.newInstance(
            "str_success".toLocalized(),
            "str_success_subscription".toLocalized(),
            "ok".toLocalized()
        )
        alertDialog.show(supportFragmentManager, "CommonDialogFragment")

        alertDialog.setDialogLister(object : CommonDialogFragment.DialogListener {
            override fun onPositiveClick() {
                resolveActivityClearAllTasks(
                    this@ChangePlanActivity,
                    LandingActivity::class.java
                )
            }

            override fun onDismiss() {
                resolveActivityClearAllTasks(
                    this@ChangePlanActivity,
                    LandingActivity::class.java
                )
            }
        })
    }

    override fun finish() {
        super.finish()
        // Because finish is overridden, toolbar navigation and the purchase-failure path also play
        // the exit animation.
        animation.applyExitAnimation(this)
    }

    override fun detach() {
        super.detach()
        billingManager.removeSkuCallback(skuCallback)
        billingManager.removePurchaseCallback(purchaseCallback)
    }

    fun showProgress(value: Boolean) {
        progressShowing = value
        // The safe calls on _binding skip the container update when it is null.
        // progressStateWithLottie uses binding directly.
        _binding?.lnrProgressContainer?.visibility = if (value) View.VISIBLE else View.GONE
        progressStateWithLottie(value)
    }

    private fun progressStateWithLottie(showProgress: Boolean) {
        if (showProgress) {
            binding.lottieProgress.playAnimation()
            binding.lottieProgress.visibility = View.VISIBLE
        } else {
            binding.lottieProgress.cancelAnimation()
            binding.lottieProgress.visibility = View.GONE
        }
    }

    private fun showWarningPopup(warningTitle: String?, warningText: String?) {
        val alertDialog = CommonDialogFragment.newInstance(
            warningTitle ?: "", warningText ?: "", getString(android.R.string.ok)
        )
        alertDialog.show(supportFragmentManager, "CommonDialogFragment")
    }

    override fun onBackPressed() {
        // Back is ignored while progress shows, but finish() from the failure callback still
        // closes the screen.
        if (progressShowing) return
        super.onBackPressed()
    }
}
