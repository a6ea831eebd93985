/*
 * Renders each PlayerModel by handing it straight to the activity's render method.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.common.model.PlayerModel

internal class RenderModel(private val activity: PlayerActivity) : (PlayerModel) -> Unit {

  override operator fun invoke(p1: PlayerModel) = activity.render(p1)
}
