/*
 * Inflates the main activity's view binding with no parent view attached.
 */
package com.melremex.vxstream.mobile.view

import android.view.LayoutInflater

import com.melremex.vxstream.mobile.databinding.ViewMainActivityBinding

object MainActivityInflater : (LayoutInflater) -> ViewMainActivityBinding {
    override fun invoke(inflater: LayoutInflater) = ViewMainActivityBinding.inflate(inflater)
}
