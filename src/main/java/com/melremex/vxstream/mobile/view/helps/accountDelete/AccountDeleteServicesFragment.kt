/*
 * Shows the account-deletion screen, wires its back and cancel controls, and turns taps on the
 * delete button into AccountDeleteEvent values sent through accept. attach subscribes render to
 * the view model's storage, so state comes back as AccountDeleteModel. A failure shows a toast,
 * and an operation of type 1 parses model.data and, for a verification kind, opens the
 * confirmation screen over this one.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.melremex.vxstream.common.model.entity.AccountDeleteEnum
import com.melremex.vxstream.common.model.viewEntity.AccountDeleteModel
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentAccountDeleteServicesBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.AccountDeleteEvent
import com.melremex.vxstream.mobile.wm.AccountDeleteViewModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign

class AccountDeleteServicesFragment :
    AbstractFragment<AccountDeleteModel, AccountDeleteViewModel, FragmentAccountDeleteServicesBinding>(),
    (LayoutInflater) -> ViewBinding by FragmentAccountDeleteServicesBinding::inflate,
    AccountDeleteView {

    companion object {
        fun newInstance(): AccountDeleteServicesFragment = AccountDeleteServicesFragment()
    }

    override val layoutRes: Int
        get() = R.layout.fragment_account_delete_services

    override fun setUp(state: Bundle?) {
        with(binding) {
            // The toolbar and the cancel text both go through onBackPressed, so they leave the
            // screen the same way.
            viewToolbar.setOnClickListener {
                onBackPressed()
            }
            tvCancel.setOnClickListener {
                onBackPressed()
            }
            // Texts are set from localization keys at setup rather than from layout resources.
            tvTitle.setText("str_delete_my_account".toLocalized())
            tvAttention.setText("str_attention".toLocalized())
            tvYouDeleteThree.setText("str_if_you_have".toLocalized())
            tvCancel.setText("general_cancel".toLocalized())
            tvOk.setText("str_delete".toLocalized())
        }
    }

    override fun bindOkButtonEvent(): Observable<TextView> = binding.tvOk.clicks().map { binding.tvOk }


    override fun attach() {
        super.attach()

        // Both subscriptions go into disposeBag; render runs for every state emitted, and each OK
        // tap sends a fresh AccountDeleteEvent.
        disposeBag += viewModel.storage().subscribe(::render)
        disposeBag += bindOkButtonEvent().subscribe {
            accept(AccountDeleteEvent())
        }

    }

    override fun detach() {
        super.detach()
    }

    override fun render(model: AccountDeleteModel) {
        when (model.state) {
            is Idle -> {}
            is Failure -> {
                Toast.makeText(
                    requireContext(),
                    (model.state as Failure).error.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is Operation -> {
                // Only operation type 1 is acted on; inside let, this is still the enum parsed by
                // fromString, so that parsed value reaches handleNavigation.
                if ((model.state as Operation).type == 1) {
                    AccountDeleteEnum.fromString(model.data).apply {
                        (AccountDeleteEnum.DELETE).let {
                            handleNavigation(this)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun handleNavigation(dataEnum: AccountDeleteEnum?) {
        // Only the two verification kinds navigate, and null or any other value leaves the screen
        // as is; the confirmation screen goes on the back stack so back returns here.
        when (dataEnum) {
            AccountDeleteEnum.MSISDN_VERIFICATION, AccountDeleteEnum.EMAIL_VERIFICATION -> {
                val confirmScreen = AccountDeleteConfirmFragment.newInstance()
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(R.id.accountDeleteFragmentContainerView, confirmScreen)
                transaction.addToBackStack(null)
                transaction.commit()
            }

            else -> {}
        }
    }

    private fun onBackPressed() {
        // Does nothing when detached or when the activity is finishing; pops through the activity
        // when the back stack has an entry, else calls finish.
        if (activity != null && isAdded && !activity?.isFinishing!!) {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().onBackPressed()
            } else {
                finish()
            }
        }
    }
}
