/*
 * Inflates the sign-up screen's view binding from a LayoutInflater; being private, it is callable
 * only within this file.
 */
package com.melremex.vxstream.mobile.view.sign.up

import android.view.LayoutInflater

import com.melremex.vxstream.mobile.databinding.ViewSignUpActivityBinding

private object SignUpActivityInflater : (LayoutInflater) -> ViewSignUpActivityBinding {

    override fun invoke(p1: LayoutInflater): ViewSignUpActivityBinding = ViewSignUpActivityBinding.inflate(p1)
}
