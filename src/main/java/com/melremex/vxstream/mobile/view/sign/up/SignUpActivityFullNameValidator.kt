/*
 * Acts as a no-argument factory for the full-name validator, returning
 * FullNameValidator.sharedInstance() on each call.
 */
package com.melremex.vxstream.mobile.view.sign.up

import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.property.FullNameValidator

object SignUpActivityFullNameValidator : () -> Validator<CharSequence> {

    override fun invoke(): Validator<CharSequence> = FullNameValidator.sharedInstance()
}
