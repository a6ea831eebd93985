/*
 * Returns 10 whatever Int it receives; for example, -5 yields 10.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias ConstantTenMapperBType = (Int) -> Int

private val ConstantTenMapperB = { _: Int -> 10 }
