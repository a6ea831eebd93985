/*
 * Runs the subscription plans screen. It loads plans through the view model, shows their periods
 * in a selector and a pager, and keeps the promo code row, the restore-purchases flow and the
 * subscribe button in step with them. attach subscribes to viewModel.storage(), and render sends
 * operation type 1 to the plan renderer and type 32 to the restore result. dataSet equal to EMPTY
 * means no plans are loaded, so loadIfNeeded and the promo code reset both depend on it.
 * selectedPlan is set from outside through setSelectedPlan and selectedPeriod by a period click,
 * and subscribing needs both.
 */
package com.melremex.vxstream.mobile.view.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.actionTypeHelpers.SubscribeActionHelper
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.billing.BillingManager
import com.melremex.vxstream.common.billing.ConnectionCallback
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.extensions.toRestorePurchaseRequest
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.Period
import com.melremex.vxstream.common.model.entity.Plan
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity.Companion.EMPTY
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewSubscriptionPlansActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.SubscriptionPlansModel
import com.melremex.vxstream.mobile.model.entity.InvalidateProgressStateEvent
import com.melremex.vxstream.mobile.model.event.LoadSubscriptionPlansEvent
import com.melremex.vxstream.mobile.model.event.RestorePurchaseEvent
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.adapter.subscription.PeriodViewPagerAdapter
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogCallback
import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogFragment
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.vipInfo.VipInfoBottomSheetFragment
import com.melremex.vxstream.mobile.widget.SubscriptionPeriodChild
import com.melremex.vxstream.mobile.wm.SubscriptionsActivityViewModel
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign
import javax.inject.Inject
import androidx.viewbinding.ViewBinding

/**
 * The class also implements (LayoutInflater) -> ViewBinding by delegating to
 * ViewSubscriptionPlansActivityBinding::inflate, so the activity itself can be used as the binding
 * inflater function.
 */
class SubscriptionPlansActivity : AbsNetworkAwareActivity<SubscriptionPlansModel, SubscriptionsActivityViewModel, ViewSubscriptionPlansActivityBinding>(),
    SubscriptionPlansActivityView, (LayoutInflater) -> ViewBinding by ViewSubscriptionPlansActivityBinding::inflate {

    companion object {
        init {
            // Runs once, when the companion is first loaded, and turns on compat loading of vector
            // drawables from resources before any layout of this screen is inflated.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Compared against User.EMPTY to tell a guest from a logged-in user, both for the restore
     * button's visibility and for the restore flow.
     */
    @Inject
    lateinit var activeUser: Variable<User>
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var validation: Validation
    @Inject
    lateinit var billingManager: BillingManager

    override val layoutRes: Int
        get() = R.layout.view_subscription_plans_activity
    /**
     * EMPTY means nothing is loaded yet. render replaces it with each non-empty result, and it is
     * reset to EMPTY before a reload so that loadIfNeeded sees the empty state.
     */
    var dataSet: SubscriptionPlansEntity = EMPTY
    private var pendingEvent: Event? = null
    /**
     * Tracks the last value passed to showProgress, so a Failure state hides the progress only
     * when it is actually showing.
     */
    private var progressShowing = false
    /**
     * Holds the applied promo code, where an empty string means none. It is forwarded to the
     * payment screen and reapplied after each plans render.
     */
    private var promoCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
        // A guest gets INVISIBLE rather than GONE, so the button keeps its layout space. The check
        // runs only in onCreate, not again after a login.
        restoreButtonVisibility()
        // A new bottom sheet is shown every time onCreate runs.
        showVipInfoBottomSheet()
    }

    private fun restoreButtonVisibility() {
        binding.tvRestore.visibility = if (activeUser.value == User.EMPTY) View.INVISIBLE else View.VISIBLE // visible for only login user
    }

    override fun setUp(state: Bundle?) {
        binding.tvPlansTitle.text = toLocalized("str_subscription_activity_title")
        binding.tvRestore.text = toLocalized("str_subscription_restore")
    }

    private fun showVipInfoBottomSheet() {
        VipInfoBottomSheetFragment.newInstance().show(supportFragmentManager, "VipInfoBottomSheetFragment")
    }

    override fun attach() {
        super.attach()

        // Every state emission is mapped to a boolean that is true only for Operation types 19, 21
        // or 22. That boolean is broadcast as an InvalidateProgressStateEvent on the BusManager,
        // so a false value is sent as well.
        disposeBag += viewModel.state()
            .map { it is Operation && (it.type == 19 || it.type == 21 || it.type == 22) }
            .map(::InvalidateProgressStateEvent)
            .subscribe(BusManager.Companion::send)

        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }.subscribe {}

        disposeBag += binding.viewToolbar.navigationClicks().subscribe { finish() }
        disposeBag += binding.tvPromoCode.clicks().subscribe {
            // A WARNING action shows its warning, REGISTER opens sign-up, and any other type, or a
            // null action, opens the promo code dialog. The row is visible only for REDEEM,
            // WARNING or REGISTER, and it is disabled while a code is active.
            if (dataSet.promoCodeAction?.actionType?.getSafeActionType() == ActionType.WARNING) {
                showWarningPopup(dataSet.promoCodeAction?.warningTitle, dataSet.promoCodeAction?.warningText)
            } else if (dataSet.promoCodeAction?.actionType?.getSafeActionType() == ActionType.REGISTER) {
                resolveActivity(SignUpActivity::class.java)
            } else {
                showPromoCodePopup()
            }
        }
        disposeBag += binding.ivPromoCodeDisable.clicks().subscribe {
            // Clears the code and the loaded data, then requests plans with a default request. The
            // type 1 reply runs render, which calls refreshPromoCode with the now empty code and
            // so hides this icon again.
            promoCode = ""
            dataSet = EMPTY
            accept(LoadSubscriptionPlansEvent(SubscriptionPlanPromoCodeRequest()))
        }
        disposeBag += binding.tvRestore.clicks().subscribe {
            // The progress shown here is hidden by renderRestorePurchase, by a Failure state, or
            // when no purchases are found.
            showProgress(true)
            sendAlreaydPurchasedSubscriptionsToBE()
        }
        disposeBag += binding.btnSubscribeNow.clicks()
            .subscribe {
                // Clicks are ignored until both a plan and a period have been chosen.
                if (selectedPlan != null && selectedPeriod != null) subscribeNowButtonLogic()
            }

        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    override fun render(model: SubscriptionPlansModel) {
        // Idle changes nothing. Failure only hides the progress. Of the Operation types, only 1,
        // which renders plans, and 32, which completes a restore, are handled here, and all others
        // are ignored.
        when (model.state) {
            is Idle -> {
            }  // Nothing to do
            is Failure -> if (progressShowing) showProgress(false)
            is Operation -> when ((model.state as Operation).type) {
                1 -> render(model.data)
                32 -> renderRestorePurchase(model.data, (model.state as Operation).initialState)
            }
        }
    }

    private fun renderRestorePurchase(data: SubscriptionPlansEntity, initialState: Boolean) {
        // An operation flagged initialState is ignored, so the progress hide and the success
        // dialog happen only for a non-initial type 32 state.
        if (initialState) return

        showProgress(false)
        showSuccessPurchaseDialog()
    }

    private fun render(data: SubscriptionPlansEntity) {
        // An EMPTY result leaves the current dataSet and views untouched.
        if (data == EMPTY) return

        dataSet = data
        loadPeriods()
        loadViewPager()
        // The promo row's visibility depends on the new promoCodeAction, so the stored code is
        // reapplied against the fresh data.
        refreshPromoCode(promoCode)
    }

    private fun loadPeriods() {
        binding.viewSubscriptionPeriodLayout.setPeriodChangeListener(object : SubscriptionPeriodChild.PeriodChildClickLister {
            override fun onClicked(period: Period) {
                // indexOf gives -1 when the period is not in the list, and the safe call gives
                // null when periods is null. In both cases the pager stays on its page, but
                // selectedPeriod is still updated. For example, with periods [A, B], clicking B
                // gives index 1 and moves the pager to page 1.
                val index = dataSet.periods?.indexOf(period)
                if (index != -1 && index != null) binding.viewPagerPlans.currentItem = index
                selectedPeriod = period
            }
        })
        // The listener is installed before the periods are loaded, and nothing is loaded when
        // periods is null.
        dataSet.periods?.let { binding.viewSubscriptionPeriodLayout.loadPeriods(it) }
    }

    private fun loadViewPager() {
        // The limit equals the number of periods, so every period page stays alive. For example, 3
        // periods give a limit of 3, and null periods give 1.
        binding.viewPagerPlans.offscreenPageLimit = dataSet.periods?.size ?: 1
        // Each render installs a new adapter, so the pages are rebuilt from the current periods
        // rather than updated in place.
        binding.viewPagerPlans.adapter = PeriodViewPagerAdapter(
            supportFragmentManager,
            dataSet.periods ?: emptyList()
        )
    }

    private fun showPromoCodePopup() {
        PromoCodeDialogFragment.newInstance().apply {
            this.callback = object : PromoCodeDialogCallback {
                override fun onSubscriptionList(
                    subscriptions: SubscriptionPlansEntity?,
                    promoCode: String?
                ) {
                    // A null result from the dialog is ignored. Here promoCode is the callback
                    // parameter, not the field. render first reapplies the old field value, then
                    // refreshPromoCode stores and shows the dialog's code.
                    if (subscriptions != null) {
                        dataSet = EMPTY
                        render(subscriptions)
                        refreshPromoCode(promoCode)
                    }
                }
            }
        }.show(supportFragmentManager, "PromoCodeDialogFragment")
    }

    private fun refreshPromoCode(promoCodeParam: String?) {
        // For any type other than REDEEM, WARNING or REGISTER, including a null action, the row is
        // hidden and the method returns before promoCode is touched, so the stored code stays as
        // it was.
        if (dataSet.promoCodeAction?.actionType?.getSafeActionType() != ActionType.REDEEM
            && dataSet.promoCodeAction?.actionType?.getSafeActionType() != ActionType.WARNING
            && dataSet.promoCodeAction?.actionType?.getSafeActionType() != ActionType.REGISTER
        ) {
            binding.tvPromoCode.visibility = View.GONE
            return
        }

        binding.tvPromoCode.visibility = View.VISIBLE

        // A null code is stored as an empty string.
        promoCode = promoCodeParam.orEmpty()

        // With an active code, the row is disabled so that tapping it cannot reopen the dialog,
        // and the clear icon becomes the only way to remove the code.
        if (promoCode.isNotNullOrEmpty()) {
            binding.ivPromoCodeDisable.visibility = View.VISIBLE
            binding.tvPromoCode.isEnabled = false
            binding.tvPromoCode.text = toLocalized("str_promo_code_activated")
            binding.tvPromoCode.setTextColor(ContextCompat.getColor(this, R.color.verification_send_again_color))
            binding.tvPromoCode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verification_send_again, 0, 0, 0)
        } else {
            binding.ivPromoCodeDisable.visibility = View.GONE
            binding.tvPromoCode.isEnabled = true
            binding.tvPromoCode.text = toLocalized("str_promo_code")
            binding.tvPromoCode.setTextColor(ContextCompat.getColor(this, R.color.sandy))
            binding.tvPromoCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish, and it runs on every close, including
        // the toolbar's back click.
        animation.applyExitAnimation(this)
    }

    override fun loadIfNeeded() {
        // Plans are requested only while nothing is loaded. Snackbars are cleared on every call.
        if (dataSet == EMPTY) {
            accept(LoadSubscriptionPlansEvent(SubscriptionPlanPromoCodeRequest()))
        }
        // clear all snackbars
        InfoSnackbar.clearSnackbars()
    }

    private var selectedPeriod: Period? = null
    private var selectedPlan: Plan? = null
    /**
     * Stores the plan chosen outside this class and updates the subscribe button text from it.
     */
    fun setSelectedPlan(selectedPlan: Plan?) {
        this.selectedPlan = selectedPlan
        subscribeNowButtonTextLogic()
    }

    private fun subscribeNowButtonTextLogic() {
        // A null plan or a plan without subscribeAction leaves the button text unchanged.
        selectedPlan?.subscribeAction?.let { binding.btnSubscribeNow.text = it.buttonText }
    }

    private fun subscribeNowButtonLogic() {
        selectedPlan?.subscribeAction?.let {
            // The helper receives the plan's subscribeAction and three callbacks: open payment,
            // open sign-up, or show a warning with null texts turned into empty strings.
            SubscribeActionHelper.subscribriptionSubscribeNowClickLogic(
                it,
                {
                    // The period, plan and promo code go to PaymentMethodActivity under these
                    // bundle keys. The promo code is an empty string when none is applied.
                    resolveActivity(PaymentMethodActivity::class.java, Bundle().apply {
                        putParcelable("bundle.args.subscription.period", selectedPeriod)
                        putParcelable("bundle.args.subscription.plan", selectedPlan)
                        putString("bundle.args.promo.code", promoCode)
                    })
                },
                {
                    resolveActivity(SignUpActivity::class.java)
                },
                { title, text -> showWarningPopup(title.orEmpty(), text.orEmpty()) }
            )
        }
    }

    private fun sendAlreaydPurchasedSubscriptionsToBE() {
        if(activeUser.value != User.EMPTY){
            // A non-empty purchase list is converted to a restore request and sent, and its result
            // comes back as a type 32 operation. An empty list hides the progress and shows a
            // warning with a blank title.
            disposeBag += billingManager.getPurchasedSubscriptions { purchases ->
                if (purchases.isNotNullOrEmpty()) {
                    println("odeme purchases = [${purchases.size}]")
                    println("odeme ${Thread.currentThread()}")
                    accept(RestorePurchaseEvent(purchases.toRestorePurchaseRequest()))
                } else {
                    showProgress(false)
                    showWarningPopup("", toLocalized("str_no_subscription_desc"))
                }
            }
        }

    }

    private val connectionCallback = object : ConnectionCallback {
        override fun onConnected() {
            binding.tvRestore.isEnabled = true
        }
    }

    private fun showSuccessPurchaseDialog() {
        // Both the positive button and a dismiss open LandingActivity and clear all tasks, so the
        // user leaves this screen whichever way the dialog is closed.
        val dialog = CommonDialogFragment.newInstance(toLocalized("str_success"),
            toLocalized("str_success_subscription"), toLocalized("ok"))
        dialog.show(supportFragmentManager, "CommonDialogFragment")
        dialog.setDialogLister(object : CommonDialogFragment.DialogListener {
            override fun onPositiveClick() {
                resolveActivityClearAllTasks(LandingActivity::class.java)
            }

            override fun onDismiss() {
                resolveActivityClearAllTasks(LandingActivity::class.java)
            }
        })
    }

    private fun showWarningPopup(warningTitle: String?, warningText: String?) {
        // Null title or text are shown as empty strings.
        CommonDialogFragment.newInstance(warningTitle.orEmpty(), warningText.orEmpty(), toLocalized("ok"))
            .show(supportFragmentManager, "CommonDialogFragment")
    }

    // show progress bar or hide
    fun showProgress(value: Boolean) {
        println("odeme showProgress value = [$value]")
        progressShowing = value

        // The container is reached through the nullable _binding with safe calls, and its
        // visibility follows value.
        _binding?.lnrProgressContainer?.visibility = if (value) View.VISIBLE else View.GONE
        progressStateWithLottie(value)
    }

    private fun progressStateWithLottie(showProgress: Boolean) {
        // The animation plays only while the view is visible, and it is cancelled when the view is
        // hidden.
        if(showProgress){
            binding.lottieProgress.playAnimation()
            binding.lottieProgress.visibility = View.VISIBLE
        } else {
            binding.lottieProgress.cancelAnimation()
            binding.lottieProgress.visibility = View.GONE
        }
    }
}
