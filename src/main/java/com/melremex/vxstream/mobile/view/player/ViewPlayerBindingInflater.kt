/*
 * Inflates the player activity's view binding from a LayoutInflater, creating the view hierarchy
 * without attaching it to any parent.
 */
package com.melremex.vxstream.mobile.view.player

import android.view.LayoutInflater

import com.melremex.vxstream.mobile.databinding.ViewPlayerActivityBinding

internal object ViewPlayerBindingInflater : (LayoutInflater) -> ViewPlayerActivityBinding {

  override operator fun invoke(inflater: LayoutInflater): ViewPlayerActivityBinding =
    ViewPlayerActivityBinding.inflate(inflater)
}
