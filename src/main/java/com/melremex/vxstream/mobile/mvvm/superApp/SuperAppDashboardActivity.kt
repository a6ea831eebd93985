/*
 * Hosts the bottom-navigation dashboard and turns whatever launched it into navigation. It also
 * keeps the backend up to date with the Firebase installation ID and the FCM push token. In
 * onCreate, the binding is inflated first and the navigator is attached to it. The token refresh
 * runs next, then the state collectors start. Only after that is the launching intent routed, so
 * view model results requested during routing already have a listener. onNewIntent runs the same
 * routing again for later intents, through the family-sharing check, the pending deep link and
 * legacyCode. Token state is shared between the in-memory forceRefreshDone field and a stored
 * preference flag. The navigator stays attached from onCreate until onDestroy.
 */
package com.melremex.vxstream.mobile.mvvm.superApp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.model.entity.DeepLink
import com.melremex.vxstream.common.model.entity.ProfileListMode
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivitySuperAppDashboardBinding
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity
import com.melremex.vxstream.mobile.mvvm.download.DownloadActivity
import com.melremex.vxstream.mobile.mvvm.duas.view.DuasActivity
import com.melremex.vxstream.mobile.mvvm.dialog.InvitedDialogFragment
import com.melremex.vxstream.mobile.mvvm.extension.resolveActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.quranRadio.QuranRadioActivity
import com.melremex.vxstream.mobile.mvvm.search.SearchActivity
import com.melremex.vxstream.mobile.mvvm.superApp.menuBottomSheet.MenuBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.travel.view.TravelFragment
import com.melremex.vxstream.mobile.mvvm.util.showErrorToast
import com.melremex.vxstream.mobile.util.DynamicLinksManager
import com.melremex.vxstream.mobile.util.fromEpisodeEntity
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.profile.ProfileListActivity
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivity
import com.melremex.vxstream.mobile.view.setting.list.MyListActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.fs.architecture.mvi.util.EMPTY

/**
 * Switches between the fragment container and an offline error layout through the base class
 * hooks. That layout offers a shortcut to downloads.
 */
class SuperAppDashboardActivity : BaseMvvmActivity() {
    /**
     * Holds the stored FCM token, the Firebase installation ID and the force-refresh flag. It is
     * also handed to the navigator.
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var dynamicLinksManager: DynamicLinksManager

    /**
     * A shared holder for a pending deep link. It is reset to DeepLink.EMPTY once handled, so the
     * same code is not processed a second time when routing runs again.
     */
    @Inject
    lateinit var deepLinkHandle: Variable<DeepLink>

    /**
     * Compared with User.EMPTY to tell a signed-out user from a signed-in one when deciding which
     * screens an intent may open.
     */
    @Inject
    lateinit var activeUser: Variable<User>


    var travelUrl: String? = null
        private set
    /**
     * Created lazily through the injected factory on first access, so nothing may read it before
     * injection has filled viewModelFactory.
     */
    val viewmodel: SuperAppDasboardViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivitySuperAppDashboardBinding
    lateinit var navigator: SuperAppDashboardNavigator
    /**
     * The in-memory counterpart of the stored flag. It becomes true only after a new FCM token was
     * fetched following a delete. It starts false for every new instance.
     */
    private var forceRefreshDone = false
    /**
     * Makes sure the family-sharing collectors are launched at most once per activity instance,
     * even when several intents carry invite tokens.
     */
    private var familySharingObserved = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything that touches binding, because the navigator below needs
        // binding.bottomNavigation.
        binding = ActivitySuperAppDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
       navigator = SuperAppDashboardNavigator.NavigationChannels.run { SuperAppDashboardNavigator(binding.bottomNavigation, preferenceRepository) }
        // Paired with detach in onDestroy.
        navigator.attach(this)
        getFcmTokenIfNeeded()
        isForceRefreshDone()
        // Runs on every creation whatever the stored flag says, so the installation ID is sent to
        // the backend each time the activity is created.
        forceRefreshInstallationIDAndFcmToken()
        // Starts collecting before legacyCode can post an activation code, so the verification
        // result always has a listener.
        observepostVerificationToken()
        // Shows the home tab as the default. Routing further down may then replace the fragment or
        // send other tab events.
        navigator.handleNavigation(BaseNavigationEvent.HomeDashboard)
        clearErrorLayout()
        selectedNavigationItem()
        // The custom home icon does not switch tabs. It opens the menu bottom sheet instead.
        binding.customHomeIcon.setOnClickListener {


            val bottomSheetFragment = MenuBottomSheetFragment.newInstance()
            bottomSheetFragment.show(supportFragmentManager, "MenuBottomSheetFragment")
        }
        // The validation request is issued first. The collectors are launched only when the intent
        // actually carries an invite token.
        checkFamilySharingToken(intent){
            observeFamilySharingToken()
        }
        checkDeeplinkObservable()
        legacyCode(intent)
        binding.errorLayout.btnGoToDownload.text =
            toLocalized("general_offline_go_downloads")
        binding.errorLayout.btnGoToDownload.setOnClickListener {
            resolveActivity(DownloadActivity::class.java)
        }
        binding.tvMoreTitle.text = toLocalized("settings_more")
    }


    /**
     * The offline state hides the fragment container and shows the error layout with its downloads
     * button. loadIfNeeded restores exactly these three views.
     */
    override fun constraintsNotMatched() {
        binding.fragmentContainer.visibility = View.GONE
        binding.errorLayout.btnGoToDownload.visibility = View.VISIBLE
        binding.errorLayout.llerrorMainLayout.visibility = View.VISIBLE

    }

    override fun loadIfNeeded() {
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.errorLayout.btnGoToDownload.visibility = View.GONE
        binding.errorLayout.llerrorMainLayout.visibility = View.GONE
    }

    override fun getNoInternetLayoutId(): Int {
        return R.id.viewNoInternetLayout
    }

    override fun getViewProxyLayoutId(): Int {
        return R.id.viewProxyLayout
    }

    override fun getObservableConnectionConstraints(): Boolean {
        return true
    }

    /**
     * Does nothing unless a code is pending. The shared variable is cleared before the code is
     * handed to dynamicLinksManager, so a nested or repeated call cannot handle it twice.
     */
    private fun checkDeeplinkObservable(){
        deepLinkHandle.value.deepLinkByCode?.let {
            deepLinkHandle.value=DeepLink.EMPTY
            dynamicLinksManager.checkIsFromLink(it,this)
            println("SuperAppDashboardActivity.checkDeeplinkObservable")
        }
    }
   /**
    * The collector is tied to lifecycleScope, so it stops when the activity is destroyed. Success
    * sends the user to LandingActivity. An error shows a toast, with an empty message when the
    * state carries none, and Loading is ignored.
    */
   fun observepostVerificationToken() {
        lifecycleScope.launch {
            viewmodel.postVerificationTokenState.collectLatest { state ->
                when (state) {
                    is ScreenViewState.Error -> {
                        showErrorToast(state.message ?: "")

                    }

                    is ScreenViewState.Loading -> {
                    }

                    is ScreenViewState.Success -> {
                        resolveActivity(LandingActivity::class.java)
                    }


                }
            }
        }

    }
    /**
     * Launches two independent collectors, one for token validation and one for joining.
     */
    private fun observeFamilySharingToken() {
        if (familySharingObserved) return
        familySharingObserved = true
        lifecycleScope.launch {
            viewmodel.validateFamilySharingState.collectLatest { state ->
                when (state) {
                    is ScreenViewState.Error -> {
                        showErrorToast(state.message ?: "")

                    }

                    is ScreenViewState.Loading -> {
                    }

                    is ScreenViewState.Success -> {
                        // The dialog gets the validated data. A positive click does nothing here,
                        // while the sign-up and login choices open their screens.
                        val dialog = InvitedDialogFragment.newInstance(state.data)
                        dialog.listener = object : InvitedDialogFragment.DialogListener {
                            override fun onPositiveClick() {
                            }

                            override fun onSignUpClick() {
                                resolveActivity(SignUpActivity::class.java)
                            }

                            override fun onLoginClick() {
                                resolveActivity(SignInActivity::class.java)
                            }

                        }
                        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                    }


                }
            }
        }
        // Uses collect rather than collectLatest, so each join state is handled to the end before
        // the next one. The error toast is anchored to the root view.
        lifecycleScope.launch {
            viewmodel.joinFamilySharingState.collect { state ->
                when (state) {
                    is ScreenViewState.Error -> {
                        showErrorToast(state.message ?: "", this@SuperAppDashboardActivity.binding.root)

                    }
                    is ScreenViewState.Loading -> {

                    }
                    is ScreenViewState.Success -> {
                        resolveActivity(LandingActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * Reads the invite token from the intent. With no token, neither the validation request nor
     * the callback runs.
     */
    private fun checkFamilySharingToken(intent: Intent, onTokenNotNull: () -> Unit) {
      val token=  intent.getStringExtra("bundle.args.family.sharing.key")

        token?.let {
            viewmodel.validateFamilySharingInviteToken(it)
            onTokenNotNull()
        }

    }



    /**
     * Routes the new intent the same way onCreate routes the first one. Every check uses the
     * intent passed in here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

            intent?.let { checkFamilySharingToken(it) {
                observeFamilySharingToken() } }
        checkDeeplinkObservable()
        legacyCode(intent)


    }

    /**
     * Each extra defaults to String.EMPTY, which every check treats as absent. Each branch is
     * independent, so a single intent can open several screens one after another in the order of
     * the checks below. With a null intent, only the action check and the category load without a
     * tab take place.
     */
    private fun legacyCode(intent: Intent?) {
        val action = intent?.action ?: String.EMPTY
        checkIfIntentAction(action, intent?.extras)

        val purchasePackage = intent?.getStringExtra("bundle.args.subscription.plan") ?: String.EMPTY
        val homeTabName = intent?.getStringExtra("bundle.args.home.fragment") ?: String.EMPTY
        val searchQuery = intent?.getStringExtra("bundle.args.search.query") ?: String.EMPTY
        // Any serializable value is turned into a string just to test whether it is present. The
        // branch below always opens the manage-profile mode, whatever value was sent.
        val viewProfileIntentMode =
            (intent?.getSerializableExtra("bundle.args.profile.list.page.mode") ?: String.EMPTY).toString()
        val myListMode = intent?.getStringExtra("bundle.args.my.list") ?: String.EMPTY
        val inviteAFriend = intent?.getStringExtra("bundle.args.inivitation") ?: String.EMPTY
        val openLoginPage = intent?.getStringExtra("bundle.args.login") ?: String.EMPTY
        var openFammilySharing = intent?.getStringExtra("bundle.args.family.sharing.key") ?: String.EMPTY
        val openRegistrationPage = intent?.getStringExtra("bundle.args.register") ?: String.EMPTY
        val openInviteMessageWithLink =
            intent?.getStringExtra("bundle.args.message.link") ?: String.EMPTY
        val openQuranRadioPage = intent?.getStringExtra("bundle.args.quran.radio") ?: String.EMPTY
        val openExplore = intent?.getStringExtra("bundle.args.explore") ?: String.EMPTY
        val openSettings = intent?.getStringExtra("bundle.args.settings") ?: String.EMPTY
        val openMyFavourites = intent?.getStringExtra("bundle.args.my.favorites") ?: String.EMPTY
        val openDuasScreen = intent?.getStringExtra("bundle.args.dua.categories") ?: String.EMPTY
        val openTravelFragment = intent?.getStringExtra("bundle.args.travel.url") ?: String.EMPTY
        val activationCode = intent?.getStringExtra("bundle.args.activite.code") ?: String.EMPTY
        val url = intent?.getStringExtra("url") ?: String.EMPTY
        val openPlay = intent?.getStringExtra("bundle.args.play") ?: String.EMPTY
        val openPray = intent?.getStringExtra("bundle.args.pray") ?: String.EMPTY
        val openWeather = intent?.getStringExtra("bundle.args.weather") ?: String.EMPTY
        val openTravel = intent?.getStringExtra("bundle.args.travel") ?: String.EMPTY

        // Show the subscription plans if a plan was requested and there is no active subscription.
        if (purchasePackage != String.EMPTY && !validation.checkHasActiveSubscription()) {
            resolveActivity(SubscriptionPlansActivity::class.java)
        }

        if (homeTabName != String.EMPTY) {
            // Categories are loaded on every routing pass: here for the requested tab, otherwise
            // without one. The same tab name is also placed in the bundle of the HomeFragment that
            // replaces the current content.
            viewmodel.getCategories(intent?.getStringExtra("bundle.args.home.fragment") ?: String.EMPTY)

            val bundle = Bundle().apply {
                putString("bundle.args.home.fragment", homeTabName)
            }
            launchFragment(
                HomeFragment.newInstance(), this, bundle
            )
        } else {
            viewmodel.getCategories()
        }

        if (searchQuery != String.EMPTY) {

            val bundle = Bundle().apply {
                putString("bundle.args.search.query", searchQuery)
            }
            resolveActivity(SearchActivity::class.java, bundle)
        }

        // Opens only for a signed-in user.
        if (viewProfileIntentMode != String.EMPTY && activeUser.value != User.EMPTY) {
            val bundle = Bundle().apply {
                putSerializable("bundle.args.profile.list.page.mode", ProfileListMode.MANAGE_PROFILE)
            }
            resolveActivity(ProfileListActivity::class.java, bundle)
        }

        // MyListActivity opens when validation.checkIfSignInRequired() returns true, otherwise
        // SignUpActivity opens.
        if (myListMode != String.EMPTY) {
            if (validation.checkIfSignInRequired())
                resolveActivity(MyListActivity::class.java)
            else
                resolveActivity(SignUpActivity::class.java)
        }

        if (inviteAFriend != String.EMPTY && activeUser.value != User.EMPTY) {
            resolveActivity(InviteActivity::class.java)
        }

        // The login and registration screens open only when there is no active user.
        if (openLoginPage != String.EMPTY && activeUser.value == User.EMPTY) {
            resolveActivity(SignInActivity::class.java)
        }

        if (openRegistrationPage != String.EMPTY && activeUser.value == User.EMPTY) {
            resolveActivity(SignUpActivity::class.java)
        }

        if (openInviteMessageWithLink != String.EMPTY) {
            // Dashboard destinations go through the static NavigationChannels event channel rather
            // than through the navigator instance.
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.InAppMessages)
        }

        if (openQuranRadioPage != String.EMPTY) {
            resolveActivity(QuranRadioActivity::class.java)
        }

        if (openExplore != String.EMPTY) {
           val bottomSheetFragment = MenuBottomSheetFragment.newInstance()
            bottomSheetFragment.show(supportFragmentManager, "MenuBottomSheetFragment")
        }

        if (openSettings != String.EMPTY) {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.SuperAppSettings)
        }

        if (openMyFavourites != String.EMPTY) {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.MyFavourites)
        }

        if (openDuasScreen != String.EMPTY) {
            resolveActivity(DuasActivity::class.java)
        }

        if (openTravelFragment != String.EMPTY) {
            val bundle = Bundle().apply {
                putString("bundle.args.travel.url", openTravelFragment)
            }
            // launchFragment sets fragment.arguments to this bundle. The fragment therefore ends
            // up with exactly this bundle as its arguments, whatever newInstance set.
            launchFragment(
                TravelFragment.newInstance(openTravelFragment), this, bundle
            )
        }






        if (openPlay != String.EMPTY) {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.TabPlay)
        }

        if (openPray != String.EMPTY) {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.TabPray())
        }

        if (openWeather != String.EMPTY) {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.TabWeather)
        }

        if (openTravel != String.EMPTY) {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.TabTravel(""))
        }


        if (activationCode != String.EMPTY) {
            // The verification result arrives in observepostVerificationToken, which opens
            // LandingActivity on success.
            viewmodel.postVerificationToken(PublicOtpVerificationRequest(activationCode))
        }

        val urlParams = Uri.parse(url).getQueryParameter("id")
        if (url.isNotEmpty()) {
            if (urlParams != null) {
                val bundle = Bundle().apply {
                    putString("bundle.args.message.link", urlParams)
                    putSerializable("bundle.args.fragment.type", FragmentHolderType.INAPP_MESSAGES)
                }
                resolveActivity(FragmentHolderActivity::class.java, bundle)
            } else {
                SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.InAppMessages)
            }
        }
    }

    /**
     * Maps each bottom-navigation item to a navigator event. Returning true lets the item be shown
     * as selected, and unknown items return false and are left unselected.
     */
    private fun selectedNavigationItem() {
      binding.  bottomNavigation.setOnItemSelectedListener { menuItem ->

          when (menuItem.itemId) {
              R.id.menu_play -> {
                  navigator.handleNavigation(BaseNavigationEvent.TabPlay)
                  true
              }
              R.id.menu_pray -> {
                  navigator.handleNavigation(BaseNavigationEvent.TabPray())
                  true
              }
              R.id.menu_home -> {
                  navigator.handleNavigation(BaseNavigationEvent.HomeDashboard)
                  true
              }
              R.id.menu_weather -> {
                  navigator.handleNavigation(BaseNavigationEvent.TabWeather)
                  true
              }
              R.id.menu_travel -> {
                  navigator.handleNavigation(BaseNavigationEvent.TabTravel(""))
                  true
              }
              else -> false
          }
        }

    }

    /**
     * Handles the launcher actions. An action with no match, including the default String.EMPTY,
     * does nothing.
     */
    private fun checkIfIntentAction(action: String, extras: Bundle? = null) {
        when (action) {
            "melremex.vxstream.SHOW_SEARCH" -> {
                resolveActivity(SearchActivity::class.java)
            }

            "melremex.vxstream.SHOW_DOWNLOADS" -> {
                // The Play tab is selected first, so going back from the launched screen lands on
                // it. The same is done for playing content.
                navigator.handleNavigation(BaseNavigationEvent.TabPlay)
                resolveActivity(DownloadActivity::class.java)
            }

            "melremex.vxstream.SHOW_PRAY" -> {
                navigator.handleNavigation(BaseNavigationEvent.TabPray.PrayTimes)
            }

            "melremex.vxstream.PLAY_CONTENT" -> {
                navigator.handleNavigation(BaseNavigationEvent.TabPlay)
                // A missing episode extra falls back to EpisodeEntity.EMPTY. The episode is
                // converted with fromEpisodeEntity before being passed to the player.
                val episode = extras?.getParcelable<EpisodeEntity>("bundle.args.episode") ?: EpisodeEntity.EMPTY
                resolveActivity(
                    newIntent = PlayerActivity::class.java,
                    bundle = Bundle().apply {
                        putParcelable("bundle.args.episode", episode.fromEpisodeEntity())
                    }
                )
            }

            "melremex.vxstream.SHOW_PACKAGES" -> {
                navigator.handleNavigation(BaseNavigationEvent.Plans)
            }
        }
    }

    /**
     * Force refreshes the Firebase installation ID and the FCM token once, unless the
     * preference flag shows that this has already been done. Returns the flag's previous value.
     */
    private fun isForceRefreshDone(): Boolean {
        // This local shadows the field of the same name, so only the stored preference is read
        // here and the in-memory flag is left unchanged.
        val forceRefreshDone = preferenceRepository.getBoolean(
            "pref.key.force.refresh.done", false
        )
        // The flag is written right after the asynchronous tasks are started, not after they
        // complete. A refresh that later fails is therefore not repeated through this path on
        // later launches.
        if (!forceRefreshDone) {
            forceRefreshInstallationIDAndFcmToken()
            // Set the flag to true so we don't need to force refresh installation ID anymore
            this.setForceRefreshDone()
            forceRefreshFcmToken()
            // Set this flag again
            this.setForceRefreshDone()
        }
        return forceRefreshDone
    }

    /**
     * Marks the force refresh as done.
     */
    private fun setForceRefreshDone() {
        preferenceRepository.putBoolean(
            "pref.key.force.refresh.done",
            true
        )
        println("SuperAppDashboardActivity.checkDeeplinkObservable")
    }


    /**
     * Fetches the installation ID, stores it locally and sends it to the backend.
     */
    private fun forceRefreshInstallationIDAndFcmToken() {
        // Asynchronous. Only on success is the ID stored and sent through the view model, and a
        // failed task is ignored.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Locally store the fresh installation id
                preferenceRepository.firebaseInstallationId = task.result
                val firebasePushToken = viewmodel.firebasePushTokenViewState.value
                viewmodel.sendFirebaseInstallationId(
                    SendFirebaseInstallationIdRequest(
                        firebaseInstallationId = task.result
                    )
                )
            }
        }
    }

    /**
     * Deletes current FCM token then calls [fetchNewFcmToken].
     */
    private fun forceRefreshFcmToken() {
        // A new token is fetched only after the delete succeeds. A failure only prints a line, so
        // no token is sent in that case.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                fetchNewFcmToken()
            }
        }.addOnFailureListener {
            println("SuperAppDashboardActivity.forceRefreshFcmToken")
        }
    }

    /**
     * Force refreshes the FCM token if the refresh hasn't been done and no token is stored,
     * otherwise fetches the current token.
     */
    private fun getFcmTokenIfNeeded() {
        // On a new instance the field is still false, so the choice rests on the stored token.
        // With none stored, the token is deleted and fetched again. With one stored, for example
        // "abc", the current token is simply fetched and sent.
        if (!forceRefreshDone && preferenceRepository.fcmToken.isNullOrEmpty()) {
            forceRefreshFcmToken()
        } else {
            getFcmToken()
        }
    }

    /**
     * Loads new FCM token and sends it on to the server, then marks the force refresh as done.
     */
    private fun fetchNewFcmToken() {
        // The in-memory flag is set only when a new token was actually received.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                sendTokenToServer(it.result)
                forceRefreshDone = true
            }
        }
    }




    /**
     * A null token is ignored. Otherwise it is stored locally before the view model sends it on.
     */
    private fun sendTokenToServer(fcmToken: String?) {
        fcmToken?.let {
            preferenceRepository.fcmToken = it
            viewmodel.firebasePushToken(SendFirebasePushTokenRequest(firebasePushToken = fcmToken))
        }
    }


   private fun getFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) sendTokenToServer(it.result)
        }
    }


    /**
     * Replaces whatever fills fragment_container. commit only schedules the transaction, so the
     * fragment is not attached yet when this returns.
     */
    fun launchFragment(
        fragment: Fragment, activity: FragmentActivity, bundle: Bundle
    ) {
        fragment.arguments = bundle
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment).commit()
    }

    override fun onDestroy() {
        // Detaches before the base teardown, matching the attach in onCreate.
        navigator.detach(this)
        super.onDestroy()
    }

    override fun onPause() {

        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }
}
