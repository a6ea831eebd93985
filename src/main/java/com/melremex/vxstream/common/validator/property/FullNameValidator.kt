/*
 * Accepts any non-empty character sequence as a full name. A single instance is created on first
 * request and handed out through sharedInstance.
 */
package com.melremex.vxstream.common.validator.property

import com.melremex.vxstream.common.validator.Validator
import kotlin.jvm.JvmStatic

class FullNameValidator : Validator<CharSequence> {

    companion object {
        private var instance: Validator<CharSequence>? = null

        @JvmStatic
        fun sharedInstance(): Validator<CharSequence> {
            return instance ?: synchronized(this) {
                return instance ?: FullNameValidator().also {
                    instance = it
                }
            }
        }
    }

    override fun isValid(value: CharSequence): Boolean {
        // Only length is checked: " " passes, and "" fails.
        return value.length >= 1
    }
}
