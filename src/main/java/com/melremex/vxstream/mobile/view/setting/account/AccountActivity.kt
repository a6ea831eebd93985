/*
 * Account settings screen that shows the signed-in user's contact details, profile avatar,
 * subscription plans and a purchase-history button. setUp fills the localized labels and renders
 * the active user. attach then subscribes to the view model's state and storage streams and wires
 * the clicks. Every model from storage goes through render(AccountModel), which picks a renderer
 * by the Operation type: profile update, user plans plus purchase history, or avatar data. Avatar
 * picks come back through createOrEditActivityLauncher and are sent out as an EditProfileEvent.
 * Name, email and phone edits happen in a bottom sheet whose callback re-renders the user.
 */
package com.melremex.vxstream.mobile.view.setting.account

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.actionTypeHelpers.PurchaseHistoryActionHelper
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.model.entity.PlayAction
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.UserPlanEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.staticWebPpages.StaticWebPages
import com.melremex.vxstream.mobile.databinding.ViewAccountActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.AccountModel
import com.melremex.vxstream.mobile.model.event.EditProfileEvent
import com.melremex.vxstream.mobile.model.event.LoadAvailableAvatarV2Event
import com.melremex.vxstream.mobile.model.event.LoadUserPlansEvent
import com.melremex.pray.util.bindLottieProgress
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivity
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountBottomSheetFragment
import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountBottomSheetWhereComeFrom
import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountCallback
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import com.melremex.vxstream.mobile.view.subscriptions.ChangePlanActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.widget.AccountPlansOrPaymentLayout
import com.melremex.vxstream.mobile.wm.AccountActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.isNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The (LayoutInflater) -> ViewBinding function type is delegated to
 * ViewAccountActivityBinding::inflate, so invoking the activity as that function inflates its
 * binding.
 */
@Suppress("MemberVisibilityCanBePrivate")
class AccountActivity : AbsNetworkAwareActivity<AccountModel, AccountActivityViewModel, ViewAccountActivityBinding>(),
    AccountActivityView, (LayoutInflater) -> ViewBinding by ViewAccountActivityBinding::inflate {
    override val layoutRes: Int get() = R.layout.view_account_activity

    @Inject lateinit var activeUser :Variable<User>
    /**
     * Its value is the base copied for each avatar EditProfileEvent and supplies the avatar path
     * in loadAvatarImage. renderUpdatedProfile replaces it when the edited profile is the selected
     * one and its language did not change.
     */
    @Inject lateinit var activeProfile: Variable<Profile>
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var preferenceRepository: PreferenceRepository

    private val glide: GlideRequests by lazy { GlideApp.with(this) }
    private var bundle: Bundle? = null

    private var selectedAvatar: AvatarEntity = AvatarEntity.EMPTY
    private var selectedLanguaceCode: String = ""
    private var availableAvatarTag: AvatarDataEntity = AvatarDataEntity.EMPTY
    private var profile: Profile = Profile.EMPTY
    /**
     * Read lazily from resources on first use, which is the phone number formatting in
     * render(User).
     */
    private val isRtl by lazy { resources.getBoolean(R.bool.isRTL) }
    @Inject
    lateinit var validation: Validation
    /**
     * Declared as a field initializer so the launcher is registered before the activity starts, as
     * AndroidX requires of registerForActivityResult. Only RESULT_OK with non-null data is
     * handled.
     */
    private val createOrEditActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    // A missing extra falls back to AvatarEntity.EMPTY, which render(AvatarEntity)
                    // ignores.
                    val extra = data.getParcelableExtra<AvatarEntity>("bundle.args.extra.avatar") ?: AvatarEntity.EMPTY
                    render(extra)
                }
            }
        }
    /**
     * Stays null until plans are loaded, then holds whatever renderPurchaseHistoryAction received,
     * null included. It is handed to the purchase-history helper on each click.
     */
    var purchaseHistoryAction:PlayAction? = null

    //@formatter:off
    val userPlansList: MutableList<UserPlanEntity> = mutableListOf()

    /**
     * The companion initializer runs once, when the class is first loaded, so vector drawables
     * from resources are enabled before any instance inflates its layout.
     */
    companion object { init { AppCompatDelegate.setCompatVectorFromResourcesEnabled(true) } }

    //@formatter:on

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with applyExitAnimation in finish().
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        binding.tvMemberShipTitle.text=toLocalized("settings.personal_info")
        binding.tvCustomerIdTitle.let { it.text= toLocalized("str_Customer_id") }
        binding.tvFullNameTitle.text= toLocalized("str_full_name_camel")
        binding.tvEmailTitle.text= toLocalized("str_email_adress_camel")
        binding.tvPhoneNumberTitle.text= toLocalized("str_phone_number_camel")
        binding.tvPlansAndPayments.text= toLocalized("str_plans_and_payments")
        binding.tvNoSubscription.text= toLocalized("str_no_subscription")
        binding.tvTitle.text= toLocalized("general_settings")
        binding.btnSubscribeNowText.text = toLocalized("subscription_modals_become_vip")
        // The same User snapshot is both displayed and captured by the edit-card click listeners.
        activeUser.value.let {
            render(it)
            setupUpdateButtons(it)
        }
    }

    /**
     * Each card's listener captures the given user, so the bottom sheet opens with that snapshot's
     * value. After an edit this must run again with the fresh user, which the bottom-sheet
     * callback does.
     */
    internal fun setupUpdateButtons(user: User) {
        // A field counts as present whenever it is non-null, even if empty, and then gets the
        // update title instead of the add title.
        val buttonTextFullName = user.fullName?.let { toLocalized("str_account_update_title") } ?: toLocalized("str_add_title")
        val buttonTextEmail = user.email?.let { toLocalized("str_account_update_title") } ?: toLocalized("str_add_title")
        val buttonTextPhone = user.msisdn?.let { toLocalized("str_account_update_title") } ?: toLocalized("str_add_title")

        binding.cvFullName.setOnClickListener { showCategoryBottomSheet(user.fullName ,UpdateAccountBottomSheetWhereComeFrom.UPDATE_NAME) }
        binding.cvMailAdress.setOnClickListener { showCategoryBottomSheet(user.email, UpdateAccountBottomSheetWhereComeFrom.UPDATE_EMAIL) }
        binding.cvPhoneNumber.setOnClickListener { showCategoryBottomSheet(user.msisdn ,UpdateAccountBottomSheetWhereComeFrom.UPDATE_PHONE) }
    }

    override fun attach() {
        super.attach()

        // The progress animation shows only while the state is an Operation of type 1 and hides on
        // any other state.
        disposeBag += viewModel
                .state()
                .map { it is Operation && it.type == 1 }
                .subscribe(binding.lottieProgress::bindLottieProgress)

        disposeBag += viewModel
                .storage()
                .subscribe(::render)

        disposeBag += binding.viewToolbar.navigationClicks().subscribe { finish() }
        disposeBag += binding.btnSubscribeNow.clicks().subscribe{
            resolveActivity(SubscriptionPlansActivity::class.java)
        }

        // The selected avatar is returned to createOrEditActivityLauncher, not to this
        // subscription.
        disposeBag += bindAvatarClick().subscribe {
            resolveActivityForResult(SelectAvatarActivity::class.java,createOrEditActivityLauncher,bundle)
        }


        // The helper either runs the first lambda, which opens the subscription-history page in
        // the in-app browser, or passes a warning title and text to the second. The local bundle
        // in the first lambda shadows the bundle field.
        disposeBag += binding.ivSubscriptionHistory.clicks().subscribe { PurchaseHistoryActionHelper.purchaseHistoryButtonClickLogic(
                purchaseHistoryAction,
                {
                    val bundle = Bundle()
                    bundle.putString("bundle.args.title", toLocalized("str_payment_history_title"))
                    bundle.putString("bundle.args.url",
                            StaticWebPages.subscriptionHistory
                    )
                    resolveActivity(
                            InAppBrowserActivity::class.java,
                            bundle
                    )
                },
                { warningTitle, warningText -> showWarningPopup(warningTitle, warningText) }
            )
        }

        // Runs after all the subscriptions above have been made.
        checkIfInitialLoadNeeded()
    }

    //@formatter:off
    override fun render(model: AccountModel) {
        // Idle and Failure states render nothing. Among Operations, only types 38, 41 and 64 are
        // handled, and every other type is ignored.
        when (val state = model.state) {
            is Idle -> {}
            is Operation -> when (state.type) {
                38 -> renderUpdatedProfile(model)
                41 -> {
                    render(model.userPlanEntityList,state.initialState)
                    renderPurchaseHistoryAction(model.purchaseHistoryAction,state.initialState)
                }
                64 -> renderAvatarV2(model.avatarDataEntity   ,state.initialState)
            }
            is Failure -> {
            }
        }
    }
    //@formatter:on

    fun renderUpdatedProfile(model: AccountModel) {
        // An empty profile is ignored. If the edited profile is the selected one and its langCode
        // differs, the language is switched and the app restarts at LandingActivity with all tasks
        // cleared. If the language is unchanged, activeProfile is updated and the screen finishes.
        // For any other profile the screen only finishes. The casts hold because this is reached
        // only from the type-38 Operation branch.
        if (model.profile != Profile.EMPTY) {
            val rProfile = model.profile
            val isSelectedProfileActive = preferenceRepository.selectedProfile?.profileId == rProfile.profileId
            if (isSelectedProfileActive) {
                val isSelectedLangChanged = preferenceRepository.selectedProfile?.langCode != rProfile.langCode
                if (isSelectedLangChanged) {
                    preferenceRepository.selectedProfile = rProfile
                    preferenceRepository.language = langCodeToLangType(rProfile.langCode.orEmpty())
                    resolveActivityClearAllTasks(LandingActivity::class.java)
                } else {
                    preferenceRepository.selectedProfile = rProfile
                    activeProfile.value = rProfile
                    finishAndResult(((model.state) as Operation).initialState)
                }
            } else {
                finishAndResult(((model.state) as Operation).initialState)
            }
        }
    }

    /**
     * An initial state is a replay rather than a fresh result, so the screen stays open and no
     * result is set. Otherwise it finishes with RESULT_OK.
     */
    private fun finishAndResult(initialState: Boolean) {
        if (!initialState) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The picked avatar is shown at once and its id is sent as an edit of the active profile. The
     * edit's type-38 result then goes through renderUpdatedProfile, so a non-initial result ends
     * the screen.
     */
    private fun render(availableAvatar: AvatarEntity) {
        if (availableAvatar != AvatarEntity.EMPTY) {
        selectedAvatar=availableAvatar
            accept(EditProfileEvent(value = activeProfile.value.copy(avatarId = availableAvatar.avatarId)))
            glide.load(availableAvatar.avatarPath)
                    .applyCrop()
                    .into(binding.ivAvatar)

        }
    }

    /**
     * Initial states and empty data are skipped. The image is loaded only when profile has neither
     * an avatar id nor an avatar path.
     */
    private fun renderAvatarV2(avatarDataEntity: AvatarDataEntity,isInitState:Boolean) {
        Log.d("AvatarDataEntity",avatarDataEntity.toString())
        if (isInitState) return
        if (avatarDataEntity!=AvatarDataEntity.EMPTY){
            availableAvatarTag=avatarDataEntity
            if (profile.avatarId == null && profile.avatarPath.isNullOrEmpty()) {
                loadAvatarImage(avatarDataEntity.avatar)
            }
        }
    }

    /**
     * The avatar argument only decides whether to load at all. The image itself always comes from
     * the active profile's avatarPath.
     */
    private fun loadAvatarImage(avatar: AvatarEntity?) {
        avatar?.let {
            val path  = activeProfile.value.avatarPath
            glide.load(path)
                .applyCrop()
                .into(binding.ivAvatar)
        }
    }

    /**
     * attach subscribes to this and opens avatar selection on every tap.
     */
    override fun bindAvatarClick(): Observable<Boolean> = binding.ivAvatar.clicks().map { true }

    /**
     * Initial states are skipped. New entries are appended to userPlansList, and a row is then
     * built for every entry in that list. An empty or null list instead shows the no-subscription
     * text and the subscribe button.
     */
    private fun render(userPlanEntityListParam: List<UserPlanEntity>, isInitState: Boolean) {
        if (isInitState) return
        if (userPlanEntityListParam.isNotNullOrEmpty()) {
            userPlansList.addAll(userPlanEntityListParam)


            binding.tvNoSubscription.visibility=View.GONE
            binding.btnSubscribeNow.visibility=View.GONE

            userPlansList.forEach {
                val accountPlansOrPaymentLayout = AccountPlansOrPaymentLayout(this)
                accountPlansOrPaymentLayout.bindPlanOrPayment(it)
                accountPlansOrPaymentLayout.setUpdateSubscriptionPlanListener(upgradeSubscriptionListener)
                binding.lnrPlansAndPaymentContainer.addView(accountPlansOrPaymentLayout)
            }

        } else {
            binding.btnSubscribeNow.visibility=View.VISIBLE
            binding.tvNoSubscription.visibility=View.VISIBLE
        }
    }

    /**
     * The action is stored even when null, and the helper decides from it whether the history
     * button is visible.
     */
    private fun renderPurchaseHistoryAction(mPurchasehistoryAction: PlayAction?,isInitState: Boolean) {
        if (isInitState) return
        purchaseHistoryAction = mPurchasehistoryAction
        binding.ivSubscriptionHistory.visibility =
            if (PurchaseHistoryActionHelper.getPurchaseHistoryButtonVisibility(purchaseHistoryAction)) View.VISIBLE else View.GONE
    }

    /**
     * Each plan row hands its plan here, and only its gatewaySubsId is passed to
     * ChangePlanActivity.
     */
    private val upgradeSubscriptionListener = object : AccountPlansOrPaymentLayout.UpgradeSubscriptionListener {
        override fun onUpgradeSubscriptionClicked(userPlanEntity: UserPlanEntity) {
            val bundle = Bundle().apply {
                putString("bundle.args.gateway.subs.id", userPlanEntity.gatewaySubsId)
            }
            resolveActivity(ChangePlanActivity::class.java, bundle)
        }
    }

    //@formatter:off
    private fun render(data: User) {
        // In RTL layouts the leading plus sign is moved to the end of the number
        val phoneNumber = if (isRtl && data.msisdn != null) "${data.msisdn?.replace("+", "")}+" else data.msisdn
        // For example, in RTL a msisdn of "+12" is shown as "12+". Any null field is shown as "-".
        binding.tvPhoneNumberValue.text = phoneNumber ?: "-"
        binding.tvEmailValue.text = data.email ?: "-"
        binding.tvFullNameIdValue.text = data.fullName ?: "-"
        binding.tvCustomerIdValue.text = data.userCode ?: "-"
    }

    /**
     * The exit animation is applied after super.finish(), so every finish path, including the
     * toolbar back click, animates.
     */
    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    //@formatter:on

    override fun onDestroy() {
        // Plan rows are removed while the binding is still usable, before the superclass tears
        // down.
        binding.lnrPlansAndPaymentContainer.removeAllViews()
        super.onDestroy()
    }

    /**
     * Plans are requested only while userPlansList is empty, but avatar data is requested on every
     * call. Open snackbars are cleared afterwards.
     */
    override fun loadIfNeeded() {
        if (userPlansList.isNullOrEmpty()) accept(LoadUserPlansEvent())
        accept(LoadAvailableAvatarV2Event())
        InfoSnackbar.clearSnackbars()
    }

    /**
     * The current value, which may be null, and the field kind go to the sheet. On change, the
     * callback re-reads the sheet's activeUser and refreshes both the texts and the click
     * listeners, so the next edit starts from the new value.
     */
    private fun showCategoryBottomSheet(updateToValue: String? , whereComeFrom: UpdateAccountBottomSheetWhereComeFrom) {
        val bottomSheetDialogFragment: UpdateAccountBottomSheetFragment = UpdateAccountBottomSheetFragment.newInstance(updateToValue,whereComeFrom)

        bottomSheetDialogFragment.setCallback(object : UpdateAccountCallback{
            override fun userInfoChanged() {
                bottomSheetDialogFragment.activeUser.value.let {
                    render(it)
                    setupUpdateButtons(it)
                }
            }
        })

        bottomSheetDialogFragment.show(supportFragmentManager(), "UpdateAccountBottomSheetFragment")
    }

    /**
     * A null title or text becomes an empty string, and the dialog's button uses the platform OK
     * label.
     */
    internal fun showWarningPopup(warningTitle: String?, warningText: String?) {
        CommonDialogFragment.newInstance(
                warningTitle ?: "",
                warningText ?: "",
                getString(android.R.string.ok)
        )
                .show(supportFragmentManager, "CommonDialogFragment")
    }

    fun bindEditIconClick(): Observable<Boolean> = binding.ivEditBg.clicks().map { true }

    fun bindEditBgIconClick(): Observable<Boolean> = binding.ivEditBgIcon.clicks().map { true }

}
