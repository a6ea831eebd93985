/*
 * Maps every Int to 10 and ignores the input, so 0 and 99 both give 10.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias ConstantTenMapperType = (Int) -> Int

private val ConstantTenMapper = { _: Int -> 10 }
