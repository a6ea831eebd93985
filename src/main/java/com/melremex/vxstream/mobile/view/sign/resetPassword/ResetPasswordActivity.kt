/*
 * The screen sets a new password for the verification token read in setUp. It checks both password
 * fields as they are typed and enables the submit button only when both pass. attach links the
 * toolbar, the view-model state and storage streams, the button clicks and the validation streams
 * to disposeBag, which detach clears. A click passes a ResetPasswordEvent holding the password and
 * token to accept. Operation type 1 shows progress on the button and, through render, shows the
 * returned message, whose action 1 opens SignInActivity with all tasks cleared.
 */
package com.melremex.vxstream.mobile.view.sign.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.request.ResetPasswordRequestV2
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.property.PasswordAgainValidator
import com.melremex.vxstream.common.validator.property.PasswordValidator
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.databinding.ViewResetPasswordActivityBinding
import com.melremex.vxstream.mobile.extensions.util.EMPTY
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.ResetPasswordModel
import com.melremex.vxstream.mobile.model.event.ResetPasswordEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.hideSoftInput
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.showError
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.wm.ResetPasswordActivityViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The activity is itself the (LayoutInflater) -> ViewBinding function, delegated to
 * ViewResetPasswordActivityBinding::inflate.
 */
class ResetPasswordActivity : AbsNetworkAwareActivity<ResetPasswordModel, ResetPasswordActivityViewModel, ViewResetPasswordActivityBinding>(),
        ResetPasswordActivityView,
        (LayoutInflater) -> ViewBinding by ViewResetPasswordActivityBinding::inflate {

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    private val passwordErrorText: String by lazy { toLocalized("str_error_password") }

    private val passwordValidator: Validator<CharSequence> by lazy { PasswordValidator.sharedInstance() }

    /**
     * Stays empty until setUp runs; if the bundle lacks the key it stays empty and is still sent
     * in the request.
     */
    private var verificationToken: String = ""

    override val layoutRes: Int get() = R.layout.view_reset_password_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    /**
     * Going through finish means a back press also gets the exit animation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // Reads the token from the bundle passed to setUp; a null bundle or a missing key gives
        // String.EMPTY.
        verificationToken = state?.getString("bundle.args.verification_token") ?: String.EMPTY

        binding.viewTextTitle.text = toLocalized("str_reset_password")
        binding.viewPasswordTextLayout.hint = toLocalized("str_hint_password")
        binding.viewConfirmPasswordTextLayout.hint = toLocalized("str_confirm_password")
    }

    override fun attach() {
        super.attach()

        disposeBag += binding.viewToolbar.navigationClicks().subscribe { finish() }
        // The button shows progress only while the state is Operation with type 1; Idle, Failure
        // and other types turn progress off.
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }.subscribe(binding.viewRecoverPasswordButton::bindProgress)
        disposeBag += viewModel.storage().subscribe(::render)
        disposeBag += bindResetPasswordClick().subscribe {
            // The keyboard is hidden before the request is sent, so it does not cover the result
            // dialog.
            binding.viewRecoverPasswordButton.hideSoftInput()
            accept(ResetPasswordEvent(ResetPasswordRequestV2(binding.viewPasswordEditText.text.toString(), verificationToken)))
        }

        // doOnNext only sets or clears the error and passes each text on unchanged, so these
        // checks run only once combineLatest below subscribes.
        val invalidPassword = bindPasswordChange()
                .doOnNext {
                    if (passwordValidator.isValid(it)) {
                        binding.viewPasswordTextLayout.error = null
                    } else {
                        binding.viewPasswordTextLayout.error = passwordErrorText
                    }
                }
        val invalidRePassword = bindRePasswordChange()
                .doOnNext {
                    val passwordText = binding.viewPasswordEditText.text.toString()
                    // Built again on each emission so it compares against the password text as it
                    // is at that moment.
                    val passwordAgainValidator = PasswordAgainValidator(passwordText, passwordValidator)
                    if (passwordAgainValidator.isValid(it)) {
                        binding.viewConfirmPasswordTextLayout.error = null
                    } else {
                        binding.viewConfirmPasswordTextLayout.error = passwordErrorText
                    }
                }

        // Emits only after both fields have emitted once. Editing only the password reruns this
        // check but not the confirm-field error, so a mismatch such as "abc123" against "abc12"
        // disables the button while the confirm error stays as it was.
        disposeBag += Observable.combineLatest(invalidPassword, invalidRePassword, BiFunction<CharSequence, CharSequence, Boolean> { passwordText, rePasswordText ->
            val passwordAgainValidator = PasswordAgainValidator(passwordText, passwordValidator)

            passwordValidator.isValid(passwordText) && passwordAgainValidator.isValid(rePasswordText)
        })
                .subscribe(binding.viewRecoverPasswordButton::setEnabled)

        // Initial Load
        checkIfInitialLoadNeeded()
    }

    /**
     * Used as an expression; Idle and Operation types other than 1 do nothing.
     */
    override fun render(model: ResetPasswordModel) = when (val state = model.state) {
        is Idle -> Unit
        is Failure -> showError(state.error)
        is Operation -> {
            when (state.type) {
                // For type 1, model.data is the message returned by the reset.
                1 -> render(model.data)
                else -> Unit
            }
        }
    }

    fun render(message: String) {
        // An empty message shows no dialog.
        if (message.isNotNullOrEmpty()) {
            showInfo("", message, {
                // Only dialog result 1 navigates; any other result does nothing here.
                if (it == 1) {
                    resolveActivityClearAllTasks(SignInActivity::class.java)
                }
            })
        }
    }

    override fun bindPasswordChange(): Observable<CharSequence> = TextViewTextChangedInitialObservable(binding.viewPasswordEditText)

    override fun bindRePasswordChange(): Observable<CharSequence> = TextViewTextChangedInitialObservable(binding.viewConfirmPasswordEditText)

    /**
     * Each click maps to true, and the subscriber in attach ignores the value.
     */
    override fun bindResetPasswordClick(): Observable<Boolean> = binding.viewRecoverPasswordButton.clicks().map { true }

    override fun detach() {
        super.detach()
        // Clearing after super.detach disposes every subscription that attach added, so none stays
        // active while detached.
        disposeBag.clear()
    }

    /**
     * Nothing is loaded here; the screen waits for user input.
     */
    override fun loadIfNeeded() = Unit
}
