/*
 * An Event declared with an explicit empty constructor that stores no values.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadCountriesEvent(): Event
