/*
 * Tells whether a channel has a positive dvrDuration, treating null as zero.
 */
package com.melremex.vxstream.common.extensions

import com.melremex.vxstream.common.model.entity.ChannelEntity

fun ChannelEntity.hasDvr(): Boolean = (dvrDuration ?: 0) > 0
