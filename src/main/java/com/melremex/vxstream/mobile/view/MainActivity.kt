/*
 * Hosts the app's main screen: a bottom tab bar whose content frame shows one fragment at a time.
 * Each tab selection becomes a SelectTabEvent sent to the view model through accept. The MainModel
 * stream coming back from the view model is rendered by swapping in a fragment built from a
 * factory table keyed by tab position. Intent actions and extras, from both launch and later
 * intents, either switch tabs or open other activities. The launch action and extras are saved in
 * onCreate and used once by loadIfNeeded, which then clears them. At startup the activity also
 * deletes offline downloads when the stored user id no longer matches the active user, and on
 * first run it resets the Firebase installation ID and FCM token and reports both to the server
 * through events.
 */
package com.melremex.vxstream.mobile.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.MainModel
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.DeepLink
import com.melremex.vxstream.common.model.entity.NeedEmail
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListMode
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.databinding.ViewMainActivityBinding
import com.melremex.vxstream.mobile.extensions.design.util.selects
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.event.LoadCategoriesEvent
import com.melremex.vxstream.mobile.model.event.RefreshUserEvent
import com.melremex.vxstream.mobile.model.event.SelectTabEvent
import com.melremex.vxstream.mobile.model.event.SendFirebasPushTokenEvent
import com.melremex.vxstream.mobile.model.event.SendFirebaseInstallationIdEvent
import com.melremex.vxstream.mobile.util.Factory
import com.melremex.pray.util.async
import com.melremex.vxstream.mobile.util.fromEpisodeEntity
import com.melremex.pray.util.resolveActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.profile.ProfileListActivity
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivity
import com.melremex.vxstream.mobile.view.setting.list.MyListActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.wm.MainActivityViewModel
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the (LayoutInflater) -> ViewBinding function type by delegating to
 * ViewMainActivityBinding::inflate, so calling the activity with a LayoutInflater returns its view
 * binding.
 */
class MainActivity : AbsNetworkAwareActivity<MainModel, MainActivityViewModel, ViewMainActivityBinding>(),
        MainActivityView, (LayoutInflater) -> ViewBinding by ViewMainActivityBinding::inflate {

        companion object {

            /**
             * Tab indices in viewTabLayout. render also uses the same number as the key into
             * fragments, so tab order and factory keys must line up.
             */
            val POSITION_OF_HOME = 0
            val POSITION_OF_SEARCH = 1
            val POSITION_OF_PRAY = 2
            val POSITION_OF_DOWNLOAD = 3
            val POSITION_OF_MORE = 4

            /**
             * Runs once, when the class loads, so vector drawables from resources are enabled
             * before any MainActivity inflates its layout.
             */
            init {
                    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
                }
            }

        /**
         * Shared list of categories. render overwrites it only with a non-empty list, and
         * checkIfCategoriesLoadNeeded requests a load only while it is empty.
         */
        @Inject lateinit var activeCategories: Variable<List<@JvmSuppressWildcards Category>>
        /**
         * User.EMPTY means no signed-in user. That value gates the profile, invite, login and
         * register routes in onNewIntent and decides how the more tab looks.
         */
        @Inject lateinit var activeUser: Variable<@JvmSuppressWildcards User>
        @Inject lateinit var analyticsManager: AnalyticsManager
        /**
         * Cleared to DeepLink.EMPTY once its deepLinkByCode is non-null, both after a non-initial
         * render and in the fallback branch of checkIfIntentAction.
         */
        @Inject lateinit var deepLinkHandle: Variable<@JvmSuppressWildcards DeepLink>
        @Inject lateinit var downloadManager: DownloadManager
        @Inject lateinit var languageManager: LanguageManager
        @Inject lateinit var locationManager: LocationManager
        @Inject lateinit var needEmailVariable: Variable<@JvmSuppressWildcards NeedEmail>
        @Inject lateinit var preferenceRepository: PreferenceRepository
        /**
         * Episode storage, emptied by deleteAll together with the downloaded files.
         */
        @Inject lateinit var proxy: EpisodeDaoProxy
        @Inject lateinit var validation: Validation

        /**
         * Launch intent extras, kept until loadIfNeeded passes them to checkIfIntentAction and
         * then nulls them.
         */
        private var bundle: Bundle? = null

        private var contentCode: String = ""
        /**
         * In-memory only, so it starts false in every new activity instance. fetchNewFcmToken sets
         * it after a token arrives.
         */
        private var forceRefreshDone = false
        private var searchFragmentLaunched = false

        /**
         * Preference key. Once it is stored as true, later launches skip the installation ID and
         * token reset.
         */
        private val PREF_KEY_FORCE_REFRESH_DONE = "forceRefreshDone"

        private val glide: GlideRequests by lazy { GlideApp.with(this) }
        /**
         * Built on first use. render looks up a Factory by tab position; a missing key gives null
         * and no fragment is swapped in.
         */
        private val fragments: SparseArray<Factory<Fragment>> by lazy(MainActivityFragmentFactories::invoke)
        private val secretKey: ByteArray by lazy(MainActivitySecretKey::invoke)
        /**
         * -1 means no tab has been rendered yet. checkIfInitialLoadNeeded and loadIfNeeded treat
         * that as "nothing loaded"; render sets it on every Operation.
         */
        private var selectedPosition: Int = -1
        /**
         * Action of the launch intent, emptied by loadIfNeeded after it is handled.
         */
        private var action: String = String.EMPTY
        private var isSubscriptionPlan: String = ""
        var searchInProgress = false
        /**
         * Public, so code outside this activity can read or set them. onNewIntent fills
         * querySearch from the intent.
         */
        var querySearch: String = String.EMPTY
        /**
         * Filled from extras of a later intent; any non-empty value triggers the matching
         * navigation in onNewIntent.
         */
        private var profileCode: String = String.EMPTY
        private var myListCode: String = String.EMPTY
        private var inivitionCode: String = String.EMPTY
        private var loginCode: String = String.EMPTY
        private var registerCode: String = String.EMPTY

        override val layoutRes: Int get() {
                return R.layout.view_main_activity
            }

        override fun onCreate(savedInstanceState: Bundle?) {

                    super.onCreate(savedInstanceState)

                    // The action and extras are only stored here. They are acted on later, when
                    // the check calls made in attach reach loadIfNeeded, after the view model is
                    // subscribed.
                    action = intent?.action ?: String.EMPTY
                    bundle = intent?.extras

                    changeColorOfTabLayout()
                    needDeleteDownloadedContents()

                    // The one-time installation ID reset runs before the FCM token check; both
                    // start asynchronous Firebase tasks and return at once.
                    logInstallationID()
                   getFcmTokenIfNeeded()

                }

        /**
         * The action is handled first, then every extra is checked on its own. One intent can
         * trigger several navigations; for example, contentCode and querySearch both set gives the
         * home fragment and then a search tab selection.
         */
        override fun onNewIntent(intent: Intent) {
                    super.onNewIntent(intent)

                    val action = intent?.action ?: String.EMPTY
                    checkIfIntentAction(action, intent?.extras)
                    isSubscriptionPlan = intent?.getStringExtra("bundle.args.subscription.plan") ?: String.EMPTY
                    contentCode = intent?.getStringExtra("bundle.args.home.fragment") ?: String.EMPTY
                    querySearch = intent?.getStringExtra("bundle.args.search.query") ?: String.EMPTY
                    // Any non-null serializable value counts as a request. Its content is turned
                    // into a string only to test for emptiness; the launched page always uses
                    // MANAGE_PROFILE.
                    profileCode = intent?.getSerializableExtra("bundle.args.profile.list.page.mode")?.toString()
                            ?: String.EMPTY
                    myListCode = intent?.getStringExtra("bundle.args.my.list") ?: String.EMPTY
                    inivitionCode = intent?.getStringExtra("bundle.args.inivitation") ?: String.EMPTY
                    loginCode = intent?.getStringExtra("bundle.args.login") ?: String.EMPTY
                    registerCode = intent?.getStringExtra("bundle.args.register") ?: String.EMPTY

                    // SHOW PACKAGES
                    if (isSubscriptionPlan != String.EMPTY && !validation.checkHasActiveSubscription())
                        // Plan screen opens only when the user has no active subscription.
                        this.resolveActivity(SubscriptionPlansActivity::class.java)

                    // SHOW CONTENT
                    if (contentCode != String.EMPTY) {
                        // Opens HomeFragment with contentCode under the same argument key it
                        // arrived with. The fragment is added on top of the back stack, not
                        // through the tab factory table.
                        val fragment: Fragment = HomeFragment.newInstance()
                        val bundle = Bundle()
                        bundle.putString("bundle.args.home.fragment", contentCode)
                        launchFragment(fragment, this, bundle)
                    }

                    // SHOW SEARCH
                    if (querySearch != String.EMPTY)
                        // Selecting the tab emits through bindTabSelect, so the actual fragment
                        // switch goes through the view model and render.
                        binding.viewTabLayout.getTabAt(POSITION_OF_SEARCH)?.select()

                    // SHOW PROFILE
                    if (profileCode != String.EMPTY && activeUser.value != User.EMPTY) {
                        val bundle = Bundle()
                        bundle.putSerializable("bundle.args.profile.list.page.mode", ProfileListMode.MANAGE_PROFILE)
                        this.resolveActivity(ProfileListActivity::class.java, bundle)
                    }

             //SHOW MY_LIST
                    if (myListCode != String.EMPTY)
                        // A true result opens MyListActivity and a false one opens the sign-up
                        // screen, whatever the signed-in state.
                        if (validation.checkIfSignInRequired()) {
                            this.resolveActivity(MyListActivity::class.java)
                        } else this.resolveActivity(SignUpActivity::class.java)

            //SHOW INIVITATION
                    if (inivitionCode != String.EMPTY && activeUser.value != User.EMPTY) {
                        this.resolveActivity(InviteActivity::class.java)
                    }

            //SHOW LOGIN

                if (loginCode != String.EMPTY && activeUser.value == User.EMPTY) {
                        this.resolveActivity(SignInActivity::class.java)
                    }


            //SHOW REGISTER

                if (registerCode != String.EMPTY && activeUser.value == User.EMPTY) {
                        this.resolveActivity(SignUpActivity::class.java)
                    }


        }

        /**
         * Casts the context to AppCompatActivity, so a context of any other type throws
         * ClassCastException. Arguments are set before commit, and the back stack entry lets
         * clearFragmentIfNeeded pop it later.
         */
        private fun launchFragment(fragment: Fragment, mContext: Context, bundle: Bundle? = null) {
            val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragment.arguments = bundle
            fragmentTransaction.replace(R.id.viewContentFrame, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        override fun setUp(state: Bundle?) {}

        /**
         * Subscriptions go into disposeBag. The storage subscription is made before the three
         * check calls at the end, which may send events whose results must be rendered.
         */
        override fun attach() {
                    super.attach()

                  disposeBag += bindTabSelect()
                            .map { position -> SelectTabEvent(position) }
                            .subscribe(::accept)

                    // Interval emits first after five minutes, not at once. Ticks are dropped
                    // while isNetworkProxyAllowed is false, so the user refresh is only requested
                    // when network use is allowed.
                    disposeBag += Observable.interval(5L, TimeUnit.MINUTES)
                            .async()
                            .map { RefreshUserEvent() }
                            .filter { utilRepository.isNetworkProxyAllowed() }
                            .subscribe(::accept)

                    disposeBag += (viewModel as MainActivityViewModel).storage().subscribe(::render)

                    // Every activeUser change, including User.EMPTY, updates the analytics user
                    // id; stream errors are only logged.
                    disposeBag += activeUser
                            .asObservable()
                            .subscribe({ user ->
                                setAnalyticsUserProperties(user)
                            }, { error ->
                                Timber.e(error)
                            })

                    checkIfCategoriesLoadNeeded()
                    checkIfInitialLoadNeeded()
                    loadSelectedProfileToTab()
                }

        /**
         * The value emitted by selects() is ignored; each emission is mapped to the tab position
         * selected at that moment.
         */
        override fun bindTabSelect(): Observable<Int> {
                    return binding.viewTabLayout.selects()
                            .map { binding.viewTabLayout.selectedTabPosition }
                }

        /**
         * Only Operation with type 1 has an effect. Idle, Failure and any other operation type
         * leave the screen unchanged.
         */
        override fun render(model: MainModel) {
                    when (model.state) {
                        is Idle, is Failure -> {
                        }
                        is Operation -> when ((model.state as Operation).type) {
                            1 -> render(data = model.data,
                                    categories = model.categories,
                                    initialState = (model.state as Operation).initialState)
                        }
                    }
                }

        /**
         * Finishes the activity directly, so fragment back stack entries are never popped by the
         * back key.
         */
        override fun onBackPressed() {
            finish()
        }

        /**
         * With initialState true, only selectedPosition is recorded. Otherwise the fragment for
         * data is shown, or the back stack is cleared when offline. For example, data 3 offline
         * still shows the downloads fragment because of the position test, while data 0 offline
         * goes to the else branch.
         */
        private fun render(data: Int, categories: List<Category>, initialState: Boolean) {

            // An empty list never overwrites categories already loaded.
            if (categories.isNotEmpty()) this.activeCategories.value = categories

                    if (!initialState) {
                        when {
                            // && binds tighter than ||, so the download and pray tabs pass even
                            // with no network or proxy permission.
                            utilRepository.isNetworkAvailable() && utilRepository.isNetworkProxyAllowed() ||
                                    data == POSITION_OF_DOWNLOAD || data == POSITION_OF_PRAY -> {
                                        clearErrorLayout()
                                        // data of -1 only clears the error layout and leaves the
                                        // current fragment.
                                        if (data != -1) {
                                            val factory = fragments[data]
                                            // The pop is queued before the new transaction, so
                                            // afterwards the back stack holds just the new entry.
                                            clearFragmentIfNeeded()
                                            factory?.let {
                                                val fragmentTransaction = supportFragmentManager.beginTransaction()
                                                fragmentTransaction.replace(R.id.viewContentFrame, it.newInstance())
                                                fragmentTransaction.addToBackStack(null)
                                                fragmentTransaction.commit()
                                            }
                                        }
                                    }
                            else -> {
                                clearFragmentIfNeeded()
                                // Calls the base class version directly, skipping the override in
                                // this class and its action handling.
                                super.checkIfInitialLoadNeeded()
                            }
                        }

                        if (deepLinkHandle.value.deepLinkByCode != null) deepLinkHandle.value = DeepLink.EMPTY
                    }
                    // Set even for initialState, so later checks no longer treat the screen as
                    // unloaded.
                    selectedPosition = data
                }

        /**
         * Acts only when constraints become available. A user refresh is sent if preferences
         * record an active user but none is loaded in memory yet.
         */
        override fun onChanged(hasConstraintsAvailable: Boolean) {

            hasConstraintsAvailable.takeIf { it }
                    ?.apply {
                        super.onChanged(hasConstraintsAvailable)

                        if (hasConstraintsAvailable && activeUser.value == User.EMPTY && preferenceRepository.hasActiveUser())
                            accept(RefreshUserEvent())
                    }

        }

        /**
         * All three must hold: network allowed, network available and no categories cached.
         */
        private fun checkIfCategoriesLoadNeeded() {
            if (utilRepository.isNetworkProxyAllowed() &&
                    utilRepository.isNetworkAvailable() &&
                    activeCategories.value.isEmpty())
                accept(LoadCategoriesEvent())
        }

        /**
         * Does anything only when the content frame is empty or no tab has been rendered. The
         * downloads, play and pray actions proceed without network, while other cases clear the
         * back stack when offline and defer to the base class.
         */
        override fun checkIfInitialLoadNeeded() {
            if (supportFragmentManager.findFragmentById(R.id.viewContentFrame) == null || selectedPosition == -1) {
                when (action) {
                    "melremex.vxstream.SHOW_DOWNLOADS",
                    "melremex.vxstream.PLAY_CONTENT",
                    "melremex.vxstream.SHOW_PRAY" -> {
                        clearErrorLayout()
                        loadIfNeeded()
                    }
                    else -> {
                        if (!utilRepository.isNetworkAvailable() || !utilRepository.isNetworkProxyAllowed())
                            clearFragmentIfNeeded()
                        super.checkIfInitialLoadNeeded()
                    }
                }
            }
        }

        /**
         * A pending launch action wins and is emptied so it is handled once. With none, the first
         * load selects home, and a later load re-sends the last tab if the frame is empty.
         * Snackbars are cleared in every case.
         */
        override fun loadIfNeeded() {
            when {
                action != String.EMPTY -> {
                    checkIfIntentAction(action, bundle)
                    action = String.EMPTY
                    bundle = null
                }
                selectedPosition == -1 -> accept(SelectTabEvent(POSITION_OF_HOME))
                selectedPosition != -1 && supportFragmentManager.findFragmentById(R.id.viewContentFrame) == null ->
                    accept(SelectTabEvent(selectedPosition))
            }
            InfoSnackbar.clearSnackbars()
        }

        /**
         * Tab changes are skipped when that tab is already the rendered one. The deep link branch
         * runs only when no known action matched.
         */
        private fun checkIfIntentAction(action: String, bundle: Bundle? = null) {
            when {
                action == "melremex.vxstream.SHOW_DOWNLOADS" -> {
                    if (selectedPosition != POSITION_OF_DOWNLOAD) binding.viewTabLayout.getTabAt(POSITION_OF_DOWNLOAD)?.select()
                }
                action == "melremex.vxstream.SHOW_SEARCH" -> {
                    if (selectedPosition != POSITION_OF_SEARCH) binding.viewTabLayout.getTabAt(POSITION_OF_SEARCH)?.select()
                }
                action == "melremex.vxstream.PLAY_CONTENT" -> {
                    // A missing episode falls back to EpisodeEntity.EMPTY, which is still
                    // converted and passed to the player.
                    val episodeEntity: EpisodeEntity = bundle?.getParcelable("bundle.args.episode") ?: EpisodeEntity.EMPTY
                    // Shadows the bundle parameter; the player gets only the converted episode.
                    val bundle = Bundle()
                    bundle.putParcelable("bundle.args.episode", episodeEntity.fromEpisodeEntity())
                    this.resolveActivity(PlayerActivity::class.java, bundle)
                }
                action == "melremex.vxstream.SHOW_PACKAGES" -> {
                    this.resolveActivity(SubscriptionPlansActivity::class.java)
                }
                action == "melremex.vxstream.SHOW_PRAY" -> {
                    if (selectedPosition != POSITION_OF_PRAY) binding.viewTabLayout.getTabAt(POSITION_OF_PRAY)?.select()
                }

                deepLinkHandle.value != DeepLink.EMPTY && deepLinkHandle.value?.deepLinkByCode != null ->
                    deepLinkHandle.value = DeepLink.EMPTY
            }
        }

        /**
         * Pops every entry, including the first one. Does nothing when the stack is empty.
         */
        private fun clearFragmentIfNeeded() {
            if (supportFragmentManager.backStackEntryCount != 0)
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        /**
         * Runs only from attach. The custom view is nulled before each setCustomView so the chosen
         * layout replaces the old one. Signed-out users see the hamburger icon, and signed-in
         * users see the selected profile's avatar, with the empty profile image used while loading
         * and on error.
         */
        private fun loadSelectedProfileToTab() {
            val selectedProfile: Profile = preferenceRepository.selectedProfile ?: Profile.EMPTY
            binding.viewTabLayout.getTabAt(POSITION_OF_MORE)?.let { view ->
                if (activeUser.value == User.EMPTY) {
                    view.customView = null
                    view.setCustomView(R.layout.view_custom_tab_layout)
                    view.setIcon(R.drawable.ic_hamburger_white)
                } else {
                    view.customView = null
                    view.setCustomView(R.layout.view_custom_tab_layout_profile)
                    view.setIcon(null)
                    view.customView?.findViewById<CircleImageView>(R.id.ivBottomProfileImage)?.let { ivBottomProfileImage ->
                        glide.load(selectedProfile.avatarPath)
                                .applyCrop()
                                .placeholder(R.drawable.ic_empty_profile)
                                .error(R.drawable.ic_empty_profile)
                                .into(ivBottomProfileImage)
                    }
                }
            }
        }

        /**
         * Compares the stored user id with the active user's id. For example, stored 42 and active
         * 7 while online deletes all downloads and stores 7. A null active id also deletes, then
         * stores Long.MIN_VALUE. A stored Long.MIN_VALUE means no earlier user, so only the new id
         * is saved.
         */
        private fun needDeleteDownloadedContents() {
            if (preferenceRepository.hasActiveUser()) {
                val preferencesUserId = preferenceRepository.userId
                val activeUserId = activeUser.value.userId

                if (activeUserId == null || preferencesUserId != activeUserId) {
                    val savedUserId = preferenceRepository.userId
                    // Deleting also needs network; while offline the stored id is kept so the
                    // deletion runs on a later launch.
                    if (savedUserId != Long.MIN_VALUE && !utilRepository.isNetworkAvailable()) return
                    if (savedUserId != Long.MIN_VALUE) deleteAll()
                    preferenceRepository.userId = activeUser.value.userId ?: Long.MIN_VALUE
                }
            }
        }

        /**
         * Download files are removed through the offline manager. The episode table is then
         * cleared on the io scheduler, in a subscription not added to disposeBag.
         */
        private fun deleteAll() {
            VxOfflineManager.getInstance().downloadTracker.deleteAllDownloads()
            proxy.clearAll()?.subscribeOn(Schedulers.io())?.subscribe()
        }

        override fun detach() {
            super.detach()
        }

    /**
     * The Boolean from isForceRefreshDone is not used here.
     */
    private fun logInstallationID(){
        isForceRefreshDone()

    }

    /**
     * The flag is written right after the asynchronous reset starts, before its result is known.
     * The return value is the one read before that write.
     */
    private fun isForceRefreshDone(): Boolean {
        val forcedRefreshDone = preferenceRepository.getBoolean(PREF_KEY_FORCE_REFRESH_DONE, false)

        if (!forcedRefreshDone){
            forceRefreshInstallationIDAndFcmToken()
            setForceRefreshDone()
        }

        return forcedRefreshDone
    }

    private fun setForceRefreshDone() {
        preferenceRepository.putBoolean(PREF_KEY_FORCE_REFRESH_DONE, true)
    }

    /**
     * The chain runs delete, then a new id, then stores it, sends it, resets the FCM token and
     * sets the flag. A failed step ends the chain with no retry in this method.
     */
    private fun forceRefreshInstallationIDAndFcmToken() {
        // In order to force a getId() to return a new ID, call delete() followed by getId().

        FirebaseInstallations.getInstance().delete()
                .addOnCompleteListener(object : OnCompleteListener<Void?> {
                    override fun onComplete(task: Task<Void?>) {
                        if (task.isSuccessful) {
                            FirebaseInstallations.getInstance().id
                                .addOnCompleteListener(object : OnCompleteListener<String> {
                                    override fun onComplete(task: Task<String>) {
                                        if (task.isSuccessful) {
                                            preferenceRepository.firebaseInstallationId = task.result
                                            val sendFirebaseInstallationIdRequest = SendFirebaseInstallationIdRequest(task.result)
                                            accept(SendFirebaseInstallationIdEvent(sendFirebaseInstallationIdRequest))
                                            forceRefreshFcmToken()
                                            setForceRefreshDone()
                                        }
                                    }
                                })
                        }
                    }
                })
    }

    /**
     * A new token is fetched only after the old one is deleted successfully.
     */
    private fun forceRefreshFcmToken() {
        FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        fetchNewFcmToken()
                    }
                }
    }

    /**
     * With forceRefreshDone false, which it always is in a fresh instance, the branch depends only
     * on the stored token. Both paths delete the current token before fetching a new one.
     */
    private fun getFcmTokenIfNeeded() {
        if (!forceRefreshDone && preferenceRepository.fcmToken.isNullOrEmpty()) forceRefreshFcmToken()
        else getFcmToken()
    }

    /**
     * Sends the new token but, unlike getFcmToken, does not write it to
     * preferenceRepository.fcmToken.
     */
    private fun fetchNewFcmToken() {
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        sendTokenToServer(token)
                        forceRefreshDone = true
                    }
                }
    }

    /**
     * A null token is dropped without sending anything.
     */
    private fun sendTokenToServer(token: String?) {
        if (token != null) {
            val sendFirebasePushTokenRequest = SendFirebasePushTokenRequest(token)
            accept(SendFirebasPushTokenEvent(sendFirebasePushTokenRequest))
        }
    }

    /**
     * Saves the new token to preferences before sending it to the server.
     */
    private fun getFcmToken() {
        FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        FirebaseMessaging.getInstance().token
                                .addOnCompleteListener { task ->
                                    if (task.isSuccessful) {
                                        preferenceRepository.fcmToken = task.result
                                        val sendFirebasePushTokenRequest = SendFirebasePushTokenRequest(task.result)
                                        accept(SendFirebasPushTokenEvent(sendFirebasePushTokenRequest))
                                    }
                                }
                    }
                }
    }

    /**
     * Detaching and re-attaching the current fragment rebuilds its view without adding a back
     * stack entry. Nothing happens if the frame is empty.
     */
    fun refleshFragment(context: Context){
            val fragment = supportFragmentManager.findFragmentById(R.id.viewContentFrame)
            fragment?.let {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.detach(it)
                fragmentTransaction.attach(it)
                fragmentTransaction.commit()
            }
    }

        private fun setAnalyticsUserProperties(user: User) {
                    analyticsManager.setUserId(user.userId)
                }


        private fun changeColorOfTabLayout() {}

        /**
         * Posted so the selection runs after pending work on the tab layout's queue. The selection
         * then goes through bindTabSelect as a SelectTabEvent.
         */
        fun selectHomeTab() {
                    binding.viewTabLayout.post {
                        binding.viewTabLayout.getTabAt(POSITION_OF_HOME)?.select()
                    }
                }

    override fun onResume() {
        super.onResume()

    }

}
