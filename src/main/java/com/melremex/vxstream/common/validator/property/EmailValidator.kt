/*
 * Checks that an entire character sequence matches Android's built-in email address pattern. A
 * single instance is created on first request and handed out through sharedInstance.
 */
package com.melremex.vxstream.common.validator.property

import android.util.Patterns
import com.melremex.vxstream.common.validator.Validator
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

class EmailValidator : Validator<CharSequence> {

    companion object {
        private var instance: Validator<CharSequence>? = null

        @JvmStatic
        fun sharedInstance(): Validator<CharSequence> {
            // Reads the cached instance first and locks on the companion only when it is missing.
            // Inside the lock it checks again before creating and storing a new validator.
            return instance ?: synchronized(this) {
                return instance ?: EmailValidator().also {
                    instance = it
                }
            }
        }
    }

    private val pattern: Pattern by lazy {
        Patterns.EMAIL_ADDRESS
    }

    override fun isValid(value: CharSequence): Boolean {
        // matches() needs the whole input to fit the pattern; a valid address inside other text
        // fails.
        return pattern.matcher(value).matches()
    }
}
