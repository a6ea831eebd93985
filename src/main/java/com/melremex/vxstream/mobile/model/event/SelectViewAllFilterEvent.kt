/*
 * Event carrying a ViewAllFilterViewEntity; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import org.fs.architecture.mvi.common.Event

class SelectViewAllFilterEvent(val filter: ViewAllFilterViewEntity) : Event
