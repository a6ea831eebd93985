/*
 * Callback hooks, one per player state change, each taking no arguments.
 */
package com.melremex.vxstream.mobile.common.cw

interface ContinueEventCallback {

    fun playing()

    fun paused()

    fun completed()

    fun seeked()

}
