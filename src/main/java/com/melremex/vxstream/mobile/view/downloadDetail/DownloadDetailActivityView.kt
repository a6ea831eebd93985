/*
 * Contract for the download detail screen: it emits back-navigation events and renders a
 * DownloadModel.
 */
package com.melremex.vxstream.mobile.view.downloadDetail

import com.melremex.vxstream.mobile.model.DownloadModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface DownloadDetailActivityView: View {

    fun bindNavigationBackEvent(): Observable<Boolean>

    fun render(model: DownloadModel)

}
