/*
 * Feeds the text-size dialog from the sizes carried by LoadSubtitleTextSizeEvent. The view model
 * injects no repository, so the intent is built from the event payload alone.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.SubtitleTextSizeModel
import com.melremex.vxstream.mobile.model.event.LoadSubtitleTextSizeEvent
import com.melremex.vxstream.mobile.model.intent.LoadSubtitleTextSizeIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.SubtitleTextSizeDialogFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The subtitle text sizes the player hands over; nothing is loaded.
 */
@ForFragment
class SubtitleTextSizeDialogFragmentViewModel @Inject constructor(
    view: SubtitleTextSizeDialogFragmentView
) : AbstractViewModel<SubtitleTextSizeModel, SubtitleTextSizeDialogFragmentView>(view) {

    /**
     * Idle with an empty list of sizes.
     */
    override fun initState() = SubtitleTextSizeModel(Idle, emptyList())

    /**
     * Only the text-size event maps to a real intent; all others map to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSubtitleTextSizeEvent -> LoadSubtitleTextSizeIntent(event.payload)
        else -> NothingIntent<SubtitleTextSizeModel>()
    }
}
