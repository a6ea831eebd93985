/*
 * Turns a LoadLanguagesEvent into a LoadLanguagesIntent, which takes no arguments, and any other
 * event into a NothingIntent. Only the view is injected.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.LanguageModel
import com.melremex.vxstream.mobile.model.event.LoadLanguagesEvent
import com.melremex.vxstream.mobile.model.intent.LoadLanguagesIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.profile.LanguageBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Lists the languages a profile may take.
 */
@ForFragment
class LanguageBottomSheetFragmentViewModel @Inject constructor(
    view: LanguageBottomSheetFragmentView
) : AbstractViewModel<LanguageModel, LanguageBottomSheetFragmentView>(view) {

    /**
     * Each call returns a new model holding Idle and an empty language list.
     */
    override fun initState(): LanguageModel = LanguageModel(Idle, emptyList())

    /**
     * A fresh intent is built per load event; unmatched events yield a NothingIntent of
     * LanguageModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadLanguagesEvent -> LoadLanguagesIntent()
        else -> NothingIntent<LanguageModel>()
    }
}
