/*
 * Event wrapping a DeveloperSettingsViewEntity as selectedItem; as a plain class, instances
 * compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsViewEntity
import org.fs.architecture.mvi.common.Event

class SelectDeveloperSettingsItemEvent(val selectedItem: DeveloperSettingsViewEntity) : Event
