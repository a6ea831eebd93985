/*
 * Maps a trailer request for one piece of content to a LoadTrailerOfContentIntent backed by
 * DetailRepository, with an EpisodeDetailModel as state.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.event.LoadTrailersOfContentEvent
import com.melremex.vxstream.mobile.model.intent.LoadTrailerOfContentIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.detail.DetaiTrailerFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class DetailTrailerFragmentViewModel @Inject constructor(
        private val detailRepository: DetailRepository,
        view: DetaiTrailerFragmentView
) : AbstractViewModel<EpisodeDetailModel, DetaiTrailerFragmentView>(view) {

    /**
     * Same starting value as the other detail view models: Idle, Series.EMPTY, three empty lists
     * and no episode to download.
     */
    override fun initState() = EpisodeDetailModel(Idle, Series.EMPTY, emptyList(), emptyList(), emptyList(), episodeToDownload = null)

    /**
     * Only the content id is forwarded, with no limit, unlike the similar-content view model; any
     * other event maps to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadTrailersOfContentEvent -> LoadTrailerOfContentIntent(event.contentId, detailRepository)
        else -> NothingIntent<EpisodeDetailModel>()
    }
}
