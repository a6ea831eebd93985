/*
 * Acts as a no-argument factory for the password validator, returning
 * PasswordValidator.sharedInstance() on each call.
 */
package com.melremex.vxstream.mobile.view.sign.up

import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.property.PasswordValidator

object SignUpActivityPasswordValidator : () -> Validator<CharSequence> {

    override fun invoke(): Validator<CharSequence> = PasswordValidator.sharedInstance()
}
