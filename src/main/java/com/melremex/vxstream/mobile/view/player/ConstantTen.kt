/*
 * Int mapper that ignores its argument and always returns 10.
 */
package com.melremex.vxstream.mobile.view.player

internal object ConstantTen : (Int) -> Int {

  override operator fun invoke(it: Int): Int {
    return 10
  }
}
