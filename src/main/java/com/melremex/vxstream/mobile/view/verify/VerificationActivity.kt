/*
 * Runs the screen where a user types a code sent to a phone number or email address, then either
 * completes sign-up or continues a password reset. setUp reads the target value, its type and the
 * calling flow from a bundle, sets the title texts and highlights the value inside the subtitle.
 * attach wires three click streams into view-model events and feeds the view model's state and
 * storage back into showProgress and render. A result of verification-type 32 ends the activity
 * with a result code, while clicks on "send again" start local timers that briefly lock the link
 * and reset the input's message.
 */
package com.melremex.vxstream.mobile.view.verify

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.SendAgainRequest
import com.melremex.vxstream.common.model.request.VerificationRequest
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.usecase.toLocalizedFormatted
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewVerificationActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.VerificationModel
import com.melremex.vxstream.mobile.model.event.SendAgainEvent
import com.melremex.vxstream.mobile.model.event.VerificationEvent
import com.melremex.vxstream.mobile.model.event.VerificationSignUpEvent
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout
import com.melremex.vxstream.mobile.widget.VerificationLayout
import com.melremex.vxstream.mobile.wm.VerificationActivityViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign

/**
 * The class itself serves as the (LayoutInflater) -> ViewBinding function by delegating to
 * ViewVerificationActivityBinding::inflate.
 */
class VerificationActivity : AbsNetworkAwareActivity<VerificationModel,
        VerificationActivityViewModel, ViewVerificationActivityBinding>(), VerificationActivityView,
    (LayoutInflater) -> ViewBinding by ViewVerificationActivityBinding::inflate {

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    private var bundle: Bundle? = null

    /**
     * These two timer disposables live outside disposeBag, so onDestroy disposes them by hand.
     */
    private var disposableForSendAgain: Disposable = Disposables.empty()
    private var disposableForSendAgainErrorText: Disposable = Disposables.empty()
    private var action: String = String.EMPTY
    /**
     * These three fields are filled in setUp and read later by the click handlers in attach and by
     * Token.render.
     */
    var verificationValue: String = ""
    var verificationType: EmailOrPhoneLayout.RegisterType = EmailOrPhoneLayout.RegisterType.PHONE
    var verificationWhereComeFrom: VerificationWhereComeFrom = VerificationWhereComeFrom.SING_UP

    override val layoutRes get() = R.layout.view_verification_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        action = intent?.action ?: String.EMPTY
        bundle = intent?.extras
    }

    override fun setUp(state: Bundle?) {
        // A missing or wrongly typed entry falls back to an empty value, the EMAIL type and
        // SING_UP. This means the PHONE default on the field above is always replaced by EMAIL
        // when no type is given.
        verificationValue = state?.getString(ARGUMENT_VERIFICATION_VALUE) ?: ""
        verificationType = state?.getSerializable(ARGUMENT_VERIFICATION_TYPE) as? EmailOrPhoneLayout.RegisterType
            ?: EmailOrPhoneLayout.RegisterType.EMAIL
        verificationWhereComeFrom =
            state?.getSerializable(ARGUMENT_VERIFICATION_WHERE_COME_FROM) as? VerificationWhereComeFrom
                ?: VerificationWhereComeFrom.SING_UP
        // start is the index of the highlighted value in the subtitle. end first holds its length
        // and becomes the exclusive end index at the "end += start" step.
        var start: Int
        var end: Int
        val textSubTitle = if (verificationType == EmailOrPhoneLayout.RegisterType.PHONE) {
            binding.viewTextTitle.text = "str_verification_title".toLocalized()
            if (languageManager.locale().language == "ar") {
                // For the "ar" locale, the plus sign moves to the end of the number, for example
                // "+905551234567" becomes "905551234567+", and that reordered string is what gets
                // highlighted.
                val phoneNumber = verificationValue.replace("+", "") + "+"
                val text = "${"str_verification_sub_title_arabic".toLocalized()} $phoneNumber"
                start = text.indexOf(phoneNumber)
                end = phoneNumber.length
                text
            } else {
                val text = "str_verification_sub_title".toLocalizedFormatted(verificationValue)
                start = text.indexOf(verificationValue)
                end = verificationValue.length
                text
            }
        } else {
            binding.viewTextTitle.text = "str_verification_title_email".toLocalized()
            val text = "str_verification_sub_title".toLocalizedFormatted(verificationValue)
            start = text.indexOf(verificationValue)
            end = verificationValue.length
            text
        }
        end += start
        if (start < 0 || end < 0) {
            binding.viewTextsubtTitle.text = textSubTitle
        } else {
            binding.viewTextsubtTitle.text = spannableString(textSubTitle, start, end)
        }
        binding.tvSendAgain.text = "str_verification_send_again".toLocalized()
        // The verify button follows the code input, so it is enabled only while VerificationLayout
        // reports onEnabled.
        addVerificationListener()
    }

    private fun addVerificationListener() {
        binding.layoutVerification.setVerificationListener(object : VerificationLayout.VerificationListener {
            override fun onEnabled() {
                binding.btnVerify.isEnabled = true
            }

            override fun onDisabled() {
                binding.btnVerify.isEnabled = false
            }
        })
    }

    /**
     * The range from start to end is marked exclusive-exclusive and colored neutrals_800. An empty
     * value gives start 0 and end 0, which makes a zero-length span.
     */
    private fun spannableString(str: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.neutrals_800)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(run { RelativeSizeSpan(1f) }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun attach() {
        super.attach()
        // Both flows build the same request shape. A phone number goes as the first argument,
        // while an email goes as the third with null first. Only the event type differs:
        // VerificationSignUpEvent for SING_UP and VerificationEvent for FORGOT_PASSWORD.
        disposeBag += bindVerifyClick().subscribe {
            when (verificationWhereComeFrom) {
                VerificationWhereComeFrom.SING_UP -> {
                    val verificationRequest = if(verificationType== EmailOrPhoneLayout.RegisterType.PHONE){
                        VerificationRequest(verificationValue,
                            binding.layoutVerification.getValue())
                    }else{
                        VerificationRequest(null,
                            binding.layoutVerification.getValue(), verificationValue)
                    }
                    accept(VerificationSignUpEvent(verificationRequest))
                }
                VerificationWhereComeFrom.FORGOT_PASSWORD -> {
                    val verificationRequest = if(verificationType== EmailOrPhoneLayout.RegisterType.PHONE){
                        VerificationRequest(verificationValue,
                            binding.layoutVerification.getValue())
                    }else{
                        VerificationRequest(null,
                            binding.layoutVerification.getValue(), verificationValue)
                    }
                    accept(VerificationEvent(verificationRequest))
                }
            }
        }
        // A phone number is the first argument of SendAgainRequest, while an email is the second
        // with null first.
        disposeBag += bindSendAgainClick().subscribe {
            val sendAgainRequest = if(verificationType== EmailOrPhoneLayout.RegisterType.PHONE){
                SendAgainRequest(verificationValue)
            }else{
                SendAgainRequest(null, verificationValue)
            }
            accept(SendAgainEvent(sendAgainRequest))
        }
        // Toolbar navigation finishes with RESULT_CANCELED and a null token extra.
        disposeBag += bindNavigateBackChange()
            .subscribe {
                setResultAndFinish(RESULT_CANCELED)
            }
        // Operation type 32 is the verification request
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 32 }
            .subscribe(::showProgress)
        // Every stored model goes to render, which reacts to the model's state and not to a change
        // in data.
        disposeBag += viewModel.storage()
            .subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    override fun render(model: VerificationModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> {
                // A failure puts the layout into its ERROR state with the error's message, or an
                // empty string when that message is null.
                binding.layoutVerification.setAnswer(VerificationLayout.verificationState.ERROR, state.error.message.orEmpty())
            }
            is Operation -> {
                // 32: verification result, 33: code sent again
                when (state.type) {
                    32 -> model.data.render()
                    33 -> {
                        // A type-33 operation marked as initialState does not switch the layout to
                        // SEND_AGAIN.
                        if (!state.initialState) {
                            binding.layoutVerification.setAnswer(VerificationLayout.verificationState.SEND_AGAIN)
                        }
                    }
                }
            }
        }
    }

    private fun Token.render() {
        // Token.EMPTY is ignored, so the screen stays open until a non-empty token arrives.
        if (this != Token.EMPTY) {
            when (verificationWhereComeFrom) {
                VerificationWhereComeFrom.SING_UP -> {
                    // Sign-up stores the JWT in preferences and returns RESULT_OK with no token
                    // extra. Forgot-password instead hands the token back to the caller in
                    // ARGUMENT_VERIFICATION_TOKEN.
                    preferenceRepository.jwt = token ?: String.EMPTY
                    setResultAndFinish(RESULT_OK)
                }
                VerificationWhereComeFrom.FORGOT_PASSWORD -> {
                    setResultAndFinish(RESULT_OK, token ?: String.EMPTY)
                }
            }
        }
    }

    private fun setResultAndFinish(result: Int, token: String? = null) {
        // The extra is always put, even when token is null, so callers read it under the same key
        // in every case.
        setResult(result, Intent().putExtra(ARGUMENT_VERIFICATION_TOKEN, token))
        finish()
    }

    override fun onBackPressed() {
        // The system back press finishes without calling setResult, so the caller gets Android's
        // default RESULT_CANCELED.
        finish()
    }

    private fun startSendAgainTimer(){
        binding.tvSendAgain.isEnabled = false
        // Twenty one-second ticks keep the link disabled for about 20 seconds. Only completion
        // matters here, so the tick values are ignored.
        disposableForSendAgain = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .take(20)
            .doOnComplete {
                binding.tvSendAgain.isEnabled = true
            }.subscribe {  }
        // After three ticks, about 3 seconds, the message set by the SEND_AGAIN answer is cleared
        // back to NORMAL.
        disposableForSendAgainErrorText = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .take(3)
            .doOnComplete {
                binding.layoutVerification.setAnswer(VerificationLayout.verificationState.NORMAL)
            }.subscribe {  }
    }

    override fun bindVerifyClick(): Observable<Boolean> {
        // Progress is shown at once on click, before the view model reports its type-32 operation.
        return binding.btnVerify.clicks()
            .map { true }
            .doOnNext(::showProgress)
    }

    override fun bindSendAgainClick(): Observable<Boolean> {
        return binding.tvSendAgain.clicks()
            .map { binding.tvSendAgain.isEnabled }
            .doOnNext { if (it) startSendAgainTimer() }
    }

    override fun bindNavigateBackChange(): Observable<Boolean> {
        return binding.viewToolbar.navigationClicks()
            .map { true }
    }

    /**
     * true maps to button state 2 and false to state 1, applied only while isAvailable() returns
     * true.
     */
    fun showProgress(showProgress: Boolean) {
        if (isAvailable()){
            val targetState = if (showProgress) 2 else 1
            binding.btnVerify.setState(targetState)
        }
    }

    /**
     * Both load hooks are empty, so the checkIfInitialLoadNeeded call at the end of attach does
     * nothing here.
     */
    override fun loadIfNeeded() {
    }

    override fun checkIfInitialLoadNeeded() {
    }

    override fun onDestroy() {
        // The timers are disposed before super.onDestroy so their completion callbacks cannot
        // touch binding views afterwards.
        disposableForSendAgain.dispose()
        disposableForSendAgainErrorText.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * These are the bundle keys read in setUp and the result-intent key written by
         * setResultAndFinish.
         */
        const val ARGUMENT_VERIFICATION_VALUE = "bundle.args.verification_value"
        const val ARGUMENT_VERIFICATION_TYPE = "bundle.args.verification_type"
        const val ARGUMENT_VERIFICATION_WHERE_COME_FROM = "bundle.args.verification.where.come.from"
        const val ARGUMENT_VERIFICATION_TOKEN = "bundle.args.verification_token"

        init {
            // This runs once, when the companion object is first initialized, and turns on
            // AppCompat's vector-from-resources support for the whole process.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

    }
}
