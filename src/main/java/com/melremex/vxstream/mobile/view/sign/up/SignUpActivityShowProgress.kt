/*
 * Forwards each boolean to the activity's showProgress, so callers need no activity reference.
 */
package com.melremex.vxstream.mobile.view.sign.up

private class SignUpActivityShowProgress(private val receiver: SignUpActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        receiver.showProgress(p1)
    }
}
