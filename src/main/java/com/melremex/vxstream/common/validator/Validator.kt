package com.melremex.vxstream.common.validator

/**
 * Yes/no check shared by user-state rules and form-field rules.
 */
interface Validator<T> {

    /**
     * Indicate whether the constraint is correct.
     *
     * @return true if the value is valid, false if has error
     */
    fun isValid(value: T): Boolean
}
