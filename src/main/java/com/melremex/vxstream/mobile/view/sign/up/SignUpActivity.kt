/*
 * Runs the sign-up screen. It localizes the form, checks full name, email or phone, password and
 * password confirmation as the user types, and enables the register button only when every field
 * is valid and the terms box is checked. A register click builds a SignUpRequest, adding a
 * reCAPTCHA token when the stored config turns captcha on, and hands it to the view model as an
 * event. The Facebook and Google buttons first obtain a provider token and send that as a separate
 * event. The view model's state stream sets each button's progress, and its storage stream is
 * rendered: a non-empty token is saved and opens the landing and plans screens, a verification
 * result opens VerificationActivity, and a country list fills the phone field.
 */
package com.melremex.vxstream.mobile.view.sign.up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.SignInOrUpWithFacebookRequest
import com.melremex.vxstream.common.model.request.SignInOrUpWithGoogleRequest
import com.melremex.vxstream.common.model.request.SignUpRequest
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.property.PasswordAgainValidator
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.google.AccessTokenCallback
import com.melremex.vxstream.mobile.common.google.GoogleAuthTokenManager
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.common.text.NoUnderlineSpan
import com.melremex.vxstream.mobile.common.text.UrlSpan
import com.melremex.vxstream.mobile.databinding.ViewSignUpActivityBinding
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import com.melremex.vxstream.mobile.extensions.util.EMPTY
import com.melremex.vxstream.mobile.extensions.util.checkChanges
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.SignUpModel
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithFacebookEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithGoogleEvent
import com.melremex.vxstream.mobile.model.event.SignUpEvent
import com.melremex.pray.util.hideSoftInput
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.pray.util.showError
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.sign.country.CountryFragment
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.view.verify.VerificationActivity
import com.melremex.vxstream.mobile.view.verify.VerificationWhereComeFrom
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout
import com.melremex.vxstream.mobile.wm.SignUpActivityViewModel

import io.reactivex.Observable
import io.reactivex.functions.Function5

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

/**
 * Implements the (LayoutInflater) -> ViewBinding function type by delegating to
 * ViewSignUpActivityBinding::inflate, so the activity itself serves as the inflater function for
 * its own binding.
 */
class SignUpActivity : AbsNetworkAwareActivity<SignUpModel, SignUpActivityViewModel, ViewSignUpActivityBinding>(), SignUpActivityView,
    AccessTokenCallback, (LayoutInflater) -> ViewBinding by ViewSignUpActivityBinding::inflate {

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Used in two places: loginManager.registerCallback in attach, and onActivityResult, which
     * forwards every request code other than 151 and 148 here so that the Facebook login result
     * reaches fbCallback.
     */
    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Read permissions requested from Facebook whenever registerFacebook finds no current access
     * token or only an expired one.
     */
    @Inject
    lateinit var permissions: Collection<String>

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Shared country list. loadIfNeeded reads it and render(List<Country>) writes it, so a list
     * that is already filled is reused rather than loaded again.
     */
    @Inject
    lateinit var countries: Variable<List<Country>>

    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var activeProfile: Variable<Profile>

    /**
     * Turns a Google account into an access token and reports back through onSucess or onError.
     * This activity adds itself as a callback in attach, removes itself in detach and clears the
     * manager in onDestroy.
     */
    @Inject
    lateinit var googleAuthTokenManager: GoogleAuthTokenManager

    private val fullNameValidator: Validator<CharSequence> by lazy { SignUpActivityFullNameValidator() }
    private val passwordValidator: Validator<CharSequence> by lazy { SignUpActivityPasswordValidator() }
    /**
     * Found by id rather than through binding, and the lazy value is cached on first read, so it
     * must not be read before the content view exists.
     */
    val mViewEmailOrPhone by lazy { findViewById<EmailOrPhoneLayout>(R.id.viewEmailOrPhone) }

    private val fullNameErrorText by lazy { SignUpActivityFullNameErrorText() }
    private val userNameErrorText by lazy { SignUpActivityUserNameErrorText() }
    private val passwordErrorText by lazy { SignUpActivityPasswordErrorText() }

    private val captchaKey by lazy { SignUpActivityCaptchaKey() }
    /**
     * Passed to loginManager in attach; it receives Facebook login results that callbackManager
     * dispatches from onActivityResult.
     */
    private val fbCallback by lazy {
        SignUpActivityFacebookCallback(this)
    }

    /**
     * Null until Recaptcha init in setUp succeeds. While it is null and captcha is enabled,
     * checkCaptcha sends no request. onDestroy closes it if it was set.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    override val layoutRes: Int
        get() = R.layout.view_sign_up_activity

    /**
     * Applies the enter animation after super.onCreate. The skip button here only finishes the
     * activity, without the result that setResultAndFinish sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
        binding.btnSkipForNow.setOnClickListener { finish() }
    }

    /**
     * Sets every visible string from localized keys, prepares reCAPTCHA or hides the Google button
     * depending on the product flavor, and builds the two partly clickable texts.
     */
    override fun setUp(state: Bundle?) {
        binding.viewFullnameTextLayout.hint = toLocalized("str_hint_full_name")
        binding.viewConfirmPasswordTextLayout.hint = toLocalized("str_confirm_password")
        binding.viewPasswordTextLayout.hint = toLocalized("str_hint_password")
        binding.btnSkipForNow.text = toLocalized("str_skip_for_now")
        binding.viewRegisterButton.text = toLocalized("str_register")
        binding.viewRegisterWithFacebookButton.text = toLocalized("str_register_with_facebook")
        binding.viewRegisterWithGoogleButton.text = toLocalized("str_register_with_google")
        // a ProgressButton shows its text content again when its progress ends, not the text set here
        listOf(binding.viewRegisterButton, binding.viewRegisterWithFacebookButton, binding.viewRegisterWithGoogleButton).forEach { it.setTextContent(it.text) }
        if (!isHuaweiProductFlavor()) {
            // Recaptcha init is asynchronous: the handle is stored only when it succeeds, and a
            // failure is shown as an error without retrying.
            val getClient = Recaptcha.getClient(this)
            val init = getClient.init(captchaKey)
            init.addOnSuccessListener {
                this.recaptchaHandle = it
            }
            init.addOnFailureListener {
                showError(it)
            }
        } else {
            // On the Huawei flavor no Recaptcha client is created, so recaptchaHandle stays null
            // for the life of the activity.
            binding.viewRegisterWithGoogleButton.visibility = View.GONE
        }
        // Starts disabled; the combineLatest subscription in attach is the only code that enables
        // it.
        binding.viewRegisterButton.isEnabled = false
        val termsAndConditionLocalized = toLocalized("str_terms_and_conditions_strike_through")
        val termsAndConditions = toLocalized("str_terms_and_conditions")
        val strSpannable = SpannableString(termsAndConditions)
        // The spans run from where the highlighted phrase starts to the end of the whole text. For
        // example, text "Accept Terms" with phrase "Terms" gives start 7 and a span over 7..12. If
        // the phrase is not found (-1), no span is set and the view keeps its layout text.
        val start = termsAndConditions.indexOf(termsAndConditionLocalized)
        if (start != -1) {
            strSpannable.setSpan(UrlSpan(), start, termsAndConditions.length, 33)
            strSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_base)),
                start,
                termsAndConditions.length,
                33
            )
            strSpannable.setSpan(RelativeSizeSpan(1.1f), start, termsAndConditions.length, 33)
            binding.viewTermsAndConditionsText.text = strSpannable
            // Without LinkMovementMethod the span in the text view would not receive clicks.
            binding.viewTermsAndConditionsText.movementMethod = LinkMovementMethod.getInstance()
        }
        // Same pattern as the terms text: the part from the phrase to the end opens SignInActivity
        // and finishes this screen. NoUnderlineSpan and the colour make it look unlike a default
        // link.
        val alteredIHave = toLocalized("str_i_have_accoung_strike_through")
        val alteredHaHave = toLocalized("str_i_have_accoung")
        val haveAccountSpannable = SpannableString(alteredHaHave)
        val signInSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                resolveActivity(SignInActivity::class.java)
                finish()
            }
        }
        val accIndex = alteredHaHave.indexOf(alteredIHave)
        if (accIndex != -1) {
            haveAccountSpannable.setSpan(signInSpan, accIndex, alteredHaHave.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            haveAccountSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_base)),
                accIndex,
                alteredHaHave.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            haveAccountSpannable.setSpan(RelativeSizeSpan(1.1f), accIndex, alteredHaHave.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            haveAccountSpannable.setSpan(NoUnderlineSpan(), accIndex, alteredHaHave.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.viewLogin.text = haveAccountSpannable
            binding.viewLogin.movementMethod = LinkMovementMethod.getInstance()
        }
        // The skip button shows only when the given bundle holds true under this key; a null
        // bundle or a missing key hides it.
        binding.btnSkipForNow.visibility = if (state?.getBoolean("bundle.args.skip.for.now.visibilty", false) == true)
            View.VISIBLE
        else
            View.GONE
    }

    override fun attach() {
        super.attach()
        // Each registration here is matched by an unregister in detach, so callbacks are active
        // only between attach and detach.
        loginManager.registerCallback(callbackManager, fbCallback)
        googleAuthTokenManager.addCallback(this)
        // Tapping the country part of the email/phone field hides the keyboard and opens
        // CountryFragment through CountrySelectionBottomSheet.
        mViewEmailOrPhone.setListener(object : EmailOrPhoneLayout.EmailOrPhoneLayoutListener {
            override fun showCountryBottomSheet() {
                mViewEmailOrPhone.hideSoftInput()
                CountrySelectionBottomSheet()
            }
        })
        // Each mapper turns a state into a boolean for one button's progress. Only the main
        // register button also hides the keyboard when its progress turns on.
        disposeBag += viewModel.state().map(SignUpActivityOperationType16::invoke).doOnNext {
            if (it) {
                findViewById<View>(android.R.id.content).hideSoftInput()
            }
        }.subscribe(::showProgress)
        disposeBag += viewModel.state().map(SignUpActivityOperationType17::invoke).subscribe(::showProgressFacebook)
        disposeBag += viewModel.state().map(SignUpActivityOperationType18::invoke).subscribe(::showProgressGoogle)
        // The doOnNext error updates run only as part of the combineLatest subscription below, so
        // field errors appear only while that subscription is active.
        val fName = bindFullNameChange().doOnNext {
            if (fullNameValidator.isValid(it)) {
                binding.viewFullnameTextLayout.error = null
            } else {
                binding.viewFullnameTextLayout.error = fullNameErrorText
            }
        }
        val pone = bindUsernameChange()
        val password = bindPasswordChange().doOnNext {
            if (passwordValidator.isValid(it)) {
                binding.viewPasswordTextLayout.error = null
            } else {
                binding.viewPasswordTextLayout.error = passwordErrorText
            }
        }
        // The validator is rebuilt on each emission from the password field's current text.
        // Editing only the password therefore updates the enable state through combineLatest but
        // does not refresh the error shown on the confirmation field.
        val confirmpassword = bindRePasswordChange().doOnNext {
            val validator =
                PasswordAgainValidator(binding.viewPasswordEditText.text.toString(), passwordValidator)
            if (validator.isValid(it)) {
                binding.viewConfirmPasswordTextLayout.error = null
            } else {
                binding.viewConfirmPasswordTextLayout.error = passwordErrorText
            }
        }
        // `combineLatest` emits nothing until each of the five sources has emitted once, so the
        // button keeps the disabled state from `setUp` until then. The email/phone part reads
        // `mViewEmailOrPhone.isValid` rather than the emitted value, which only triggers the
        // recomputation.
        disposeBag += Observable.combineLatest<CharSequence, CharSequence, CharSequence, CharSequence, Boolean, Boolean>(
            fName, pone, password, confirmpassword, binding.viewTermsAndConditionsCheck.checkChanges(),
            Function5 { fullName, emailOrPhone, password1, confirmPassword, termsAccepted ->
                fullNameValidator.isValid(fullName) &&
                        mViewEmailOrPhone.isValid &&
                        passwordValidator.isValid(password1) &&
                        PasswordAgainValidator(password1, passwordValidator).isValid(confirmPassword) &&
                        termsAccepted
            }).subscribe(binding.viewRegisterButton::setEnabled)
        // Each click runs checkCaptcha, which may wait for an asynchronous reCAPTCHA result before
        // sending anything.
        disposeBag += bindRegisterClick().subscribe {
            checkCaptcha()
        }
        disposeBag +=
            binding.viewRegisterWithFacebookButton.clicks().subscribe {
                // Social sign-up is allowed only with the terms box checked; otherwise a localized
                // toast is shown and no login starts.
                when (binding.viewTermsAndConditionsCheck.isChecked) {
                    true -> registerFacebook()
                    else -> {
                        Toast.makeText(this@SignUpActivity, toLocalized("errorTerms"), Toast.LENGTH_SHORT)
                            .show()
                        Log.d("SignUpActivity", toLocalized("errorTerms"))
                    }
                }
            }
        disposeBag += binding.viewRegisterWithGoogleButton.clicks().subscribe {
            when (binding.viewTermsAndConditionsCheck.isChecked) {
                true -> registerGoogle()
                else -> Toast.makeText(this@SignUpActivity, toLocalized("errorTerms"), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // The toolbar's back arrow behaves like the system back button: result 0, then finish.
        disposeBag += bindNavigateBackChange().subscribe { setResultAndFinish(0) }
        // Every stored model passes to render, which dispatches on the model's state.
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    // Sends the sign-up request, with a reCAPTCHA token when captcha is enabled in the config
    private fun checkCaptcha() {
        // The config is read from preferences on each click, and a null config is treated the same
        // as captcha turned off.
        val configEntity = preferenceRepository.configEntity
        if (configEntity?.captchaEnabled == true) {
            recaptchaHandle?.let {
                Recaptcha.getClient(this).execute(
                    it,
                    RecaptchaAction(RecaptchaActionType("SIGNUP"))
                ).addOnSuccessListener {
                    // A null or empty token result sends no request and shows no error, so the
                    // register button's progress depends only on the view model.
                    if (!it.tokenResult.isNullOrEmpty()) {
                        // Fields are read through the nullable _binding because this listener runs
                        // asynchronously after the click.
                        val password = _binding?.viewPasswordEditText?.text.toString()
                        val fullName = _binding?.viewFullnameEditText?.text.toString()
                        val signUpRequest = SignUpRequest(
                            password = password,
                            fullName = fullName,
                            gRecaptchaResponse = it.tokenResult,
                            repeatPassword = _binding?.viewConfirmPasswordEditText?.text.toString()
                        )
                        // Exactly one of email or msisdn is set, chosen by the field's current
                        // register type; the value is whatever the combined field holds.
                        if (mViewEmailOrPhone.registerType == EmailOrPhoneLayout.RegisterType.EMAIL) {
                            signUpRequest.email = mViewEmailOrPhone.value
                        } else {
                            signUpRequest.msisdn = mViewEmailOrPhone.value
                        }
                        accept(SignUpEvent(signUpRequest))
                    }
                }.addOnFailureListener {
                    showError(it)
                }
            }
        } else {
            val signUpRequest = SignUpRequest(
                password = binding.viewPasswordEditText.text.toString(),
                fullName = binding.viewFullnameEditText.text.toString(),
                gRecaptchaResponse = "",
                repeatPassword = binding.viewConfirmPasswordEditText.text.toString()
            )
            if (mViewEmailOrPhone.registerType == EmailOrPhoneLayout.RegisterType.EMAIL) {
                signUpRequest.email = mViewEmailOrPhone.value
            } else {
                signUpRequest.msisdn = mViewEmailOrPhone.value
            }
            accept(SignUpEvent(signUpRequest))
        }
    }

    /**
     * The exit animation is applied after super.finish, so it is used on every path that closes
     * this screen.
     */
    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    /**
     * Clearing disposeBag drops every subscription made in attach, so a second attach can
     * subscribe again without duplicates.
     */
    override fun detach() {
        super.detach()
        disposeBag.clear()
        loginManager.unregisterCallback(callbackManager)
        googleAuthTokenManager.removeCallback(this)
    }

    /**
     * Sets result 0 and finishes instead of the default back handling.
     */
    override fun onBackPressed() {
        setResultAndFinish(0)
    }

    override fun bindFullNameChange(): Observable<CharSequence> =
        TextViewTextChangedInitialObservable(binding.viewFullnameEditText)

    override fun bindUsernameChange(): Observable<CharSequence> =
        TextViewTextChangedInitialObservable(mViewEmailOrPhone.findViewById<TextView>(R.id.viewPhoneOrEmailEditText))

    override fun bindPasswordChange(): Observable<CharSequence> =
        TextViewTextChangedInitialObservable(binding.viewPasswordEditText)

    override fun bindRePasswordChange(): Observable<CharSequence> =
        TextViewTextChangedInitialObservable(binding.viewConfirmPasswordEditText)

    override fun bindNavigateBackChange(): Observable<Boolean> =
        binding.viewToolbar.navigationClicks().map { true }

    override fun bindRegisterClick(): Observable<Boolean> =
        binding.viewRegisterButton.clicks().map { true }

    override fun bindRegisterWithFacebookClick(): Observable<Boolean> =
        binding.viewRegisterWithFacebookButton.clicks().map { true }

    override fun bindRegisterWithGoogleClick(): Observable<Boolean> =
        binding.viewRegisterWithGoogleButton.clicks().map { true }

    /**
     * Idle does nothing, Failure shows the error, and Operation dispatches on its type. Types 16,
     * 17 and 18 all go through render(Token), 25 fills the country list, and 32 opens
     * verification. Any other type is ignored.
     */
    override fun render(model: SignUpModel) {
        when (model.state) {
            is Idle -> {
                //NO-OP
            }

            is Failure -> {
                showError(model.state.error)
            }

            is Operation -> when (model.state.type) {
                16 -> {
                    render(model.data)
                    sendSignUpEvent(model.state.type, model.data, false)
                }
                17 -> {
                    render(model.data)
                    sendSignUpEvent(model.state.type, model.data, false)
                }
                18 -> {
                    render(model.data)
                    sendSignUpEvent(model.state.type, model.data, false)
                }
                25 -> render(model.countryList)
                32 -> {
                    renderVerification()
                    sendSignUpEvent(model.state.type, model.data, true)
                }
            }
        }
    }

    /**
     * Request code 151 comes from renderVerification and 148 from registerGoogle; every other code
     * is forwarded to the Facebook callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A successful verification goes straight to the landing and plans screens, without a
            // token being saved here.
            151 -> if (resultCode == Activity.RESULT_OK) {
                startFromSubscriptionsAndProfiles()
            }

            148 -> if (resultCode == Activity.RESULT_OK) {
                // An ApiException means Google sign-in failed; the account becomes null and only
                // the Google button's progress is turned off.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                val googleSignInAccount = try {
                    task.getResult(ApiException::class.java)
                } catch (e: ApiException) {
                    null
                }
                googleSignInAccount?.let {
                    googleAuthTokenManager.requestAccessToken(
                        this,
                        googleSignInAccount.account!!,
                    )
                } ?: showProgressGoogle(false)
            } else showProgressGoogle(false)

            else -> callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        // super runs after the handling above for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds a new task stack with LandingActivity beneath SubscriptionPlansActivity, so back from
     * the plans screen returns to landing. This activity is not finished here.
     */
    private fun startFromSubscriptionsAndProfiles() {
        TaskStackBuilder.create(this@SignUpActivity)
            .addNextIntent(Intent(this@SignUpActivity, LandingActivity::class.java))
            .addNextIntent(Intent(this@SignUpActivity, SubscriptionPlansActivity::class.java))
            .startActivities()
    }

    override fun onDestroy() {
        // The Recaptcha handle is closed before super.onDestroy, and only if init had succeeded.
        recaptchaHandle?.let {
            Recaptcha.getClient(this).close(it)
        }
        googleAuthTokenManager.clear()
        super.onDestroy()
    }

    /**
     * A null token is sent as an empty string rather than being dropped, so the view model always
     * receives the event.
     */
    override fun onSucess(token: String?) {
        accept(SignInOrUpWithGoogleEvent(SignInOrUpWithGoogleRequest(token ?: String.EMPTY)))
    }

    /**
     * A token failure only ends the Google button's progress; no message is shown.
     */
    override fun onError(error: Throwable) {
        showProgressGoogle(false)
    }

    /**
     * An unexpired current token is sent at once. Otherwise a Facebook login starts, and its
     * result comes back through onActivityResult to fbCallback. Progress turns on in every case,
     * including after the event is already sent.
     */
    private fun registerFacebook() {
        val accessToken = AccessToken.getCurrentAccessToken()
        accessToken?.run {
            if (!isExpired) {
                accept(SignInOrUpWithFacebookEvent(SignInOrUpWithFacebookRequest(token)))
            } else {
                loginManager.logInWithReadPermissions(this@SignUpActivity, this@SignUpActivity.permissions)
            }
        } ?: loginManager.logInWithReadPermissions(this@SignUpActivity, permissions)
        showProgressFacebook(true)
    }

    /**
     * Progress turns on first. An unexpired last signed-in account goes straight to the token
     * manager; otherwise the Google sign-in screen opens with request code 148, handled in
     * onActivityResult.
     */
    private fun registerGoogle() {
        showProgressGoogle(true)
        val acct: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this@SignUpActivity)
        acct?.takeIf { !it.isExpired }?.let {
            googleAuthTokenManager.requestAccessToken(this@SignUpActivity, it.account!!)
        } ?: run {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build()
            val signInIntent: Intent = GoogleSignIn.getClient(this, gso).signInIntent
            startActivityForResult(signInIntent, 148)
        }
    }

    /**
     * Stores the list in the shared variable, then selects the first country marked selected, with
     * a null flag counting as false. If none is marked, Country.EMPTY is set.
     */
    private fun render(countryList: List<Country>) {
        countries.value = countryList
        mViewEmailOrPhone.setCountry(countries.value.firstOrNull { it.selected ?: false } ?: Country.EMPTY)
    }

    /**
     * Token.EMPTY is ignored. Otherwise the token, or an empty string if it is null, is saved as
     * the JWT before the landing and plans screens start.
     */
    private fun render(data: Token) {
        data.takeIf {
            data != Token.EMPTY
        }?.run {
            preferenceRepository.jwt = token ?: String.EMPTY
            startFromSubscriptionsAndProfiles()
        }
    }

    /**
     * Passes the entered value and its register type to VerificationActivity; the result returns
     * to onActivityResult under request code 151.
     */
    private fun renderVerification() {
        resolveActivityForResult(
            VerificationActivity::class.java, 151,
            Bundle().apply {
                putString("bundle.args.verification_value", mViewEmailOrPhone.value)
                putSerializable("bundle.args.verification_type", mViewEmailOrPhone.registerType)
                putSerializable("bundle.args.verification.where.come.from", VerificationWhereComeFrom.SING_UP)
            }
        )
    }

    private fun sendSignUpEvent(type: Int, data: Token, isVerify: Boolean) {
        data.takeIf {
            data != Token.EMPTY
        }?.run {

        }
    }

    /**
     * Skips the update when isAvailable is false. Otherwise it sets state 2 while loading and 1
     * when not; showProgressGoogle and showProgress do the same for their own buttons.
     */
    fun showProgressFacebook(showProgress: Boolean) {
        if (isAvailable()) {
            with(binding.viewRegisterWithFacebookButton) {
                val t = if (showProgress) 2 else 1
                setState(t)
            }
        }
    }

    fun showProgressGoogle(showProgress: Boolean) {
        if (isAvailable()) {
            with(binding.viewRegisterWithGoogleButton) {
                val t = if (showProgress) 2 else 1
                setState(t)
            }
        }
    }

    fun showProgress(showProgress: Boolean) {
        if (isAvailable()) {
            with(binding.viewRegisterButton) {
                val t = if (showProgress) 2 else 1
                setState(t)
            }
        }
    }

    /**
     * The result code reaches the caller only when this activity was started for a result.
     */
    private fun setResultAndFinish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * A null or empty shared list requests loading, and the loaded list comes back through render
     * as operation 25. Otherwise the cached list sets the selected country directly.
     */
    override fun loadIfNeeded() {
        if (countries.value.isNullOrEmpty()) {
            accept(LoadCountriesEvent())
        } else {
            mViewEmailOrPhone.setCountry(countries.value.firstOrNull { it.selected ?: false } ?: Country.EMPTY)
        }
    }

    /**
     * Creates a new CountryFragment on each call, with a callback holding the fragment and this
     * activity, and shows it under the tag "CountryFragment".
     */
    fun CountrySelectionBottomSheet() {
        val countryFragment = CountryFragment.newInstance()
        countryFragment.setCallback(SignUpActivityCountryCallback(countryFragment,this))
        countryFragment.show(supportFragmentManager(), "CountryFragment")
    }
}
