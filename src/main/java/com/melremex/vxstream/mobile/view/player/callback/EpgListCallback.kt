/*
 * Callback interface whose single method passes a TvChannelEpgList value to its implementer.
 */
package com.melremex.vxstream.mobile.view.player.callback

import com.melremex.vxstream.common.model.entity.TvChannelEpgList

interface EpgListCallback {
    fun onEpgListItem(value : TvChannelEpgList)
}
