/*
 * Reports an error only by printing it to standard output.
 */
package com.melremex.vxstream.mobile.view.detail

private object EpisodeDetailActivityPrintError : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        println(e)
    }
}
