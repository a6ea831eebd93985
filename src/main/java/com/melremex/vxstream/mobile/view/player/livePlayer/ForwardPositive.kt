/*
 * Tests whether a forward amount is strictly positive: 1 passes, 0 fails.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias ForwardPositiveType = (Int) -> Boolean

private val ForwardPositive = { forward: Int -> forward > 0 }
