/*
 * Returns the bytes of a fixed string as a new array per call.
 */
package com.melremex.vxstream.mobile.view

object MainActivitySecretKey : () -> ByteArray {
    override fun invoke() = "REPLACE_WITH_KEY".toByteArray()
}
