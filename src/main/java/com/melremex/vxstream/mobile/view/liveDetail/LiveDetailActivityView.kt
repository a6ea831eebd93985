/*
 * Contract for the live detail activity: a stream of back-navigation events plus rendering of live
 * detail models.
 */
package com.melremex.vxstream.mobile.view.liveDetail

import com.melremex.vxstream.common.model.LiveDetailModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface LiveDetailActivityView : View {

    fun bindNavigationBackEvent(): Observable<Boolean>

    fun render(model: LiveDetailModel)
}
