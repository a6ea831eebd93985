/*
 * An Event holding the Long series id passed in at construction.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadDownloadSeriesDetailEvent(val seriesId: Long): Event
