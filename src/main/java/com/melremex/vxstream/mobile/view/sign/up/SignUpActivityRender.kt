/*
 * Wraps the activity's render as a function, so each SignUpModel passed in is drawn by that
 * activity.
 */
package com.melremex.vxstream.mobile.view.sign.up

import com.melremex.vxstream.mobile.model.SignUpModel

private class SignUpActivityRender(private val receiver: SignUpActivity
) : (SignUpModel) -> Unit {

    override fun invoke(p1: SignUpModel) {
        receiver.render(p1)
    }
}
