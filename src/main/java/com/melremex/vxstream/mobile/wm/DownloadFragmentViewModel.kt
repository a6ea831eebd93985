/*
 * Maps the download fragment's events to intents that read the download repository.
 * LoadDownloadEvent gives a LoadDownloadIntent with no offset. LoadMoreDownloadEvent gives a
 * LoadMoreDownloadIntent, with the event's offset passed first and then the repository. The model
 * type is the same DownloadModel that the download-detail screen uses.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.common.repo.DownloadRepository
import com.melremex.vxstream.mobile.model.DownloadModel
import com.melremex.vxstream.mobile.model.event.LoadDownloadEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreDownloadEvent
import com.melremex.vxstream.mobile.model.intent.LoadDownloadIntent
import com.melremex.vxstream.mobile.model.intent.LoadMoreDownloadIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.DownloadFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The downloaded episodes kept on this device.
 */
@ForFragment
class DownloadFragmentViewModel @Inject constructor(
    private val downloadRepository: DownloadRepository,
    view: DownloadFragmentView
) : AbstractViewModel<DownloadModel, DownloadFragmentView>(view) {

    override fun initState() = DownloadModel(Idle, emptyList())

    /**
     * Any event other than the two loads falls through to a NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadDownloadEvent -> LoadDownloadIntent(downloadRepository)
        is LoadMoreDownloadEvent -> LoadMoreDownloadIntent(event.offset, downloadRepository)
        else -> NothingIntent<DownloadModel>()
    }
}
