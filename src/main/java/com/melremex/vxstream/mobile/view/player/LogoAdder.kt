/*
 * Two-argument adapter that passes both Ints to the activity's addLogo unchanged and in order.
 */
package com.melremex.vxstream.mobile.view.player

internal class LogoAdder(private val activity: PlayerActivity) : (Int, Int) -> Unit {

  override operator fun invoke(p1: Int, p2: Int) = activity.addLogo(p1, p2)
}
