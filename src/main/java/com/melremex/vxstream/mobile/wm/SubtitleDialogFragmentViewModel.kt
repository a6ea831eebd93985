/*
 * Feeds the subtitle dialog from what its two load events carry: one list for subtitles and one
 * for dubbing tracks. No repository is injected, so each intent is built from the event payload
 * alone and the lists come from whoever sends the event.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.SubtitleModel
import com.melremex.vxstream.mobile.model.event.LoadDubbingEvent
import com.melremex.vxstream.mobile.model.event.LoadSubtitleEvent
import com.melremex.vxstream.mobile.model.intent.LoadDubbingIntent
import com.melremex.vxstream.mobile.model.intent.LoadSubtitleIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.SubtitleDialogFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The subtitle and dubbing tracks the player hands over; nothing is loaded.
 */
@ForFragment
class SubtitleDialogFragmentViewModel @Inject constructor(
    view: SubtitleDialogFragmentView
) : AbstractViewModel<SubtitleModel, SubtitleDialogFragmentView>(view) {

    /**
     * Idle with empty subtitle and dubbing lists.
     */
    override fun initState() = SubtitleModel(Idle, emptyList(), emptyList())

    /**
     * Each of the two event types fills its own intent; anything else becomes NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSubtitleEvent -> LoadSubtitleIntent(event.payload)
        is LoadDubbingEvent -> LoadDubbingIntent(event.payload)
        else -> NothingIntent<SubtitleModel>()
    }
}
