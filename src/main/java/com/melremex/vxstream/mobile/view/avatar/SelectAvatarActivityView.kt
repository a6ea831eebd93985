/*
 * The contract the avatar screen implements: a stream of back-navigation clicks and rendering of
 * the screen model.
 */
package com.melremex.vxstream.mobile.view.avatar

import com.melremex.vxstream.common.model.SelectAvatarModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface SelectAvatarActivityView : View {
    fun bindNavigationBackEvent(): Observable<Boolean>
    fun render(model: SelectAvatarModel)
}
