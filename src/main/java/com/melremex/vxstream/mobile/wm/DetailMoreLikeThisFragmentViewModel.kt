/*
 * Maps a request for content similar to the shown item into a LoadContentMoreLikeThisIntent. It
 * uses EpisodeDetailModel as its state, so it starts from the same empty Idle value as the episode
 * and trailer view models.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.event.LoadContentMoreLikeThisEvenet
import com.melremex.vxstream.mobile.model.intent.LoadContentMoreLikeThisIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.detail.DetaiMoreLikeThisFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class DetailMoreLikeThisFragmentViewModel @Inject constructor(
        private val detailRepository: DetailRepository,
        view: DetaiMoreLikeThisFragmentView
) : AbstractViewModel<EpisodeDetailModel, DetaiMoreLikeThisFragmentView>(view) {

    override fun initState() = EpisodeDetailModel(Idle, Series.EMPTY, emptyList(), emptyList(), emptyList(), episodeToDownload = null)

    /**
     * The content id and limit both come from the event, so the view decides how many items to
     * request; the repository is the injected one. Other events yield NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadContentMoreLikeThisEvenet -> LoadContentMoreLikeThisIntent(event.contentId, event.limit, detailRepository)
        else -> NothingIntent<EpisodeDetailModel>()
    }
}
