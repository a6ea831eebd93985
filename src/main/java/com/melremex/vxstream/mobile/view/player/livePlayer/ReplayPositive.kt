/*
 * True only for a strictly positive replay count: 2 passes, 0 fails.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias ReplayPositiveType = (Int) -> Boolean

private val ReplayPositive = { replay: Int -> replay > 0 }
