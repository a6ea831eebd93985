/*
 * Validates a repeated password entry. The value must pass the wrapped validator and also equal
 * the first entry given at construction.
 */
package com.melremex.vxstream.common.validator.property

import android.text.TextUtils
import com.melremex.vxstream.common.validator.Validator

class PasswordAgainValidator(private val charSequence: CharSequence, private val validator: Validator<CharSequence>) :
    Validator<CharSequence> {

    override fun isValid(value: CharSequence): Boolean {
        // TextUtils.equals compares the characters, so two different CharSequence types holding
        // the same text still match.
        return validator.isValid(value) && TextUtils.equals(charSequence, value)
    }
}
