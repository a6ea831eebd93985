/*
 * Field-less event with no payload, so it holds no season value itself.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class PickSeasonEvent:
    Event
