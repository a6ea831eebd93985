/*
 * Backs the live-detail EPG list bottom sheet with an EpgListBottomSheetModel and matches no event
 * type.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.DetailEpgListFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class DetailEpgListFragmentViewModel @Inject constructor(
        view: DetailEpgListFragmentView
) : AbstractViewModel<EpgListBottomSheetModel, DetailEpgListFragmentView>(view) {

    /**
     * Idle with an empty list, and toIntent offers no event that leads to filling it.
     */
    override fun initState() = EpgListBottomSheetModel(Idle, emptyList())

    /**
     * All events map to NothingIntent regardless of type.
     */
    override fun toIntent(event: Event): Intent = NothingIntent<EpgListBottomSheetModel>()

}
