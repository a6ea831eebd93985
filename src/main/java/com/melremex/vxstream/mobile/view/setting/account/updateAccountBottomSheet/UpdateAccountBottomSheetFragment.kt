/*
 * Shows a bottom sheet that edits one account field (full name, email or phone number), chosen by
 * an enum passed in the fragment arguments. setUp reads the starting value and mode, shows only
 * the matching input and picks an add or update title. attach then wires text-change streams that
 * enable the save button, and a save click that either dismisses when nothing changed or sends an
 * update event to the view model. render reacts to the view model's stored model: a successful
 * update copies name, email and phone into the shared active user and notifies the callback, while
 * a loaded country list fills the shared countries variable and presets the phone field's country.
 * Phone mode also opens a country picker whose choice moves the selected flag in the picker's
 * list.
 */
package com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.pray.widget.snackbar.ErrorSnackbar
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.UpdateUserInfoRequest
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.property.FullNameValidator
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.databinding.ViewUpdateAccountBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.EMPTY
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.UpdateAccountBottomSheetModel
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.vxstream.mobile.model.event.UpdateUserInfoEvent
import com.melremex.pray.util.hideSoftInput
import com.melremex.vxstream.mobile.view.sign.country.CountryFragment
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout
import com.melremex.vxstream.mobile.wm.UpdateAccountBottomSheetViewModel

import io.reactivex.Observable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The fragment itself acts as a (LayoutInflater) -> ViewBinding function by delegating to the
 * generated binding's inflate.
 */
class UpdateAccountBottomSheetFragment : AbstractBottomSheetDialogFragment<UpdateAccountBottomSheetModel, UpdateAccountBottomSheetViewModel, ViewUpdateAccountBottomSheetFragmentBinding>(), UpdateAccountBottomSheetFragmentView,
        (LayoutInflater) -> ViewBinding by ViewUpdateAccountBottomSheetFragmentBinding::inflate {

    companion object {
        @JvmStatic
        fun newInstance(valueToUpdate: String?, whereComeFrom: UpdateAccountBottomSheetWhereComeFrom): UpdateAccountBottomSheetFragment {
            val args = Bundle()
            args.putString("bundle.args.update.account.update.to.value", valueToUpdate)
            args.putSerializable("bundle.args.update.account.where.come.from", whereComeFrom)

            return UpdateAccountBottomSheetFragment().apply { arguments = args }
        }
    }

    override val layoutRes: Int
        get() = R.layout.view_update_account_bottom_sheet_fragment

    @Inject
    lateinit var device: Device

    @Inject
    lateinit var countries: Variable<List<Country>>

    /**
     * Shared current user; renderUpdateUser replaces only fullName, email and msisdn on a copy of
     * it.
     */
    @Inject
    lateinit var activeUser: Variable<User>

    private val fullNameValidator: Validator<CharSequence> by lazy { FullNameValidator.sharedInstance() }
    private val fullNameErrorText by lazy { toLocalized("str_error_full_name") }
    /**
     * Set through setCallback and notified only after a successful update; if it was never set,
     * nothing is called.
     */
    private var callback: UpdateAccountCallback? = null

    /**
     * Default mode, replaced in setUp by the value read from the bundle.
     */
    private var whereComeFrom: UpdateAccountBottomSheetWhereComeFrom = UpdateAccountBottomSheetWhereComeFrom.UPDATE_NAME

    /**
     * The value the sheet opened with; save compares the edited text against it to decide between
     * dismissing and sending an update.
     */
    private var valueToUpdate: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The bottom sheet container is looked up in the show listener. Making it transparent lets
        // the layout's own background show, and STATE_EXPANDED opens the sheet fully instead of at
        // peek height.
        dialog.setOnShowListener {
            val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            BottomSheetBehavior.from(bottomSheet as FrameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    /**
     * Filled from the fragment view in attach; the country picker callback uses it to set the
     * chosen country on the phone field.
     */
    private var mViewPhone: EmailOrPhoneLayout? = null

    override fun setUp(state: Bundle?) {
        // Reads the keys written by newInstance.
        valueToUpdate = state?.getString("bundle.args.update.account.update.to.value")
        whereComeFrom = state?.getSerializable("bundle.args.update.account.where.come.from") as UpdateAccountBottomSheetWhereComeFrom

        binding.viewCloseBottomSheet.setOnClickListener {
            dismiss()
        }

        binding.btnUpdate.text = toLocalized("str_save")

        if(valueToUpdate.isNotNullOrEmpty()) {
            toLocalized("str_save")
        } else {
            toLocalized("str_save")
        }

        // Each branch leaves one of the three inputs visible. Only name and email prefill their
        // field; phone mode uses the value just for the title and for the unchanged check on save.
        // For example, name mode with "Ann" prefills "Ann" and shows the update-name title, while
        // a null or empty value shows the add-name title.
        when(whereComeFrom) {
            UpdateAccountBottomSheetWhereComeFrom.UPDATE_NAME -> {
                binding.viewUpdateTextLayout.visibility = View.VISIBLE
                binding.viewEmail.visibility = View.GONE
                binding.viewPhone.visibility = View.GONE

                if(valueToUpdate.isNotNullOrEmpty()) {
                    binding.viewUpdateEditText.setText(valueToUpdate)
                    binding.tvAccountUpdateTitle.text = toLocalized("str_update_name_title")
                } else {
                    binding.tvAccountUpdateTitle.text = toLocalized("str_add_name_title")
                }
            }
            UpdateAccountBottomSheetWhereComeFrom.UPDATE_EMAIL -> {
                binding.viewUpdateTextLayout.visibility = View.GONE
                binding.viewUpdateEditText.visibility = View.GONE
                binding.viewEmail.visibility = View.VISIBLE
                binding.viewPhone.visibility = View.GONE

                if(valueToUpdate.isNotNullOrEmpty()) {
                    binding.viewEmail.value = valueToUpdate!!
                    binding.tvAccountUpdateTitle.text = toLocalized("str_update_email_title")
                } else {
                    binding.tvAccountUpdateTitle.text = toLocalized("str_add_email_title")
                }
            }
            UpdateAccountBottomSheetWhereComeFrom.UPDATE_PHONE -> {
                binding.viewUpdateTextLayout.visibility = View.GONE
                binding.viewUpdateEditText.visibility = View.GONE
                binding.viewEmail.visibility = View.GONE
                binding.viewPhone.visibility = View.VISIBLE

                if(valueToUpdate.isNotNullOrEmpty()) {
                    binding.tvAccountUpdateTitle.text = toLocalized("str_update_phone_number_title")
                } else {
                    binding.tvAccountUpdateTitle.text = toLocalized("str_add_phone_number_title")
                }
            }
        }
    }

    override fun attach() {
        super.attach()

        mViewPhone = view?.findViewById(R.id.viewPhone)

        // On save, an unchanged value just closes the sheet. Otherwise a request carrying only
        // that one field goes to the view model, and its answer arrives through render.
        disposeBag += bindRegisterClick().subscribe {
            when(whereComeFrom) {
                UpdateAccountBottomSheetWhereComeFrom.UPDATE_NAME -> {
                    if(valueToUpdate == binding.viewUpdateEditText.text.toString()) {
                        dismiss()
                    } else {
                        accept(UpdateUserInfoEvent(UpdateUserInfoRequest(fullName = binding.viewUpdateEditText.text.toString())))
                    }
                }
                UpdateAccountBottomSheetWhereComeFrom.UPDATE_EMAIL -> {
                    if(valueToUpdate == binding.viewEmail.value) {
                        dismiss()
                    } else {
                        accept(UpdateUserInfoEvent(UpdateUserInfoRequest(email = binding.viewEmail.value)))
                    }
                }
                UpdateAccountBottomSheetWhereComeFrom.UPDATE_PHONE -> {
                    if(valueToUpdate == binding.viewPhone.value) {
                        dismiss()
                    } else {
                        accept(UpdateUserInfoEvent(UpdateUserInfoRequest(msisdn = binding.viewPhone.value)))
                    }
                }
                else -> {}
            }
        }

        // Tapping the country part of the phone field hides the keyboard before opening the
        // country picker.
        binding.viewPhone.setListener(object : EmailOrPhoneLayout.EmailOrPhoneLayoutListener {
            override fun showCountryBottomSheet() {
                binding.viewPhone.hideSoftInput()
                countrySelectionBottomSheet()
            }
        })

        // Enabled only when the name passes the validator, is non-empty and differs from the
        // starting value, so opening with "Ann" keeps the button off until the text changes. The
        // error text follows validity alone. All three text streams set the same button state, so
        // the last emission from any of them decides it.
        disposeBag += bindFullNameChange().doOnNext {
            binding.btnUpdate.isEnabled = fullNameValidator.isValid(it) && it.isNotEmpty() && it.toString() != valueToUpdate

            if(fullNameValidator.isValid(it)) {
                binding.viewUpdateTextLayout.error = null
            } else binding.viewUpdateTextLayout.error = fullNameErrorText

        }.subscribe()

        // Phone enabling uses the widget's own isValid and non-empty text, without a comparison
        // against valueToUpdate.
        disposeBag += bindPhoneChange().doOnNext {
            binding.btnUpdate.isEnabled = binding.viewPhone.isValid && it.isNotEmpty()
        }.subscribe()

        disposeBag += bindEmailChange().doOnNext {
            binding.btnUpdate.isEnabled = binding.viewEmail.isValid && it.isNotEmpty() && it.toString() != valueToUpdate
        }.subscribe()

        // checkIfInitialLoadNeeded runs after this subscription, so a country list loaded because
        // of it reaches render.
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    override fun render(model: UpdateAccountBottomSheetModel) {
        // Failure shows a snackbar, Operation dispatches on its type code, and Idle does nothing.
        when (model.state) {
            is Failure -> {
                showError(model.state.error)
            }
            is Operation -> {
                // 19: user info updated, 25: country list loaded
                when (model.state.type) {
                    19 -> {
                        renderUpdateUser(model.data)
                    }
                    25 -> {
                        render(model.countryList)
                    }
                }
            }
            is Idle -> {
            }
        }
    }

    override fun bindFullNameChange(): Observable<CharSequence> {
        return TextViewTextChangedInitialObservable(binding.viewUpdateEditText)
    }

    override fun bindEmailChange(): Observable<CharSequence> {
        // The email and phone widgets are custom layouts, so the edit text inside each is found by
        // the shared id viewPhoneOrEmailEditText.
        return TextViewTextChangedInitialObservable(binding.viewEmail.findViewById<TextView>(R.id.viewPhoneOrEmailEditText))
    }

    override fun bindPhoneChange(): Observable<CharSequence> {
        return TextViewTextChangedInitialObservable(binding.viewPhone.findViewById<TextView>(R.id.viewPhoneOrEmailEditText))
    }

    override fun setCallback(callback: UpdateAccountCallback) {
        this.callback = callback
    }

    /**
     * Maps each click to true and hides the keyboard before the subscriber in attach handles it.
     */
    override fun bindRegisterClick(): Observable<Boolean> {
        return binding.btnUpdate.clicks()
                .map { true }
                .doOnNext { binding.btnUpdate.hideSoftInput() }
    }

    /**
     * User.EMPTY marks a response without user data; in that case the sheet stays open and no
     * callback fires.
     */
    private fun renderUpdateUser(data: User) {
        if(data != User.EMPTY) {
            // Copies only the three editable fields, so the other properties of the active user
            // are kept.
            activeUser.value = activeUser.value.copy(fullName = data.fullName, email = data.email, msisdn = data.msisdn)
            callback?.userInfoChanged()
            dismiss()
        }
    }

    /**
     * Stores the list in the shared variable, then presets the phone field to the first country
     * flagged selected, or Country.EMPTY when none is.
     */
    private fun render(countryList: List<Country>) {
        countries.value = countryList

        binding.viewPhone.setCountry(countries.value.firstOrNull { it.selected == true } ?: Country.EMPTY)
    }

    /**
     * Only phone mode needs countries. A non-empty cached list is reused; a null or empty one
     * triggers a load event whose result reaches render(countryList).
     */
    private fun checkIfInitialLoadNeeded() {
        if (whereComeFrom == UpdateAccountBottomSheetWhereComeFrom.UPDATE_PHONE) {
            if (countries.value?.isNotEmpty() == true) {
                binding.viewPhone.setCountry(countries.value.firstOrNull { it.selected == true } ?: Country.EMPTY)
            } else accept(LoadCountriesEvent())
        }
    }

    /**
     * The picker callback sets the chosen country on the phone field, then clears the first
     * flagged entry in the picker's list before flagging the entry with the chosen id. A null
     * selection sets Country.EMPTY on the field and flags nothing.
     */
    private fun countrySelectionBottomSheet() {
        val countryFragment = CountryFragment.newInstance()

        countryFragment.setCallback { selectedCountry ->
            Toast.makeText(countryFragment.context, selectedCountry?.countryName, Toast.LENGTH_LONG).show()

            mViewPhone?.setCountry(selectedCountry ?: Country.EMPTY)

            countryFragment.countries.value.firstOrNull { it.selected == true }?.let { it.selected = false }
            countryFragment.countries.value.firstOrNull { it.id == selectedCountry?.id }?.let { it.selected = true }
        }

        countryFragment.show(supportFragmentManager(), "CountryFragment")
    }

    /**
     * Uses the error's message as the snackbar text, or an empty string when the error has none.
     */
    private fun showError(error: Throwable) {

        ErrorSnackbar
                .make(binding.root.rootView)
                .setTitle(toLocalized("str_error_title"))
                .setMessage(error.message ?: String.EMPTY)
                .show()
    }

}
