/*
 * Screen contract that renders HomeModel states and exposes swipe-refresh events as a Boolean
 * stream.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.common.model.HomeModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface HomeFragmentView : View {
    fun render(model: HomeModel)
    fun bindSwipeRefreshEvent(): Observable<Boolean>
}
