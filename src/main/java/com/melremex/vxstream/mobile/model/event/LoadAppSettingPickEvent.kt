/*
 * An Event holding a list of Int values passed in at construction.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadAppSettingPickEvent(val payload: List<Int>):Event
