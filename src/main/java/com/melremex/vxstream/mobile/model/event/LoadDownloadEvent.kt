/*
 * An Event with no fields that carries no data beyond its type.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadDownloadEvent: Event
