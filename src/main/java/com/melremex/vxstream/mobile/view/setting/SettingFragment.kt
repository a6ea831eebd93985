/*
 * Shows the settings screen: a recycler list of settings rows fed by the view model, plus two
 * bottom buttons that change with the signed-in user. In attach the fragment subscribes to the
 * event bus, to user changes, to the view model's storage and to button clicks, and only then
 * requests the initial load. Taps on rows arrive as bus events and are sent to other activities by
 * matching the row's localized title. When a destination needs a signed-in user, pendingEvent
 * keeps the event, and applyUserChange sends it again once a non-empty user appears.
 */
package com.melremex.vxstream.mobile.view.setting

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.Setting
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewSettingsFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.SettingModel
import com.melremex.vxstream.mobile.model.entity.SettingBottomButtons
import com.melremex.vxstream.mobile.model.event.LoadProfileListEvent
import com.melremex.vxstream.mobile.model.event.LoadSettingsEvent
import com.melremex.vxstream.mobile.model.event.SettingActionEvent
import com.melremex.vxstream.mobile.model.event.SettingDetailEvent
import com.melremex.vxstream.mobile.model.event.StartPackagesWhenBackEvent
import com.melremex.vxstream.mobile.mvvm.download.DownloadActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.pray.util.recyclerDivider
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.vxstream.mobile.util.showInfo
import com.melremex.vxstream.mobile.util.ValidationUtil
import com.melremex.vxstream.mobile.view.MainActivity
import com.melremex.vxstream.mobile.view.adapter.setting.SettingAdapter
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningDialogFragment
import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivity
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity
import com.melremex.vxstream.mobile.view.setting.developerSettings.DeveloperSettingsActivity
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivity
import com.melremex.vxstream.mobile.view.setting.list.MyListActivity
import com.melremex.vxstream.mobile.view.setting.notification.NotificationActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.wm.SettingFragmentViewModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import javax.inject.Inject

/**
 * The fragment itself is the binding factory: its (LayoutInflater) -> ViewBinding function is
 * delegated to ViewSettingsFragmentBinding::inflate.
 */
class SettingFragment : AbstractFragment<SettingModel, SettingFragmentViewModel, ViewSettingsFragmentBinding>(),
                        SettingFragmentView, (LayoutInflater) -> ViewBinding by ViewSettingsFragmentBinding::inflate {

    @Inject
    lateinit var settingAdapter: SettingAdapter
    @Inject
    lateinit var dataSet: ObservableList<Setting>
    @Inject
    lateinit var validation: Validation
    @Inject
    lateinit var activeUser: Variable<User>
    @Inject
    lateinit var preferenceRepository: PreferenceRepository
    @Inject
    lateinit var activeProfile: Variable<Profile>
    @Inject
    lateinit var activeCategories: Variable<List<Category>>
    @Inject
    lateinit var downloadManager: DownloadManager
    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read lazily from the arguments that newInstance sets; null when there are no arguments or
     * the stored code was null.
     */
    val messageCode by lazy { arguments?.getString(BUNDLE_ARGS_MESSAGE_LINK) }


    /**
     * An event held back until a user signs in; applyUserChange sends it on the bus and clears it.
     * The login action and StartPackagesWhenBackEvent also clear it.
     */
    private var pendingEvent: Event? = null
    override val layoutRes: Int
        get() = R.layout.view_settings_fragment

    override fun setUp(state: Bundle?) {
        // Caches up to ten row views off-screen, so scrolling back does not rebind them.
        binding.viewRecycler.setItemViewCacheSize(10)
        binding.viewRecycler.layoutManager = SafeLinearLayoutManager(binding.viewRecycler.context, RecyclerView.VERTICAL, false)
        binding.viewRecycler.adapter = settingAdapter

        // The divider drawable is nullable, so no decoration is added when the resource fails to
        // load.
        verticalDivider?.let { it.recyclerDivider(binding.viewRecycler, RecyclerView.VERTICAL) }


        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.rustyRed)
        // Pull-to-refresh is disabled; reloads happen only through checkIfInitialLoadNeeded.
        binding.viewSwipeRefreshLayout.isEnabled = false
        binding.viewToolbar.setOnClickListener { activity?.onBackPressed() }
        binding.tvTitle.text = toLocalized("str_play_settings")
        binding.btnLoginOrLogout.text = toLocalized("str_login")

        // A message link in the arguments opens app settings straight away, during setup.
        if (messageCode != null) {
            resolveActivity(AppSettingActivity::class.java)
        }

    }


    override fun attach() {
        super.attach()
        // Rows are matched by comparing titleRes with localized strings, so a row's title must
        // equal the current localized text exactly; a title that matches no branch does nothing.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SettingDetailEvent -> {
                    when (event.setting.titleRes) {
                        toLocalized("subscription_family_title") -> {
                            val fragmentType = Bundle()
                            fragmentType.putSerializable("bundle.args.fragment.type", FragmentHolderType.FAMILY_SHARING)
                            resolveActivity(FragmentHolderActivity::class.java, fragmentType)
                        }
                        toLocalized("str_downloads") -> resolveActivity(DownloadActivity::class.java)
                        toLocalized("str_hilalplay_vip") -> resolveActivity(SubscriptionPlansActivity::class.java)
                        toLocalized("str_notification_title") -> {
                            // When no user is signed in, the event is stored so that
                            // applyUserChange can replay it after sign-in and open notifications.
                            ValidationUtil.resolveActivityOrSignIn(this, NotificationActivity::class.java,
                                                                   validation, Episode.EMPTY)
                            // replayed once the user signs in
                            if (activeUser.value == User.EMPTY) {
                                pendingEvent = event
                            }
                        }
                        toLocalized("str_my_list_title") -> {
                            // When checkIfSignInRequired returns true, the list opens through
                            // resultLauncher so that an OK result can switch tabs; otherwise
                            // sign-up opens instead.
                            if (validation.checkIfSignInRequired()) {
                                resolveActivityForResult(MyListActivity::class.java, resultLauncher)
                            } else {
                                resolveActivity(SignUpActivity::class.java)
                            }
                        }
                        toLocalized("str_app_settings_title") -> resolveActivity(AppSettingActivity::class.java)
                        toLocalized("str_active_devices") -> resolveActivity(ActiveDeviceActivity::class.java)
                        toLocalized("str_invite_your_friends") -> resolveActivity(InviteActivity::class.java)
                        toLocalized("str_developer_settings") -> resolveActivity(DeveloperSettingsActivity::class.java)
                    }
                }
                is SettingActionEvent -> {
                    // Only the login action opens sign-in and drops any pending event; every
                    // action, login included, then reloads the list.
                    if (event.setting.titleRes == toLocalized("str_login_title")) {
                        resolveActivity(SignInActivity::class.java)
                        pendingEvent = null
                    }
                    // Emptying the data set is what makes checkIfInitialLoadNeeded request the
                    // settings again.
                    dataSet.clear()
                    checkIfInitialLoadNeeded()
                }
                is StartPackagesWhenBackEvent -> {
                    resolveActivity(SubscriptionPlansActivity::class.java)
                    pendingEvent = null
                }
            }
        }

        // The bus, user and storage subscriptions are added before the first load request, so
        // responses to that request have a subscriber.
        disposeBag += activeUser.asObservable().subscribe(this::applyUserChange)
        disposeBag += viewModel.storage().subscribe(this::render)
        disposeBag += bindLoginOrLogoutClick().subscribe { resolveActivity(SignInActivity::class.java) }
        disposeBag += bindFreeTrailClick().subscribe { renderFreeTrailClickAction(activeUser) }

        checkIfInitialLoadNeeded()
    }


    override fun render(model: SettingModel) {
        when (model.state) {
            is Idle, is Failure -> {
            }
            is Operation -> {
                // Operation type 1 passes model.data on to the matching render overload, and type
                // 20 forces a full reload; any other type is ignored, as are Idle and Failure.
                when ((model.state as Operation).type) {
                    1 -> render(model.data)
                    20 -> {
                        dataSet.clear()
                        checkIfInitialLoadNeeded()
                    }
                }
            }
        }
    }

    /**
     * Only a non-empty list is cached and saved to preferences; an EMPTY result leaves
     * needToReloadProfiles true, so the next load check asks again.
     */
    private fun renderProfiles(data: ProfileListEntity) {

        if (data != ProfileListEntity.EMPTY) {
            needToReloadProfiles = false
            profileListEntity = data
            preferenceRepository.profileList = data
        }
    }

    private var needToReloadProfiles: Boolean = true
    private var profileListEntity: ProfileListEntity = ProfileListEntity.EMPTY
    /**
     * Registered as a field initializer because the result API requires registration before the
     * fragment reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result from the list screen switches to the home tab, but only when the host
            // is MainActivity.
            if (activity is MainActivity) {
                (activity as MainActivity).selectHomeTab()
            }
        }
    }

    /**
     * Called on every emission of activeUser, including EMPTY after sign-out; the bottom buttons
     * are rebuilt in every case.
     */
    internal fun applyUserChange(user: User) {
        if (user != User.EMPTY) {
            // Signed-in users who still need activation get a prompt, and choice 1 in its callback
            // opens a chooser of email apps.
            if (validation.checkIfActivationRequired()) {
                showInfo(toLocalized("str_register_notification_title"),
                         toLocalized("str_register_notification_content"), {
                    if (it == 1) {
                        val emailIntent = Intent(Intent.ACTION_MAIN)
                        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
                        startActivity(Intent.createChooser(emailIntent, null))
                    }
                })
            }
            // Replays the stored event once, so for example a notifications tap made while signed
            // out opens notifications after sign-in.
            pendingEvent?.let { event ->
                BusManager.send(event)
                pendingEvent = null
            }
        }
        render(createSettingBottomButtons())
    }


    /**
     * An empty list is ignored, so the rows already shown stay in place instead of being cleared.
     */
    private fun render(data: List<Setting>) {
        if (data.isNotEmpty()) {
            dataSet.clear()
            dataSet.addAll(data)
        }
    }

    private fun render(settingBottomButtons: SettingBottomButtons) {
        binding.btnFreeTrial.text = toLocalized("str_become_vip")
        binding.btnFreeTrial.visibility = when (settingBottomButtons.freeTrailVisibility) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // The login button shows only while no user is set, so when a user is signed in the logout
        // title is set on a hidden button.
        binding.btnLoginOrLogout.visibility = when (activeUser.value) {
            User.EMPTY -> View.VISIBLE
            else -> View.GONE
        }

        binding.btnLoginOrLogout.text = settingBottomButtons.loginOrLogoutRes
    }


    /**
     * The two checks are independent, and one call can send both events: after a
     * SettingActionEvent clears the rows, LoadSettingsEvent goes out, and LoadProfileListEvent
     * follows while no non-empty profile list has arrived.
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadSettingsEvent(isTabletDevice))
        }

        if (needToReloadProfiles) {
            accept(LoadProfileListEvent())
        }
    }

    private fun changeVisibilityToProfileContainer() {}

    /**
     * Read lazily from resources so that the settings request can say whether the device is a
     * tablet.
     */
    private val isTabletDevice by lazy { resources.getBoolean(R.bool.isTablet) }
    /**
     * Each click maps to true; subscribers ignore the value and react only to the emission.
     */
    private fun bindLoginOrLogoutClick(): Observable<Boolean> = binding.btnLoginOrLogout.clicks().map { true }
    private fun bindFreeTrailClick(): Observable<Boolean> = binding.btnFreeTrial.clicks().map { true }


    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_empty_divider,
                                    context?.theme)
    }

    /**
     * With no user, the free trial is shown and the login title is used. For a signed-in user
     * whose subscription status is "SUSPENDED", the free trial is hidden; a null status fails the
     * equality check, so then only an active subscription hides it.
     */
    private fun createSettingBottomButtons(): SettingBottomButtons {
        val isFreeTrailShow = when (activeUser.value) {
            User.EMPTY -> true
            else -> !TextUtils.equals(activeUser.value.subscription?.subscriptionStatus,
                                      "SUSPENDED") && !validation.checkHasActiveSubscription()

        }
        val freeTrailTitle = when (activeUser.value) {
            User.EMPTY -> toLocalized("general_free_trail_text")
            else -> activeUser.value.userAction?.actionText

        }
        val loginOrLogoutTitle = when (activeUser.value) {
            User.EMPTY -> toLocalized("str_login_title")
            else -> toLocalized("str_logout_title")
        }

        return SettingBottomButtons(isFreeTrailShow, freeTrailTitle, loginOrLogoutTitle)
    }

    override fun onDestroyView() {
        // Detaches the injected adapter from the view being destroyed, so the adapter does not
        // keep a reference to the recycler view.
        binding.viewRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * A signed-out tap opens sign-up and queues StartPackagesWhenBackEvent, so the plans screen
     * opens after the new user arrives in applyUserChange.
     */
    private fun renderFreeTrailClickAction(activeUser: Variable<User>) {
        if (activeUser.value != User.EMPTY) {
            resolveActivity(SubscriptionPlansActivity::class.java)
        } else {
            resolveActivity(SignUpActivity::class.java)
            pendingEvent = StartPackagesWhenBackEvent()
        }
    }

    private fun showPackageWarningDialog() {
        val subscriptionWarningDialog = SubscriptionWarningDialogFragment.newInstance()
        // The only action handled is subscribe-now, which opens the plans screen.
        subscriptionWarningDialog.setdialogClickListener(object :
                                                                 SubscriptionWarningDialogFragment.SubscriptionDialogClickLister {
            override fun onSubscribeNowClicked() {
                resolveActivity(SubscriptionPlansActivity::class.java)
            }

        })
        subscriptionWarningDialog.show(childFragmentManager, "SubscriptionWarningDialogFragment")
    }


    private fun showWarningPopup(warningTitle: String?, warningText: String?) {
        // A null title or text is shown as an empty string, not passed on as null.
        CommonDialogFragment.newInstance(warningTitle ?: "", warningText ?: "",
                                         toLocalized("str_done"))
                            .show(childFragmentManager, "CommonDialogFragment")
    }

    companion object {
        private const val BUNDLE_ARGS_MESSAGE_LINK = "bundle.args.message.link"


        /**
         * The message code is stored even when it is null; messageCode then reads it back as null
         * and setUp skips the app-settings jump.
         */
        @JvmStatic
        fun newInstance(settingMessageCode: String?): SettingFragment {
            val settingFragment = SettingFragment()

            val bundle = Bundle()

            bundle.putString(BUNDLE_ARGS_MESSAGE_LINK, settingMessageCode)

            settingFragment.arguments = bundle

            return settingFragment
        }
    }
}
