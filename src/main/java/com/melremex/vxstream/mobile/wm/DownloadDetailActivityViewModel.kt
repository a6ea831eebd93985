/*
 * Maps events of the download-detail activity to intents over the download repository. Only
 * LoadDownloadSeriesDetailEvent is acted on: its seriesId is copied into a
 * LoadDownloadVideosBySeriesIdIntent, so each such intent is tied to the one series that event
 * names. Any other event becomes a NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.common.repo.DownloadRepository
import com.melremex.vxstream.mobile.model.DownloadModel
import com.melremex.vxstream.mobile.model.event.LoadDownloadSeriesDetailEvent
import com.melremex.vxstream.mobile.model.intent.LoadDownloadVideosBySeriesIdIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.downloadDetail.DownloadDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The downloaded episodes of one series.
 */
@ForActivity
class DownloadDetailActivityViewModel @Inject constructor(
    private val downloadRepository: DownloadRepository,
    view: DownloadDetailActivityView
) : AbstractViewModel<DownloadModel, DownloadDetailActivityView>(view) {

    /**
     * Begins Idle with an empty list, and the return type is inferred as DownloadModel.
     */
    override fun initState() = DownloadModel(Idle, emptyList())

    override fun toIntent(event: Event): Intent = when (event) {
        is LoadDownloadSeriesDetailEvent -> LoadDownloadVideosBySeriesIdIntent(downloadRepository, event.seriesId)
        else -> NothingIntent<DownloadModel>()
    }
}
