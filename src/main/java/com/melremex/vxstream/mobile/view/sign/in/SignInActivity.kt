/*
 * Drives the sign-in screen in the MVI style of its base class. setUp sets the texts, attach
 * subscribes the view streams and the model state into disposeBag, and user actions go out as
 * events through accept. Credentials go out directly as a SignInEvent. Facebook and Google first
 * get an access token through their SDKs, via fbCallback, onActivityResult and the token manager
 * callbacks. A non-empty Token is saved as the JWT and the app restarts from LandingActivity, and
 * operation 32 opens verification, whose RESULT_OK also restarts from landing.
 */
package com.melremex.vxstream.mobile.view.sign.`in`

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.SignInModel
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.DeepLink
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.SignInOrUpWithFacebookRequest
import com.melremex.vxstream.common.model.request.SignInOrUpWithGoogleRequest
import com.melremex.vxstream.common.model.request.SignInRequest
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.property.PasswordValidator
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.google.AccessTokenCallback
import com.melremex.vxstream.mobile.common.google.GoogleAuthTokenManager
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.databinding.ViewSignInActivityBinding
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import com.melremex.vxstream.mobile.extensions.util.EMPTY
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.vxstream.mobile.model.event.SignInEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithFacebookEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithGoogleEvent
import com.melremex.pray.util.hideSoftInput
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.pray.util.showError
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.sign.ForgotPasswordActivity
import com.melremex.vxstream.mobile.view.sign.country.CountryCallback
import com.melremex.vxstream.mobile.view.sign.country.CountryFragment
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.verify.VerificationActivity
import com.melremex.vxstream.mobile.view.verify.VerificationWhereComeFrom
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout
import com.melremex.vxstream.mobile.wm.SignInActivityViewModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

/**
 * Sign in with an e-mail or phone number and a password, or with Google or Facebook. The activity
 * is its own binding factory, delegated to ViewSignInActivityBinding::inflate.
 */
class SignInActivity : AbsNetworkAwareActivity<SignInModel, SignInActivityViewModel, ViewSignInActivityBinding>(), SignInActivityView,
    AccessTokenCallback, (LayoutInflater) -> ViewBinding by ViewSignInActivityBinding::inflate {

    /**
     * Shared with LoginManager. onActivityResult forwards every request code other than Google's
     * into it, which lets fbCallback fire.
     */
    @Inject
    lateinit var callbackManager: CallbackManager

    /**
     * Read permissions asked for when the Facebook login flow starts.
     */
    @Inject
    lateinit var permissions: Collection<String>

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var deepLinkHandle: Variable<DeepLink>

    @Inject
    lateinit var activeProfile: Variable<Profile>

    /**
     * The JWT from a successful sign-in is written here by render(Token).
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Turns a Google account into an access token. This activity is its callback between attach
     * and detach, and it is cleared in onDestroy.
     */
    @Inject
    lateinit var googleAuthTokenManager: GoogleAuthTokenManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Shared country list. It is loaded through LoadCountriesEvent only while empty, and its entry
     * flagged selected is applied to the phone field.
     */
    @Inject
    lateinit var countries: Variable<List<Country>>

    /**
     * Created on first validation, not with the activity.
     */
    private val passwordValidator: Validator<CharSequence> by lazy { PasswordValidator.sharedInstance() }

    /**
     * Localized once, when the first password error is shown.
     */
    private val passwordErrorText: String by lazy { toLocalized("str_error_password") }

    /**
     * Resolved on first use, so it must not be read before the content view is set.
     */
    private val mViewEmailOrPhone: EmailOrPhoneLayout by lazy { findViewById<EmailOrPhoneLayout>(R.id.viewEmailOrPhone) }

    /**
     * Only success continues the sign-in. Cancel and error just end the Facebook button's
     * progress, and no message is shown.
     */
    private val fbCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            // The Facebook token goes to the view model as an event, and the button's progress
            // stays on until the state stream turns it off.
            accept(SignInOrUpWithFacebookEvent(SignInOrUpWithFacebookRequest(result.accessToken.token)))
        }

        override fun onCancel() {
            showProgressFacebook(false)
        }

        override fun onError(error: FacebookException) {
            showProgressFacebook(false)
        }
    }

    /**
     * An account that is not verified yet gets a code first; only RESULT_OK, after the token is
     * stored by the verification screen, continues.
     */
    private val launcherVerification = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only a verified account continues. Any other result leaves the user on this screen.
            startFromLanding()
        }
    }

    override val layoutRes: Int
        get() = R.layout.view_sign_in_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter animation is paired with the exit animation that finish applies.
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        with(binding) {
            viewPasswordTextLayout.hint = toLocalized("str_hint_password")
            viewForgotButton.text = toLocalized("str_forgot")
            viewOrText.text = toLocalized("str_or")
            viewRegisterNowButton.text = toLocalized("str_register")
            viewToolbar.title = toLocalized("str_login_title")
            viewLoginButton.text = toLocalized("str_login")
            viewLoginWithFacebookButton.text = toLocalized("str_login_with_facebook")
            viewLoginWithGoogleButton.text = toLocalized("str_login_with_google")
            // a ProgressButton shows its text content again when its progress ends, not the text set here
            listOf(viewLoginButton, viewLoginWithFacebookButton, viewLoginWithGoogleButton).forEach { it.setTextContent(it.text) }
            // The Huawei flavor has no Google sign-in.
            if (isHuaweiProductFlavor()) {
                viewLoginWithGoogleButton.visibility = View.GONE
            }
            // Enabled only by the validity check on text changes in attach.
            viewLoginButton.isEnabled = false
        }
    }

    /**
     * Everything registered here is undone in detach: the Facebook and Google callbacks
     * explicitly, and the subscriptions through disposeBag.
     */
    override fun attach() {
        super.attach()
        loginManager.registerCallback(callbackManager, fbCallback)
        googleAuthTokenManager.addCallback(this)

        mViewEmailOrPhone.setListener(object : EmailOrPhoneLayout.EmailOrPhoneLayoutListener {
            override fun showCountryBottomSheet() {
                mViewEmailOrPhone.hideSoftInput()
                // Hides the keyboard before the country picker opens over the field.
                CountrySelectionBottomSheet()
            }
        })

        // combineLatest emits only once both text streams have produced a value. Until then the
        // button keeps the disabled state set in setUp.
        disposeBag += Observable.combineLatest<CharSequence, CharSequence, Boolean>(
            bindEmailorPhoneChange(),
            bindPasswordChange().doOnNext {
                // An empty password shows no error, so the field isn't flagged before typing. A
                // non-empty invalid one, such as one rejected by the shared validator, shows
                // passwordErrorText.
                binding.viewPasswordTextLayout.error = if (it.isEmpty() || validatePassword(it)) null else passwordErrorText
            },
            BiFunction { _, password -> mViewEmailOrPhone.isValid && validatePassword(password) }
        ).subscribe(binding.viewLoginButton::setEnabled)

        disposeBag += bindSignInClick().subscribe { signIn() }

        disposeBag += bindSignInWithFacebookClick().subscribe { signInWithFacebook() }

        disposeBag += bindSignInWithGoogleClick().subscribe { signInWithGoogle() }

        disposeBag += bindForgetPasswordClick().subscribe {
            resolveActivity(ForgotPasswordActivity::class.java)
        }

        disposeBag += bindRegisterClick().subscribe {
            resolveActivity(SignUpActivity::class.java)
            // This screen closes behind sign-up, so back from sign-up doesn't return here.
            finish()
        }

        disposeBag += bindNavigationClick().subscribe { finish() }

        // operation 7 is the sign in request, 8 the Facebook and 9 the Google one
        disposeBag += viewModel.state().subscribe {
            // Each state recomputes all three buttons, so any state that doesn't match turns that
            // button's progress off. The main button shows progress for operation 7 and also 32.
            showProgress(it is Operation && (it.type == 7 || it.type == 32))
            showProgressFacebook(it is Operation && it.type == 8)
            showProgressGoogle(it is Operation && it.type == 9)
        }

        // The stored model feeds render(SignInModel), which handles results by operation type.
        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    override fun detach() {
        super.detach()
        loginManager.unregisterCallback(callbackManager)
        // Mirrors attach, so no callback reaches this activity while it is detached.
        googleAuthTokenManager.removeCallback(this)
    }

    override fun onDestroy() {
        // The token manager is cleared before super.onDestroy.
        googleAuthTokenManager.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back goes through finish, so the exit animation applies here too.
        finish()
    }

    override fun finish() {
        super.finish()
        // Applied right after super.finish, where a transition override takes effect.
        animation.applyExitAnimation(this)
    }

    override fun bindEmailorPhoneChange(): Observable<CharSequence> =
        TextViewTextChangedInitialObservable(mViewEmailOrPhone.findViewById<TextView>(R.id.viewPhoneOrEmailEditText))

    override fun bindPasswordChange(): Observable<CharSequence> =
        TextViewTextChangedInitialObservable(binding.viewPasswordEditText)

    override fun bindRegisterClick(): Observable<Boolean> =
        binding.viewRegisterNowButton.clicks().map { true }

    override fun bindForgetPasswordClick(): Observable<Boolean> =
        binding.viewForgotButton.clicks().map { true }

    override fun bindSignInClick(): Observable<Boolean> =
        binding.viewLoginButton.clicks().map { true }

    override fun bindSignInWithFacebookClick(): Observable<Boolean> =
        binding.viewLoginWithFacebookButton.clicks().map { true }

    override fun bindSignInWithGoogleClick(): Observable<Boolean> =
        binding.viewLoginWithGoogleButton.clicks().map { true }

    override fun bindNavigationClick(): Observable<Boolean> =
        binding.viewToolbar.navigationClicks().map { true }

    override fun validatePassword(password: CharSequence): Boolean = passwordValidator.isValid(password)

    override fun render(model: SignInModel) {
        // Idle does nothing and Failure shows the error. An Operation is dispatched by type, and
        // types not listed here are ignored.
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> showError(state.error)
            is Operation -> when (state.type) {
                // All three sign-in paths end in a Token, so they share render(Token).
                7, 8, 9 -> render(model.data)
                25 -> render(model.countryList)
                // HTTP 202: the account is not verified yet, a code was sent.
                32 -> renderVerification()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 148 is the request code signInWithGoogle uses.
            148 -> if (resultCode == RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                val googleSignInAccount = try {
                    // An ApiException becomes null, so a failed sign-in only resets the Google
                    // button.
                    task.getResult(ApiException::class.java)
                } catch (e: ApiException) {
                    null
                }
                // Without an account the progress ends. With one, the progress stays until
                // onSucess or onError.
                googleSignInAccount?.account?.let {
                    googleAuthTokenManager.requestAccessToken(this, it)
                } ?: showProgressGoogle(false)
            } else showProgressGoogle(false)

            else -> callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        // super still runs after the result has been handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSucess(accessToken: String?) {
        // A null token is sent as an empty string.
        accept(SignInOrUpWithGoogleEvent(SignInOrUpWithGoogleRequest(accessToken ?: String.EMPTY)))
    }

    override fun onError(throwable: Throwable) {
        // A Google token failure only resets the button, and no message is shown.
        showProgressGoogle(false)
    }

    override fun loadIfNeeded() {
        // The shared country list is loaded once; otherwise the stored selection is reapplied.
        if (countries.value.isNullOrEmpty()) {
            accept(LoadCountriesEvent())
        } else {
            // The entry flagged selected is applied, or Country.EMPTY if none is flagged.
            mViewEmailOrPhone.setCountry(countries.value.firstOrNull { it.selected == true } ?: Country.EMPTY)
        }
    }

    private fun signIn() {
        mViewEmailOrPhone.hideSoftInput()
        // The request carries either email or msisdn, chosen by the field's register type.
        val signInRequest = SignInRequest(password = binding.viewPasswordEditText.text.toString())
        // For example, when the field is in EMAIL mode only email is set, and msisdn is left as
        // the request's default.
        if (mViewEmailOrPhone.registerType == EmailOrPhoneLayout.RegisterType.EMAIL) {
            signInRequest.email = mViewEmailOrPhone.value
        } else {
            signInRequest.msisdn = mViewEmailOrPhone.value
        }
        accept(SignInEvent(signInRequest))
    }

    private fun signInWithFacebook() {
        // A current, unexpired token is sent at once; otherwise the Facebook login flow starts.
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired) {
            accept(SignInOrUpWithFacebookEvent(SignInOrUpWithFacebookRequest(accessToken.token)))
        } else {
            loginManager.logInWithReadPermissions(this, permissions)
        }
        // Progress starts in both branches, after the token is sent or the login flow starts.
        showProgressFacebook(true)
    }

    private fun signInWithGoogle() {
        showProgressGoogle(true)
        val acct: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
        // A cached Google account is reused only if it hasn't expired. Otherwise the sign-in
        // intent starts.
        acct?.takeIf { !it.isExpired }?.account?.let {
            googleAuthTokenManager.requestAccessToken(this, it)
        } ?: run {
            // The options ask for an ID token, the e-mail and the profile.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build()
            // Request code 148 is what onActivityResult matches for the Google result.
            startActivityForResult(GoogleSignIn.getClient(this, gso).signInIntent, 148)
        }
    }

    private fun render(data: Token) {
        // Token.EMPTY is ignored; otherwise the JWT is stored and the app starts over signed in.
        if (data != Token.EMPTY) {
            // A null token is stored as an empty string.
            preferenceRepository.jwt = data.token ?: String.EMPTY
            startFromLanding()
        }
    }

    private fun render(countryList: List<Country>) {
        // Writing the shared variable makes later loadIfNeeded calls see a non-empty list and skip
        // the load.
        countries.value = countryList
        mViewEmailOrPhone.setCountry(countries.value.firstOrNull { it.selected == true } ?: Country.EMPTY)
    }

    private fun renderVerification() {
        // The verification screen gets the entered value and its register type. Its result comes
        // back through launcherVerification.
        resolveActivityForResult(VerificationActivity::class.java, launcherVerification, Bundle().apply {
            putString("bundle.args.verification_value", mViewEmailOrPhone.value)
            putSerializable("bundle.args.verification_type", mViewEmailOrPhone.registerType)
            putSerializable("bundle.args.verification.where.come.from", VerificationWhereComeFrom.SING_UP)
        })
    }

    private fun startFromLanding() {
        // Clears all tasks, so LandingActivity starts as the only screen and back can't return to
        // sign-in.
        resolveActivityClearAllTasks(LandingActivity::class.java)
    }

    private fun showProgress(showProgress: Boolean) {
        if (isAvailable()) {
            // State 2 while progress is shown and 1 otherwise. Nothing changes when isAvailable()
            // is false.
            binding.viewLoginButton.setState(if (showProgress) 2 else 1)
        }
    }

    private fun showProgressFacebook(showProgress: Boolean) {
        if (isAvailable()) {
            binding.viewLoginWithFacebookButton.setState(if (showProgress) 2 else 1)
        }
    }

    private fun showProgressGoogle(showProgress: Boolean) {
        if (isAvailable()) {
            binding.viewLoginWithGoogleButton.setState(if (showProgress) 2 else 1)
        }
    }

    fun CountrySelectionBottomSheet() {
        // Opens the country picker. The picked country is applied to the field, and the selected
        // flags on the picker's list are moved to it.
        val fragment = CountryFragment.newInstance()
        fragment.setCallback(object : CountryCallback {
            override fun onSelectCountry(country: Country?) {
                Toast.makeText(fragment.context, country?.countryName, Toast.LENGTH_LONG).show()
                // A null pick sets Country.EMPTY on the field.
                mViewEmailOrPhone.setCountry(country ?: Country.EMPTY)
                // Clear the old selection before marking the new one.
                fragment.countries.value.firstOrNull { it.selected == true }?.selected = false
                // The flags are changed on the list's objects in place; the list itself isn't
                // replaced.
                fragment.countries.value.firstOrNull { it.id == country?.id }?.selected = true
            }
        })
        // Shown on this activity's fragment manager under the tag CountryFragment.
        fragment.show(supportFragmentManager(), "CountryFragment")
    }
}
