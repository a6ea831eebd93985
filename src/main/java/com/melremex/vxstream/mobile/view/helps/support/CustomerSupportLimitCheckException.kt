/*
 * IOException with a message and code; code 403 counts as a parallel-screen error.
 */
package com.melremex.vxstream.mobile.view.helps.support

import java.io.IOException

class CustomerSupportLimitCheckException(
    val msg: String,
    val code: Int
) : IOException(msg) {
    fun hasParalelScreenError() = code == 403
    override fun toString() = msg
}
