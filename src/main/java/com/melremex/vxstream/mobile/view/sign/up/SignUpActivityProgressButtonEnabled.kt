/*
 * Adapts a ProgressButton into a boolean consumer that enables it on true and disables it on
 * false.
 */
package com.melremex.vxstream.mobile.view.sign.up

import com.melremex.pray.widget.ProgressButton

private class SignUpActivityProgressButtonEnabled(private val receiver: ProgressButton
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        receiver.isEnabled = p1
    }
}
