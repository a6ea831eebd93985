package com.melremex.vxstream.mobile.common.cw

import java.io.IOException

class CWException(val msg: String, val code: Int) : IOException(msg) {
    /**
     * Concurrent screen limit has been reached.
     * CW code 403 indicates this
     */
    fun hasParalelScreenError() = code == 403

    /**
     * Returns only the message, without the class name prefix that IOException would add.
     */
    override fun toString(): String {
        return msg
    }
}
