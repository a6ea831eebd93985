/*
 * Maps the live-TV screen's two events to intents. Loading the channel categories uses the detail
 * repository. A favourite event hands its channel entity, with the favourite repository, to
 * AddOrRemoveChannelFavoriteIntent. The two repositories are injected once and never mixed between
 * the branches.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.mobile.model.event.FavoriteChannelEvent
import com.melremex.vxstream.mobile.model.event.LoadChannelCategoriesEvent
import com.melremex.vxstream.mobile.model.intent.AddOrRemoveChannelFavoriteIntent
import com.melremex.vxstream.mobile.model.intent.LoadChannelCategoriesIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Live TV: the channel categories, and a channel's favourite state turned on or off.
 */
@ForActivity
class LiveDetailActivityViewModel @Inject constructor(
    private val detailRepository: DetailRepository,
    private val favoriteRepository: FavoriteRepository,
    view: LiveDetailActivityView
) : AbstractViewModel<LiveDetailModel, LiveDetailActivityView>(view) {

    /**
     * The return type is inferred from the expression as LiveDetailModel, built with Idle and two
     * empty lists.
     */
    override fun initState() = LiveDetailModel(Idle, emptyList(), emptyList())

    /**
     * The channel entity goes to the intent unchanged; this method does not read its current
     * favourite state. Unmatched events give a NothingIntent of LiveDetailModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadChannelCategoriesEvent -> LoadChannelCategoriesIntent(detailRepository)
        is FavoriteChannelEvent -> AddOrRemoveChannelFavoriteIntent(event.channelEntity, favoriteRepository)
        else -> NothingIntent<LiveDetailModel>()
    }
}
