/*
 * Accepts a user only when it is not equal to User.EMPTY; every other user passes.
 */
package com.melremex.vxstream.common.validator.bussiness

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.validator.Validator

class SignInValidator : Validator<User> {

    override fun isValid(value: User): Boolean {
        return value != User.EMPTY
    }
}
