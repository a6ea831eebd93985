/*
 * Shows one rounded dialog for five dhikr actions, picked by the DialogType stored in its
 * arguments: create, edit, delete, reset and deselect. onViewCreated reads the type and configures
 * the title, the input rows and the positive button. Create, edit and delete write to the
 * TasbihViewModel shared with the parent fragment. Every positive click then calls
 * listener.onPositiveClick, and the overridden dismiss reports onDismiss. Reset and deselect only
 * notify the listener.
 */
package com.melremex.vxstream.mobile.mvvm.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.DialogTasbihFragmentBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmDialogFragment
import com.melremex.vxstream.mobile.mvvm.tasbih.viewmodel.TasbihViewModel
import com.melremex.vxstream.mobile.mvvm.util.showSuccessToast
import javax.inject.Inject

class TasbihDialogFragment : BaseMvvmDialogFragment() {
    private lateinit var binding: DialogTasbihFragmentBinding
    /**
     * Not stored in the arguments, so the host must assign it after newInstance. It is cleared in
     * onDetach.
     */
    var listener: DialogListener? = null

    /**
     * Read lazily by the factoryProducer below, so it must be injected before viewmodel is first
     * touched. requireParentFragment there also requires the dialog to be shown from a fragment's
     * childFragmentManager.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the parent fragment so both see the same dhikr list
    val viewmodel by viewModels<TasbihViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    companion object {
        // Packs both values under the keys that onViewCreated reads back. The entity is only
        // needed for EDIT and DELETE; the other types may pass null.
        fun newInstance(
            operningType: DialogType,
            dhikrViewEntity: DhikrViewEntity? = null
        ): TasbihDialogFragment {
            val fragment = TasbihDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("bundle.args.dialog.opening.type", operningType)
            bundle.putParcelable("bundle.args.tasbih.view.entity", dhikrViewEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ColorDrawable(0) is fully transparent, so only the rounded layout from the theme is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding = DialogTasbihFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.RoundedDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument makes this cast throw, so the fragment must be created through
        // newInstance.
        val type = arguments?.getSerializable("bundle.args.dialog.opening.type") as DialogType
        val dhikrViewEntity = arguments?.getParcelable<DhikrViewEntity>("bundle.args.tasbih.view.entity")
        // The positive button starts disabled. CREATE and EDIT enable it through the text watcher,
        // while the confirm-only types set isEnabled = true themselves.
        disableButton()

        when (type) {
            DialogType.CREATE -> {
                lnrVisible()
                createdType()
            }
            DialogType.EDIT -> {
                lnrVisible()
                updateType(dhikrViewEntity)
            }
            DialogType.DELETE -> {
                lnrGone()
                deleteType(dhikrViewEntity)
            }
            DialogType.RESET -> {
                lnrGone()
                resetType()
            }
            DialogType.DESELECT -> {
                lnrGone()
                byDeselectingType()
            }
        }

        binding.btnNegative.setOnClickListener {
            dismiss()
        }

        binding.etDhikrArabic.hint = "str_ex_text_arabic".toLocalized()
        binding.etDhikrMeaning.hint = "pray_tasbih_ex_dhikr_meaning".toLocalized()
        binding.tvDhikrMeaning.text = "pray_tasbih_dhikr_meaning".toLocalized()
        binding.etDhikr.hint = "pray_tasbih_ex_dhikr".toLocalized()
        binding.tvDhikr.text = "pray_tasbih_dhikr".toLocalized()
        binding.tvDhikrArabic.text = "pray_tasbih_dhikr_arabic".toLocalized()
        binding.btnNegative.text = "general_cancel".toLocalized()

        clicklisters()
    }

    /**
     * Only etDhikr gates the button. A value of only spaces still enables it and reaches
     * addedDhikr as an empty string after trim.
     */
    private fun createdType() {
        binding.tvTitle.text = "pray_tasbih_add_dhikr".toLocalized()
        binding.btnPositive.text = "general_save".toLocalized()
        setupTextChangeListener()
        binding.btnPositive.setOnClickListener {
            viewmodel.addedDhikr(binding.etDhikr.text.toString().trim(), binding.etDhikrArabic.text.toString().trim(), binding.etDhikrMeaning.text.toString().trim())
            // The toast is shown against binding.root before dismiss removes the view.
            context?.showSuccessToast("pray_tasbih_new_dhikr_added".toLocalized(), binding.root)
            listener?.onPositiveClick()
            dismiss()
        }
    }

    /**
     * The watcher is attached before setText, so pre-filling a non-empty text such as
     * "SubhanAllah" fires onTextChanged and enables the button at once. With a null entity the
     * fields stay empty and a click skips the update but still notifies and dismisses.
     */
    private fun updateType(dhikrViewEntity: DhikrViewEntity?) {
        binding.tvTitle.text = "pray_tasbih_edit_dhikr".toLocalized()
        binding.btnPositive.text = "general_update".toLocalized()
        setupTextChangeListener()
        lnrVisible()
        dhikrViewEntity?.let {
            binding.etDhikr.setText(dhikrViewEntity.text)
            binding.etDhikrArabic.setText(dhikrViewEntity.originalText)
            binding.etDhikrMeaning.setText(dhikrViewEntity.meaningText)
        }
        binding.btnPositive.setOnClickListener {
            dhikrViewEntity?.let {
                viewmodel.updateDhikrDetails(dhikrViewEntity, binding.etDhikr.text.toString().trim(), binding.etDhikrArabic.text.toString().trim(), binding.etDhikrMeaning.text.toString().trim())
                context?.showSuccessToast("pray_tasbih_dhikr_edited".toLocalized(), binding.root)
            }
            listener?.onPositiveClick()
            dismiss()
        }
    }

    /**
     * The click handler forces the entity non-null, so DELETE must always be opened with one, or
     * the click throws.
     */
    private fun deleteType(dhikrViewEntity: DhikrViewEntity?) {
        deleteConfirmButton()
        binding.tvTitle.text = "pray_tasbih_deleting_dhikr".toLocalized()
        binding.btnPositive.text = "general_remove".toLocalized()
        binding.btnPositive.setOnClickListener {
            viewmodel.deleteDhikr(dhikrViewEntity!!)
            context?.showSuccessToast("pray_tasbih_dhikr_edited".toLocalized(), binding.root)
            listener?.onPositiveClick()
            dismiss()
        }
    }

    /**
     * Confirming makes no view model call: onPositiveClick followed by dismiss is its whole
     * effect.
     */
    private fun resetType() {
        confirmButton()
        binding.tvTitle.text = "pray_tasbih_resetting".toLocalized()
        binding.btnPositive.text = "general_reset".toLocalized()
        binding.btnPositive.isEnabled = true
        binding.btnPositive.setOnClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
    }

    /**
     * Same flow as resetType, with only the title and button text changed.
     */
    private fun byDeselectingType() {
        confirmButton()
        binding.tvTitle.text = "pray_tasbih_deselecting".toLocalized()
        binding.btnPositive.text = "general_okay".toLocalized()
        binding.btnPositive.isEnabled = true
        binding.btnPositive.setOnClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
    }


    /**
     * Enables the button when the main dhikr field has any character and disables it when the
     * field is cleared. The Arabic and meaning fields never affect it.
     */
    private fun setupTextChangeListener() {
        binding.etDhikr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    enableButton()
                } else {
                    disableButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Every explicit close, including the one after a positive click, reports onDismiss, so the
     * listener sees onPositiveClick and then onDismiss. A back press or outside touch closes the
     * dialog without calling this method.
     */
    override fun dismiss() {
        listener?.onDismiss()
        super.dismiss()
    }

    /**
     * Dropping the listener here keeps late callbacks from reaching a host that no longer holds
     * this fragment.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun clicklisters() {
        binding.btnNegative.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Besides restyling the button, this restores the input border on etDhikr.
     */
    private fun enableButton() {
            binding.btnPositive.isEnabled = true
            binding.btnPositive.setBackgroundResource(R.drawable.dialog_bg)
            binding.btnPositive.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            binding.etDhikr.setBackgroundResource(R.drawable.bg_radius_border_input)
    }
    /**
     * requireContext throws if called while the fragment is detached, so this runs only from view
     * callbacks.
     */
    private fun disableButton() {
            binding.btnPositive.isEnabled = false
            binding.btnPositive.setBackgroundResource(R.drawable.bg_radius_15dp_solid_neutral_300)
            binding.btnPositive.setTextColor(ContextCompat.getColor(requireContext(),R.color.neutrals_300))
    }

    /**
     * Error-styled variant that marks the positive action as destructive.
     */
    private fun deleteConfirmButton() {
            binding.btnPositive.isEnabled = true
            binding.btnPositive.setBackgroundResource(R.drawable.bg_button_error_base)
            binding.btnPositive.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
    }
        /**
         * Changes only the colours; callers set isEnabled themselves because onViewCreated
         * disabled the button earlier.
         */
        private fun confirmButton() {
            binding.btnPositive.setBackgroundResource(R.drawable.dialog_bg)
            binding.btnPositive.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }

    /**
     * The three input rows are shown for CREATE and EDIT.
     */
    private fun lnrVisible(){
        binding.lnrDhikr.visibility = View.VISIBLE
        binding.lnrDhikrArabic.visibility = View.VISIBLE
        binding.lnrDhikrMeaning.visibility = View.VISIBLE
    }

    /**
     * The confirmation-only types hide all input rows, leaving the title and the buttons.
     */
    private fun lnrGone(){
        binding.lnrDhikr.visibility = View.GONE
        binding.lnrDhikrArabic.visibility = View.GONE
        binding.lnrDhikrMeaning.visibility = View.GONE
    }

    /**
     * Stored with putSerializable, which enum constants support.
     */
    enum class DialogType {
        EDIT,
        CREATE,
        DELETE,
        RESET,
        DESELECT
    }
    /**
     * Implemented by the host. onPositiveClick always comes before the onDismiss from the same
     * close.
     */
    interface DialogListener {
        fun onPositiveClick()
        fun onDismiss()
    }
}
