package com.melremex.vxstream.mobile.mvvm.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.staticWebPpages.StaticWebPages
import com.melremex.vxstream.mobile.databinding.FragmentSuperappSettingsBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.extension.resolveActivityClearAllTasks
import com.melremex.vxstream.mobile.mvvm.extension.showInfo
import com.melremex.vxstream.mobile.view.LandingActivity
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * Settings screen. It shows the signed-in profile or a login prompt, links to settings, sharing
 * and social pages, and handles logout. Parts of the layout are hidden when there is no network at
 * the moment the view is created.
 */
class SuperAppSettingsFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentSuperappSettingsBinding

    @Inject
    lateinit var validation: Validation

    /**
     * The factory is only read when the view model is first used, which is in observeUi during
     * onCreateView. Injection must be complete before that point.
     */
    val viewmodel: SuperAppSettingsViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var activeUser: Variable<User>

    companion object {
        @JvmStatic
        fun newInstance() = SuperAppSettingsFragment()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSuperappSettingsBinding.inflate(inflater, container, false)
        loadUserInfos()
        setOnClickListeners()
        observers()
        observeUi()
        // Connectivity is sampled only once per view creation. Visibility of the login/logout
        // button and play settings does not follow later network changes until the view is
        // recreated.
        if (isInternetAvailable(requireContext())) {
            binding.btnLoginOrLogout.visibility = View.VISIBLE
            binding.layoutGeneralSettingsContainer.llPlaySettings.visibility = View.VISIBLE
        } else {
            binding.btnLoginOrLogout.visibility = View.GONE
            binding.layoutGeneralSettingsContainer.llPlaySettings.visibility = View.GONE
        }
        return binding.root
    }

    private fun loadUserInfos() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every resume and stops below RESUMED, so UI updates are
            // applied only while the screen is resumed. LATEST drops intermediate profiles when
            // emissions come faster than the UI consumes them.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                activeProfile.asObservable().toFlowable(BackpressureStrategy.LATEST).asFlow().collect { profile ->
                    if (profile != Profile.EMPTY) {
                        GlideApp.with(binding.layoutUserContainer.ivUser)
                            .load(profile.avatarPath)
                            .into(binding.layoutUserContainer.ivUser)

                        if (validation.checkHasActiveSubscription()) {
                            binding.layoutUserContainer.tvUserSubscriptionInfo.text = "subscription_vip_account".toLocalized()
                            Log.d("TAG", "loadUserInfos: ${binding.layoutUserContainer.tvUserSubscriptionInfo.text}")
                            binding.layoutUserContainer.tvUserSubscriptionInfo.setTextColor(resources.getColor(R.color.secondary_Base))
                            binding.layoutUserContainer.btnBecomeVIP.visibility = View.GONE
                        } else {
                            binding.layoutUserContainer.tvUserSubscriptionInfo.text = "subscription_basic_account".toLocalized()
                            binding.layoutUserContainer.btnBecomeVIP.text = "subscription_modals_become_vip".toLocalized()
                            binding.layoutUserContainer.btnBecomeVIP.visibility = View.VISIBLE
                        }

                        binding.btnLoginOrLogout.text = "str_logout".toLocalized()
                        binding.layoutUserContainer.tvUserSubscriptionInfo.visibility = View.VISIBLE
                        binding.layoutUserContainer.llUserInfoContainer.visibility = View.VISIBLE
                        binding.layoutGeneralSettingsContainer.llAccountSettins.visibility = View.VISIBLE
                        binding.layoutAppSettingsContainer.llInviteFriends.visibility = View.VISIBLE
                        binding.layoutAppSettingsContainer.vDividerUserInfo.visibility = View.VISIBLE
                        binding.btnLoginOrLogout.visibility =
                            if (isInternetAvailable(requireContext())) View.VISIBLE else View.GONE
                        binding.layoutGeneralSettingsContainer.vDividerAccountSettings.visibility = binding.btnLoginOrLogout.visibility

                    } else {
                        // An empty profile switches the header into login-prompt mode and hides
                        // account-only rows.
                        isActiveProfileEmpty()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // An empty user leaves the previously shown name in place.
                activeUser.asObservable().toFlowable(BackpressureStrategy.LATEST).asFlow().collect { user ->
                    if (user != User.EMPTY) {
                        binding.layoutUserContainer.tvUserName.text = user.fullName
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeUi() {
        // The result of getInAppMessagesUnread is delivered here. Loading and Error leave the
        // current icon unchanged.
        viewmodel.unreadMessageCount.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Loading -> {
                }

                is ScreenViewState.Success -> {
                    // Missing data counts as zero unread, which shows the normal message icon.
                    if ((it.data?.unreadCount ?: 0) > 0) {
                        binding.layoutMessageContainer.ivMessages.setImageDrawable(resources.getDrawable(R.drawable.ic_setting_unread_message))
                    } else {
                        binding.layoutMessageContainer.ivMessages.setImageDrawable(resources.getDrawable(R.drawable.ic_message_asset))
                    }
                }

                is ScreenViewState.Error -> {
                }

            }
        }
        // This is a second, independent connectivity check. It controls general and pray settings
        // and their dividers, and is also evaluated only during onCreateView.
        if (!isInternetAvailable(requireContext())) {
        binding.layoutGeneralSettingsContainer.llGeneralSettins.visibility = View.GONE
        binding.layoutGeneralSettingsContainer.vDividerAccountSettings.visibility = View.GONE
        binding.layoutGeneralSettingsContainer.llPraySettings.visibility = View.GONE
        binding.layoutGeneralSettingsContainer.vDividerUserInfo.visibility = View.GONE
        binding.layoutGeneralSettingsContainer.vDividerGeneraltSettings.visibility = View.GONE
     }
        else{
            binding.layoutGeneralSettingsContainer.llGeneralSettins.visibility = View.VISIBLE
            binding.layoutGeneralSettingsContainer.vDividerAccountSettings.visibility = View.VISIBLE
            binding.layoutGeneralSettingsContainer.llPraySettings.visibility = View.VISIBLE
            binding.layoutGeneralSettingsContainer.vDividerUserInfo.visibility = View.VISIBLE
            binding.layoutGeneralSettingsContainer.vDividerGeneraltSettings.visibility = View.VISIBLE



        }
    }

    private fun observers() {

    }

    @SuppressLint("SetTextI18n")
    private fun setOnClickListeners() {

        // The back arrow goes through the activity's back handling rather than popping this
        // fragment directly.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        binding.layoutUserContainer.tvLoginDescOrUserName.text = "general_login_signup".toLocalized()
        binding.layoutMoreSettingsContainer.tvMoreTitle.text = "settings_more".toLocalized()
        binding.layoutSocialSettingsContainer.tvSocials.text = "settings_social".toLocalized()
        binding.layoutMoreSettingsContainer.tvMoreTitle.text = "str_help_title".toLocalized()
        binding.layoutMoreSettingsContainer.tvHelpSettings.text = "str_help_title".toLocalized()
        binding.layoutMessageContainer.tvMessagesSettingsInfoTitle.text =
            "hilal_messages_title".toLocalized()
        binding.layoutAppSettingsContainer.tvInviteFriends.text =
            "str_invite_your_friends".toLocalized()
        binding.layoutAppSettingsContainer.tvResponsibility.text =
            "str_social_responsibility_title".toLocalized()
        binding.layoutAppSettingsContainer.tvFamilyShare.text =
            "subscription_family_title".toLocalized()
        binding.tvTitle.text = "general_settings".toLocalized()
        binding.layoutGeneralSettingsContainer.tvGeneralSettingsTitle.text =
            "general_settings".toLocalized()
        binding.layoutSocialSettingsContainer.tvFacebookSettings.text =
            "general_like_facebook".toLocalized()
        binding.layoutSocialSettingsContainer.tvInstagramSettings.text =
            "general_follow_insta".toLocalized()
        binding.layoutSocialSettingsContainer.tvXSettings.text =
            "settings_follow_x".toLocalized()
        binding.layoutSocialSettingsContainer.tvSnapchatSettings.text =
            "settings_follow_snapchat".toLocalized()
        binding.layoutMessageContainer.tvMessages.text = "hilal_messages_title".toLocalized()
        binding.layoutGeneralSettingsContainer.tvAccountSettings.text =
            "settings_profile_settings".toLocalized()
        binding.layoutAppSettingsContainer.tvSharingTitle.text = "settings_sharing".toLocalized()

        // Navigation is sent as events to SuperAppDashboardNavigator. This fragment does not
        // perform fragment transactions itself.
        binding.layoutMessageContainer.llmessages.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(
                BaseNavigationEvent.FragmentHolder.InAppMessages
            )
        }

        binding.layoutGeneralSettingsContainer.llAccountSettins.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.Account)
        }

        binding.layoutAppSettingsContainer.llFamilyShare.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.FamilySharing)
        }

        binding.layoutGeneralSettingsContainer.tvGeneralSettings.text = "settings_general_title".toLocalized()
        binding.layoutGeneralSettingsContainer.llGeneralSettins.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.GeneralSettings)
        }

        binding.layoutMoreSettingsContainer.llHelpSettings.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.Help)
        }

        binding.layoutGeneralSettingsContainer.tvPlaySettings.text = "settings_play_settings".toLocalized()
        binding.layoutGeneralSettingsContainer.llPlaySettings.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.PlaySettings)
        }

        binding.layoutGeneralSettingsContainer.tvPraySettings.text = "settings_pray_title".toLocalized()
        binding.layoutGeneralSettingsContainer.llPraySettings.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.PraySettings)
        }

        binding.layoutAppSettingsContainer.llInviteFriends.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.InviteFriend)
        }

        binding.layoutUserContainer.btnBecomeVIP.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.Plans)
        }

        binding.layoutAppSettingsContainer.llResponsibility.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(
                BaseNavigationEvent.InAppWebView(
                    StaticWebPages.socialResponsibility,
                    "str_social_responsibility_title".toLocalized()
                )
            )
        }

        binding.layoutSocialSettingsContainer.llFacebookSettings.setOnClickListener {
            goToSocialApps(StaticWebPages.appFacebookLink)
        }

        binding.layoutSocialSettingsContainer.llInstagramSettings.setOnClickListener {
            goToSocialApps(StaticWebPages.appInstagramLink)
        }

        binding.layoutSocialSettingsContainer.llXSettings.setOnClickListener {
            goToSocialApps(StaticWebPages.appTwitterLink)
        }

        binding.layoutSocialSettingsContainer.llSnapChattSettings.setOnClickListener {
            goToSocialApps(StaticWebPages.appSnapchatLink)
        }

        // Whether this button logs out is decided by comparing its text with the localized
        // "str_logout". That text is set only in loadUserInfos for a non-empty profile. Changing
        // the label or the key breaks this branch, and the click then opens the login screen.
        binding.btnLoginOrLogout.setOnClickListener {
            if (binding.btnLoginOrLogout.text == "str_logout".toLocalized()) {
                showInfo(
                    title = "str_logout_title".toLocalized(),
                    message = "str_logout_are_you_sure".toLocalized(),
                    onButtonClickAction = {
                        if (it == 1) {
                            // This uses the fragment's lifecycleScope, not the view's, so the
                            // sign-out sequence is not cancelled if the view is destroyed first.
                            // The order matters: sign out, reapply the locale from
                            // preferenceRepository, then restart at LandingActivity with all tasks
                            // cleared.
                            lifecycleScope.launch {
                                viewmodel.signOut()
                                context?.let { it1 ->
                                    LanguageManagerImp.shared(preferenceRepository).setLocale(it1)
                                }
                                resolveActivityClearAllTasks(LandingActivity::class.java)
                            }
                        }
                    }
                )
            }

            else {
                SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.PlayLogin)
            }
        }

        // This is checked on each tap. If the profile is empty at that moment, the login
        // container navigates to login.
        binding.layoutUserContainer.lnrUserOrLoginContainer.setOnClickListener {
            if (activeProfile.value == Profile.EMPTY) {
                SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.PlayLogin)
            }
        }
    }

    /**
     * Puts the header into its logged-out state: placeholder avatar, hidden subscription info, VIP
     * button and logout button, and a visible login container.
     */
    internal fun isActiveProfileEmpty() {


        GlideApp.with(binding.layoutUserContainer.ivUser)
            .load(R.drawable.ic_circle_signup_button)
            .into(binding.layoutUserContainer.ivUser)

        System.out.println(binding.layoutUserContainer.tvUserName.text)
        binding.layoutUserContainer.tvUserName.apply {
            // This cast throws if tvUserName's parent does not supply MarginLayoutParams.
            val params = binding.layoutUserContainer.tvUserName.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is in raw pixels, not dp, so its visual size varies with screen density.
            params.topMargin = 20
            layoutParams = params
        }
        binding.layoutGeneralSettingsContainer.llAccountSettins.visibility = View.GONE
        binding.layoutGeneralSettingsContainer.vDividerAccountSettings.visibility = View.GONE
        binding.layoutUserContainer.tvUserSubscriptionInfo.visibility = View.GONE
        binding.layoutUserContainer.llUserInfoContainer.visibility = View.GONE
        binding.layoutAppSettingsContainer.llInviteFriends.visibility = View.GONE
        binding.layoutAppSettingsContainer.vDividerUserInfo.visibility = View.GONE
        binding.btnLoginOrLogout.visibility = View.GONE
        binding.layoutUserContainer.lnrUserOrLoginContainer.visibility = View.VISIBLE
        binding.layoutUserContainer.btnBecomeVIP.visibility = View.GONE

    }

    /**
     * Opens the link with ACTION_VIEW. A matching app or the browser handles it.
     */
    private fun goToSocialApps(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    /**
     * Returns false when there is no active network or its capabilities are unavailable. Only
     * Wi-Fi, cellular and Ethernet transports count. The check is about the transport, not
     * verified internet access, so a connected Wi-Fi network without internet still returns true.
     * Other transports, such as VPN-only or Bluetooth, return false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    override fun onResume() {
        // The unread count is requested on every resume, so it refreshes when the user returns
        // from the messages screen.
        viewmodel.getInAppMessagesUnread()
        super.onResume()
    }
}
