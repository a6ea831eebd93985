/*
 * An Event holding the required, non-null channel code given at construction.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadChannelByCodeDetailEvent(val channelCode: String): Event
