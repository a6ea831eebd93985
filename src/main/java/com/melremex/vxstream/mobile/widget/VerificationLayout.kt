/*
 * Provides a six-field verification code input that moves focus forward as digits are entered and
 * backward on backspace, and reports whether the code is complete. Each field carries a text
 * watcher pointing at the next field and a key listener pointing at the previous one, both wired
 * in init. Every text change and key event resets the message row through setAnswer(NORMAL). After
 * each text change, checkVerificationToSendListener compares the joined value from getValue with
 * COUNT and calls the registered listener.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.widget.VerificationLayout.verificationState.ERROR
import com.melremex.vxstream.mobile.widget.VerificationLayout.verificationState.NORMAL
import com.melremex.vxstream.mobile.widget.VerificationLayout.verificationState.SEND_AGAIN

class VerificationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val edt1: AppCompatEditText by lazy { findViewById(R.id.edtVerification1) }
    private val edt2: AppCompatEditText by lazy { findViewById(R.id.edtVerification2) }
    private val edt3: AppCompatEditText by lazy { findViewById(R.id.edtVerification3) }
    private val edt4: AppCompatEditText by lazy { findViewById(R.id.edtVerification4) }
    private val edt5: AppCompatEditText by lazy { findViewById(R.id.edtVerification5) }
    private val edt6: AppCompatEditText by lazy { findViewById(R.id.edtVerification6) }
    private val tvErrorOrNewMessage: TextView by lazy { findViewById(R.id.tvErrorOrNewMessage) }
    private val imgErrorOrNewMessage: AppCompatImageView by lazy { findViewById(R.id.imgErrorOrNewMessage) }
    /**
     * Both strings are resolved through toLocalized on first access, not at construction.
     */
    private val str_send_again: String by lazy { "str_error_verification_send_again".toLocalized() }
    private val str_invalid_code: String by lazy { "str_error_verification_invalid".toLocalized() }

    /**
     * init calls setAnswer(NORMAL), so this initial value is replaced before construction
     * finishes.
     */
    private var state: verificationState = verificationState.FIRST_OPENING

    /**
     * Fields are activated for every state except ERROR. The message argument is shown only for
     * ERROR; SEND_AGAIN shows the localized text, and NORMAL and FIRST_OPENING hide both message
     * views. For example, setAnswer(ERROR, "Wrong code") deactivates all six fields and shows that
     * text in the error colour with the error icon.
     */
    fun setAnswer(state: verificationState, message: String = "") {
        this.state = state
        val isValid = this.state != ERROR
        edt1.isActivated = isValid
        edt2.isActivated = isValid
        edt3.isActivated = isValid
        edt4.isActivated = isValid
        edt5.isActivated = isValid
        edt6.isActivated = isValid

        if (this.state == ERROR) {
            tvErrorOrNewMessage.text = message
            tvErrorOrNewMessage.setTextColor(ContextCompat.getColor(context, R.color.verification_error_color))
            imgErrorOrNewMessage.setImageResource(R.drawable.ic_verification_error)
            tvErrorOrNewMessage.visibility = View.VISIBLE
            imgErrorOrNewMessage.visibility = View.VISIBLE
        } else if (this.state == SEND_AGAIN) {
            tvErrorOrNewMessage.text = str_send_again
            tvErrorOrNewMessage.setTextColor(ContextCompat.getColor(context, R.color.verification_send_again_color))
            imgErrorOrNewMessage.setImageResource(R.drawable.ic_verification_send_again)
            tvErrorOrNewMessage.visibility = View.VISIBLE
            imgErrorOrNewMessage.visibility = View.VISIBLE
        } else {
            tvErrorOrNewMessage.visibility = View.GONE
            imgErrorOrNewMessage.visibility = View.GONE
        }
    }

    inner class GenericKeyEventWatcher(
        val edtCurrent: AppCompatEditText,
        val edtPre: AppCompatEditText?
    ) : View.OnKeyListener {

        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            // Runs for every key event, including key-up, so any shown error or send-again row is
            // cleared as soon as the user types.
            setAnswer(NORMAL)

            // Backspace on an empty field clears the previous field and moves focus back to it
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && edtCurrent.id != R.id.edtVerification1 && (edtCurrent.text == null || edtCurrent.text?.length == 0)) {
                // edtPre is null only for the first field, which the condition above excludes.
                edtPre?.setText("")
                edtPre?.requestFocus()
                return true
            }

            // A backspace in a non-empty field after the first empties that field and consumes the
            // event, so focus stays in place.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && edtCurrent.id != R.id.edtVerification1 && (edtCurrent.text == null || edtCurrent.text?.isNotEmpty() == true)) {
                edtCurrent.setText("")
                return true
            }

            // Other keys, and backspace in the first field, fall through to the editor's default
            // handling.
            return false
        }
    }

    inner class GenericTextWatcher(
        val edtCurrent: AppCompatEditText,
        val edtNext: AppCompatEditText?
    ) : TextWatcher {

        /**
         * When a field reaches exactly one character, focus moves to the next field. The sixth
         * field has no branch, so its null edtNext is never dereferenced.
         */
        override fun afterTextChanged(s: Editable?) {
            setAnswer(NORMAL)
            val text = s.toString()
            when {
                edtCurrent.id == edt1.id -> if (text.length == 1) edtNext!!.requestFocus()
                edtCurrent.id == edt2.id -> if (text.length == 1) edtNext!!.requestFocus()
                edtCurrent.id == edt3.id -> if (text.length == 1) edtNext!!.requestFocus()
                edtCurrent.id == edt4.id -> if (text.length == 1) edtNext!!.requestFocus()
                edtCurrent.id == edt5.id -> if (text.length == 1) edtNext!!.requestFocus()
            }
            // Runs after every edit, including deletions, so the listener can switch back to
            // disabled.
            checkVerificationToSendListener()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * With no listener set, this does nothing. For example, "12345" has length 5, so onDisabled is
     * called, while six filled fields give length 6 and onEnabled.
     */
    fun checkVerificationToSendListener() {
        verificationListener?.let {
            if (getValue().length == COUNT) it.onEnabled()
            else it.onDisabled()
        }
    }

    /**
     * Fields are joined in order one to six, and empty fields add nothing. If only fields one and
     * three are filled with "1" and "3", the result is "13".
     */
    fun getValue() = edt1.text.toString() +
            edt2.text.toString() +
            edt3.text.toString() +
            edt4.text.toString() +
            edt5.text.toString() +
            edt6.text.toString()

    /**
     * Registering a listener does not run a check; the first notification comes from the next text
     * change.
     */
    fun setVerificationListener(listener: VerificationListener) {
        verificationListener = listener
    }

    private var verificationListener: VerificationListener? = null

    interface VerificationListener {

        fun onEnabled()
        fun onDisabled()
    }

    init {
        // The layout must be inflated before setAnswer and the watchers touch the lazy views,
        // because each lazy findViewById runs on first access.
        View.inflate(context, R.layout.view_verification_layout, this)

        setAnswer(NORMAL)

        // Each text watcher is paired with the following field so that focus advances.
        edt1.addTextChangedListener(GenericTextWatcher(edt1, edt2))
        edt2.addTextChangedListener(GenericTextWatcher(edt2, edt3))
        edt3.addTextChangedListener(GenericTextWatcher(edt3, edt4))
        edt4.addTextChangedListener(GenericTextWatcher(edt4, edt5))
        edt5.addTextChangedListener(GenericTextWatcher(edt5, edt6))
        edt6.addTextChangedListener(GenericTextWatcher(edt6, null))

        // Each key listener is paired with the preceding field so that backspace moves back.
        edt1.setOnKeyListener(GenericKeyEventWatcher(edt1, null))
        edt2.setOnKeyListener(GenericKeyEventWatcher(edt2, edt1))
        edt3.setOnKeyListener(GenericKeyEventWatcher(edt3, edt2))
        edt4.setOnKeyListener(GenericKeyEventWatcher(edt4, edt3))
        edt5.setOnKeyListener(GenericKeyEventWatcher(edt5, edt4))
        edt6.setOnKeyListener(GenericKeyEventWatcher(edt6, edt5))
    }

    enum class verificationState {
        ERROR,
        NORMAL,
        SEND_AGAIN,
        FIRST_OPENING
    }

    companion object {
        /**
         * The number of characters a complete code must have before onEnabled is called.
         */
        val COUNT = 6
    }
}
