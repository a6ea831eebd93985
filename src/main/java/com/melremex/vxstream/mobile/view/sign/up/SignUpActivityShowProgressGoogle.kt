/*
 * Forwards each boolean to the activity's showProgressGoogle, so callers need no activity
 * reference.
 */
package com.melremex.vxstream.mobile.view.sign.up

private class SignUpActivityShowProgressGoogle(private val receiver: SignUpActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        receiver.showProgressGoogle(p1)
    }
}
