/*
 * Rejects every user whatever its contents, so any PlayValidator that includes it always fails.
 */
package com.melremex.vxstream.common.validator.bussiness

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.validator.Validator

class EmptyValidator : Validator<User> {

    override fun isValid(value: User): Boolean {
        return false
    }
}
