/*
 * Combines any number of user validators into one that passes only when each of them passes,
 * checked in the order given.
 */
package com.melremex.vxstream.common.validator.bussiness

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.validator.Validator

class PlayValidator(private vararg val validators: Validator<User>) : Validator<User> {

    override fun isValid(value: User): Boolean {
        validators.forEach { validator ->
            if (!validator.isValid(value))
                // Stops at the first failing validator, so later ones are not called.
                return false
        }
        // With no validators given, every user passes.
        return true
    }
}
