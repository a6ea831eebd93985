/*
 * An Event holding one non-null String, profileType, set at construction.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadAvatarListEvent(val profileType: String): Event
