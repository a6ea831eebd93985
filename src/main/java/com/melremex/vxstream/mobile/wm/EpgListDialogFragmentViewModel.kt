/*
 * Maps events of the live player's guide dialog to intents over the detail repository. It differs
 * from the bottom-sheet view model only in its view type. It reuses EpgListBottomSheetModel,
 * LoadEpgListEvent and LoadEpgListIntent, and it passes the event's channelId on with the
 * repository.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel
import com.melremex.vxstream.mobile.model.event.LoadEpgListEvent
import com.melremex.vxstream.mobile.model.intent.LoadEpgListIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The programme guide of the channel playing in the live player.
 */
@ForFragment
class EpgListDialogFragmentViewModel @Inject constructor(
    private val detailRepository: DetailRepository,
    view: EpgListDialogFragmentView
) : AbstractViewModel<EpgListBottomSheetModel, EpgListDialogFragmentView>(view) {

    /**
     * Starts Idle with an empty list, typed as the bottom sheet's model.
     */
    override fun initState() = EpgListBottomSheetModel(Idle, emptyList())

    /**
     * Unmatched events map to a NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadEpgListEvent -> LoadEpgListIntent(detailRepository, event.channelId)
        else -> NothingIntent<EpgListBottomSheetModel>()
    }
}
