/*
 * Shows the verification-code step of account deletion. setUp fills localized texts, shows the
 * user's email or msisdn, wires both close targets to a back action and adds a watcher on the code
 * field. attach subscribes render to the view model's storage and passes each OK-button event to
 * accept; both subscriptions go into disposeBag. The error icon and message appear on an OK tap
 * with an empty field or on a Failure with an error, and hide again on any edit of the code.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.viewEntity.AccountDeleteConfirmModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentAccountDeleteActionBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.AccountDeleteConfirmEvent
import com.melremex.vxstream.mobile.wm.AccountDeleteConfirmViewModel
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign

class AccountDeleteConfirmFragment : AbstractFragment<AccountDeleteConfirmModel, AccountDeleteConfirmViewModel, FragmentAccountDeleteActionBinding>(),
    AccountDeleteConfirmView, (LayoutInflater) -> ViewBinding by FragmentAccountDeleteActionBinding::inflate {

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var codeAsInt: Int? = null

    override val layoutRes: Int
        get() = R.layout.fragment_account_delete_action

    companion object {
        @JvmStatic
        fun newInstance(): AccountDeleteConfirmFragment {
            return AccountDeleteConfirmFragment()
        }
    }

    override fun setUp(state: Bundle?) {
        binding.cardView.background = ResourcesCompat.getDrawable(this.resources, R.drawable.dialog_window_bg, null)
        val user = activeUser.value
        // Picks the contact to show: a blank email such as "  " falls back to msisdn, and if
        // msisdn is also null the empty string is used, giving "()" in the text below.
        val email = user.email?.takeIf { it.isNotBlank() } ?: user.msisdn ?: ""
        val mailOrMsisdn = toLocalized("str_enter_the_verification")
        // The result is the localized prompt, then the contact in parentheses, then " .".
        binding.txtEmaildd.text = "$mailOrMsisdn (${(email)}) ."
        binding.icClose.setOnClickListener { onBackPressed() }
        binding.viewToolbar.setOnClickListener { onBackPressed() }
        binding.tvTitle.text = toLocalized("str_delete_my_account")
        binding.tvYouDeleteThree.text = toLocalized("str_please_confirm")
        binding.txtEmail.text = toLocalized("verification_code")
        binding.validMailResponse.text = toLocalized("str_verification_code")
        binding.tvOk.text = toLocalized("str_delete_my_account")
        // After this, every edit of the code field hides the error markers.
        validCodeWrong()


    }

    private fun maskEmail(email: String?): String {
        if (email == null) return ""

        val atIndex = email.indexOf('@')
        return if (atIndex > 0) {
            val prefix = email.substring(0, 3)
            val suffix = email.substring(atIndex)
            prefix + "*".repeat(atIndex - 3) + suffix
        } else email // Return as-is if no valid format
    }


    private fun onBackPressed() {
        // Acts only while the fragment is attached and its activity is not finishing.
        if (activity != null && isAdded && activity?.isFinishing == false) {
            // With back-stack entries the activity's back handling pops the stack; otherwise
            // finish() is called.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().onBackPressed()
            } else {
                finish()
            }
        }
    }


    override fun attach() {
        super.attach()
        disposeBag += viewModel.storage()
            .subscribe(::render)
        disposeBag += bindOkButtonEvent()
            .subscribe {
                accept(it)
            }

    }


    override fun render(model: AccountDeleteConfirmModel) {
        // Idle and Operation leave the view unchanged; only Failure toggles the error markers.
        when (val state = model.state) {

            is Idle -> {}
            is Failure -> {
                // A Failure whose error is null hides the markers instead of showing them.
                if (state.error != null) {
                    binding.icErrorMail.visibility = View.VISIBLE
                    binding.validMailResponse.visibility = View.VISIBLE
                } else {
                    binding.icErrorMail.visibility = View.GONE
                    binding.validMailResponse.visibility = View.GONE
                }
            }
            is Operation -> {

            }
        }
    }

    private fun validCodeWrong() {
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any change to the text, including clearing it, hides the error markers.
            override fun afterTextChanged(p0: Editable?) {
                binding.icErrorMail.visibility = View.GONE
                binding.validMailResponse.visibility = View.GONE
            }
        })
    }


    override fun bindOkButtonEvent(): Observable<AccountDeleteConfirmEvent> {
        // The field is read at each click. A non-empty code, even whitespace such as " ", emits
        // one event; an empty field shows the error markers and emits nothing, so accept sees no
        // event for that click.
        return binding.tvOk.clicks().flatMap {
            val etVerificationCode = binding.etVerificationCode.text.toString()
            if (etVerificationCode.isNotEmpty()) {
                Observable.just(AccountDeleteConfirmEvent(etVerificationCode))
            } else {
                binding.icErrorMail.visibility = View.VISIBLE
                binding.validMailResponse.visibility = View.VISIBLE
                Observable.empty()
            }
        }
    }


}
