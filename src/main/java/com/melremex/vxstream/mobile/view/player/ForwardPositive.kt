/*
 * Predicate that is true only for strictly positive forward values, so zero and negatives fail.
 */
package com.melremex.vxstream.mobile.view.player

internal object ForwardPositive : (Int) -> Boolean {

  override operator fun invoke(forward: Int): Boolean = forward > 0
}
