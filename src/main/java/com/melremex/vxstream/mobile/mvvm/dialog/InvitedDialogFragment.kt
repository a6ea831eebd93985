/*
 * Shows a rounded dialog for a family-share invitation entity and picks one of three setups from
 * the type of the entity's join action. newInstance puts the entity in the arguments bundle. The
 * lazy entity property reads it back when onViewCreated runs. onViewCreated then calls the
 * family-join, login or warning setup. Each setup fills the same title, message, button and
 * action-text views, then wires click handlers that report to the optional listener and dismiss.
 * Only the family-join button also calls the activity-scoped view model. The host assigns the
 * listener, and onDestroyView clears it.
 */
package com.melremex.vxstream.mobile.mvvm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.viewEntity.FamilyShareValidateViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.DialogInviteFragmentBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmDialogFragment
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDasboardViewModel
import javax.inject.Inject

class InvitedDialogFragment : BaseMvvmDialogFragment() {
    private lateinit var binding : DialogInviteFragmentBinding

    /**
     * Set by the host after creation and not kept in the bundle, so a recreated dialog has a null
     * listener and its clicks only dismiss.
     */
    var listener: DialogListener? = null

    /**
     * Resolved lazily through the activity's store, so the injected viewModelFactory must be set
     * before the first read, which happens only in the family-join click.
     */
    private val viewmodel: SuperAppDasboardViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(
            familyShareValidateViewEntity: FamilyShareValidateViewEntity?
        ): InvitedDialogFragment {
            // The entity travels under ARG_MESSAGE despite the key's name; a null entity is stored
            // as null.
            val args = bundleOf(ARG_MESSAGE to familyShareValidateViewEntity)
            return InvitedDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Read once on first access, which is in onViewCreated after the arguments are set.
     */
    private val entity: FamilyShareValidateViewEntity? by lazy {
        arguments?.getParcelable(ARG_MESSAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogInviteFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no entity, nothing is filled and no click listener is set, so the button does
        // nothing.
        entity?.let { entity ->
            val actionType = entity.joinAction?.actionType?.getSafeActionType()
            // A missing joinAction or action type gives null here, which falls to the else branch
            // and the warning setup.
            when(actionType){
                ActionType.FAMILY_JOIN->{
                    familyJoinLogic(entity)
                }
                ActionType.LOGIN->{
                    loginLogic(entity)
                }
                else -> {
                    warningLogic(entity)
                }
            }
        }
    }

    private fun familyJoinLogic(entity: FamilyShareValidateViewEntity) {
        binding.tvTitle.text = "subscription_family_invited_text".toLocalized()
        binding.tvmessage.text = entity.message
        binding.btnPositive.text = entity.joinAction?.buttonText
        binding.tvActionText.text = entity.actionText
        setForFamilyJoinClick()
    }

    private fun loginLogic(entity: FamilyShareValidateViewEntity) {
        binding.tvTitle.text = "subscription_family_invited_text".toLocalized()
        binding.tvmessage.text = entity.message
        binding.btnPositive.text = entity.joinAction?.buttonText
        binding.tvActionText.text = entity.actionText
        setForLoginClick()
    }

    private fun warningLogic(entity: FamilyShareValidateViewEntity) {
        // Unlike the other two setups, title and message come from the join action's warning
        // fields; a null joinAction leaves them empty.
        binding.tvTitle.text = entity.joinAction?.warningTitle
        binding.tvmessage.text = entity.joinAction?.warningText
        binding.btnPositive.text = entity.joinAction?.buttonText
        binding.tvActionText.text = entity.actionText
        setForWarningClick()
    }

    override fun getTheme(): Int {
        return R.style.RoundedDialog
    }

    fun setForLoginClick() {
        binding.btnPositive.setOnClickListener {
            listener?.onLoginClick()
            dismiss()
        }
        binding.tvSignUp.setOnClickListener {
            listener?.onSignUpClick()
            dismiss()
        }
        spannableText()
    }

    fun setForWarningClick() {
        // Only the styling is greyed; the button stays clickable and still reports
        // onPositiveClick.
        binding.btnPositive.setBackgroundResource(R.drawable.bg_radius_15dp_solid_neutral_300)
        binding.btnPositive.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.neutrals_300
            )
        )

        binding.btnPositive.setOnClickListener {
            listener?.onPositiveClick()
            dismiss()
        }

    }

    fun setForFamilyJoinClick() {
        binding.btnPositive.setOnClickListener {
            // The join request goes to the activity-scoped view model, so it outlives this
            // dialog's dismissal.
            viewmodel.joinFamilyWithExistingToken()
            listener?.onPositiveClick()
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    private fun spannableText() {
        // tvSignUp is made visible only in the login setup; the other setups leave it as the
        // layout defines it.
        binding.tvSignUp.visibility = View.VISIBLE
        val accountAsk = "general_account_ask".toLocalized()
        val signUpText = "general_sign_up".toLocalized()
        val message = "$accountAsk $signUpText"
        val spannable = SpannableString(message)
        // indexOf finds the first match, and message always ends with signUpText, so a match
        // exists; e.g. a 13-character accountAsk puts the span start at 14, after the space.
        val signUpStartIndex = message.indexOf(signUpText)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#E82C81")),
            signUpStartIndex,
            signUpStartIndex + signUpText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSignUp.text = spannable
    }


    interface DialogListener {
        fun onLoginClick()
        fun onSignUpClick()
        fun onPositiveClick()
    }
}
