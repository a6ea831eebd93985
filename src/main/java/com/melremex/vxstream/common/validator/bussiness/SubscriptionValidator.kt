/*
 * Accepts a user only when its userAction's actionType is exactly the string "PLAY". A null
 * userAction or actionType fails the check.
 */
package com.melremex.vxstream.common.validator.bussiness

import android.text.TextUtils
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.validator.Validator

class SubscriptionValidator : Validator<User> {

    override fun isValid(value: User): Boolean {
        return TextUtils.equals(value.userAction?.actionType, "PLAY")
    }
}
