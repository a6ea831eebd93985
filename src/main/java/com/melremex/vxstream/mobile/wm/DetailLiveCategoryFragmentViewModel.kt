/*
 * Maps events from the live category detail screen to three channel-loading intents over a
 * LiveDetailModel, all backed by the one injected DetailRepository. The event type decides which
 * channels are requested: all channels, one channel by code, or favorites.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.event.LoadAllChannelDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadChannelByCodeDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadFavoriteChannelDetailEvent
import com.melremex.vxstream.mobile.model.intent.LoadChannelByCodeDetailIntent
import com.melremex.vxstream.mobile.model.intent.LoadChannelDetailIntent
import com.melremex.vxstream.mobile.model.intent.LoadFavoriteChannelDetailIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.liveDetail.DetailLiveCategoryFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class DetailLiveCategoryFragmentViewModel @Inject constructor(
        private val detailRepository: DetailRepository,
        view: DetailLiveCategoryFragmentView
) : AbstractViewModel<LiveDetailModel, DetailLiveCategoryFragmentView>(view) {

    /**
     * Idle with two empty lists until one of the three load events is mapped.
     */
    override fun initState() = LiveDetailModel(Idle, emptyList(), emptyList())

    /**
     * Only the by-code event carries data, its channelCode; the all-channel and favorite loads are
     * built from the repository alone. Any other event yields NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadAllChannelDetailEvent -> LoadChannelDetailIntent(detailRepository)
        is LoadChannelByCodeDetailEvent -> LoadChannelByCodeDetailIntent(event.channelCode, detailRepository)
        is LoadFavoriteChannelDetailEvent -> LoadFavoriteChannelDetailIntent(detailRepository)
        else -> NothingIntent<LiveDetailModel>()
    }
}
