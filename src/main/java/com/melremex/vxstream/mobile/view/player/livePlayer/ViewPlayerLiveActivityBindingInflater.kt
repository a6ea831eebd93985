/*
 * Exposes ViewPlayerLiveActivityBinding.inflate as a function of a LayoutInflater. The explicit
 * function type selects the generated overload that takes only the inflater, not the one that also
 * takes a parent and an attach flag.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import android.view.LayoutInflater
import com.melremex.vxstream.mobile.databinding.ViewPlayerLiveActivityBinding

private typealias ViewPlayerLiveActivityBindingInflaterType = (LayoutInflater) -> ViewPlayerLiveActivityBinding

private val ViewPlayerLiveActivityBindingInflater: ViewPlayerLiveActivityBindingInflaterType = ViewPlayerLiveActivityBinding::inflate
