/*
 * Maps any Facebook register click to true, whichever view was clicked.
 */
package com.melremex.vxstream.mobile.view.sign.up

import android.view.View

private object SignUpActivityRegisterWithFacebookClick : (View) -> Boolean {

    override fun invoke(p1: View): Boolean = true
}
