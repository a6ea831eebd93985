/*
 * Maps season-level events on the detail screen to intents that fetch episodes through
 * DetailRepository into an EpisodeDetailModel. A first load and a paged load are separate events.
 * The first carries only the season id, and the second also carries an offset, so the view
 * supplies the paging position.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.event.LoadEpisodeDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreEpisodeDetailEvent
import com.melremex.vxstream.mobile.model.intent.LoadEpisodeDetailIntent
import com.melremex.vxstream.mobile.model.intent.LoadMoreEpisodeDetailIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.detail.DetaiEpisodeFragmentView
import com.melremex.vxstream.common.model.entity.Series
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class DetailEpisodeFragmentViewModel @Inject constructor(
        private val activeProfile: Variable<Profile>,
        private val detailRepository: DetailRepository,
        private val favoriteRepository: FavoriteRepository,
        view: DetaiEpisodeFragmentView
) : AbstractViewModel<EpisodeDetailModel, DetaiEpisodeFragmentView>(view) {

    /**
     * Idle with Series.EMPTY, three empty lists and no episode marked for download.
     */
    override fun initState() = EpisodeDetailModel(Idle, Series.EMPTY, emptyList(), emptyList(), emptyList(), episodeToDownload = null)

    /**
     * Both load intents receive the same repository. For example, a LoadMoreEpisodeDetailEvent
     * with offset 20 becomes LoadMoreEpisodeDetailIntent(seasonId, 20, detailRepository). Other
     * events map to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadEpisodeDetailEvent -> LoadEpisodeDetailIntent(event.seasonId, detailRepository)
        is LoadMoreEpisodeDetailEvent -> LoadMoreEpisodeDetailIntent(event.seasonId, event.offset, detailRepository)
        else -> NothingIntent<EpisodeDetailModel>()
    }
}
