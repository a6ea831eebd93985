/*
 * Maps any back-navigation click to true, whichever view was clicked.
 */
package com.melremex.vxstream.mobile.view.sign.up

import android.view.View

private object SignUpActivityNavigateBackClick : (View) -> Boolean {

    override fun invoke(p1: View): Boolean = true
}
