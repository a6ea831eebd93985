/*
 * An Event with no fields that stores nothing beyond its own type.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadChannelCategoriesEvent: Event
