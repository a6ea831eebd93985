/*
 * Maps each verification entry point to a fixed integer value.
 */
package com.melremex.vxstream.mobile.view.verify

enum class VerificationWhereComeFrom(val value: Int) {
    SING_UP(0),
    FORGOT_PASSWORD(1)
}
