/*
 * Passes the url from a LoadInAppBrowserEvent to a LoadInAppBrowserIntent. Any other event gives a
 * NothingIntent, and no repository is involved.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.InAppBrowserModel
import com.melremex.vxstream.mobile.model.event.LoadInAppBrowserEvent
import com.melremex.vxstream.mobile.model.intent.LoadInAppBrowserIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Hands the address to open to the in-app browser.
 */
@ForActivity
class InAppBrowserActivityViewModel @Inject constructor(
    view: InAppBrowserActivityView
) : AbstractViewModel<InAppBrowserModel, InAppBrowserActivityView>(view) {

    /**
     * Each call returns a new model with Idle and an empty string.
     */
    override fun initState(): InAppBrowserModel = InAppBrowserModel(Idle, "")

    /**
     * The url is handed over exactly as the event holds it; nothing here checks or changes it.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadInAppBrowserEvent -> LoadInAppBrowserIntent(event.url)
        else -> NothingIntent<InAppBrowserModel>()
    }
}
