/*
 * Error handler that accepts every Throwable and does nothing with it.
 */
package com.melremex.vxstream.mobile.view

object MainActivityErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(e: Throwable) = Unit

}
