/*
 * An Event holding an Int offset, marked @Deprecated so Kotlin flags each use as deprecated.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

@Deprecated(message = "Disable pagination")
class LoadMoreDownloadEvent(val offset: Int): Event
