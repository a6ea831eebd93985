/*
 * Field-less event; as it is not a data class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadProfileListEvent:
    Event
