/*
 * Backs the storyline bottom sheet with a model whose data starts as StoryLinesViewEntity.EMPTY.
 * No repository is injected, and toIntent answers every event, whatever its type, with a
 * NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.viewEntity.StoryLinesViewEntity
import com.melremex.vxstream.mobile.model.StoryLinesBottomSheetModel
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet.StoryLinesBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The storyline sheet shows what its arguments carry; it sends no event of its own.
 */
@ForFragment
class StoryLinesBottomSheetViewModel @Inject constructor(
    view: StoryLinesBottomSheetFragmentView
) : AbstractViewModel<StoryLinesBottomSheetModel, StoryLinesBottomSheetFragmentView>(view) {

    /**
     * Idle state with the empty storyline entity.
     */
    override fun initState() = StoryLinesBottomSheetModel(Idle, StoryLinesViewEntity.EMPTY)

    /**
     * Ignores both the type and the payload of the event.
     */
    override fun toIntent(event: Event): Intent = NothingIntent<StoryLinesBottomSheetModel>()
}
