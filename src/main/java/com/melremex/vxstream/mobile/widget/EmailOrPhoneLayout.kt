package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.property.EmailValidator
import com.melremex.vxstream.common.validator.property.PhoneValidator
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests

/**
 * A custom layout whose widgets changes according to whether the Email or Phone is selected.
 * It also shows the selected [com.melremex.vxstream.common.model.entity.Country]'s flag and phone code
 * @param context context
 * @param attrs an attribute set that includes XML attributes given to the view
 */
class EmailOrPhoneLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(context, attrs, style) {

    /**
     * Only EMAIL and PHONE exist, so the `when` blocks over the state need no else branch.
     */
    enum class RegisterType {
        EMAIL, PHONE
    }

    private val glide: GlideRequests by lazy {
        GlideApp.with(context)
    }

    /**
     * These views are looked up lazily so that the lookup runs after the layout is inflated in
     * init. An eager initializer would run before inflation and find no view.
     */
    private val viewPhoneOrEmailEditText: TextInputEditText by lazy {
        findViewById(R.id.viewPhoneOrEmailEditText)
    }

    private val viewPhoneOrEmailTextLayout: TextInputLayout by lazy {
        findViewById(R.id.viewPhoneOrEmailTextLayout)
    }

    private val tvCountryCode: TextView by lazy {
        findViewById(R.id.tvCountryCode)
    }

    private val imgDownArrow: ImageView by lazy {
        findViewById(R.id.imgDownArrow)
    }

    private val imgCountryFlag: ImageView by lazy {
        findViewById(R.id.imgCountryFlag)
    }

    private val emailError: String by lazy{
        "str_error_username".toLocalized()
    }

    private val phoneError: String by lazy{
        "Invalid Phone".toLocalized()
    }

    private val emailValidator: Validator<CharSequence> by lazy {
        EmailValidator.sharedInstance()
    }

    private val phoneValidator: Validator<CharSequence> by lazy {
        PhoneValidator.sharedInstance()
    }

    private var mListener: EmailOrPhoneLayoutListener? = null

    /**
     * This starts as EMAIL. Because of the early return in arrengeLayoutAsRegisterType, the init
     * call with EMAIL changes nothing, and the country widgets keep their visibility from the
     * inflated layout.
     */
    private var STATE: RegisterType = RegisterType.EMAIL

    private var country: Country = Country.EMPTY

    /**
     * Sets the selected country and shows its flag and phone code
     */
    fun setCountry(country: Country) {
        this.country = country
        glide.load(country.flagUrl)
            .applyCrop()
            .into(imgCountryFlag)
        tvCountryCode.text = country.countryPhoneCode
    }

    private var stateChangable = true

    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            val value = s.toString()
            // Only-phone mode always stays in PHONE. Otherwise empty text resets to EMAIL, and
            // digits or '+' switch to PHONE only when type_changeable allows it.
            if(onlyPhoneState)
                arrengeLayoutAsRegisterType(RegisterType.PHONE)
            else
                if (value.isEmpty())
                    arrengeLayoutAsRegisterType(RegisterType.EMAIL)
                else
                    if (value.isPhone() && stateChangable)
                        arrengeLayoutAsRegisterType(RegisterType.PHONE)
                    else
                        arrengeLayoutAsRegisterType(RegisterType.EMAIL)
            // Validation runs after the state switch, so the validator matches the new state.
            // Leading and trailing spaces are ignored.
            checkVeriftInput(value.trim())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    private val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            mListener?.showCountryBottomSheet()
        }
    }

    /**
     * This must stay declared before init. Initializers run in declaration order, so a later `=
     * false` would overwrite the attribute read in init.
     */
    private var onlyPhoneState = false

    init {
        inflate(context, R.layout.view_phone_or_email_layout, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EmailOrPhoneLayout)
        if (attributes.hasValue(R.styleable.EmailOrPhoneLayout_type_changeable)) {
            stateChangable =
                attributes.getBoolean(R.styleable.EmailOrPhoneLayout_type_changeable, true)
        }
        if (attributes.hasValue(R.styleable.EmailOrPhoneLayout_type_only_phone)) {
            onlyPhoneState =
                attributes.getBoolean(R.styleable.EmailOrPhoneLayout_type_only_phone, false)
        }
        // Every attribute is read before recycle. The TypedArray must not be used after this call.
        attributes.recycle()
        arrengeLayoutAsRegisterType(
            if (onlyPhoneState) {
                viewPhoneOrEmailTextLayout.hint = "str_phone_number_camel".toLocalized()
                viewPhoneOrEmailEditText.inputType = InputType.TYPE_CLASS_PHONE
                RegisterType.PHONE
            } else {
                RegisterType.EMAIL
            }
        )
        viewPhoneOrEmailEditText.addTextChangedListener(textWatcher)
        imgCountryFlag.setOnClickListener(onClickListener)
        imgDownArrow.setOnClickListener(onClickListener)
        tvCountryCode.setOnClickListener(onClickListener)
        if(!stateChangable)
            // This runs after the only-phone branch. When type_changeable is false, this hint
            // replaces the phone hint.
            viewPhoneOrEmailTextLayout.hint = "str_email_adress_camel".toLocalized()
    }

    /**
     * The current entered value, trimmed. In phone state the country phone code is prepended.
     */
    var value: String
        get() {
            return when (STATE) {
                RegisterType.EMAIL -> viewPhoneOrEmailEditText.text.toString().trim()
                // For example, code "+90" and input " 5551234 " give "+905551234".
                RegisterType.PHONE -> country.countryPhoneCode + viewPhoneOrEmailEditText.text.toString().trim()
            }
        }
        set(value) {
            // setText fires the text watcher, so the state and isValid update as if the user had
            // typed.
            viewPhoneOrEmailEditText.setText(value)
        }

    /**
     * A public getter function for [STATE]
     */
    val registerType: RegisterType
        get() = STATE

    /**
     * Arrenges the widgets visibilities according to the given [RegisterType] if it is not the same as current one
     */
    fun arrengeLayoutAsRegisterType(type: RegisterType) {
        // A repeated type returns here, so visibilities are only touched on a real change.
        if (STATE == type) return
        STATE = type
        when (type) {
            RegisterType.EMAIL -> {
                tvCountryCode.visibility = View.GONE
                imgDownArrow.visibility = View.GONE
                imgCountryFlag.visibility = View.GONE
            }
            else -> {
                tvCountryCode.visibility = View.VISIBLE
                imgDownArrow.visibility = View.VISIBLE
                imgCountryFlag.visibility = View.VISIBLE
            }
        }
    }

    private fun checkVeriftInput(text: String) {
        when (STATE) {
            RegisterType.EMAIL -> {
                if (emailValidator.isValid(text)) {
                    isValid = true
                    viewPhoneOrEmailTextLayout.error = null
                } else {
                    isValid = false
                    viewPhoneOrEmailTextLayout.error = emailError
                }
            }
            RegisterType.PHONE -> {
                // Phone input is checked with the phone validator.
                if (phoneValidator.isValid(text)) {
                    isValid = true
                    viewPhoneOrEmailTextLayout.error = null
                } else {
                    isValid = false
                    viewPhoneOrEmailTextLayout.error = phoneError
                }
            }
        }
    }

    /**
     * Sets a listener for the view to respond to its interface changes
     * @param listener a listener for its newly added user actions
     */
    fun setListener(listener: EmailOrPhoneLayoutListener) {
        mListener = listener
    }

    /**
     * A simple public interface that defines a callback listener whose [showCountryBottomSheet] method
     * triggers if the country's flag, the down arrow or the country code TextView is clicked.
     */
    interface EmailOrPhoneLayoutListener {
        fun showCountryBottomSheet()
    }

    /**
     * A public getter variable to check whether the input is valid or not according to the given [RegisterType]
     */
    @get:JvmName("getIsValid")
    var isValid: Boolean = false
        private set

    /**
     * A lone "+" or any mix of digits and '+' counts, for example "12+3". An empty string would
     * also pass, which is why emptiness is checked first.
     */
    fun String.isPhone() =
        (length == 1 && first() == '+') || all { Character.isDigit(it) || '+' == it }
}
