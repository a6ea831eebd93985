/*
 * A single callback that reports a visibility change as a boolean flag.
 */
package com.melremex.vxstream.mobile.widget

interface PlayerControllerAnimationListener {
    fun visibilityChange(showing: Boolean)
}
