/*
 * Event carrying a Country; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Country
import org.fs.architecture.mvi.common.Event

class SelectCountryEvent(val country: Country) : Event
