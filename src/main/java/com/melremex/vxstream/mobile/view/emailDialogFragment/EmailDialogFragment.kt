/*
 * Shows a dialog that cannot be cancelled, where the user enters or confirms an email address and
 * submits it as an update request. The injected active user's email prefills the field and picks
 * the title and the save button's label. setUp sets the other injected Variable to
 * NeedEmail(true). attach subscribes render to the view model's storage, ties field edits to the
 * save button's enabled state and label, and turns button clicks into events passed to accept.
 * render reacts to two Operation types and to failures.
 */
package com.melremex.vxstream.mobile.view.emailDialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.NeedEmail
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.UpdateEmailRequest
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.databinding.ViewEmailDialogBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.EmailDialogModel
import com.melremex.vxstream.mobile.model.event.RefreshUserForEmailUpdateEvent
import com.melremex.vxstream.mobile.model.event.UpdateEmailEvent
import com.melremex.vxstream.mobile.model.event.UpdateEmailViewedEvent
import com.melremex.vxstream.mobile.wm.EmailDialogFragmentViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.isNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * Delegating the (LayoutInflater) -> ViewBinding function type to ViewEmailDialogBinding::inflate
 * lets the fragment itself be invoked with an inflater to produce its binding.
 */
class EmailDialogFragment : AbstractDialogFragment<EmailDialogModel, EmailDialogFragmentViewModel, ViewEmailDialogBinding>(), EmailDialogFragmentView, (LayoutInflater) -> ViewBinding by ViewEmailDialogBinding::inflate {

    @Inject
    lateinit var activeUser : Variable<User>

    @Inject
    lateinit var needEmailVariable : Variable<NeedEmail>

    companion object
    {
        fun newInstance() = EmailDialogFragment()

    }

    var episodeId : Long = Long.MIN_VALUE
    var title: String = ""
    var desc: String = ""
    var isSendedDialogViewedEvent = false

    init {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Transparent_Dialog)
        // Back presses and outside touches do not close the dialog; the only dismiss call here is
        // in render.
        isCancelable = false
    }

    override val layoutRes get() = R.layout.view_email_dialog

    override fun setUp(state: Bundle?)
    {
        // Bundle.getLong returns 0 for a missing key, so Long.MIN_VALUE results only when
        // arguments is null.
        episodeId = arguments?.getLong("bundle.args.episode.id") ?: Long.MIN_VALUE

        needEmailVariable.value = NeedEmail(true)

        binding.btnSave.setText(toLocalized("str_done"))
        binding.btnCancel.setText(toLocalized("str_cancel_camel"))
    }

    override fun bindEmailorPhoneChange(): Observable<CharSequence> {
        // The text field is looked up by id inside the custom viewEmailOrPhone view.
        val viewPhoneOrEmailEditText = binding.viewEmailOrPhone.findViewById<TextView>(R.id.viewPhoneOrEmailEditText)
        // Each call builds a new observable, so the two subscriptions in attach watch the field
        // independently.
        return TextViewTextChangedInitialObservable(viewPhoneOrEmailEditText)
    }

    override fun attach() {
        super.attach()

        disposeBag += viewModel.storage().subscribe(this::render)

        disposeBag += bindEmailorPhoneChange()
                .map { binding.viewEmailOrPhone.isValid }
                .subscribe(binding.btnSave::setEnabled)

        disposeBag += bindEmailorPhoneChange().subscribe {

            if (activeUser.value.email != binding.viewEmailOrPhone.value) {
                binding.btnSave.setText(toLocalized("str_save"))
            } else {
                binding.btnSave.setText(toLocalized("str_resend"))
            }
        }

        disposeBag += bindCancelButtonClick().subscribe {
            accept(RefreshUserForEmailUpdateEvent())
        }

        disposeBag += bindSaveButtonClick().subscribe {
            // The request carries the field's value as read at click time.
            accept(UpdateEmailEvent(UpdateEmailRequest(binding.viewEmailOrPhone.value)))
        }

        // Only an empty field is prefilled, so text already in the field is kept.
        if (binding.viewEmailOrPhone.value.isNullOrEmpty()) {
            binding.viewEmailOrPhone.value = activeUser.value.email ?: ""
        }

        // The label set here depends on the stored email alone, whatever the field holds.
        if (activeUser.value.email.isNullOrEmpty()) {
            binding.btnSave.setText(toLocalized("str_save"))
        } else {
            binding.btnSave.setText(toLocalized("str_resend"))
        }

        binding.tvTitle.setText(if (activeUser.value.email.isNullOrEmpty()) toLocalized("str_email_collet_title_has_not") else toLocalized("str_email_collet_title_has"))
        binding.tvDescription.setText(desc)
        // The flag limits UpdateEmailViewedEvent to once per fragment instance, even if attach
        // runs again.
        if(!isSendedDialogViewedEvent) {
            isSendedDialogViewedEvent = true
            accept(UpdateEmailViewedEvent())
        }
    }

    override fun render(model: EmailDialogModel) {
        when (val state = model.state) {
            is Idle -> {
            }
            is Operation ->
                when (state.type) {
                    // A non-initial Operation of this type closes the dialog; any other types are
                    // ignored.
                    19 -> {
                        if (!state.initialState) {
                            dismiss()
                        }
                    }
                    // A non-initial Operation of this type sends the same refresh event as the
                    // cancel button.
                    51 -> {
                        if (!state.initialState) {
                            accept(RefreshUserForEmailUpdateEvent())
                        }
                    }
                }
            is Failure -> {
                // A failure with no message still shows a toast, with empty text.
                Toast.makeText(binding.root.context, state.error.message
                        ?: "", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun bindCancelButtonClick(): Observable<Boolean> = binding.btnCancel.clicks().map { true }

    override fun bindSaveButtonClick(): Observable<Boolean> = binding.btnSave.clicks().map { true }

    override fun onDetach() {
        super.onDetach()
    }
}
