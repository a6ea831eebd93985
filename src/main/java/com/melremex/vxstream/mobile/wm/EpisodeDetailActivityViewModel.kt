/*
 * Maps the title-detail activity's events to intents over the detail and favorite repositories and
 * the shared active profile. It handles seven event types. Five go to the detail repository:
 * detail by id, detail by code, seasons by serial id, the preview url by video id, and the
 * download url for an episode. My-list changes and rates go to the favorite repository.
 * AddOrRemoveMyListEvent is the event that StateLayout's click stream emits, and its intent is the
 * only one given the active profile.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent
import com.melremex.vxstream.mobile.model.event.ContentRateEvent
import com.melremex.vxstream.mobile.model.event.GetDetailPreviewUrlEvent
import com.melremex.vxstream.mobile.model.event.GetDownloadUrlEvent
import com.melremex.vxstream.mobile.model.event.LoadContentDetailCodeEvent
import com.melremex.vxstream.mobile.model.event.LoadContentDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadSerialSeaonsEvent
import com.melremex.vxstream.mobile.model.intent.AddOrRemoveMyListIntent
import com.melremex.vxstream.mobile.model.intent.ContentRateIntent
import com.melremex.vxstream.mobile.model.intent.GetDownloadUrlIntent
import com.melremex.vxstream.mobile.model.intent.GetPlayUrlDetailPreviewIntent
import com.melremex.vxstream.mobile.model.intent.LoadContentDetailByCodeIntent
import com.melremex.vxstream.mobile.model.intent.LoadContentDetailIntent
import com.melremex.vxstream.mobile.model.intent.LoadSerailSeasonsIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Title detail: the content by id or code, its seasons, the preview and download urls, my-list
 * changes and the like/dislike rate.
 */
@ForActivity
class EpisodeDetailActivityViewModel @Inject constructor(
    private val activeProfile: Variable<Profile>,
    private val detailRepository: DetailRepository,
    private val favoriteRepository: FavoriteRepository,
    view: EpisodeDetailActivityView
) : AbstractViewModel<EpisodeDetailModel, EpisodeDetailActivityView>(view) {

    /**
     * Starts Idle with Series.EMPTY rather than a null series, three empty lists and no episode to
     * download.
     */
    override fun initState() = EpisodeDetailModel(Idle, Series.EMPTY, emptyList(), emptyList(), emptyList(), episodeToDownload = null)

    /**
     * Each branch copies only the event's own field into its intent. Argument order differs
     * between intent constructors: the rate request comes after the favorite repository, while the
     * load intents take their id or code before the detail repository.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadContentDetailEvent -> LoadContentDetailIntent(event.contentId, detailRepository)
        is LoadContentDetailCodeEvent -> LoadContentDetailByCodeIntent(event.contentCode, detailRepository)
        is LoadSerialSeaonsEvent -> LoadSerailSeasonsIntent(event.serialId, detailRepository)
        is GetDetailPreviewUrlEvent -> GetPlayUrlDetailPreviewIntent(event.videoId, detailRepository)
        is GetDownloadUrlEvent -> GetDownloadUrlIntent(event.episode, detailRepository)
        is AddOrRemoveMyListEvent -> AddOrRemoveMyListIntent(event.series, activeProfile, favoriteRepository)
        is ContentRateEvent -> ContentRateIntent(favoriteRepository, event.contentRateRequest)
        else -> NothingIntent<EpisodeDetailModel>()
    }
}
