/*
 * Separate Int mapper with identical behavior: any input yields 10.
 */
package com.melremex.vxstream.mobile.view.player

internal object ConstantTenSecond : (Int) -> Int {

  override operator fun invoke(it: Int): Int {
    return 10
  }
}
