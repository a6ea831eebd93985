/*
 * Single-method listener that hands a ChannelEntity to its implementor.
 */
package com.melremex.vxstream.mobile.view.player.callback;

import com.melremex.vxstream.common.model.entity.ChannelEntity;

public interface ChannelChangeCallback {

    void onChannelChange(ChannelEntity channelEntity);

}
