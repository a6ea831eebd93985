/*
 * Single-method callback, usable as a Kotlin lambda, signalling a finished delete.
 */
package com.melremex.vxstream.mobile.common.download

fun interface DeleteCompletable {
    fun onComplete()
}
