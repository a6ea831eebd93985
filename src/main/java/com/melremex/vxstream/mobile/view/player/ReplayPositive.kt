/*
 * Predicate that passes only replay values above zero, so zero itself is rejected.
 */
package com.melremex.vxstream.mobile.view.player

internal object ReplayPositive : (Int) -> Boolean {

  override operator fun invoke(replay: Int): Boolean = replay > 0
}
