/*
 * Holds a model without data for the VIP info sheet: its data slot is Unit and no repository is
 * injected.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.VipInfoModel
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.subscriptions.vipInfo.VipInfoSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Holds the VIP info sheet's model; the sheet sends no event, so every event maps to NothingIntent.
 */
@ForFragment
class VipInfoBottomSheetFragmentViewModel @Inject constructor(
    view: VipInfoSheetFragmentView
) : AbstractViewModel<VipInfoModel, VipInfoSheetFragmentView>(view) {

    /**
     * Unit fills the data slot of Model, since this sheet has nothing to load.
     */
    override fun initState(): VipInfoModel = VipInfoModel(Idle, Unit)

    /**
     * Constant mapping; the event is never inspected.
     */
    override fun toIntent(event: Event): Intent = NothingIntent<VipInfoModel>()
}
