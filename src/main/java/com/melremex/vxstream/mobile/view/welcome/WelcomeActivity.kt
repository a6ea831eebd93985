/*
 * Shows a horizontally paged welcome carousel and sends the user on to sign-in, sign-up or later
 * screens once a session exists. onCreate can jump straight to sign-in or sign-up based on the
 * "path" extra. setUp wires the list, snap helper and toolbar, then starts the asynchronous
 * push-token and installation-id requests. attach subscribes to the clicks, the active user and
 * the view model's storage, and asks for the welcome list only while dataSet is empty. A sign-up
 * result recorded in stateSignUp decides, in renderUser, which route follows once a jwt is stored.
 */
package com.melremex.vxstream.mobile.view.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.model.entity.DeepLink
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.Welcome
import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewWelcomePageActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.menuItemClicks
import com.melremex.vxstream.mobile.model.WelcomeModel
import com.melremex.vxstream.mobile.model.event.LoadWelcomeListEvent
import com.melremex.vxstream.mobile.model.event.SendFirebasPushTokenEvent
import com.melremex.vxstream.mobile.model.event.SendFirebaseInstallationIdEvent
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.adapter.welcome.WelcomeAdapter
import com.melremex.vxstream.mobile.view.profile.ProfileListActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.wm.WelcomeActivityViewModel
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity is itself a (LayoutInflater) -> ViewBinding function, delegated to
 * ViewWelcomePageActivityBinding::inflate.
 */
class WelcomeActivity : AbsBaseActivity<WelcomeModel, WelcomeActivityViewModel, ViewWelcomePageActivityBinding>(), WelcomeActivityView, (LayoutInflater) -> ViewBinding by ViewWelcomePageActivityBinding::inflate {

    @Inject
    lateinit var welcomeAdapter: WelcomeAdapter

    @Inject
    lateinit var dataSet: ObservableList<Welcome>

    /**
     * Each emission goes to renderUser, which leaves this screen once a jwt is stored.
     */
    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var deepLink: Variable<DeepLink>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository


    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val isTabletDevice by lazy { resources.getBoolean(R.bool.isTablet) }
    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Set from the result of request 144 (SignUpActivity) and read by renderUser. It starts false,
     * so a user who is already signed in without that result goes to the dashboard.
     */
    private val stateSignUp: AtomicBoolean by lazy { AtomicBoolean(false) }

    private val languageManager: LanguageManagerImp by lazy { LanguageManagerImp.shared(preferenceRepository) }

    private var loginCode = ""


    override val layoutRes get() = R.layout.view_welcome_page_activity

    private var forceRefreshDone = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Open sign-in or sign-up directly when the "path" extra asks for it
        val uri = intent.getStringExtra("path")

        // Any other value, including a missing extra (null), keeps the welcome screen as it is.
        // The launched activity opens on top, and this one is not finished.
        when (uri) {
            "/en/login" -> {
                val intent = Intent(this,SignInActivity::class.java)
                startActivity(intent)

            }

            "/en/sign-up"-> {
                val intent = Intent(this,SignUpActivity::class.java)
                startActivity(intent)

            }


        }

    }



    override fun setUp(state: Bundle?) {
        binding.viewRecycler.apply {
            // Keeps up to ten off-screen item views cached, so swiping back to them does not
            // rebind them.
            setItemViewCacheSize(10)
            adapter = welcomeAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        }
        binding.viewButtonDiscover.text = toLocalized("str_login")
        // Makes a fling stop on one page. The same helper is later given to the circle indicator,
        // so both use the same current page.
        snapHelper.attachToRecyclerView(binding.viewRecycler)
        binding.viewToolbar.inflateMenu(R.menu.welcome_menu)
        // Both requests complete asynchronously and report back through accept in their listeners.
        getFcmTokenIfNeeded()
        logInstallationID()

    }

    override fun attach() {
        super.attach()
        // Every toolbar menu item leads to sign-in, whichever item is tapped.
        disposeBag += binding.viewToolbar.menuItemClicks().subscribe {
            resolveActivity(SignInActivity::class.java)

        }
        disposeBag += binding.viewButtonDiscover.clicks().subscribe {
            resolveActivity(SignInActivity::class.java)

        }

        disposeBag += binding.viewButtonTryFreeFor7Days.clicks().subscribe {
            // Started for a result with code 144, so onActivityResult can record whether sign-up
            // ended with RESULT_OK.
            resolveActivityForResult(SignUpActivity::class.java, 144)
        }

        disposeBag += activeUser.asObservable().subscribe(::renderUser)
        disposeBag += viewModel.storage().subscribe(::render)

        binding.viewButtonTryFreeFor7Days.bindEpisode(null, null, configManager, validation, activeUser)

        // Runs on each attach. The empty check stops a reattach from appending the same items to
        // dataSet a second time.
        checkIfInitialLoadNeeded()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 144) {
            // Any other result code, such as RESULT_CANCELED, resets the flag to false.
            stateSignUp.set(resultCode == RESULT_OK)
        }
    }

    override fun render(model: WelcomeModel) {
        // Only an Operation whose type equals LOAD (1) shows data, and other Operation types are
        // ignored. Idle and Failure leave the screen unchanged, so a failed load shows no pages.
        when (model.state) {
            is Idle, is Failure -> {/*no op*/
            }
            is Operation -> {
                if ((model.state as Operation).type == LOAD) {
                    render(model.data)
                }
            }
        }
    }

    private fun render(data: List<Welcome>) {
        // An empty list is ignored, so the indicator is attached only once pages exist.
        if (data.isNotEmpty()) {
            // Appends rather than replaces, so new items follow whatever dataSet already holds.
            dataSet.addAll(data)
            binding.viewCircleIndicator.attachToRecyclerView(binding.viewRecycler, snapHelper)
        }


    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            // The event carries the R.bool.isTablet resource value read lazily above.
            accept(LoadWelcomeListEvent(isTabletDevice))
        }
    }

    companion object {
        private const val LOAD = 1
    }


    /**
     * Does nothing while the stored jwt equals String.EMPTY. If a jwt is stored and sign-up
     * succeeded, it builds a back stack of LandingActivity or ProfileListActivity with
     * SubscriptionPlansActivity on top, so pressing back from the plans screen returns to that
     * screen. Otherwise it opens SuperAppDashboardActivity. In both cases this activity finishes.
     */
    fun renderUser(user: User) {

        if (preferenceRepository.jwt != String.EMPTY) {
            if (stateSignUp.get()) {

                TaskStackBuilder.create(this).apply {

                    // A null profile list counts as size 0. For example, null or one profile leads
                    // to LandingActivity, while three profiles lead to ProfileListActivity.
                    when {
                        (user.userProfiles?.size ?: 0) <= 1 -> addNextIntent(
                            Intent(
                                this@WelcomeActivity,
                                LandingActivity::class.java
                            )
                        )
                        else -> {
                            addNextIntent(
                                Intent(
                                    this@WelcomeActivity,
                                    ProfileListActivity::class.java
                                )
                            )
                        }
                    }
                    addNextIntent(
                        Intent(
                            this@WelcomeActivity,
                            SubscriptionPlansActivity::class.java
                        )
                    )
                }.startActivities()
                finish()
            } else {
                resolveActivity(SuperAppDashboardActivity::class.java)
            }

            finish()

        }

    }


    private fun getFcmTokenIfNeeded() {
        // Always force refresh the token
        forceRefreshFcmToken()
    }

    /**
     * Deletes the current token first and fetches a new one only if the deletion succeeded. A
     * failed deletion sends nothing to the server.
     */
    private fun forceRefreshFcmToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { deleteTask ->
            if (deleteTask.isSuccessful) {
                // Now fetch a new token
                fetchNewFcmToken()
            }
        }
    }

    private fun fetchNewFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { token ->
            if (token.isSuccessful) {
                val refreshedToken = token.result


                // Send the new token to the server
                sendTokenToServer(refreshedToken)
                // Set only after a successful fetch, so a failed fetch leaves it false.
                forceRefreshDone = true
            }
        }
    }



    private fun sendTokenToServer(fcmToken: String?) {
        // A null token is dropped without sending any event.
        fcmToken?.let {
            accept(SendFirebasPushTokenEvent(SendFirebasePushTokenRequest(it)))
        }
    }


    private fun getFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                // Stores the token in preferences before sending it, whereas fetchNewFcmToken only
                // sends it.
                preferenceRepository.fcmToken = it.result!!
                accept(SendFirebasPushTokenEvent(SendFirebasePushTokenRequest(it.result!!)))


            }
        }
    }

    // Store the Firebase installation id and send it on
    private fun logInstallationID() {
        // On a failed task, nothing is stored and no event is accepted.
        FirebaseInstallations.getInstance().id.addOnCompleteListener {

            if (it.isSuccessful) {
                preferenceRepository.firebaseInstallationId = it.result!!
                accept(SendFirebaseInstallationIdEvent(SendFirebaseInstallationIdRequest(it.result!!)))

            }

        }
    }


    private fun showDiscountInfoDialog() {
    }


}
