/*
 * Returns the localized full-name error message, looked up by its key.
 */
package com.melremex.vxstream.mobile.view.sign.up

import com.melremex.vxstream.common.usecase.toLocalized

object SignUpActivityFullNameErrorText : () -> String {

    override fun invoke(): String = "str_error_full_name".toLocalized()
}
