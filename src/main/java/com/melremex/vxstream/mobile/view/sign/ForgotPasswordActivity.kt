/*
 * Lets a user ask for a password reset by email or phone number, then passes the verification
 * token on to a reset screen. Typing in the email-or-phone field enables the recover button. A
 * click runs the optional reCAPTCHA step and sends a ForgotPasswordEvent to the view model.
 * Rendered model states either show an error, fill the country list or, after a successful reply,
 * launch verification, whose OK result opens ResetPasswordActivity. The reCAPTCHA handle is set
 * asynchronously in setUp and read in checkCaptcha, so with captcha enabled a click before
 * initialisation finishes sends nothing.
 */
package com.melremex.vxstream.mobile.view.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.request.ForgotPasswordRequest
import com.melremex.vxstream.common.model.viewEntity.ForgotPasswordViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.databinding.ViewForgotPasswordActivityBinding
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.ForgotPasswordModel
import com.melremex.vxstream.mobile.model.event.ForgotPasswordEvent
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.hideSoftInput
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.pray.util.showError
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.sign.country.CountryCallback
import com.melremex.vxstream.mobile.view.sign.country.CountryFragment
import com.melremex.vxstream.mobile.view.sign.resetPassword.ResetPasswordActivity
import com.melremex.vxstream.mobile.view.verify.VerificationActivity
import com.melremex.vxstream.mobile.view.verify.VerificationWhereComeFrom
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout
import com.melremex.vxstream.mobile.wm.ForgotPasswordActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

/**
 * The (LayoutInflater) -> ViewBinding function type is implemented by delegating to
 * ViewForgotPasswordActivityBinding::inflate, so calling this activity as a function inflates the
 * generated binding.
 */
class ForgotPasswordActivity : AbsNetworkAwareActivity<ForgotPasswordModel, ForgotPasswordActivityViewModel, ViewForgotPasswordActivityBinding>(), ForgotPasswordActivityView, (LayoutInflater) -> ViewBinding by ViewForgotPasswordActivityBinding::inflate {

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var countries: Variable<List<Country>>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Null until reCAPTCHA init succeeds in setUp; it stays null when init is skipped or fails,
     * and checkCaptcha then sends nothing while captcha is enabled.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    override val layoutRes: Int
        get() = R.layout.view_forgot_password_activity

    private val captchaKey: String by lazy { "YOUR_RECAPTCHA_SITE_KEY" }

    /**
     * Looked up lazily by id, so it must not be read before the content view exists.
     */
    private val mViewEmailOrPhone: EmailOrPhoneLayout by lazy { findViewById<EmailOrPhoneLayout>(R.id.viewEmailOrPhone) }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity starts. Only RESULT_OK forwards the token, so a cancelled verification
     * leaves the user on this form.
     */
    private val launcherVerification = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val args = Bundle()
            // The token is copied under the same key; if the result carries no data, null is put.
            args.putString("bundle.args.verification_token", result.data?.getStringExtra("bundle.args.verification_token"))
            resolveActivity(ResetPasswordActivity::class.java, args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun onBackPressed() {
        // Back always goes through finish, so the exit animation also runs.
        finish()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit animation is used for the closing transition.
        animation.applyExitAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // reCAPTCHA is initialised only when the product-flavor check is false. An init failure is
        // shown as an error and leaves the handle null.
        if (!isHuaweiProductFlavor()) {
            Recaptcha.getClient(this)
                .init(captchaKey)
                .addOnSuccessListener {
                    recaptchaHandle = it
                }
                .addOnFailureListener {
                    showError(it)
                }
        }
        with(binding) {
            viewTextTitle.text = "str_forgot".toLocalized()
            viewTextSub.text = "str_forgot_password_subtitle_info".toLocalized()
            // The button starts disabled; the text-change subscription in attach enables it once
            // the field is valid.
            viewRecoverPasswordButton.isEnabled = false
        }
    }

    override fun bindForgotPasswordEvent(): Observable<Boolean> {
        return binding.viewRecoverPasswordButton
            .clicks()
            .map { true }
            .doOnNext {
                // The keyboard is hidden on each click before subscribers receive the emitted
                // true.
                mViewEmailOrPhone.hideSoftInput()
            }
    }

    override fun bindEmailorPhoneChange(): Observable<CharSequence> {
        // Watches the inner edit text of the email-or-phone widget rather than the widget itself.
        return TextViewTextChangedInitialObservable(
            mViewEmailOrPhone.findViewById<TextView>(R.id.viewPhoneOrEmailEditText)
        )
    }

    override fun attach() {
        super.attach()

        disposeBag += binding.viewToolbar
            .navigationClicks()
            .subscribe {
                finish()
            }

        mViewEmailOrPhone.setListener(object : EmailOrPhoneLayout.EmailOrPhoneLayoutListener{
            override fun showCountryBottomSheet() {
                // The keyboard is hidden before the country picker opens over the form.
                mViewEmailOrPhone.hideSoftInput()
                CountrySelectionBottomSheet()
            }
        })

        disposeBag += bindEmailorPhoneChange()
            .map {
                // Validity is read from the widget, not from the emitted text, so the text only
                // acts as a trigger.
                mViewEmailOrPhone.isValid
            }
            .subscribe {
                binding.viewRecoverPasswordButton.isEnabled = it
            }

        disposeBag += bindForgotPasswordEvent()
            .subscribe {
                // Every click goes through checkCaptcha, which decides whether a captcha token
                // must be fetched before the request is sent.
                checkCaptcha()
            }

        // operation type 1 is the forgot password request
        disposeBag += viewModel.state()
            .map {
                it is Operation && it.type == 1
            }
            .subscribe {
                // Shows progress on the button while the request operation is the current state
                // and clears it for any other state.
                binding.viewRecoverPasswordButton.bindProgress(it)
            }

        disposeBag += viewModel.storage()
            .subscribe {
                render(it)
            }

        checkIfInitialLoadNeeded()
    }

    override fun render(model: ForgotPasswordModel) {
        // Idle renders nothing, Failure shows its error, and Operation is split by its type.
        when (model.state) {
            is Idle -> {
            }
            is Operation -> {
                when (model.state.type) {
                    25 -> {
                        // For type 25, the model's country list replaces the shared list and its
                        // selected entry is preselected.
                        render(model.countryList)
                    }
                    1 -> {
                        // Skipped while initialState is true, so only a state produced after the
                        // request reaches renderForgotPassword.
                        if (!model.state.initialState) {
                            renderForgotPassword(model.data)
                        }
                    }
                }
            }
            is Failure -> {
                showError(model.state.error)
            }
        }
    }

    private fun renderForgotPassword(forgotPasswordEntity: ForgotPasswordViewEntity) {
        // Only data == true counts as success. False or null shows the message instead and keeps
        // this screen open unless the dialog callback returns 1.
        if (forgotPasswordEntity.data == true) {
            Toast.makeText(this, forgotPasswordEntity.message, Toast.LENGTH_LONG).show()
            val args = Bundle()
            // Verification receives the entered value, whether email or phone, its type, and that
            // it was opened from forgot password.
            args.putString("bundle.args.verification_value", mViewEmailOrPhone.value)
            args.putSerializable("bundle.args.verification_type", mViewEmailOrPhone.registerType)
            args.putSerializable("bundle.args.verification.where.come.from", VerificationWhereComeFrom.FORGOT_PASSWORD)
            resolveActivityForResult(VerificationActivity::class.java, launcherVerification, args)

        } else {
            showInfoMessage(forgotPasswordEntity.message) {
                // A callback value of 1 closes the screen; any other value leaves the user on the
                // form.
                if (it == 1) {
                    onBackPressed()
                    finish()
                }
            }
        }
    }

    private fun showInfoMessage(message: String?, callback: (Int) -> Unit) {
        // Falls back to the localized sent-message text when the server message is null or empty.
        showInfo("", if (message.isNullOrEmpty()) {
            "str_forgot_password_email_sended".toLocalized()
        } else {
            message
        }, callback)
    }

    override fun loadIfNeeded() {
        // With a cached non-empty list, the first selected country is shown, or Country.EMPTY if
        // none is selected; otherwise the view model is asked to load countries.
        if (!countries.value.isNullOrEmpty()) {
            mViewEmailOrPhone.setCountry(countries.value.firstOrNull { it.selected == true } ?: Country.EMPTY)
        } else {
            accept(LoadCountriesEvent())
        }
    }

    private fun render(countryList: List<Country>) {
        // Overwriting the shared holder lets later loadIfNeeded calls skip the load.
        countries.value = countryList
        mViewEmailOrPhone.setCountry(countries.value.firstOrNull { it.selected == true } ?: Country.EMPTY)
    }

    private fun checkCaptcha() {
        val config = preferenceRepository.configEntity
        // Captcha runs only when the stored config has captchaEnabled true; a null config sends
        // the request without a token.
        if (config?.captchaEnabled == true) {
            // If the handle is still null, the click is dropped without any message.
            recaptchaHandle?.let { handle ->
                val client = Recaptcha
                    .getClient(this)
                    .execute(handle, RecaptchaAction(RecaptchaActionType("PASSWORD_RESET")))

                client.addOnSuccessListener {
                    // An empty token also drops the request silently.
                    if (it.tokenResult.isNotEmpty()) {
                        val forgotPasswordRequest = ForgotPasswordRequest(captchaToken = it.tokenResult)

                        val registerType = mViewEmailOrPhone.registerType
                        val value = mViewEmailOrPhone.value
                        // Any register type other than EMAIL is sent as msisdn.
                        if (registerType == EmailOrPhoneLayout.RegisterType.EMAIL) {
                            forgotPasswordRequest.email = value
                        } else {
                            forgotPasswordRequest.msisdn = value
                        }
                        accept(ForgotPasswordEvent(forgotPasswordRequest))
                    }
                }.addOnFailureListener {
                    showError(it)
                }
            }
        } else {
            // Uses the same email or msisdn mapping as the captcha path, but leaves captchaToken
            // unset.
            val forgotPasswordRequest = ForgotPasswordRequest()
            if (mViewEmailOrPhone.registerType == EmailOrPhoneLayout.RegisterType.EMAIL) {
                forgotPasswordRequest.email = mViewEmailOrPhone.value
            } else {
                forgotPasswordRequest.msisdn = mViewEmailOrPhone.value
            }
            accept(ForgotPasswordEvent(forgotPasswordRequest))
        }
    }

    fun CountrySelectionBottomSheet() {
        val fragment = CountryFragment.newInstance()
        fragment.setCallback(object : CountryCallback {
            override fun onSelectCountry(country: Country?) {
                Toast.makeText(fragment.context, country?.countryName, Toast.LENGTH_LONG).show()
                // A null pick sets Country.EMPTY on the widget.
                mViewEmailOrPhone.setCountry(country ?: Country.EMPTY)
                // Moves the selected flag by clearing the first selected country in the fragment's
                // list, then marking the entry with the picked id. If no entry matches that id,
                // none stays selected.
                fragment.countries.value.firstOrNull { it.selected == true }?.selected = false
                fragment.countries.value.firstOrNull { it.id == country?.id }?.selected = true
            }
        })
        fragment.show(supportFragmentManager(), "CountryFragment")
    }
}
